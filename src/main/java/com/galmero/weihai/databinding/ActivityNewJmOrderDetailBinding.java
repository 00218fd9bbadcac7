/*
 * Holds typed references to the views of the activity_new_jm_order_detail layout, so callers use
 * fields such as tvOrderNumber or stvConfirm instead of looking views up themselves. There are two
 * ways in. The inflate methods build the view tree from R.layout.activity_new_jm_order_detail, and
 * bind covers a tree that already exists; both end in bind. bind searches under the root for each
 * ID in a fixed order and stops at the first one it cannot find, throwing an exception that
 * carries that ID's resource name. Only when every lookup succeeds does it call the private
 * constructor, so no instance ever has a null view field.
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
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;
import com.galmero.weihai.work.view.PayTypeView;
import com.galmero.weihai.work.view.StarTextView;

/**
 * Implements ViewBinding so getRoot exposes the layout's top-level RelativeLayout. Because the
 * constructor is private, instances come only from bind, directly or through inflate.
 */
public final class ActivityNewJmOrderDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, reached through getRoot. It is the same View that was passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once in the constructor. bind has already rejected nulls
   * for every one of them, so callers may use these views without null checks for the life of this
   * object.
   */
  @NonNull
  public final TextView guessTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivBrandLogo;

  @NonNull
  public final TextView lastTimesTv;

  @NonNull
  public final TextView lastTv;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final LinearLayout llInterested;

  @NonNull
  public final LinearLayout llJmDesc;

  @NonNull
  public final LinearLayout payLl;

  /**
   * Declared as StarTextView, so the view with ID payTypeTv must be of that class or a subclass.
   * Otherwise bind throws ClassCastException when the lookup result is assigned, before its null
   * check runs.
   */
  @NonNull
  public final StarTextView payTypeTv;

  @NonNull
  public final TextView personSubTv;

  @NonNull
  public final TextView personTv;

  /**
   * pubPt, walletPt, weChatPt and zfbPt share the PayTypeView type but are looked up by four
   * separate IDs, so each is its own view.
   */
  @NonNull
  public final PayTypeView pubPt;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView remarkTitleTv;

  @NonNull
  public final RelativeLayout rlResolveProblem;

  @NonNull
  public final ShapeLinearLayout sllResolveProblem;

  /**
   * stvCancel and stvConfirm are ShapeTextView, and sllResolveProblem is ShapeLinearLayout. Their
   * IDs must resolve to those classes or subclasses for bind to succeed.
   */
  @NonNull
  public final ShapeTextView stvCancel;

  @NonNull
  public final ShapeTextView stvConfirm;

  @NonNull
  public final TextView timeTv;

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
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAmountName;

  @NonNull
  public final TextView tvAmountPayable;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCreateOrderTime;

  @NonNull
  public final TextView tvImportantTip;

  @NonNull
  public final TextView tvNameAndPhone;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvProductArea;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvProductDetail;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvResolveProblem;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnUseCount;

  @NonNull
  public final TextView tvUsedCount;

  @NonNull
  public final TextView usedTimesTv;

  @NonNull
  public final TextView usedTv;

  /**
   * Typed only as View, so any view class under the walletDiv ID satisfies bind.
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
   * Takes the views in the same order bind finds them. Many arguments share the TextView type, so
   * swapping two here or at the call in bind would still compile but point fields at the wrong
   * views.
   */
  private ActivityNewJmOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView guessTv,
      @NonNull ImageView ivBack, @NonNull RoundedImageView ivBrandLogo,
      @NonNull TextView lastTimesTv, @NonNull TextView lastTv, @NonNull LinearLayout llBtns,
      @NonNull LinearLayout llInterested, @NonNull LinearLayout llJmDesc,
      @NonNull LinearLayout payLl, @NonNull StarTextView payTypeTv,
      @NonNull TextView personSubTv, @NonNull TextView personTv, @NonNull PayTypeView pubPt,
      @NonNull RelativeLayout relTitle, @NonNull TextView remarkTitleTv,
      @NonNull RelativeLayout rlResolveProblem, @NonNull ShapeLinearLayout sllResolveProblem,
      @NonNull ShapeTextView stvCancel, @NonNull ShapeTextView stvConfirm, @NonNull TextView timeTv,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView tvAddress, @NonNull TextView tvAmountName,
      @NonNull TextView tvAmountPayable, @NonNull TextView tvApplyTime, @NonNull TextView tvCopy,
      @NonNull TextView tvCreateOrderTime, @NonNull TextView tvImportantTip,
      @NonNull TextView tvNameAndPhone, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvPayTime, @NonNull TextView tvPayWay,
      @NonNull TextView tvProductArea, @NonNull TextView tvProductCount,
      @NonNull TextView tvProductDetail, @NonNull TextView tvProductName,
      @NonNull TextView tvRemark, @NonNull TextView tvResolveProblem, @NonNull TextView tvTitle,
      @NonNull TextView tvUnUseCount, @NonNull TextView tvUsedCount,
      @NonNull TextView usedTimesTv, @NonNull TextView usedTv, @NonNull View walletDiv,
      @NonNull PayTypeView walletPt, @NonNull PayTypeView weChatPt, @NonNull PayTypeView zfbPt) {
    // Plain assignments with no checks. The non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.guessTv = guessTv;
    this.ivBack = ivBack;
    this.ivBrandLogo = ivBrandLogo;
    this.lastTimesTv = lastTimesTv;
    this.lastTv = lastTv;
    this.llBtns = llBtns;
    this.llInterested = llInterested;
    this.llJmDesc = llJmDesc;
    this.payLl = payLl;
    this.payTypeTv = payTypeTv;
    this.personSubTv = personSubTv;
    this.personTv = personTv;
    this.pubPt = pubPt;
    this.relTitle = relTitle;
    this.remarkTitleTv = remarkTitleTv;
    this.rlResolveProblem = rlResolveProblem;
    this.sllResolveProblem = sllResolveProblem;
    this.stvCancel = stvCancel;
    this.stvConfirm = stvConfirm;
    this.timeTv = timeTv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvAddress = tvAddress;
    this.tvAmountName = tvAmountName;
    this.tvAmountPayable = tvAmountPayable;
    this.tvApplyTime = tvApplyTime;
    this.tvCopy = tvCopy;
    this.tvCreateOrderTime = tvCreateOrderTime;
    this.tvImportantTip = tvImportantTip;
    this.tvNameAndPhone = tvNameAndPhone;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayTime = tvPayTime;
    this.tvPayWay = tvPayWay;
    this.tvProductArea = tvProductArea;
    this.tvProductCount = tvProductCount;
    this.tvProductDetail = tvProductDetail;
    this.tvProductName = tvProductName;
    this.tvRemark = tvRemark;
    this.tvResolveProblem = tvResolveProblem;
    this.tvTitle = tvTitle;
    this.tvUnUseCount = tvUnUseCount;
    this.tvUsedCount = tvUsedCount;
    this.usedTimesTv = usedTimesTv;
    this.usedTv = usedTv;
    this.walletDiv = walletDiv;
    this.walletPt = walletPt;
    this.weChatPt = weChatPt;
    this.zfbPt = zfbPt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root, which is the view the caller places on screen. The public fields
    // point at its descendants.
    return rootView;
  }

  @NonNull
  public static ActivityNewJmOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. With no parent, LayoutInflater cannot build
    // layout params for the root, so the root element's layout attributes from XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewJmOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. A non-null parent only supplies
    // layout params for the root, and attaching is done separately below, because inflating with
    // attachToRoot true would return the parent instead of the inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_new_jm_order_detail, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true requires a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Both inflate paths funnel into bind, so the missing-view check runs the same way however the
    // tree was created.
    return bind(root);
  }

  @NonNull
  public static ActivityNewJmOrderDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives a break and identifies
    // the view that was not found.
    int id;
    // A labeled block used as a single failure exit. Every null lookup breaks out to the throw
    // below, and only the path where every view is found returns from inside.
    missingId: {
      // The pattern repeated for every view: store the ID first, then search rootView's
      // descendants for it, then break if nothing was found. Storing the ID before the lookup is
      // what lets the error message name the failed view.
      id = R.id.guessTv;
      // ViewBindings.findChildViewById searches the children of rootView and returns null when no
      // descendant carries the ID.
      TextView guessTv = ViewBindings.findChildViewById(rootView, id);
      if (guessTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_brandLogo;
      // Must be a RoundedImageView. A plain ImageView under iv_brandLogo would throw
      // ClassCastException at this assignment instead of reaching the null check.
      RoundedImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      id = R.id.lastTimesTv;
      TextView lastTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (lastTimesTv == null) {
        break missingId;
      }

      id = R.id.lastTv;
      TextView lastTv = ViewBindings.findChildViewById(rootView, id);
      if (lastTv == null) {
        break missingId;
      }

      id = R.id.ll_btns;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.ll_interested;
      LinearLayout llInterested = ViewBindings.findChildViewById(rootView, id);
      if (llInterested == null) {
        break missingId;
      }

      id = R.id.ll_jmDesc;
      LinearLayout llJmDesc = ViewBindings.findChildViewById(rootView, id);
      if (llJmDesc == null) {
        break missingId;
      }

      id = R.id.payLl;
      LinearLayout payLl = ViewBindings.findChildViewById(rootView, id);
      if (payLl == null) {
        // Worked case: if the layout lacks payLl, the eight lookups from guessTv through llJmDesc
        // succeed. id is then set to R.id.payLl, the lookup returns null, and this break skips the
        // remaining lookups and the constructor. The thrown message then ends with a name such as
        // com.galmero.weihai:id/payLl.
        break missingId;
      }

      id = R.id.payTypeTv;
      StarTextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.personSubTv;
      TextView personSubTv = ViewBindings.findChildViewById(rootView, id);
      if (personSubTv == null) {
        break missingId;
      }

      id = R.id.personTv;
      TextView personTv = ViewBindings.findChildViewById(rootView, id);
      if (personTv == null) {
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

      id = R.id.remarkTitleTv;
      TextView remarkTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitleTv == null) {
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

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // tv1 through tv5 are checked in numeric order. If several of them are absent, only the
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

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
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

      id = R.id.tv_applyTime;
      TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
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

      id = R.id.tv_importantTip;
      TextView tvImportantTip = ViewBindings.findChildViewById(rootView, id);
      if (tvImportantTip == null) {
        break missingId;
      }

      id = R.id.tv_nameAndPhone;
      TextView tvNameAndPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndPhone == null) {
        break missingId;
      }

      id = R.id.tv_orderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_orderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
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

      id = R.id.tv_productArea;
      TextView tvProductArea = ViewBindings.findChildViewById(rootView, id);
      if (tvProductArea == null) {
        break missingId;
      }

      id = R.id.tv_productCount;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_productDetail;
      TextView tvProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetail == null) {
        break missingId;
      }

      id = R.id.tv_productName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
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

      id = R.id.tv_unUseCount;
      TextView tvUnUseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnUseCount == null) {
        break missingId;
      }

      id = R.id.tv_usedCount;
      TextView tvUsedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedCount == null) {
        break missingId;
      }

      id = R.id.usedTimesTv;
      TextView usedTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (usedTimesTv == null) {
        break missingId;
      }

      id = R.id.usedTv;
      TextView usedTv = ViewBindings.findChildViewById(rootView, id);
      if (usedTv == null) {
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

      // zfbPt is the final lookup. Getting past its null check means all 52 child views were
      // found.
      id = R.id.zfbPt;
      PayTypeView zfbPt = ViewBindings.findChildViewById(rootView, id);
      if (zfbPt == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a RelativeLayout. Any other root
      // class throws ClassCastException here, even though every child lookup passed.
      return new ActivityNewJmOrderDetailBinding((RelativeLayout) rootView, guessTv, ivBack,
          ivBrandLogo, lastTimesTv, lastTv, llBtns, llInterested, llJmDesc, payLl, payTypeTv,
          personSubTv, personTv, pubPt, relTitle, remarkTitleTv, rlResolveProblem,
          sllResolveProblem, stvCancel, stvConfirm, timeTv, tv1, tv2, tv3, tv4, tv5, tvAddress,
          tvAmountName, tvAmountPayable, tvApplyTime, tvCopy, tvCreateOrderTime, tvImportantTip,
          tvNameAndPhone, tvOrderNumber, tvOrderStatus, tvPayTime, tvPayWay, tvProductArea,
          tvProductCount, tvProductDetail, tvProductName, tvRemark, tvResolveProblem, tvTitle,
          tvUnUseCount, tvUsedCount, usedTimesTv, usedTv, walletDiv, walletPt, weChatPt, zfbPt);
    }
    // Reached only through a break. getResources().getResourceName turns the numeric id into
    // package:type/entry form, and it throws Resources.NotFoundException if id is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported. A layout missing several views
    // reveals them one at a time, as each earlier one is added back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
