/*
 * Holds typed references to the views of the activity_eproduct_purchase layout, so calling code
 * reads fields instead of looking views up by id. Both inflate overloads build the view tree from
 * that layout and hand its root to bind. bind looks up each required id below the root and wraps
 * the two included sections, llm and llmOrder, in their own binding classes. It then passes
 * everything to the private constructor, so an instance can only come from inflate or bind, and
 * its fields never change afterwards. A layout that lacks any listed id makes bind throw rather
 * than return a partly filled binding.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;
import com.galmero.weihai.work.view.PayTypeView;
import com.galmero.weihai.work.view.StarTextView;

public final class ActivityEproductPurchaseBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. bind casts the view it
   * receives to ConstraintLayout, so a layout whose top element is another class fails with a
   * ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final EditText countEt;

  @NonNull
  public final ShapeRelativeLayout countRl;

  @NonNull
  public final ShapeRelativeLayout couponLl;

  @NonNull
  public final TextView couponTv;

  @NonNull
  public final TextView couponValueTv;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivBrandLogo;

  @NonNull
  public final RelativeLayout llCourseDesc;

  /**
   * This is not a view but the binding of the included section with id llm. Reach that include's
   * contents through this object rather than through this class.
   */
  @NonNull
  public final IncludeValueAddInfoTitleLayoutBinding llm;

  @NonNull
  public final TextView llmHintTv;

  /**
   * Also a nested binding, for the included section with id llmOrder.
   */
  @NonNull
  public final IncludeValueAddInfoOrderLayoutBinding llmOrder;

  @NonNull
  public final ImageView minusIv;

  @NonNull
  public final ShapeLinearLayout minusLl;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView nameValueTv;

  @NonNull
  public final ShapeLinearLayout normalTitleLl;

  @NonNull
  public final StarTextView payTypeTv;

  @NonNull
  public final TextView personTitleTv;

  @NonNull
  public final TextView phoneValueTv;

  @NonNull
  public final TextView platformTv;

  @NonNull
  public final ImageView plusIv;

  @NonNull
  public final ShapeLinearLayout plusLl;

  @NonNull
  public final PayTypeView pubPt;

  @NonNull
  public final LinearLayout purchaseLl;

  @NonNull
  public final ShapeTextView submitTv;

  @NonNull
  public final RelativeLayout sumLl;

  @NonNull
  public final TextView sumTv;

  @NonNull
  public final TextView sumValueTv;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final StarTextView tv3;

  @NonNull
  public final TextView tvAmountName;

  @NonNull
  public final TextView tvAmountPayable;

  @NonNull
  public final TextView tvPreferentialPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any view class under this id satisfies bind.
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
   * Only bind calls this, after every lookup has succeeded, so no argument is null, and each one
   * is stored unchanged in the field of the same name. The parameter order must match the call in
   * bind exactly: many parameters share a type, so a swap would still compile and bind the wrong
   * views.
   */
  private ActivityEproductPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIv, @NonNull EditText countEt,
      @NonNull ShapeRelativeLayout countRl, @NonNull ShapeRelativeLayout couponLl,
      @NonNull TextView couponTv, @NonNull TextView couponValueTv, @NonNull TextView discountTv,
      @NonNull TextView editTv, @NonNull ImageView ivBack, @NonNull RoundedImageView ivBrandLogo,
      @NonNull RelativeLayout llCourseDesc, @NonNull IncludeValueAddInfoTitleLayoutBinding llm,
      @NonNull TextView llmHintTv, @NonNull IncludeValueAddInfoOrderLayoutBinding llmOrder,
      @NonNull ImageView minusIv, @NonNull ShapeLinearLayout minusLl, @NonNull TextView mobileTv,
      @NonNull TextView nameTv, @NonNull TextView nameValueTv,
      @NonNull ShapeLinearLayout normalTitleLl, @NonNull StarTextView payTypeTv,
      @NonNull TextView personTitleTv, @NonNull TextView phoneValueTv,
      @NonNull TextView platformTv, @NonNull ImageView plusIv, @NonNull ShapeLinearLayout plusLl,
      @NonNull PayTypeView pubPt, @NonNull LinearLayout purchaseLl,
      @NonNull ShapeTextView submitTv, @NonNull RelativeLayout sumLl, @NonNull TextView sumTv,
      @NonNull TextView sumValueTv, @NonNull RelativeLayout titleRl, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull StarTextView tv3, @NonNull TextView tvAmountName,
      @NonNull TextView tvAmountPayable, @NonNull TextView tvPreferentialPrice,
      @NonNull TextView tvProductName, @NonNull TextView tvTitle, @NonNull View walletDiv,
      @NonNull PayTypeView walletPt, @NonNull PayTypeView weChatPt, @NonNull PayTypeView zfbPt) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.countEt = countEt;
    this.countRl = countRl;
    this.couponLl = couponLl;
    this.couponTv = couponTv;
    this.couponValueTv = couponValueTv;
    this.discountTv = discountTv;
    this.editTv = editTv;
    this.ivBack = ivBack;
    this.ivBrandLogo = ivBrandLogo;
    this.llCourseDesc = llCourseDesc;
    this.llm = llm;
    this.llmHintTv = llmHintTv;
    this.llmOrder = llmOrder;
    this.minusIv = minusIv;
    this.minusLl = minusLl;
    this.mobileTv = mobileTv;
    this.nameTv = nameTv;
    this.nameValueTv = nameValueTv;
    this.normalTitleLl = normalTitleLl;
    this.payTypeTv = payTypeTv;
    this.personTitleTv = personTitleTv;
    this.phoneValueTv = phoneValueTv;
    this.platformTv = platformTv;
    this.plusIv = plusIv;
    this.plusLl = plusLl;
    this.pubPt = pubPt;
    this.purchaseLl = purchaseLl;
    this.submitTv = submitTv;
    this.sumLl = sumLl;
    this.sumTv = sumTv;
    this.sumValueTv = sumValueTv;
    this.titleRl = titleRl;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvAmountName = tvAmountName;
    this.tvAmountPayable = tvAmountPayable;
    this.tvPreferentialPrice = tvPreferentialPrice;
    this.tvProductName = tvProductName;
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

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * for the caller to place, for example with setContentView.
   */
  @NonNull
  public static ActivityEproductPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent may be true only with a non-null parent, because parent.addView
   * is called on it without a check.
   */
  @NonNull
  public static ActivityEproductPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater does not attach the root itself. With a non-null parent it
    // still uses that parent to create the root's layout params, and attachment, if requested,
    // happens only through the addView below.
    View root = inflater.inflate(R.layout.activity_eproduct_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Checks ids one at a time in field order and stops at the first one not found, so only that id
   * is reported even when several are missing. Each lookup uses ViewBindings.findChildViewById,
   * which searches the descendants of rootView. Example: if arrowIv is found but countEt is not,
   * id still holds R.id.countEt when the block is left, and the exception names that entry.
   */
  @NonNull
  public static ActivityEproductPurchaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Every success path ends in the return at the bottom of this block, so the code after it runs
    // only when a lookup failed.
    missingId: {
      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.countEt;
      EditText countEt = ViewBindings.findChildViewById(rootView, id);
      if (countEt == null) {
        break missingId;
      }

      id = R.id.countRl;
      ShapeRelativeLayout countRl = ViewBindings.findChildViewById(rootView, id);
      if (countRl == null) {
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

      id = R.id.couponValueTv;
      TextView couponValueTv = ViewBindings.findChildViewById(rootView, id);
      if (couponValueTv == null) {
        break missingId;
      }

      id = R.id.discountTv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.editTv;
      TextView editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }

      // Ids with underscores, such as iv_back, map to camel-case locals and fields such as ivBack,
      // while the resource name in an error keeps the underscore form.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_brandLogo;
      RoundedImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      id = R.id.ll_courseDesc;
      RelativeLayout llCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (llCourseDesc == null) {
        break missingId;
      }

      id = R.id.llm;
      View llm = ViewBindings.findChildViewById(rootView, id);
      if (llm == null) {
        break missingId;
      }
      // The include's root is handed to the included layout's own bind. Any exception thrown while
      // binding that section propagates from this call and is not turned into this method's
      // missing-view message.
      IncludeValueAddInfoTitleLayoutBinding binding_llm = IncludeValueAddInfoTitleLayoutBinding.bind(llm);

      id = R.id.llmHintTv;
      TextView llmHintTv = ViewBindings.findChildViewById(rootView, id);
      if (llmHintTv == null) {
        break missingId;
      }

      id = R.id.llmOrder;
      View llmOrder = ViewBindings.findChildViewById(rootView, id);
      if (llmOrder == null) {
        break missingId;
      }
      // Same wrapping for the second include. Lookups after it, starting with minusIv, are not
      // reached if this call throws.
      IncludeValueAddInfoOrderLayoutBinding binding_llmOrder = IncludeValueAddInfoOrderLayoutBinding.bind(llmOrder);

      id = R.id.minusIv;
      ImageView minusIv = ViewBindings.findChildViewById(rootView, id);
      if (minusIv == null) {
        break missingId;
      }

      id = R.id.minusLl;
      ShapeLinearLayout minusLl = ViewBindings.findChildViewById(rootView, id);
      if (minusLl == null) {
        break missingId;
      }

      id = R.id.mobileTv;
      TextView mobileTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.nameValueTv;
      TextView nameValueTv = ViewBindings.findChildViewById(rootView, id);
      if (nameValueTv == null) {
        break missingId;
      }

      id = R.id.normalTitleLl;
      ShapeLinearLayout normalTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (normalTitleLl == null) {
        break missingId;
      }

      id = R.id.payTypeTv;
      // The view class in the layout must match the declared type, here StarTextView.
      // findChildViewById is generic and the assignment casts its result, so a different class
      // under this id throws a ClassCastException instead of the missing-view error.
      StarTextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.personTitleTv;
      TextView personTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (personTitleTv == null) {
        break missingId;
      }

      id = R.id.phoneValueTv;
      TextView phoneValueTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneValueTv == null) {
        break missingId;
      }

      id = R.id.platformTv;
      TextView platformTv = ViewBindings.findChildViewById(rootView, id);
      if (platformTv == null) {
        break missingId;
      }

      id = R.id.plusIv;
      ImageView plusIv = ViewBindings.findChildViewById(rootView, id);
      if (plusIv == null) {
        break missingId;
      }

      id = R.id.plusLl;
      ShapeLinearLayout plusLl = ViewBindings.findChildViewById(rootView, id);
      if (plusLl == null) {
        break missingId;
      }

      id = R.id.pubPt;
      // Visibility plays no part in these checks: a view that is present but set to GONE is still
      // found, and only its absence fails.
      PayTypeView pubPt = ViewBindings.findChildViewById(rootView, id);
      if (pubPt == null) {
        break missingId;
      }

      id = R.id.purchaseLl;
      LinearLayout purchaseLl = ViewBindings.findChildViewById(rootView, id);
      if (purchaseLl == null) {
        break missingId;
      }

      id = R.id.submitTv;
      ShapeTextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.sumLl;
      RelativeLayout sumLl = ViewBindings.findChildViewById(rootView, id);
      if (sumLl == null) {
        break missingId;
      }

      id = R.id.sumTv;
      TextView sumTv = ViewBindings.findChildViewById(rootView, id);
      if (sumTv == null) {
        break missingId;
      }

      id = R.id.sumValueTv;
      TextView sumValueTv = ViewBindings.findChildViewById(rootView, id);
      if (sumValueTv == null) {
        break missingId;
      }

      id = R.id.titleRl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      StarTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_amountName;
      TextView tvAmountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountName == null) {
        break missingId;
      }

      id = R.id.tv_amountPayable;
      TextView tvAmountPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPayable == null) {
        break missingId;
      }

      id = R.id.tv_preferentialPrice;
      TextView tvPreferentialPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferentialPrice == null) {
        break missingId;
      }

      id = R.id.tv_productName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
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

      // Reached only when every lookup returned non-null. The root's type is checked only by this
      // cast, so a wrong root class is detected only after every child has been found.
      return new ActivityEproductPurchaseBinding((ConstraintLayout) rootView, arrowIv, countEt,
          countRl, couponLl, couponTv, couponValueTv, discountTv, editTv, ivBack, ivBrandLogo,
          llCourseDesc, binding_llm, llmHintTv, binding_llmOrder, minusIv, minusLl, mobileTv,
          nameTv, nameValueTv, normalTitleLl, payTypeTv, personTitleTv, phoneValueTv, platformTv,
          plusIv, plusLl, pubPt, purchaseLl, submitTv, sumLl, sumTv, sumValueTv, titleRl, tv1, tv2,
          tv3, tvAmountName, tvAmountPayable, tvPreferentialPrice, tvProductName, tvTitle, walletDiv,
          walletPt, weChatPt, zfbPt);
    }
    // getResourceName turns the int id into its full name in package:type/entry form, for example
    // ending in id/countEt, so the message shows the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise on bind, so the failure
    // appears at binding time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
