/*
 * Maps the views of the pop_coupon_obtain_layout resource to typed final fields so callers can
 * reach each child without doing their own lookups. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up each required child by id, stops at the first one that is
 * absent, and otherwise hands all of them plus the root to the private constructor. An instance
 * therefore exists only when every field holds a found view, and getRoot returns the top-level
 * ShapeLinearLayout for the caller to place on screen.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;
import com.galmero.weihai.widget.AutoMeasureTextView;

public final class PopCouponObtainLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * ShapeLinearLayout type rather than a plain View.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView actionTv;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ShapeTextView cateTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ShapeConstraintLayout companyLl;

  @NonNull
  public final ShapeConstraintLayout contentCl;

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

  /**
   * A ConstraintLayout Group is a helper rather than a container, so it holds no children of its
   * own; changing its visibility applies to the views it references in the layout.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView iv;

  /**
   * The layout names this id iv_cover, not ivCover, so a lookup failure for this field is reported
   * under iv_cover.
   */
  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ConstraintLayout leftCl;

  @NonNull
  public final TextView limitTv;

  @NonNull
  public final ShapeConstraintLayout moreLl;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final ShapeTextView obtainTv;

  @NonNull
  public final TextView personTv;

  @NonNull
  public final TextView popTitleTv;

  @NonNull
  public final TextView preTv;

  @NonNull
  public final TextView reasonTv;

  @NonNull
  public final RelativeLayout rightLl;

  @NonNull
  public final TextView ruleContentTv;

  @NonNull
  public final LinearLayout ruleLl;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topRl;

  /**
   * The id in the layout is tv_status, and that is the name an error message shows for this field.
   */
  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final LinearLayout valueLl;

  @NonNull
  public final AutoMeasureTextView valueTv;

  /**
   * Private so that bind is the only way to build one. It stores each argument unchanged, and
   * because bind calls it only after every lookup has succeeded, no field is ever null.
   */
  private PopCouponObtainLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView actionTv, @NonNull ImageView arrowIv, @NonNull ShapeTextView cateTv,
      @NonNull ImageView closeIv, @NonNull ShapeConstraintLayout companyLl,
      @NonNull ShapeConstraintLayout contentCl, @NonNull View dashView, @NonNull TextView dateTv,
      @NonNull View div, @NonNull View divBot, @NonNull TextView endTv, @NonNull Group group,
      @NonNull ImageView iv, @NonNull RoundedImageView ivCover, @NonNull ConstraintLayout leftCl,
      @NonNull TextView limitTv, @NonNull ShapeConstraintLayout moreLl, @NonNull TextView moreTv,
      @NonNull ShapeTextView obtainTv, @NonNull TextView personTv, @NonNull TextView popTitleTv,
      @NonNull TextView preTv, @NonNull TextView reasonTv, @NonNull RelativeLayout rightLl,
      @NonNull TextView ruleContentTv, @NonNull LinearLayout ruleLl, @NonNull ImageView selectIv,
      @NonNull TextView titleTv, @NonNull RelativeLayout topRl, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull LinearLayout valueLl,
      @NonNull AutoMeasureTextView valueTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.arrowIv = arrowIv;
    this.cateTv = cateTv;
    this.closeIv = closeIv;
    this.companyLl = companyLl;
    this.contentCl = contentCl;
    this.dashView = dashView;
    this.dateTv = dateTv;
    this.div = div;
    this.divBot = divBot;
    this.endTv = endTv;
    this.group = group;
    this.iv = iv;
    this.ivCover = ivCover;
    this.leftCl = leftCl;
    this.limitTv = limitTv;
    this.moreLl = moreLl;
    this.moreTv = moreTv;
    this.obtainTv = obtainTv;
    this.personTv = personTv;
    this.popTitleTv = popTitleTv;
    this.preTv = preTv;
    this.reasonTv = reasonTv;
    this.rightLl = rightLl;
    this.ruleContentTv = ruleContentTv;
    this.ruleLl = ruleLl;
    this.selectIv = selectIv;
    this.titleTv = titleTv;
    this.topRl = topRl;
    this.tvStatus = tvStatus;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.valueLl = valueLl;
    this.valueTv = valueTv;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so callers get the ShapeLinearLayout
   * without a cast.
   */
  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes get no LayoutParams from a parent and nothing
   * is attached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static PopCouponObtainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to LayoutInflater with attach set to false lets the root take LayoutParams
   * built by that parent while attaching stays under this method's control. When attachToParent is
   * true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static PopCouponObtainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_coupon_obtain_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws when the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree carries these ids, not only one that came from inflate.
   * rootView must itself be a ShapeLinearLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static PopCouponObtainLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id left in "id".
    int id;
    // Each lookup writes its id before searching and the order is fixed. After a break, id names
    // exactly the view that failed, and the block is left without a break only through the return
    // at its end.
    missingId: {
      id = R.id.actionTv;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. The result is cast to the local's type at assignment, so a view
      // of another class under this id throws ClassCastException rather than reaching the null
      // check.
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

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.companyLl;
      ShapeConstraintLayout companyLl = ViewBindings.findChildViewById(rootView, id);
      if (companyLl == null) {
        break missingId;
      }

      id = R.id.contentCl;
      ShapeConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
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

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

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
      ShapeConstraintLayout moreLl = ViewBindings.findChildViewById(rootView, id);
      if (moreLl == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.obtainTv;
      ShapeTextView obtainTv = ViewBindings.findChildViewById(rootView, id);
      if (obtainTv == null) {
        break missingId;
      }

      id = R.id.personTv;
      TextView personTv = ViewBindings.findChildViewById(rootView, id);
      if (personTv == null) {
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

      id = R.id.reasonTv;
      TextView reasonTv = ViewBindings.findChildViewById(rootView, id);
      if (reasonTv == null) {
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

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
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

      // Reached only when every lookup found its view; the rootView cast here is where a root of
      // the wrong type fails.
      return new PopCouponObtainLayoutBinding((ShapeLinearLayout) rootView, actionTv, arrowIv,
          cateTv, closeIv, companyLl, contentCl, dashView, dateTv, div, divBot, endTv, group, iv,
          ivCover, leftCl, limitTv, moreLl, moreTv, obtainTv, personTv, popTitleTv, preTv, reasonTv,
          rightLl, ruleContentTv, ruleLl, selectIv, titleTv, topRl, tvStatus, tvTitle1, tvTitle2,
          valueLl, valueTv);
    }
    // Turns the numeric id into its full name in package:type/entry form. For example, if
    // tv_status is absent, the name ends in id/tv_status, which makes the message readable where a
    // bare integer would not be.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, and its message holds the resource name of
    // the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
