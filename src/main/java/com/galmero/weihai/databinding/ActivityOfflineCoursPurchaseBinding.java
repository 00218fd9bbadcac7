/*
 * Binds the activity_offline_cours_purchase layout, whose ConstraintLayout root combines
 * TextViews, ShapeTextViews, a StarTextView, four PayTypeView children, a plain View and two
 * included layouts. bind resolves nineteen ids in a fixed order and wraps the person and price
 * includes in their own nested bindings, so their inner views are reached through binding.person
 * and binding.price. Inflating always routes through bind, so an instance exists only when every
 * child was found, and its public fields are never null. The first absent id aborts construction
 * with a NullPointerException carrying its resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;
import com.galmero.weihai.work.view.PayTypeView;
import com.galmero.weihai.work.view.StarTextView;

public final class ActivityOfflineCoursPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout botLl;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeTextView leftTv;

  @NonNull
  public final StarTextView payTitleTv;

  /**
   * This is a nested binding for the person include; its fields expose the views inside that
   * included layout rather than only the include's root.
   */
  @NonNull
  public final IncludeApplyPersonCourseLayoutBinding person;

  /**
   * Follows the same pattern as person, for the price include; bind creates it right after finding
   * that include's root view.
   */
  @NonNull
  public final IncludePriceDetCourseLayoutBinding price;

  @NonNull
  public final PayTypeView pubPt;

  @NonNull
  public final ShapeTextView rightTv;

  @NonNull
  public final TextView subTv;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView tvApplyPrice;

  @NonNull
  public final TextView tvApplySubtitle1;

  @NonNull
  public final TextView tvApplyTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so only View methods such as visibility changes are available through
   * this field.
   */
  @NonNull
  public final View walletDiv;

  @NonNull
  public final PayTypeView walletPt;

  @NonNull
  public final PayTypeView weChatPt;

  @NonNull
  public final PayTypeView zfbPt;

  /**
   * Argument order matches field order and bind's lookup order. Swapping two parameters of the
   * same type, such as the four PayTypeView ones, would still compile, so edits here must keep
   * bind's constructor call in step.
   */
  private ActivityOfflineCoursPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout botLl, @NonNull TextView infoTv, @NonNull ImageView ivBack,
      @NonNull ShapeTextView leftTv, @NonNull StarTextView payTitleTv,
      @NonNull IncludeApplyPersonCourseLayoutBinding person,
      @NonNull IncludePriceDetCourseLayoutBinding price, @NonNull PayTypeView pubPt,
      @NonNull ShapeTextView rightTv, @NonNull TextView subTv, @NonNull ConstraintLayout titleCl,
      @NonNull TextView tvApplyPrice, @NonNull TextView tvApplySubtitle1,
      @NonNull TextView tvApplyTitle, @NonNull TextView tvTitle, @NonNull View walletDiv,
      @NonNull PayTypeView walletPt, @NonNull PayTypeView weChatPt, @NonNull PayTypeView zfbPt) {
    this.rootView = rootView;
    this.botLl = botLl;
    this.infoTv = infoTv;
    this.ivBack = ivBack;
    this.leftTv = leftTv;
    this.payTitleTv = payTitleTv;
    this.person = person;
    this.price = price;
    this.pubPt = pubPt;
    this.rightTv = rightTv;
    this.subTv = subTv;
    this.titleCl = titleCl;
    this.tvApplyPrice = tvApplyPrice;
    this.tvApplySubtitle1 = tvApplySubtitle1;
    this.tvApplyTitle = tvApplyTitle;
    this.tvTitle = tvTitle;
    this.walletDiv = walletDiv;
    this.walletPt = walletPt;
    this.weChatPt = weChatPt;
    this.zfbPt = zfbPt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineCoursPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned detached and carries no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineCoursPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns this layout's root rather than
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_offline_cours_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineCoursPurchaseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.botLl;
      LinearLayout botLl = ViewBindings.findChildViewById(rootView, id);
      if (botLl == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.leftTv;
      ShapeTextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.payTitleTv;
      StarTextView payTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (payTitleTv == null) {
        break missingId;
      }

      id = R.id.person;
      // The include is found as a plain View and handed to its nested binding's bind, which looks
      // up the included layout's own children.
      View person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }
      IncludeApplyPersonCourseLayoutBinding binding_person = IncludeApplyPersonCourseLayoutBinding.bind(person);

      id = R.id.price;
      View price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }
      // Both nested bindings are created in lookup order, so if price is absent, the person
      // binding already built is discarded when the error is thrown.
      IncludePriceDetCourseLayoutBinding binding_price = IncludePriceDetCourseLayoutBinding.bind(price);

      id = R.id.pubPt;
      PayTypeView pubPt = ViewBindings.findChildViewById(rootView, id);
      if (pubPt == null) {
        break missingId;
      }

      id = R.id.rightTv;
      ShapeTextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.subTv;
      TextView subTv = ViewBindings.findChildViewById(rootView, id);
      if (subTv == null) {
        break missingId;
      }

      id = R.id.titleCl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.tv_apply_price;
      TextView tvApplyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyPrice == null) {
        break missingId;
      }

      id = R.id.tv_apply_subtitle_1;
      TextView tvApplySubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvApplySubtitle1 == null) {
        break missingId;
      }

      id = R.id.tv_apply_title;
      TextView tvApplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.walletDiv;
      View walletDiv = ViewBindings.findChildViewById(rootView, id);
      if (walletDiv == null) {
        break missingId;
      }

      id = R.id.walletPt;
      PayTypeView walletPt = ViewBindings.findChildViewById(rootView, id);
      if (walletPt == null) {
        break missingId;
      }

      id = R.id.weChatPt;
      PayTypeView weChatPt = ViewBindings.findChildViewById(rootView, id);
      if (weChatPt == null) {
        break missingId;
      }

      id = R.id.zfbPt;
      PayTypeView zfbPt = ViewBindings.findChildViewById(rootView, id);
      if (zfbPt == null) {
        break missingId;
      }

      // This is reached only when all nineteen lookups pass, and the cast requires a
      // ConstraintLayout root.
      return new ActivityOfflineCoursPurchaseBinding((ConstraintLayout) rootView, botLl, infoTv,
          ivBack, leftTv, payTitleTv, binding_person, binding_price, pubPt, rightTv, subTv, titleCl,
          tvApplyPrice, tvApplySubtitle1, tvApplyTitle, tvTitle, walletDiv, walletPt, weChatPt,
          zfbPt);
    }
    // If every id through subTv resolves but titleCl does not, id still holds titleCl's id, so the
    // message names it and the eight later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
