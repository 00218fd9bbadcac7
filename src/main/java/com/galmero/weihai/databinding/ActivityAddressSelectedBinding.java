/*
 * Holds typed references to the address-picker screen: a list inside a refresh container, an add
 * button, a title bar and an included error page. inflate creates the tree and defers to bind,
 * which checks each required id in order, binds the included error page through its own binding
 * class and fails on the first absent id with that id's resource name. The built object is
 * immutable.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmero.weihai.R;

public final class ActivityAddressSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView addTv;

  @NonNull
  public final ImageView ivBack;

  /**
   * A nested binding rather than a View, so the error page's own children are reached through it.
   */
  @NonNull
  public final IncludeCommonErrorPageLayoutBinding netErrorPage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after confirming that every argument is non-null.
   */
  private ActivityAddressSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView addTv, @NonNull ImageView ivBack,
      @NonNull IncludeCommonErrorPageLayoutBinding netErrorPage,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull ConstraintLayout titleCl, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addTv = addTv;
    this.ivBack = ivBack;
    this.netErrorPage = netErrorPage;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.titleCl = titleCl;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params, for callers such as setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching happens by hand so bind still gets
    // the layout's root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_address_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressSelectedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in declaration order, and the id variable records the current step for the error
    // report.
    missingId: {
      id = R.id.addTv;
      ShapeTextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.netErrorPage;
      View netErrorPage = ViewBindings.findChildViewById(rootView, id);
      if (netErrorPage == null) {
        break missingId;
      }
      // The included binding is created before the remaining lookups. If a later view is missing,
      // it is discarded with the rest and never returned.
      IncludeCommonErrorPageLayoutBinding netErrorPageBinding = IncludeCommonErrorPageLayoutBinding.bind(netErrorPage);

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

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The top view must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityAddressSelectedBinding((ConstraintLayout) rootView, addTv, ivBack,
          netErrorPageBinding, refreshLayout, rv, titleCl, tvSave, tvTitle);
    }
    // Converts the failing int id into its readable resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
