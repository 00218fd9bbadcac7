/*
 * Maps the views of include_activate_tips_review_layout onto typed fields. The inflate overloads
 * build the view tree and delegate to bind. bind looks up six required children by id and gives
 * them to the private constructor, or throws naming the first one that is absent. Callers holding
 * an already inflated root can use bind alone.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class IncludeActivateTipsReviewLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout. bind casts the root to that type, so the layout's
   * outer element must be a LinearLayout or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so a view of any class under this id is accepted.
   */
  @NonNull
  public final View infoDiv;

  @NonNull
  public final ShapeLinearLayout infoLl;

  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final TextView operateTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView titleTv;

  private IncludeActivateTipsReviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View infoDiv, @NonNull ShapeLinearLayout infoLl, @NonNull RoundedImageView iv,
      @NonNull TextView operateTv, @NonNull TextView remarkTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.infoDiv = infoDiv;
    this.infoLl = infoLl;
    this.iv = iv;
    this.operateTv = operateTv;
    this.remarkTv = remarkTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeActivateTipsReviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeActivateTipsReviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attaching is left to the check
    // below, so the returned view is always the inflated root.
    View root = inflater.inflate(R.layout.include_activate_tips_review_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeActivateTipsReviewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and each one that returns null ends the block early. For
    // example, with iv absent, infoDiv and infoLl are found, id is left at R.id.iv, and the later
    // views are never searched.
    missingId: {
      id = R.id.infoDiv;
      View infoDiv = ViewBindings.findChildViewById(rootView, id);
      if (infoDiv == null) {
        break missingId;
      }

      id = R.id.infoLl;
      ShapeLinearLayout infoLl = ViewBindings.findChildViewById(rootView, id);
      if (infoLl == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundedImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.operateTv;
      TextView operateTv = ViewBindings.findChildViewById(rootView, id);
      if (operateTv == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new IncludeActivateTipsReviewLayoutBinding((LinearLayout) rootView, infoDiv, infoLl,
          iv, operateTv, remarkTv, titleTv);
    }
    // The message carries the resource name for the id, not the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
