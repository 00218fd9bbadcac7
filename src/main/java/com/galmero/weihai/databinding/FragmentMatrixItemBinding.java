/*
 * Binds fragment_matrix_item, a ShapeConstraintLayout holding twelve required child views: nine
 * text views, two constraint layouts and one shape text view. inflate creates the tree and passes
 * its root to bind, which resolves each id in a fixed order and builds the object only when every
 * one is found. The constructor then stores all twelve references, plus the root, in final fields
 * that callers read after binding.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class FragmentMatrixItemBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView botTv;

  @NonNull
  public final TextView midTv;

  @NonNull
  public final ConstraintLayout norCl;

  @NonNull
  public final ConstraintLayout spCl;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView topTv;

  @NonNull
  public final TextView tvBrands;

  @NonNull
  public final TextView tvBrandsCount;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvCustomerCount;

  @NonNull
  public final ShapeTextView tvLogo;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters follow the same order as the lookups in bind. Because many arguments share the
   * TextView type, swapping two of them would still compile but mix up the views.
   */
  private FragmentMatrixItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView botTv, @NonNull TextView midTv, @NonNull ConstraintLayout norCl,
      @NonNull ConstraintLayout spCl, @NonNull TextView stateTv, @NonNull TextView topTv,
      @NonNull TextView tvBrands, @NonNull TextView tvBrandsCount, @NonNull TextView tvCustomer,
      @NonNull TextView tvCustomerCount, @NonNull ShapeTextView tvLogo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.botTv = botTv;
    this.midTv = midTv;
    this.norCl = norCl;
    this.spCl = spCl;
    this.stateTv = stateTv;
    this.topTv = topTv;
    this.tvBrands = tvBrands;
    this.tvBrandsCount = tvBrandsCount;
    this.tvCustomer = tvCustomer;
    this.tvCustomerCount = tvCustomerCount;
    this.tvLogo = tvLogo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatrixItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatrixItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it. The
    // parent otherwise only supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_matrix_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatrixItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. For example, if norCl is absent, botTv and midTv pass,
    // id becomes R.id.norCl, the break skips the remaining nine checks, and the message names
    // norCl.
    missingId: {
      id = R.id.botTv;
      TextView botTv = ViewBindings.findChildViewById(rootView, id);
      if (botTv == null) {
        break missingId;
      }

      id = R.id.midTv;
      TextView midTv = ViewBindings.findChildViewById(rootView, id);
      if (midTv == null) {
        break missingId;
      }

      id = R.id.norCl;
      // The generic lookup is cast to ConstraintLayout at this assignment. A view of another class
      // under norCl throws ClassCastException here, not the missing-view exception.
      ConstraintLayout norCl = ViewBindings.findChildViewById(rootView, id);
      if (norCl == null) {
        break missingId;
      }

      id = R.id.spCl;
      ConstraintLayout spCl = ViewBindings.findChildViewById(rootView, id);
      if (spCl == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.topTv;
      TextView topTv = ViewBindings.findChildViewById(rootView, id);
      if (topTv == null) {
        break missingId;
      }

      id = R.id.tv_brands;
      TextView tvBrands = ViewBindings.findChildViewById(rootView, id);
      if (tvBrands == null) {
        break missingId;
      }

      id = R.id.tv_brands_count;
      TextView tvBrandsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandsCount == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_customer_count;
      TextView tvCustomerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerCount == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      // The view under tv_logo must be a ShapeTextView in the layout, not just any TextView, for
      // this assignment's cast to pass.
      ShapeTextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, no exception path remains, and the constructor
      // receives the twelve views in declaration order.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentMatrixItemBinding((ShapeConstraintLayout) rootView, botTv, midTv, norCl,
          spCl, stateTv, topTv, tvBrands, tvBrandsCount, tvCustomer, tvCustomerCount, tvLogo,
          tvTitle);
    }
    // getResourceName turns the saved integer id into its full package:type/entry name, so the
    // message identifies the view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
