/*
 * Binds include_mine_body_layout to typed fields; its ShapeLinearLayout root is also exposed as
 * bodyLl. Two of its children, coupon and label, are included layouts. bind finds their roots by
 * id and wraps each in its own binding class, so their inner views are reached through those
 * nested bindings.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.galmero.weihai.R;

public final class IncludeMineBodyLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout bodyLl;

  @NonNull
  public final ConstraintLayout con1;

  /**
   * A nested binding, built by IncludeCouponLayoutBinding.bind from the view with id coupon.
   */
  @NonNull
  public final IncludeCouponLayoutBinding coupon;

  @NonNull
  public final IncludeMineValueLayoutBinding label;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tv1;

  private IncludeMineBodyLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout bodyLl, @NonNull ConstraintLayout con1,
      @NonNull IncludeCouponLayoutBinding coupon, @NonNull IncludeMineValueLayoutBinding label,
      @NonNull RecyclerView rv, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.bodyLl = bodyLl;
    this.con1 = con1;
    this.coupon = coupon;
    this.label = label;
    this.rv = rv;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMineBodyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMineBodyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root, not parent. Attaching,
    // when asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.include_mine_body_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMineBodyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast directly rather than looked up, so a root of another type throws
      // ClassCastException here.
      ShapeLinearLayout bodyLl = (ShapeLinearLayout) rootView;

      id = R.id.con1;
      ConstraintLayout con1 = ViewBindings.findChildViewById(rootView, id);
      if (con1 == null) {
        break missingId;
      }

      id = R.id.coupon;
      View coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }
      // Runs only once the coupon view exists. The included layout's own children are resolved by
      // that nested bind, not here.
      IncludeCouponLayoutBinding binding_coupon = IncludeCouponLayoutBinding.bind(coupon);

      id = R.id.label;
      View label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      // Same pattern for label, wrapped by IncludeMineValueLayoutBinding.
      IncludeMineValueLayoutBinding binding_label = IncludeMineValueLayoutBinding.bind(label);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // rootView fills both the root and bodyLl slots.
      return new IncludeMineBodyLayoutBinding((ShapeLinearLayout) rootView, bodyLl, con1,
          binding_coupon, binding_label, rv, tv1);
    }
    // id still holds the last id tried, so the message names the first missing view, for example
    // id/rv if con1, coupon and label were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
