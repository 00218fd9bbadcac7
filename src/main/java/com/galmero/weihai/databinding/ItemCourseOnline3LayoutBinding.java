/*
 * Inflates item_course_online3_layout and binds its ShapeConstraintLayout root and ten descendant
 * views to final public fields. It uses the same field names, types and lookup order as
 * ItemCourseOnline2LayoutBinding, but inflates a different layout resource. inflate delegates to
 * bind, and bind returns a binding only once every view has been found; otherwise it throws with
 * the resource name of the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

/**
 * The constructor is private, so bind creates every instance, and only after all ten lookups have
 * returned views.
 */
public final class ItemCourseOnline3LayoutBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; a root that is not a ShapeConstraintLayout fails there with
   * ClassCastException.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout labelLl;

  @NonNull
  public final TextView locTv;

  @NonNull
  public final TextView originTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView sessionTv;

  @NonNull
  public final TextView subTv;

  @NonNull
  public final TextView titleTv;

  private ItemCourseOnline3LayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView countTv, @NonNull RoundedImageView iv, @NonNull ImageView ivType,
      @NonNull LinearLayout labelLl, @NonNull TextView locTv, @NonNull TextView originTv,
      @NonNull TextView priceTv, @NonNull TextView sessionTv, @NonNull TextView subTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.iv = iv;
    this.ivType = ivType;
    this.labelLl = labelLl;
    this.locTv = locTv;
    this.originTv = originTv;
    this.priceTv = priceTv;
    this.sessionTv = sessionTv;
    this.subTv = subTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes produce no layout params at inflation time,
   * and the root is left unattached.
   */
  @NonNull
  public static ItemCourseOnline3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseOnline3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent is used only for layout params,
    // and the addView below attaches when asked.
    View root = inflater.inflate(R.layout.item_course_online3_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent combined with a null parent throws NullPointerException on this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in field order, from countTv to titleTv. When several views are absent, the
   * earliest one in that order is the one reported.
   */
  @NonNull
  public static ItemCourseOnline3LayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundedImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.labelLl;
      LinearLayout labelLl = ViewBindings.findChildViewById(rootView, id);
      if (labelLl == null) {
        break missingId;
      }

      id = R.id.locTv;
      TextView locTv = ViewBindings.findChildViewById(rootView, id);
      if (locTv == null) {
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

      id = R.id.sessionTv;
      TextView sessionTv = ViewBindings.findChildViewById(rootView, id);
      if (sessionTv == null) {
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

      // Reached only when no lookup returned null, so each public field is guaranteed a view.
      return new ItemCourseOnline3LayoutBinding((ShapeConstraintLayout) rootView, countTv, iv,
          ivType, labelLl, locTv, originTv, priceTv, sessionTv, subTv, titleTv);
    }
    // Produces a package:type/name string for the id left by the break; a missing labelLl, for
    // example, ends the message with :id/labelLl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
