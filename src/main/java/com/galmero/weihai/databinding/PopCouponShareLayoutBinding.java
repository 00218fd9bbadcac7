/*
 * Maps the views of the pop_coupon_share_layout resource to typed final fields. Either inflate
 * overload inflates the layout and passes the root to bind. bind finds every required child by id,
 * aborts on the first missing one with an exception that names it, and otherwise builds the
 * instance through the private constructor. The root here is a plain LinearLayout, and several ids
 * shared with the obtain popup's binding carry different view types in this layout.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;
import com.galmero.weihai.widget.AutoMeasureTextView;

public final class PopCouponShareLayoutBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout; this differs from the obtain popup binding,
   * whose root is typed ShapeLinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView actionTv;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ShapeTextView cateTv;

  @NonNull
  public final ShapeConstraintLayout contentCl;

  @NonNull
  public final ShapeLinearLayout couponLl;

  @NonNull
  public final View dashView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final View div;

  @NonNull
  public final View divBot;

  @NonNull
  public final TextView endTv;

  @NonNull
  public final RoundedImageView iconIv;

  @NonNull
  public final ConstraintLayout leftCl;

  @NonNull
  public final TextView limitTv;

  /**
   * This id is typed ShapeLinearLayout here, while the obtain popup binding types moreLl as
   * ShapeConstraintLayout, so code serving both layouts cannot rely on one class for this field.
   */
  @NonNull
  public final ShapeLinearLayout moreLl;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView popTitleTv;

  @NonNull
  public final TextView preTv;

  /**
   * One of two RoundedImageView fields in this layout, alongside iconIv.
   */
  @NonNull
  public final RoundedImageView qrIv;

  @NonNull
  public final RelativeLayout rightLl;

  @NonNull
  public final TextView ruleContentTv;

  @NonNull
  public final LinearLayout ruleLl;

  @NonNull
  public final ShapeTextView scanTv;

  @NonNull
  public final TextView shareSubTv;

  @NonNull
  public final TextView shareTitleTv;

  @NonNull
  public final TextView subTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final LinearLayout valueLl;

  @NonNull
  public final AutoMeasureTextView valueTv;

  /**
   * Only bind calls this, and only once every lookup has returned a view, so every stored field is
   * non-null for the life of the instance.
   */
  private PopCouponShareLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView actionTv, @NonNull ImageView arrowIv, @NonNull ShapeTextView cateTv,
      @NonNull ShapeConstraintLayout contentCl, @NonNull ShapeLinearLayout couponLl,
      @NonNull View dashView, @NonNull TextView dateTv, @NonNull View div, @NonNull View divBot,
      @NonNull TextView endTv, @NonNull RoundedImageView iconIv, @NonNull ConstraintLayout leftCl,
      @NonNull TextView limitTv, @NonNull ShapeLinearLayout moreLl, @NonNull TextView moreTv,
      @NonNull TextView popTitleTv, @NonNull TextView preTv, @NonNull RoundedImageView qrIv,
      @NonNull RelativeLayout rightLl, @NonNull TextView ruleContentTv, @NonNull LinearLayout ruleLl,
      @NonNull ShapeTextView scanTv, @NonNull TextView shareSubTv, @NonNull TextView shareTitleTv,
      @NonNull TextView subTv, @NonNull TextView titleTv, @NonNull RelativeLayout topRl,
      @NonNull LinearLayout valueLl, @NonNull AutoMeasureTextView valueTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.arrowIv = arrowIv;
    this.cateTv = cateTv;
    this.contentCl = contentCl;
    this.couponLl = couponLl;
    this.dashView = dashView;
    this.dateTv = dateTv;
    this.div = div;
    this.divBot = divBot;
    this.endTv = endTv;
    this.iconIv = iconIv;
    this.leftCl = leftCl;
    this.limitTv = limitTv;
    this.moreLl = moreLl;
    this.moreTv = moreTv;
    this.popTitleTv = popTitleTv;
    this.preTv = preTv;
    this.qrIv = qrIv;
    this.rightLl = rightLl;
    this.ruleContentTv = ruleContentTv;
    this.ruleLl = ruleLl;
    this.scanTv = scanTv;
    this.shareSubTv = shareSubTv;
    this.shareTitleTv = shareTitleTv;
    this.subTv = subTv;
    this.titleTv = titleTv;
    this.topRl = topRl;
    this.valueLl = valueLl;
    this.valueTv = valueTv;
  }

  /**
   * Returns the root with its LinearLayout type, which narrows the View return type of the
   * ViewBinding interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root receives no LayoutParams from its layout_ attributes and is left
   * detached, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static PopCouponShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to LayoutInflater only so that it can build the root's LayoutParams, and
   * attaching is done here with addView. A true attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static PopCouponShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_coupon_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so if a child is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids. Because the final cast is to LinearLayout,
   * any root of that class or a subclass is accepted, and a root of any other class throws
   * ClassCastException.
   */
  @NonNull
  public static PopCouponShareLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id left in "id".
    int id;
    // The id is assigned before each search, so when a lookup breaks out, id still holds the one
    // that failed. Lookups follow the listed order, which also decides which missing view is
    // reported when several are absent.
    missingId: {
      id = R.id.actionTv;
      // The lookup covers descendants only and yields null on no match. The generic result is cast
      // at this assignment, so a view of the wrong class under this id throws ClassCastException
      // before the null check.
      ShapeTextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.cateTv;
      ShapeTextView cateTv = ViewBindings.findChildViewById(rootView, id);
      if (cateTv == null) {
        break missingId;
      }

      id = R.id.contentCl;
      ShapeConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.couponLl;
      ShapeLinearLayout couponLl = ViewBindings.findChildViewById(rootView, id);
      if (couponLl == null) {
        break missingId;
      }

      id = R.id.dashView;
      View dashView = ViewBindings.findChildViewById(rootView, id);
      if (dashView == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.divBot;
      View divBot = ViewBindings.findChildViewById(rootView, id);
      if (divBot == null) {
        break missingId;
      }

      id = R.id.endTv;
      TextView endTv = ViewBindings.findChildViewById(rootView, id);
      if (endTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      RoundedImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.leftCl;
      ConstraintLayout leftCl = ViewBindings.findChildViewById(rootView, id);
      if (leftCl == null) {
        break missingId;
      }

      id = R.id.limitTv;
      TextView limitTv = ViewBindings.findChildViewById(rootView, id);
      if (limitTv == null) {
        break missingId;
      }

      id = R.id.moreLl;
      ShapeLinearLayout moreLl = ViewBindings.findChildViewById(rootView, id);
      if (moreLl == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.popTitleTv;
      TextView popTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (popTitleTv == null) {
        break missingId;
      }

      id = R.id.preTv;
      TextView preTv = ViewBindings.findChildViewById(rootView, id);
      if (preTv == null) {
        break missingId;
      }

      id = R.id.qrIv;
      RoundedImageView qrIv = ViewBindings.findChildViewById(rootView, id);
      if (qrIv == null) {
        break missingId;
      }

      id = R.id.rightLl;
      RelativeLayout rightLl = ViewBindings.findChildViewById(rootView, id);
      if (rightLl == null) {
        break missingId;
      }

      id = R.id.ruleContentTv;
      TextView ruleContentTv = ViewBindings.findChildViewById(rootView, id);
      if (ruleContentTv == null) {
        break missingId;
      }

      id = R.id.ruleLl;
      LinearLayout ruleLl = ViewBindings.findChildViewById(rootView, id);
      if (ruleLl == null) {
        break missingId;
      }

      id = R.id.scanTv;
      ShapeTextView scanTv = ViewBindings.findChildViewById(rootView, id);
      if (scanTv == null) {
        break missingId;
      }

      id = R.id.shareSubTv;
      TextView shareSubTv = ViewBindings.findChildViewById(rootView, id);
      if (shareSubTv == null) {
        break missingId;
      }

      id = R.id.shareTitleTv;
      TextView shareTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTitleTv == null) {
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

      id = R.id.topRl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.valueLl;
      LinearLayout valueLl = ViewBindings.findChildViewById(rootView, id);
      if (valueLl == null) {
        break missingId;
      }

      id = R.id.valueTv;
      AutoMeasureTextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // Runs only after all lookups have succeeded; the rootView cast is the last point where
      // binding can fail.
      return new PopCouponShareLayoutBinding((LinearLayout) rootView, actionTv, arrowIv, cateTv,
          contentCl, couponLl, dashView, dateTv, div, divBot, endTv, iconIv, leftCl, limitTv, moreLl,
          moreTv, popTitleTv, preTv, qrIv, rightLl, ruleContentTv, ruleLl, scanTv, shareSubTv,
          shareTitleTv, subTv, titleTv, topRl, valueLl, valueTv);
    }
    // getResourceName gives the id as package:type/entry, so a missing qrIv reads as the package
    // followed by :id/qrIv.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first absent view in lookup order as a NullPointerException carrying that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
