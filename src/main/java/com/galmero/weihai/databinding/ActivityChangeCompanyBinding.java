/*
 * Binds the activity_change_company layout: inflate builds the tree, bind finds seven required
 * views by id, one of them an included layout wrapped in its own binding, and the private
 * constructor stores them as final fields. A missing id makes bind throw rather than return an
 * instance with a null field.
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

import com.galmero.weihai.R;

public final class ActivityChangeCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Binding object of the included layout with id netErrorPage, built by
   * IncludeCommonErrorPageLayoutBinding.bind, not a View.
   */
  @NonNull
  public final IncludeCommonErrorPageLayoutBinding netErrorPage;

  @NonNull
  public final RecyclerView rvCompany;

  @NonNull
  public final ConstraintLayout titlebar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvTitle;

  private ActivityChangeCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull IncludeCommonErrorPageLayoutBinding netErrorPage,
      @NonNull RecyclerView rvCompany, @NonNull ConstraintLayout titlebar, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.netErrorPage = netErrorPage;
    this.rvCompany = rvCompany;
    this.titlebar = titlebar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so LayoutInflater returns the layout root, then adds it by
   * hand; a true attachToParent needs a non-null parent, and the root is already attached if bind
   * then throws.
   */
  @NonNull
  public static ActivityChangeCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order iv_back, netErrorPage, rv_company, titlebar, tv1, tv2, tv_title and
   * stops at the first absent one; the root must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static ActivityChangeCompanyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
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
      // Runs only after the null check, so the included layout's binding is never given a missing
      // root.
      IncludeCommonErrorPageLayoutBinding binding_netErrorPage = IncludeCommonErrorPageLayoutBinding.bind(netErrorPage);

      id = R.id.rv_company;
      RecyclerView rvCompany = ViewBindings.findChildViewById(rootView, id);
      if (rvCompany == null) {
        break missingId;
      }

      id = R.id.titlebar;
      ConstraintLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityChangeCompanyBinding((ConstraintLayout) rootView, ivBack,
          binding_netErrorPage, rvCompany, titlebar, tv1, tv2, tvTitle);
    }
    // id holds the last value assigned before the break: if rv_company is missing, the message
    // ends with the resource name of rv_company, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
