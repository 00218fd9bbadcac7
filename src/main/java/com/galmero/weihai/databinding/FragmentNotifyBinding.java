/*
 * Binds fragment_notify, whose root is a FrameLayout, to typed fields for the offline page, the
 * notification list and its refresh layout. bind looks for netErrorPage first and wraps it in its
 * own binding at once, then looks for nofityList and refreshLayout; the binding exists only when
 * all three are present. Either inflate overload ends in bind, and a view tree inflated elsewhere
 * can be passed to bind directly.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galmero.weihai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds R.layout.fragment_notify: the notification list in its refresh layout, and the offline page.
 */
public final class FragmentNotifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A binding over the included offline page rather than a view, built from the view found under
   * the netErrorPage id.
   */
  @NonNull
  public final IncludeCommonErrorPageLayoutBinding netErrorPage;

  @NonNull
  public final RecyclerView nofityList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentNotifyBinding(@NonNull FrameLayout rootView, @NonNull IncludeCommonErrorPageLayoutBinding netErrorPage, @NonNull RecyclerView nofityList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.netErrorPage = netErrorPage;
    this.nofityList = nofityList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotifyBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its id.
    int id;
    missingId: {
      id = R.id.netErrorPage;
      View netErrorPage = ViewBindings.findChildViewById(rootView, id);
      if (netErrorPage == null) {
        break missingId;
      }
      // The included page is wrapped before the remaining lookups, so its binding is built even
      // when a later view turns out to be missing and bind then throws.
      IncludeCommonErrorPageLayoutBinding binding_netErrorPage = IncludeCommonErrorPageLayoutBinding.bind(netErrorPage);

      id = R.id.nofityList;
      RecyclerView nofityList = ViewBindings.findChildViewById(rootView, id);
      if (nofityList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast holds only because the layout's root is a FrameLayout; getRoot returns this same
      // object.
      return new FragmentNotifyBinding((FrameLayout) rootView, binding_netErrorPage, nofityList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
