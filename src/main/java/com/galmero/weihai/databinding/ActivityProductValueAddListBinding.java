/*
 * Binds the activity_product_value_add_list layout, whose root is a LinearLayout, and exposes six
 * required parts of it, one of which is itself a binding for an included layout. The inflate
 * overloads produce the view tree and pass its root to bind. bind resolves each id in order and
 * returns an instance only when every lookup succeeds; otherwise it throws, naming the first
 * missing id.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmero.weihai.R;

public final class ActivityProductValueAddListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a view but a nested binding built over the included layout's root, so that layout's views
   * are reached through it rather than through this class.
   */
  @NonNull
  public final IncludeCommonErrorPageLayoutBinding errorPage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView tvTitle;

  private ActivityProductValueAddListBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeCommonErrorPageLayoutBinding errorPage, @NonNull ImageView ivBack,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull ConstraintLayout titleCl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.errorPage = errorPage;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.titleCl = titleCl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductValueAddListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductValueAddListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true. The addView below does the attaching,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_product_value_add_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductValueAddListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.errorPage;
      // The include is found by its own id, and its root is then handed to
      // IncludeCommonErrorPageLayoutBinding.bind before the remaining lookups run, so anything
      // that call throws escapes before ivBack is searched.
      View errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }
      IncludeCommonErrorPageLayoutBinding binding_errorPage = IncludeCommonErrorPageLayoutBinding.bind(errorPage);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.titleCl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the root passed to bind to
      // be a LinearLayout.
      return new ActivityProductValueAddListBinding((LinearLayout) rootView, binding_errorPage,
          ivBack, refreshLayout, rv, titleCl, tvTitle);
    }
    // If refreshLayout alone were absent, id still holds R.id.refreshLayout here and the message
    // ends in id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
