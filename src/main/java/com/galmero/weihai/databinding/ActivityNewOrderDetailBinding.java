/*
 * Holds typed references to the views of the activity_new_order_detail layout, so screen code can
 * reach them as fields instead of looking each one up by ID. The two inflate methods build the
 * view tree from that layout and pass its root to bind. bind finds every required view beneath the
 * root and hands them all to the private constructor, or throws as soon as one is missing. Once
 * built, the object only reads: every field is final and set exactly once.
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
 * Instances come only from bind, directly or through inflate, so each field points at a view that
 * was present when bind ran. The object never searches the tree again, so views that are removed
 * or replaced later are not reflected in these fields.
 */
public final class ActivityNewOrderDetailBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout, returned by getRoot; its type is RelativeLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is non-null by construction, because bind throws before reaching the
   * constructor if any lookup returns null.
   */
  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final ShapeLinearLayout guessLl;

  @NonNull
  public final TextView guessTv;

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

  /**
   * Declared as RelativeLayout, so the view with this ID in the layout must be a RelativeLayout or
   * a subclass; any other class makes bind fail with a ClassCastException when the lookup result
   * is assigned.
   */
  @NonNull
  public final RelativeLayout llCourseDesc;

  @NonNull
  public final LinearLayout llInterested;

  @NonNull
  public final ShapeLinearLayout llOrderWechatQrcode;

  @NonNull
  public final TextView orderDateTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView originPriceTv;

  @NonNull
  public final TextView payDateTv;

  @NonNull
  public final LinearLayout payLl;

  /**
   * StarTextView is the app's own view class, so the view with this ID in the layout must be of
   * that class for the lookup in bind to assign.
   */
  @NonNull
  public final StarTextView payTypeTitleTv;

  @NonNull
  public final TextView problemTitleTv;

  /**
   * One of four PayTypeView fields, along with walletPt, weChatPt and zfbPt. bind requires all
   * four, so the layout must contain each of them, whether or not the screen shows it.
   */
  @NonNull
  public final PayTypeView pubPt;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final RelativeLayout rlResolveProblem;

  @NonNull
  public final ShapeLinearLayout sllResolveProblem;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final ShapeTextView stvCancel;

  @NonNull
  public final ShapeTextView stvConfirm;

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

  @NonNull
  public final TextView typeTv;

  /**
   * Typed as plain View, so any view class with this ID satisfies bind; callers that need more
   * than View methods must cast it themselves.
   */
  @NonNull
  public final View walletDiv;

  @NonNull
  public final PayTypeView walletPt;

  @NonNull
  public final PayTypeView weChatPt;

  @NonNull
  public final TextView wxTipsTv;

  @NonNull
  public final PayTypeView zfbPt;

  /**
   * Private, so bind is the only way to build an instance. The parameters follow the field order,
   * and bind passes its local variables in that same order, so adding a view means changing the
   * field list, this signature and the call in bind together.
   */
  private ActivityNewOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView discountTv, @NonNull TextView editTv, @NonNull ShapeLinearLayout guessLl,
      @NonNull TextView guessTv, @NonNull ImageView ivBack,
      @NonNull RoundedImageView ivBrandLogo, @NonNull ShapeImageView ivOrderAvatar,
      @NonNull ShapeImageView ivOrderQrCode, @NonNull LinearLayout llBtns,
      @NonNull RelativeLayout llCourseDesc, @NonNull LinearLayout llInterested,
      @NonNull ShapeLinearLayout llOrderWechatQrcode, @NonNull TextView orderDateTv,
      @NonNull TextView orderNoTv, @NonNull TextView originPriceTv, @NonNull TextView payDateTv,
      @NonNull LinearLayout payLl, @NonNull StarTextView payTypeTitleTv,
      @NonNull TextView problemTitleTv, @NonNull PayTypeView pubPt, @NonNull RelativeLayout relTitle,
      @NonNull RelativeLayout rlResolveProblem, @NonNull ShapeLinearLayout sllResolveProblem,
      @NonNull TextView stateTv, @NonNull ShapeTextView stvCancel, @NonNull ShapeTextView stvConfirm,
      @NonNull TextView tvAmountName, @NonNull TextView tvAmountPayable, @NonNull TextView tvCopy,
      @NonNull TextView tvCreateOrderTime, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderScan, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderUserName, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPayTime, @NonNull TextView tvPayWay, @NonNull TextView tvPreferentialPrice,
      @NonNull TextView tvProductCount, @NonNull TextView tvProductName,
      @NonNull TextView tvResolveProblem, @NonNull TextView tvTitle, @NonNull TextView typeTv,
      @NonNull View walletDiv, @NonNull PayTypeView walletPt, @NonNull PayTypeView weChatPt,
      @NonNull TextView wxTipsTv, @NonNull PayTypeView zfbPt) {
    // Stores the references as given, with no checks; bind has already rejected any null lookup
    // before calling.
    this.rootView = rootView;
    this.discountTv = discountTv;
    this.editTv = editTv;
    this.guessLl = guessLl;
    this.guessTv = guessTv;
    this.ivBack = ivBack;
    this.ivBrandLogo = ivBrandLogo;
    this.ivOrderAvatar = ivOrderAvatar;
    this.ivOrderQrCode = ivOrderQrCode;
    this.llBtns = llBtns;
    this.llCourseDesc = llCourseDesc;
    this.llInterested = llInterested;
    this.llOrderWechatQrcode = llOrderWechatQrcode;
    this.orderDateTv = orderDateTv;
    this.orderNoTv = orderNoTv;
    this.originPriceTv = originPriceTv;
    this.payDateTv = payDateTv;
    this.payLl = payLl;
    this.payTypeTitleTv = payTypeTitleTv;
    this.problemTitleTv = problemTitleTv;
    this.pubPt = pubPt;
    this.relTitle = relTitle;
    this.rlResolveProblem = rlResolveProblem;
    this.sllResolveProblem = sllResolveProblem;
    this.stateTv = stateTv;
    this.stvCancel = stvCancel;
    this.stvConfirm = stvConfirm;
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
    this.typeTv = typeTv;
    this.walletDiv = walletDiv;
    this.walletPt = walletPt;
    this.weChatPt = weChatPt;
    this.wxTipsTv = wxTipsTv;
    this.zfbPt = zfbPt;
  }

  /**
   * Returns the same root view that bind received, so an activity can pass it to setContentView
   * after inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. The root then gets no layout parameters from a parent
   * until the caller attaches it somewhere.
   */
  @NonNull
  public static ActivityNewOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root receives layout parameters built from parent, but never
   * lets the inflater attach it. Attaching is done here, by hand, only when attachToParent is
   * true.
   */
  @NonNull
  public static ActivityNewOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent. bind needs
    // that root, because it casts it to RelativeLayout and searches beneath it.
    View root = inflater.inflate(R.layout.activity_new_order_detail, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it; with a
    // null parent and true, this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as a direct bind call, so inflate fails in the same way if the layout
    // lacks a required view.
    return bind(root);
  }

  /**
   * Looks up each required view beneath rootView by ID in a fixed order, then builds the binding
   * from the results. Only the first missing view is reported: checking stops at the first null.
   */
  @NonNull
  public static ActivityNewOrderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this labeled block and skips the return, so control falls
    // through to the error code after it. Reaching the end of the block means every view was
    // found.
    missingId: {
      // id is reused for every lookup, so after a break it still holds the ID that failed. For
      // example, if stateTv is the first view missing, id equals R.id.stateTv when the error is
      // built.
      id = R.id.discountTv;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none matches. The declared local type acts as a cast, so a view of the wrong
      // class throws a ClassCastException here rather than being reported as missing.
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.editTv;
      TextView editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.guessLl;
      ShapeLinearLayout guessLl = ViewBindings.findChildViewById(rootView, id);
      if (guessLl == null) {
        break missingId;
      }

      id = R.id.guessTv;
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

      id = R.id.orderDateTv;
      TextView orderDateTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDateTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.originPriceTv;
      TextView originPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (originPriceTv == null) {
        break missingId;
      }

      id = R.id.payDateTv;
      TextView payDateTv = ViewBindings.findChildViewById(rootView, id);
      if (payDateTv == null) {
        break missingId;
      }

      id = R.id.payLl;
      LinearLayout payLl = ViewBindings.findChildViewById(rootView, id);
      if (payLl == null) {
        break missingId;
      }

      id = R.id.payTypeTitleTv;
      StarTextView payTypeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTitleTv == null) {
        break missingId;
      }

      id = R.id.problemTitleTv;
      TextView problemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (problemTitleTv == null) {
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

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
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

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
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

      id = R.id.wxTipsTv;
      TextView wxTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (wxTipsTv == null) {
        break missingId;
      }

      id = R.id.zfbPt;
      PayTypeView zfbPt = ViewBindings.findChildViewById(rootView, id);
      if (zfbPt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or else a ClassCastException
      // is thrown. It is reached only after all lookups succeed.
      return new ActivityNewOrderDetailBinding((RelativeLayout) rootView, discountTv, editTv,
          guessLl, guessTv, ivBack, ivBrandLogo, ivOrderAvatar, ivOrderQrCode, llBtns, llCourseDesc,
          llInterested, llOrderWechatQrcode, orderDateTv, orderNoTv, originPriceTv, payDateTv,
          payLl, payTypeTitleTv, problemTitleTv, pubPt, relTitle, rlResolveProblem,
          sllResolveProblem, stateTv, stvCancel, stvConfirm, tvAmountName, tvAmountPayable, tvCopy,
          tvCreateOrderTime, tvOrderNumber, tvOrderScan, tvOrderStatus, tvOrderUserName,
          tvOriginalPrice, tvPayTime, tvPayWay, tvPreferentialPrice, tvProductCount, tvProductName,
          tvResolveProblem, tvTitle, typeTv, walletDiv, walletPt, weChatPt, wxTipsTv, zfbPt);
    }
    // Turns the numeric ID left in id into its resource name, so the message names the view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException, so callers catching Resources-related exceptions
    // will not see it. Its message is the fixed prefix followed by the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
