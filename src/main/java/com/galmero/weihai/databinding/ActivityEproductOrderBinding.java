/*
 * Binds the activity_eproduct_order layout, whose root is a RelativeLayout, to typed final fields,
 * including two nested bindings for the included layouts with IDs info and llmInfo. inflate
 * creates the tree without attaching it, optionally adds it to a parent, and passes it to bind.
 * bind looks up each required view under the root in a fixed order and hands them all to the
 * private constructor. A missing view ends bind with a NullPointerException naming the first ID
 * not found; a missing view inside either include is reported by that include's own bind. Once
 * built, the fields never change and all refer to views in the tree returned by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;
import com.galmero.weihai.work.view.PayTypeView;
import com.galmero.weihai.work.view.StarTextView;

/**
 * Built only through bind, so holding an instance means every required view was found, including
 * those checked by the two nested bindings.
 */
public final class ActivityEproductOrderBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the root to RelativeLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dealTv;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView editTv;

  /**
   * A binding over the layout included under R.id.info, not a view. Reach its views through its
   * own fields and its root through its getRoot.
   */
  @NonNull
  public final IncludeProductInfoLayoutBinding info;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivBrandLogo;

  @NonNull
  public final ShapeImageView ivOrderAvatar;

  @NonNull
  public final ShapeImageView ivOrderQrCode;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final RelativeLayout llCourseDesc;

  @NonNull
  public final LinearLayout llInterested;

  @NonNull
  public final ShapeLinearLayout llOrderWechatQrcode;

  /**
   * Built the same way as info, from the view found under R.id.llmInfo.
   */
  @NonNull
  public final IncludeProductLlmInfoLayoutBinding llmInfo;

  @NonNull
  public final TextView originPriceTv;

  @NonNull
  public final LinearLayout payLl;

  @NonNull
  public final StarTextView payTypeTv;

  @NonNull
  public final PayTypeView pubPt;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final RelativeLayout rlResolveProblem;

  @NonNull
  public final ShapeLinearLayout sllResolveProblem;

  @NonNull
  public final ShapeTextView stvCancel;

  @NonNull
  public final ShapeTextView stvConfirm;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvAmountName;

  @NonNull
  public final TextView tvAmountPayable;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCreateOrderTime;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderScan;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderUserName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvPreferentialPrice;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvResolveProblem;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class under R.id.walletDiv satisfies the lookup.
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
   * Only stores references. The argument order must match the call at the end of bind: many
   * neighbouring parameters share the type TextView or PayTypeView, so a swap would still compile
   * but wire fields to the wrong views.
   */
  private ActivityEproductOrderBinding(@NonNull RelativeLayout rootView, @NonNull TextView dealTv,
      @NonNull TextView discountTv, @NonNull TextView editTv,
      @NonNull IncludeProductInfoLayoutBinding info, @NonNull ImageView ivBack,
      @NonNull RoundedImageView ivBrandLogo, @NonNull ShapeImageView ivOrderAvatar,
      @NonNull ShapeImageView ivOrderQrCode, @NonNull LinearLayout llBtns,
      @NonNull RelativeLayout llCourseDesc, @NonNull LinearLayout llInterested,
      @NonNull ShapeLinearLayout llOrderWechatQrcode, @NonNull IncludeProductLlmInfoLayoutBinding llmInfo,
      @NonNull TextView originPriceTv, @NonNull LinearLayout payLl, @NonNull StarTextView payTypeTv,
      @NonNull PayTypeView pubPt, @NonNull RelativeLayout relTitle,
      @NonNull RelativeLayout rlResolveProblem, @NonNull ShapeLinearLayout sllResolveProblem,
      @NonNull ShapeTextView stvCancel, @NonNull ShapeTextView stvConfirm, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tvAmountName, @NonNull TextView tvAmountPayable, @NonNull TextView tvCopy,
      @NonNull TextView tvCreateOrderTime, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderScan, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderUserName, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPayTime, @NonNull TextView tvPayWay,
      @NonNull TextView tvPreferentialPrice, @NonNull TextView tvProductCount,
      @NonNull TextView tvProductName, @NonNull TextView tvResolveProblem, @NonNull TextView tvTitle,
      @NonNull View walletDiv, @NonNull PayTypeView walletPt, @NonNull PayTypeView weChatPt,
      @NonNull PayTypeView zfbPt) {
    this.rootView = rootView;
    this.dealTv = dealTv;
    this.discountTv = discountTv;
    this.editTv = editTv;
    this.info = info;
    this.ivBack = ivBack;
    this.ivBrandLogo = ivBrandLogo;
    this.ivOrderAvatar = ivOrderAvatar;
    this.ivOrderQrCode = ivOrderQrCode;
    this.llBtns = llBtns;
    this.llCourseDesc = llCourseDesc;
    this.llInterested = llInterested;
    this.llOrderWechatQrcode = llOrderWechatQrcode;
    this.llmInfo = llmInfo;
    this.originPriceTv = originPriceTv;
    this.payLl = payLl;
    this.payTypeTv = payTypeTv;
    this.pubPt = pubPt;
    this.relTitle = relTitle;
    this.rlResolveProblem = rlResolveProblem;
    this.sllResolveProblem = sllResolveProblem;
    this.stvCancel = stvCancel;
    this.stvConfirm = stvConfirm;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvAmountName = tvAmountName;
    this.tvAmountPayable = tvAmountPayable;
    this.tvCopy = tvCopy;
    this.tvCreateOrderTime = tvCreateOrderTime;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderScan = tvOrderScan;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderUserName = tvOrderUserName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPayTime = tvPayTime;
    this.tvPayWay = tvPayWay;
    this.tvPreferentialPrice = tvPreferentialPrice;
    this.tvProductCount = tvProductCount;
    this.tvProductName = tvProductName;
    this.tvResolveProblem = tvResolveProblem;
    this.tvTitle = tvTitle;
    this.walletDiv = walletDiv;
    this.walletPt = walletPt;
    this.weChatPt = weChatPt;
    this.zfbPt = zfbPt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, which is the view to show or add to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityEproductOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_ attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEproductOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root rather than the
    // parent. A parent, if given, only supplies layout params, and the adding happens in the next
    // step.
    View root = inflater.inflate(R.layout.activity_eproduct_order, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    // The root is added before it is bound, so if bind throws, the inflated root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEproductOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every step writes the ID into id before looking it up, so a break leaves id pointing at the
    // view not found. For example, if tv3 is missing, every lookup from dealTv through tv2 has
    // resolved, id equals R.id.tv3, and the code after the block reports that name.
    missingId: {
      id = R.id.dealTv;
      // The lookup is generic, so its result is cast to the declared type at this assignment. A
      // view of another class under the ID throws ClassCastException here instead of breaking out
      // to the missing-view report.
      TextView dealTv = ViewBindings.findChildViewById(rootView, id);
      if (dealTv == null) {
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

      id = R.id.info;
      // Found as a plain View because only its presence is checked at this level; its contents are
      // checked by the nested bind below.
      View info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and throws on its own if a view is
      // missing inside the include. Such a failure therefore surfaces before later top-level IDs
      // such as iv_back are checked, and its message names the nested ID.
      IncludeProductInfoLayoutBinding binding_info = IncludeProductInfoLayoutBinding.bind(info);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // ID names mix underscores and camel case, while field names are pure camel case. Look up
      // the exact R.id name rather than deriving it from the field: iv_brandLogo becomes
      // ivBrandLogo.
      id = R.id.iv_brandLogo;
      RoundedImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      id = R.id.iv_order_avatar;
      ShapeImageView ivOrderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderAvatar == null) {
        break missingId;
      }

      id = R.id.iv_order_qrCode;
      ShapeImageView ivOrderQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderQrCode == null) {
        break missingId;
      }

      id = R.id.ll_btns;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.ll_courseDesc;
      RelativeLayout llCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (llCourseDesc == null) {
        break missingId;
      }

      id = R.id.ll_interested;
      LinearLayout llInterested = ViewBindings.findChildViewById(rootView, id);
      if (llInterested == null) {
        break missingId;
      }

      id = R.id.ll_order_wechat_qrcode;
      ShapeLinearLayout llOrderWechatQrcode = ViewBindings.findChildViewById(rootView, id);
      if (llOrderWechatQrcode == null) {
        break missingId;
      }

      id = R.id.llmInfo;
      View llmInfo = ViewBindings.findChildViewById(rootView, id);
      if (llmInfo == null) {
        break missingId;
      }
      // Same two-step pattern as info: presence is checked here and contents by the nested bind.
      // That bind throws before originPriceTv and every later ID is looked up.
      IncludeProductLlmInfoLayoutBinding binding_llmInfo = IncludeProductLlmInfoLayoutBinding.bind(llmInfo);

      id = R.id.originPriceTv;
      TextView originPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (originPriceTv == null) {
        break missingId;
      }

      id = R.id.payLl;
      LinearLayout payLl = ViewBindings.findChildViewById(rootView, id);
      if (payLl == null) {
        break missingId;
      }

      id = R.id.payTypeTv;
      StarTextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.pubPt;
      PayTypeView pubPt = ViewBindings.findChildViewById(rootView, id);
      if (pubPt == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.rl_resolveProblem;
      RelativeLayout rlResolveProblem = ViewBindings.findChildViewById(rootView, id);
      if (rlResolveProblem == null) {
        break missingId;
      }

      id = R.id.sll_resolveProblem;
      ShapeLinearLayout sllResolveProblem = ViewBindings.findChildViewById(rootView, id);
      if (sllResolveProblem == null) {
        break missingId;
      }

      id = R.id.stv_cancel;
      ShapeTextView stvCancel = ViewBindings.findChildViewById(rootView, id);
      if (stvCancel == null) {
        break missingId;
      }

      id = R.id.stv_confirm;
      ShapeTextView stvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (stvConfirm == null) {
        break missingId;
      }

      // tv1 through tv5 are checked in numeric order, so when several are absent the
      // lowest-numbered one is reported.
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
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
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

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_createOrderTime;
      TextView tvCreateOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_orderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      // tv_order_scan and tv_orderNumber show both ID styles side by side; each maps to the
      // camel-case field tvOrderScan or tvOrderNumber.
      id = R.id.tv_order_scan;
      TextView tvOrderScan = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderScan == null) {
        break missingId;
      }

      id = R.id.tv_orderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_userName;
      TextView tvOrderUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderUserName == null) {
        break missingId;
      }

      id = R.id.tv_originalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_payTime;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_payWay;
      TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tv_preferentialPrice;
      TextView tvPreferentialPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferentialPrice == null) {
        break missingId;
      }

      id = R.id.tv_productCount;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_productName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_resolveProblem;
      TextView tvResolveProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvResolveProblem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.walletDiv;
      // Typed as View, so this lookup never fails on class, only on absence.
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
      // This is the last lookup, so reaching the return below means every ID in the block
      // resolved.
      PayTypeView zfbPt = ViewBindings.findChildViewById(rootView, id);
      if (zfbPt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a RelativeLayout.
      // The two nested bindings are passed in place of their raw views.
      return new ActivityEproductOrderBinding((RelativeLayout) rootView, dealTv, discountTv, editTv,
          binding_info, ivBack, ivBrandLogo, ivOrderAvatar, ivOrderQrCode, llBtns, llCourseDesc,
          llInterested, llOrderWechatQrcode, binding_llmInfo, originPriceTv, payLl, payTypeTv,
          pubPt, relTitle, rlResolveProblem, sllResolveProblem, stvCancel, stvConfirm, tv1, tv2,
          tv3, tv4, tv5, tvAmountName, tvAmountPayable, tvCopy, tvCreateOrderTime, tvOrderNumber,
          tvOrderScan, tvOrderStatus, tvOrderUserName, tvOriginalPrice, tvPayTime, tvPayWay,
          tvPreferentialPrice, tvProductCount, tvProductName, tvResolveProblem, tvTitle, walletDiv,
          walletPt, weChatPt, zfbPt);
    }
    // getResourceName returns the package:type/entry form, so a missing tv3 yields a message
    // ending in com.galmero.weihai:id/tv3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
