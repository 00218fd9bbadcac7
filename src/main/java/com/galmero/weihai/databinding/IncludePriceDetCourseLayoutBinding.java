/*
 * Binds include_price_det_course_layout, whose root is a ShapeLinearLayout, to final fields for an
 * ImageView, three TitleTextLabel views, a ShapeRelativeLayout and three TextViews. The two
 * inflate overloads inflate the layout and hand the root to bind. bind resolves all eight children
 * by ID before calling the private constructor, so each field is non-null once the binding exists.
 * getRoot returns the root typed as ShapeLinearLayout.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.galmero.weihai.R;
import com.galmero.weihai.work.view.TitleTextLabel;

public final class IncludePriceDetCourseLayoutBinding implements ViewBinding {
  /**
   * Same object as the rootView given to bind, cast to ShapeLinearLayout.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  /**
   * The three TitleTextLabel fields are matched by ID only; the lookup's generic return is
   * assigned to this declared type.
   */
  @NonNull
  public final TitleTextLabel countLabel;

  @NonNull
  public final ShapeRelativeLayout couponLl;

  @NonNull
  public final TextView couponTv;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TitleTextLabel numLabel;

  @NonNull
  public final TitleTextLabel priceLabel;

  @NonNull
  public final TextView titleTv;

  private IncludePriceDetCourseLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView arrowIv, @NonNull TitleTextLabel countLabel,
      @NonNull ShapeRelativeLayout couponLl, @NonNull TextView couponTv,
      @NonNull TextView discountTv, @NonNull TitleTextLabel numLabel,
      @NonNull TitleTextLabel priceLabel, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.countLabel = countLabel;
    this.couponLl = couponLl;
    this.couponTv = couponTv;
    this.discountTv = discountTv;
    this.numLabel = numLabel;
    this.priceLabel = priceLabel;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root is created detached and without container layout params.
   */
  @NonNull
  public static IncludePriceDetCourseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater makes it return the layout root instead of parent, which bind
   * needs. When attachToParent is true, addView attaches the root and parent must not be null.
   */
  @NonNull
  public static IncludePriceDetCourseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_price_det_course_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The eight IDs are tried from arrowIv through titleTv in declared order, and id is set before
   * each search. If couponLl and titleTv are both absent, the break happens at couponLl and only
   * that ID is reported.
   */
  @NonNull
  public static IncludePriceDetCourseLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.countLabel;
      TitleTextLabel countLabel = ViewBindings.findChildViewById(rootView, id);
      if (countLabel == null) {
        break missingId;
      }

      id = R.id.couponLl;
      ShapeRelativeLayout couponLl = ViewBindings.findChildViewById(rootView, id);
      if (couponLl == null) {
        break missingId;
      }

      id = R.id.couponTv;
      TextView couponTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTv == null) {
        break missingId;
      }

      id = R.id.discountTv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.numLabel;
      TitleTextLabel numLabel = ViewBindings.findChildViewById(rootView, id);
      if (numLabel == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      TitleTextLabel priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView must be a ShapeLinearLayout, or the cast throws ClassCastException.
      return new IncludePriceDetCourseLayoutBinding((ShapeLinearLayout) rootView, arrowIv,
          countLabel, couponLl, couponTv, discountTv, numLabel, priceLabel, titleTv);
    }
    // id holds the ID of the first view that was not found when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. com.galmero.weihai:id/couponTv, so the
    // absent view can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
