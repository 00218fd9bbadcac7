/*
 * Holds typed references to the refresh layout, the apply list and the error page of
 * fragment_product_list, so the screen works with fields instead of findViewById. inflate turns
 * the layout into views and calls bind, which finds refreshLayout, applyList and errorPage in that
 * order and stops at the first one absent, throwing a NullPointerException that names it.
 * errorPage is an included layout and becomes its own IncludeCommonErrorPageLayoutBinding.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galmero.weihai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed handles for the views with ids in R.layout.fragment_product_list. Instances come only from bind,
 * which fails unless every view is found.
 */
public final class FragmentProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView applyList;

  @NonNull
  public final IncludeCommonErrorPageLayoutBinding errorPage;

  private FragmentProductListBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView applyList, @NonNull IncludeCommonErrorPageLayoutBinding errorPage) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.applyList = applyList;
    this.errorPage = errorPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root has no layout params from a
    // container until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.applyList;
      RecyclerView applyList = ViewBindings.findChildViewById(rootView, id);
      if (applyList == null) {
        break missingId;
      }

      id = R.id.errorPage;
      // The include's view is found by the id given on the include, then handed to
      // IncludeCommonErrorPageLayoutBinding.bind as that binding's root.
      View errorPage_ = ViewBindings.findChildViewById(rootView, id);
      if (errorPage_ == null) {
        break missingId;
      }
      IncludeCommonErrorPageLayoutBinding errorPage = IncludeCommonErrorPageLayoutBinding.bind(errorPage_);

      return new FragmentProductListBinding((LinearLayout) rootView, refreshLayout, applyList, errorPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; a layout out of step with this class
    // fails at the first inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
