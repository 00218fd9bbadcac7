/*
 * Binds the item_coupon_used_layout resource to typed fields, so callers reach its twenty-four
 * child views without looking each one up by id. Both inflate methods build the hierarchy and end
 * in bind, and bind can also be called alone on a root that was inflated elsewhere. bind looks up
 * each child in a fixed order. It either builds the binding or throws on the first child it cannot
 * find, so every public field is non-null once an instance exists.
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

public final class ItemCouponUsedLayoutBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed through getRoot; it is the same view
   * object that bind was given.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final RoundedImageView brandIv;

  @NonNull
  public final TextView brandTv;

  @NonNull
  public final ShapeTextView cateTv;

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
   * A ConstraintLayout Group is a helper that still extends View, which is why bind can find it by
   * id like the other children; setting its visibility carries over to the views it references.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ConstraintLayout leftCl;

  @NonNull
  public final TextView limitTv;

  @NonNull
  public final ShapeConstraintLayout moreCl;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView personTv;

  @NonNull
  public final TextView preTv;

  @NonNull
  public final RelativeLayout rightLl;

  @NonNull
  public final TextView ruleContentTv;

  @NonNull
  public final LinearLayout ruleLl;

  @NonNull
  public final ImageView stampIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout valueCl;

  @NonNull
  public final AutoMeasureTextView valueTv;

  /**
   * Private so that bind is the only way to build an instance, which keeps the rule that each
   * field has passed its null check; the arguments follow the same order as the fields and the
   * checks.
   */
  private ItemCouponUsedLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView arrowIv, @NonNull RoundedImageView brandIv, @NonNull TextView brandTv,
      @NonNull ShapeTextView cateTv, @NonNull ShapeConstraintLayout contentCl,
      @NonNull View dashView, @NonNull TextView dateTv, @NonNull View div, @NonNull View divBot,
      @NonNull TextView endTv, @NonNull Group group, @NonNull ConstraintLayout leftCl,
      @NonNull TextView limitTv, @NonNull ShapeConstraintLayout moreCl, @NonNull TextView moreTv,
      @NonNull TextView personTv, @NonNull TextView preTv, @NonNull RelativeLayout rightLl,
      @NonNull TextView ruleContentTv, @NonNull LinearLayout ruleLl, @NonNull ImageView stampIv,
      @NonNull TextView titleTv, @NonNull ConstraintLayout valueCl,
      @NonNull AutoMeasureTextView valueTv) {
    this.rootView = rootView;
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
    this.moreCl = moreCl;
    this.moreTv = moreTv;
    this.personTv = personTv;
    this.preTv = preTv;
    this.rightLl = rightLl;
    this.ruleContentTv = ruleContentTv;
    this.ruleLl = ruleLl;
    this.stampIv = stampIv;
    this.titleTv = titleTv;
    this.valueCl = valueCl;
    this.valueTv = valueTv;
  }

  /**
   * Returns the view bind received, typed as ShapeConstraintLayout, so a caller that needs the
   * subclass gets it without a cast.
   */
  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * the caller must attach the view itself.
   */
  @NonNull
  public static ItemCouponUsedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponUsedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes the inflater use parent only to build LayoutParams
    // and return the inflated root rather than parent; the attach is then done by hand below.
    View root = inflater.inflate(R.layout.item_coupon_used_layout, parent, false);
    // Asking to attach with a null parent throws a NullPointerException at addView, so a parent is
    // required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws while the view is already added to
    // parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the subtrees of rootView's children and not rootView
   * itself, returning the first match in child order when an id repeats; a root that is not a
   * ViewGroup yields null for every lookup, so bind then throws naming arrowIv.
   */
  @NonNull
  public static ItemCouponUsedLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each check sets id before its lookup, so on break id names exactly the view that was absent;
    // with arrowIv and brandIv present but brandTv missing, the third check breaks with id equal
    // to R.id.brandTv.
    missingId: {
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
      // The lookup is generic, so the declared type sets the cast: a view with this id but of
      // another class throws ClassCastException at this assignment, not the missing-view error
      // below.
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

      id = R.id.moreCl;
      ShapeConstraintLayout moreCl = ViewBindings.findChildViewById(rootView, id);
      if (moreCl == null) {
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

      id = R.id.stampIv;
      ImageView stampIv = ViewBindings.findChildViewById(rootView, id);
      if (stampIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.valueCl;
      ConstraintLayout valueCl = ViewBindings.findChildViewById(rootView, id);
      if (valueCl == null) {
        break missingId;
      }

      id = R.id.valueTv;
      AutoMeasureTextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast still throws
      // ClassCastException if the root passed to bind is not a ShapeConstraintLayout.
      return new ItemCouponUsedLayoutBinding((ShapeConstraintLayout) rootView, arrowIv, brandIv,
          brandTv, cateTv, contentCl, dashView, dateTv, div, divBot, endTv, group, leftCl, limitTv,
          moreCl, moreTv, personTv, preTv, rightLl, ruleContentTv, ruleLl, stampIv, titleTv, valueCl,
          valueTv);
    }
    // The resource name gives the full entry, for example "com.galmero.weihai:id/arrowIv", which
    // points straight at the layout id to check.
    String missingId = rootView.getResources().getResourceName(id);
    // The prefix joined to the resource name gives, for the brandTv case above, "Missing required
    // view with ID: com.galmero.weihai:id/brandTv"; the lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
