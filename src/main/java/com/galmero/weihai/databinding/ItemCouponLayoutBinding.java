/*
 * Gives typed access to the item_coupon_layout view tree: a ShapeConstraintLayout root and 27
 * required descendants, mostly TextViews along with image views, nested layouts, plain Views and a
 * ConstraintLayout Group. Both inflate overloads inflate the tree detached and pass its root to
 * bind. bind is the only place that constructs the binding. It runs one lookup per field and calls
 * the private constructor only after all 27 succeed, so every public field is non-null once a
 * binding exists. Fields are final and point at the views found at bind time for the life of the
 * binding.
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
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;
import com.galmero.weihai.widget.AutoMeasureTextView;

public final class ItemCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView actionTv;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final RoundedImageView brandIv;

  @NonNull
  public final TextView brandTv;

  @NonNull
  public final ShapeTextView cateTv;

  /**
   * Same type as the root but a distinct view: the lookup in bind searches rootView's children, so
   * the root's own id never matches here.
   */
  @NonNull
  public final ShapeConstraintLayout contentCl;

  /**
   * dashView, div and divBot are typed as plain View, so only View methods are reachable without a
   * cast.
   */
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
   * A ConstraintLayout Group is itself a View in the tree, so it is looked up by id like any other
   * child; changing its visibility changes that of the views it references.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ConstraintLayout leftCl;

  @NonNull
  public final TextView limitTv;

  @NonNull
  public final ShapeConstraintLayout moreLl;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView personTv;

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

  @NonNull
  public final LinearLayout valueLl;

  @NonNull
  public final AutoMeasureTextView valueTv;

  /**
   * Parameters follow the same alphabetical order as the fields and the lookups in bind; many
   * share the TextView type, so a swapped argument would still compile and wire the wrong view.
   */
  private ItemCouponLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView actionTv, @NonNull ImageView arrowIv,
      @NonNull RoundedImageView brandIv, @NonNull TextView brandTv, @NonNull ShapeTextView cateTv,
      @NonNull ShapeConstraintLayout contentCl, @NonNull View dashView, @NonNull TextView dateTv,
      @NonNull View div, @NonNull View divBot, @NonNull TextView endTv, @NonNull Group group,
      @NonNull ConstraintLayout leftCl, @NonNull TextView limitTv,
      @NonNull ShapeConstraintLayout moreLl, @NonNull TextView moreTv, @NonNull TextView personTv,
      @NonNull TextView preTv, @NonNull TextView reasonTv, @NonNull RelativeLayout rightLl,
      @NonNull TextView ruleContentTv, @NonNull LinearLayout ruleLl, @NonNull ImageView selectIv,
      @NonNull TextView titleTv, @NonNull RelativeLayout topRl, @NonNull LinearLayout valueLl,
      @NonNull AutoMeasureTextView valueTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.arrowIv = arrowIv;
    this.brandIv = brandIv;
    this.brandTv = brandTv;
    this.cateTv = cateTv;
    this.contentCl = contentCl;
    this.dashView = dashView;
    this.dateTv = dateTv;
    this.div = div;
    this.divBot = divBot;
    this.endTv = endTv;
    this.group = group;
    this.leftCl = leftCl;
    this.limitTv = limitTv;
    this.moreLl = moreLl;
    this.moreTv = moreTv;
    this.personTv = personTv;
    this.preTv = preTv;
    this.reasonTv = reasonTv;
    this.rightLl = rightLl;
    this.ruleContentTv = ruleContentTv;
    this.ruleLl = ruleLl;
    this.selectIv = selectIv;
    this.titleTv = titleTv;
    this.topRl = topRl;
    this.valueLl = valueLl;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ShapeConstraintLayout, so callers need no cast.
    return rootView;
  }

  /**
   * Delegates with no parent, so the root has no parent-derived layout params and is not attached.
   */
  @NonNull
  public static ItemCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate hand back this layout's own root; parent, when given, only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.item_coupon_layout, parent, false);
    // Attaching is done by hand after inflation; a null parent with true throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs 27 lookups, one per field, in alphabetical order of field name, and throws on the first
   * failure, so a tree missing several ids reports only the earliest; if actionTv through endTv
   * exist but group does not, id is R.id.group when the block is left.
   */
  @NonNull
  public static ItemCouponLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The result type is inferred from the local variable, so a view with this id but another
      // class throws ClassCastException at this assignment instead of yielding null.
      id = R.id.actionTv;
      ShapeTextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.brandIv;
      RoundedImageView brandIv = ViewBindings.findChildViewById(rootView, id);
      if (brandIv == null) {
        break missingId;
      }

      id = R.id.brandTv;
      TextView brandTv = ViewBindings.findChildViewById(rootView, id);
      if (brandTv == null) {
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

      id = R.id.personTv;
      TextView personTv = ViewBindings.findChildViewById(rootView, id);
      if (personTv == null) {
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

      id = R.id.valueLl;
      LinearLayout valueLl = ViewBindings.findChildViewById(rootView, id);
      if (valueLl == null) {
        break missingId;
      }

      // Last lookup; the view with this id must be an AutoMeasureTextView or a subclass for the
      // assignment to hold.
      id = R.id.valueTv;
      AutoMeasureTextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, which is what lets all fields carry
      // @NonNull; rootView is cast to ShapeConstraintLayout, so a layout with a different root
      // class fails here with ClassCastException.
      return new ItemCouponLayoutBinding((ShapeConstraintLayout) rootView, actionTv, arrowIv,
          brandIv, brandTv, cateTv, contentCl, dashView, dateTv, div, divBot, endTv, group, leftCl,
          limitTv, moreLl, moreTv, personTv, preTv, reasonTv, rightLl, ruleContentTv, ruleLl,
          selectIv, titleTv, topRl, valueLl, valueTv);
    }
    // Turns the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
