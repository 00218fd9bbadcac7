/*
 * Gives typed references into the item_company_coupon layout, whose ConstraintLayout root is also
 * exposed as relRoot. inflate hands the built root to bind, which resolves iv, iv_cover,
 * tv_status, tv_title1 and tv_title2 by id in that order. A binding is returned only when all five
 * exist; otherwise a NullPointerException names the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class ItemCompanyCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * ivCover is looked up as a RoundedImageView, so a plain ImageView under iv_cover does not fit
   * this field and fails with ClassCastException at bind.
   */
  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ConstraintLayout relRoot;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  private ItemCompanyCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull RoundedImageView ivCover, @NonNull ConstraintLayout relRoot,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivCover = ivCover;
    this.relRoot = relRoot;
    this.tvStatus = tvStatus;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, nothing is attached and the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_company_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyCouponBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // relRoot is not searched for because it is the root, so it is cast here between lookups.
      // The cast leaves id unchanged, so a later failure still reports the right view.
      ConstraintLayout relRoot = (ConstraintLayout) rootView;

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new ItemCompanyCouponBinding((ConstraintLayout) rootView, iv, ivCover, relRoot,
          tvStatus, tvTitle1, tvTitle2);
    }
    // This is reached only through a break, when id holds the missing view's id, for example
    // R.id.tv_title1 if that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
