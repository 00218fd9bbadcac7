/*
 * Inflates item_course_online2_layout and binds its ShapeConstraintLayout root and ten descendant
 * views to final public fields. The no-parent inflate delegates to the three-argument inflate,
 * which inflates and then calls bind; bind performs every lookup and constructs the instance only
 * if none comes back null. A failed lookup surfaces as a NullPointerException carrying the missing
 * view's resource name rather than as a partly filled binding.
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
 * The constructor is private, so bind is the single place where instances are made, and it runs
 * only after all lookups succeed.
 */
public final class ItemCourseOnline2LayoutBinding implements ViewBinding {
  /**
   * bind casts its argument to ShapeConstraintLayout, so binding a tree whose root is another type
   * throws ClassCastException.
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

  private ItemCourseOnline2LayoutBinding(@NonNull ShapeConstraintLayout rootView,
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
   * Without a parent, the inflater cannot turn the root's layout_ attributes into layout params,
   * so whoever adds the root later must supply them.
   */
  @NonNull
  public static ItemCourseOnline2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseOnline2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so that the addView below controls it. The parent still lets
    // the inflater build matching layout params.
    View root = inflater.inflate(R.layout.item_course_online2_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups below decides which id is reported when more than one view is
   * missing: countTv is checked first and titleTv last.
   */
  @NonNull
  public static ItemCourseOnline2LayoutBinding bind(@NonNull View rootView) {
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

      // Every lookup succeeded at this point, so each of the ten fields receives a non-null view.
      return new ItemCourseOnline2LayoutBinding((ShapeConstraintLayout) rootView, countTv, iv,
          ivType, labelLl, locTv, originTv, priceTv, sessionTv, subTv, titleTv);
    }
    // Turns the numeric id left by the break into its package:type/name string; a missing iv_type,
    // for instance, ends the message with :id/iv_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
