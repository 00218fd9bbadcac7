/*
 * Binds the activity_charge_det layout, whose root is a RelativeLayout, to twenty-two typed views:
 * inflate builds the tree and calls bind, bind looks up each id in turn, and the private
 * constructor stores the results in final fields. None of these views is an included layout, so
 * each is stored exactly as found.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class ActivityChargeDetBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout; bind's cast fixes that type, so a root of any
   * other class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowLastIv;

  @NonNull
  public final TextView balanceStateTv;

  @NonNull
  public final ShapeTextView confirmTv;

  /**
   * Declared as the library's RoundedImageView, so the view with id iv must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final ImageView ivBack;

  /**
   * The seven name and seven value TextViews are separate required lookups; a missing one fails
   * bind just as a missing title would.
   */
  @NonNull
  public final TextView name1Tv;

  @NonNull
  public final TextView name2Tv;

  @NonNull
  public final TextView name3Tv;

  @NonNull
  public final TextView name4Tv;

  @NonNull
  public final TextView name5Tv;

  @NonNull
  public final TextView name6Tv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView stateTv;

  /**
   * A ConstraintLayout under the RelativeLayout root; unlike the root it is found by id, so it is
   * one of the required lookups.
   */
  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView value1Tv;

  @NonNull
  public final TextView value2Tv;

  @NonNull
  public final TextView value3Tv;

  @NonNull
  public final TextView value4Tv;

  @NonNull
  public final TextView value5Tv;

  @NonNull
  public final TextView value6Tv;

  @NonNull
  public final TextView valueTv;

  /**
   * Called only from bind after all twenty-22 checks pass; argument order must match the call in
   * bind, because many parameters share the TextView type and a swap would still compile.
   */
  private ActivityChargeDetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowLastIv, @NonNull TextView balanceStateTv,
      @NonNull ShapeTextView confirmTv, @NonNull RoundedImageView iv, @NonNull ImageView ivBack,
      @NonNull TextView name1Tv, @NonNull TextView name2Tv, @NonNull TextView name3Tv,
      @NonNull TextView name4Tv, @NonNull TextView name5Tv, @NonNull TextView name6Tv,
      @NonNull TextView nameTv, @NonNull TextView stateTv, @NonNull ConstraintLayout titleCl,
      @NonNull TextView tvTitle, @NonNull TextView value1Tv, @NonNull TextView value2Tv,
      @NonNull TextView value3Tv, @NonNull TextView value4Tv, @NonNull TextView value5Tv,
      @NonNull TextView value6Tv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.arrowLastIv = arrowLastIv;
    this.balanceStateTv = balanceStateTv;
    this.confirmTv = confirmTv;
    this.iv = iv;
    this.ivBack = ivBack;
    this.name1Tv = name1Tv;
    this.name2Tv = name2Tv;
    this.name3Tv = name3Tv;
    this.name4Tv = name4Tv;
    this.name5Tv = name5Tv;
    this.name6Tv = name6Tv;
    this.nameTv = nameTv;
    this.stateTv = stateTv;
    this.titleCl = titleCl;
    this.tvTitle = tvTitle;
    this.value1Tv = value1Tv;
    this.value2Tv = value2Tv;
    this.value3Tv = value3Tv;
    this.value4Tv = value4Tv;
    this.value5Tv = value5Tv;
    this.value6Tv = value6Tv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeDetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the RelativeLayout root rather than
   * the parent; addView then attaches it, which needs a non-null parent and happens before bind
   * can throw.
   */
  @NonNull
  public static ActivityChargeDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_charge_det, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in alphabetical order of their names, from arrowLastIv to valueTv; with name3Tv
   * and value3Tv both absent, the exception names name3Tv, since value3Tv is never reached.
   */
  @NonNull
  public static ActivityChargeDetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Each failed lookup breaks out of this block, so the code after it runs only when a view is
    // missing.
    missingId: {
      id = R.id.arrowLastIv;
      ImageView arrowLastIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowLastIv == null) {
        break missingId;
      }

      id = R.id.balanceStateTv;
      TextView balanceStateTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceStateTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      ShapeTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundedImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.name1Tv;
      TextView name1Tv = ViewBindings.findChildViewById(rootView, id);
      if (name1Tv == null) {
        break missingId;
      }

      id = R.id.name2Tv;
      TextView name2Tv = ViewBindings.findChildViewById(rootView, id);
      if (name2Tv == null) {
        break missingId;
      }

      id = R.id.name3Tv;
      TextView name3Tv = ViewBindings.findChildViewById(rootView, id);
      if (name3Tv == null) {
        break missingId;
      }

      id = R.id.name4Tv;
      TextView name4Tv = ViewBindings.findChildViewById(rootView, id);
      if (name4Tv == null) {
        break missingId;
      }

      id = R.id.name5Tv;
      TextView name5Tv = ViewBindings.findChildViewById(rootView, id);
      if (name5Tv == null) {
        break missingId;
      }

      id = R.id.name6Tv;
      TextView name6Tv = ViewBindings.findChildViewById(rootView, id);
      if (name6Tv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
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

      id = R.id.value1Tv;
      TextView value1Tv = ViewBindings.findChildViewById(rootView, id);
      if (value1Tv == null) {
        break missingId;
      }

      id = R.id.value2Tv;
      TextView value2Tv = ViewBindings.findChildViewById(rootView, id);
      if (value2Tv == null) {
        break missingId;
      }

      id = R.id.value3Tv;
      TextView value3Tv = ViewBindings.findChildViewById(rootView, id);
      if (value3Tv == null) {
        break missingId;
      }

      id = R.id.value4Tv;
      TextView value4Tv = ViewBindings.findChildViewById(rootView, id);
      if (value4Tv == null) {
        break missingId;
      }

      id = R.id.value5Tv;
      TextView value5Tv = ViewBindings.findChildViewById(rootView, id);
      if (value5Tv == null) {
        break missingId;
      }

      id = R.id.value6Tv;
      TextView value6Tv = ViewBindings.findChildViewById(rootView, id);
      if (value6Tv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // All twenty-two checks passed; the cast to RelativeLayout is the last check and fails with
      // ClassCastException, not the NullPointerException used for missing ids.
      return new ActivityChargeDetBinding((RelativeLayout) rootView, arrowLastIv, balanceStateTv,
          confirmTv, iv, ivBack, name1Tv, name2Tv, name3Tv, name4Tv, name5Tv, name6Tv, nameTv,
          stateTv, titleCl, tvTitle, value1Tv, value2Tv, value3Tv, value4Tv, value5Tv, value6Tv,
          valueTv);
    }
    // getResourceName turns the numeric id into package:type/entry form, for example
    // com.galmero.weihai:id/value6Tv when value6Tv is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing id throws the same exception type with the same prefix, so only the resource
    // name in the message tells callers which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
