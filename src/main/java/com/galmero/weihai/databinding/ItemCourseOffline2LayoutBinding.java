/*
 * Wraps the item_course_offline2_layout resource in an object holding its root ConstraintLayout
 * and five child views: one RoundedImageView and four text views. Either inflate method ends in
 * bind, which finds each child beneath the root in a fixed order and throws on the first that is
 * absent. The constructor is private, so it only ever receives views that have passed these
 * checks.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class ItemCourseOffline2LayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final TextView originTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView subTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private so that instances come only from bind, after all five lookups have returned non-null
   * views.
   */
  private ItemCourseOffline2LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView iv, @NonNull TextView originTv, @NonNull TextView priceTv,
      @NonNull TextView subTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.iv = iv;
    this.originTv = originTv;
    this.priceTv = priceTv;
    this.subTv = subTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseOffline2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // caller has to attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseOffline2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build LayoutParams here; the attach happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_course_offline2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseOffline2LayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // For example, with iv and originTv found but priceTv absent, the third check breaks while id
    // is still R.id.priceTv.
    missingId: {
      id = R.id.iv;
      RoundedImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.originTv;
      TextView originTv = ViewBindings.findChildViewById(rootView, id);
      if (originTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.subTv;
      TextView subTv = ViewBindings.findChildViewById(rootView, id);
      if (subTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a ConstraintLayout.
      return new ItemCourseOffline2LayoutBinding((ConstraintLayout) rootView, iv, originTv,
          priceTv, subTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The priceTv case above ends here as "Missing required view with ID:
    // com.galmero.weihai:id/priceTv", and subTv and titleTv are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
