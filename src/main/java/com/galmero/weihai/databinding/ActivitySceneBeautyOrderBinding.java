/*
 * Binds the views of the activity_scene_beauty_order layout to typed final fields so callers reach
 * each view without repeated lookups. Either inflate overload creates the layout and passes its
 * root to bind. bind looks up every required id in a fixed order and wraps the two included
 * sub-layouts in their own binding classes. It calls the private constructor only once all are
 * found. If any id is absent, bind stops at the first one and throws a NullPointerException naming
 * it, so a binding instance never holds a null view; beyond these references the object keeps no
 * state.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;
import com.galmero.weihai.service.view.PurchaseProcessStateView;
import com.galmero.weihai.widget.CountDownView;

public final class ActivitySceneBeautyOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to ConstraintLayout, so the layout's top
   * element must be that type or the cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnOrderBuyagain;

  @NonNull
  public final ShapeTextView btnOrderCancel;

  @NonNull
  public final ShapeTextView btnOrderPay;

  /**
   * Holds a binding object for an included sub-layout rather than a plain view; the views inside
   * it are reached through that object's own fields.
   */
  @NonNull
  public final IncludeBillCheckoutLayoutBinding check;

  @NonNull
  public final TextView closeTipsTv;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final CountDownView countdownview;

  /**
   * Like check, a nested binding that bind builds from the view with id info.
   */
  @NonNull
  public final IncludeServiceBillInfoLayoutBinding info;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeImageView ivOrderAvatar;

  @NonNull
  public final ShapeImageView ivOrderQrCode;

  @NonNull
  public final LinearLayout llOrderStatusCancel;

  @NonNull
  public final LinearLayout llOrderStatusOk;

  @NonNull
  public final LinearLayout llOrderStatusWait;

  @NonNull
  public final LinearLayout llOrderWechatQrcode;

  @NonNull
  public final TextView nowTipsTv;

  @NonNull
  public final TextView nowTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final PurchaseProcessStateView stateView;

  @NonNull
  public final TextView successTv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView tvOrderScan;

  @NonNull
  public final TextView tvOrderUserName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView wxTipsTv;

  /**
   * Private so instances come only from bind, which has already checked that each argument is
   * non-null; the constructor only stores the references in the order bind passes them.
   */
  private ActivitySceneBeautyOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView btnOrderBuyagain, @NonNull ShapeTextView btnOrderCancel,
      @NonNull ShapeTextView btnOrderPay, @NonNull IncludeBillCheckoutLayoutBinding check,
      @NonNull TextView closeTipsTv, @NonNull TextView closeTv, @NonNull CountDownView countdownview,
      @NonNull IncludeServiceBillInfoLayoutBinding info, @NonNull ImageView ivBack,
      @NonNull ShapeImageView ivOrderAvatar, @NonNull ShapeImageView ivOrderQrCode,
      @NonNull LinearLayout llOrderStatusCancel, @NonNull LinearLayout llOrderStatusOk,
      @NonNull LinearLayout llOrderStatusWait, @NonNull LinearLayout llOrderWechatQrcode,
      @NonNull TextView nowTipsTv, @NonNull TextView nowTv, @NonNull NestedScrollView scrollView,
      @NonNull PurchaseProcessStateView stateView, @NonNull TextView successTv,
      @NonNull TextView tipsTv, @NonNull ConstraintLayout titleCl, @NonNull TextView tvOrderScan,
      @NonNull TextView tvOrderUserName, @NonNull TextView tvSave, @NonNull TextView tvTitle,
      @NonNull TextView wxTipsTv) {
    this.rootView = rootView;
    this.btnOrderBuyagain = btnOrderBuyagain;
    this.btnOrderCancel = btnOrderCancel;
    this.btnOrderPay = btnOrderPay;
    this.check = check;
    this.closeTipsTv = closeTipsTv;
    this.closeTv = closeTv;
    this.countdownview = countdownview;
    this.info = info;
    this.ivBack = ivBack;
    this.ivOrderAvatar = ivOrderAvatar;
    this.ivOrderQrCode = ivOrderQrCode;
    this.llOrderStatusCancel = llOrderStatusCancel;
    this.llOrderStatusOk = llOrderStatusOk;
    this.llOrderStatusWait = llOrderStatusWait;
    this.llOrderWechatQrcode = llOrderWechatQrcode;
    this.nowTipsTv = nowTipsTv;
    this.nowTv = nowTv;
    this.scrollView = scrollView;
    this.stateView = stateView;
    this.successTv = successTv;
    this.tipsTv = tipsTv;
    this.titleCl = titleCl;
    this.tvOrderScan = tvOrderScan;
    this.tvOrderUserName = tvOrderUserName;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.wxTipsTv = wxTipsTv;
  }

  /**
   * Returns the same root that bind received, already cast, so callers get a ConstraintLayout
   * without casting again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout parameters have no
   * container to resolve against.
   */
  @NonNull
  public static ActivitySceneBeautyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneBeautyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent instead of
    // the new root, and bind needs the new root; a given parent is still used to build the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_scene_beauty_order, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true requires a non-null
    // parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same whether or not the root was attached, because its lookups start from the
    // root itself.
    return bind(root);
  }

  @NonNull
  public static ActivitySceneBeautyOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Labeled block: each lookup stores its id in id before searching, so a break leaves id naming
    // the view that was not found. Lookups run in field order; if both btn_order_pay and tv_title
    // are absent, the first break happens at btn_order_pay and only that id is reported.
    missingId: {
      id = R.id.btn_order_buyagain;
      // findChildViewById searches beneath rootView and yields null when no view has the id; the
      // result is cast to the declared type, so a view of another class under this id fails with a
      // ClassCastException.
      ShapeTextView btnOrderBuyagain = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderBuyagain == null) {
        break missingId;
      }

      id = R.id.btn_order_cancel;
      ShapeTextView btnOrderCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderCancel == null) {
        break missingId;
      }

      id = R.id.btn_order_pay;
      ShapeTextView btnOrderPay = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderPay == null) {
        break missingId;
      }

      id = R.id.check;
      // The include is fetched as a plain View, null-checked, and only then passed to
      // IncludeBillCheckoutLayoutBinding.bind to build the nested binding.
      View check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }
      IncludeBillCheckoutLayoutBinding binding_check = IncludeBillCheckoutLayoutBinding.bind(check);

      id = R.id.closeTipsTv;
      TextView closeTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTipsTv == null) {
        break missingId;
      }

      id = R.id.closeTv;
      TextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.countdownview;
      CountDownView countdownview = ViewBindings.findChildViewById(rootView, id);
      if (countdownview == null) {
        break missingId;
      }

      id = R.id.info;
      // Same two-step pattern as check: presence is tested here, then
      // IncludeServiceBillInfoLayoutBinding.bind wraps the view.
      View info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }
      IncludeServiceBillInfoLayoutBinding binding_info = IncludeServiceBillInfoLayoutBinding.bind(info);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.ll_order_status_cancel;
      LinearLayout llOrderStatusCancel = ViewBindings.findChildViewById(rootView, id);
      if (llOrderStatusCancel == null) {
        break missingId;
      }

      id = R.id.ll_order_status_ok;
      LinearLayout llOrderStatusOk = ViewBindings.findChildViewById(rootView, id);
      if (llOrderStatusOk == null) {
        break missingId;
      }

      id = R.id.ll_order_status_wait;
      LinearLayout llOrderStatusWait = ViewBindings.findChildViewById(rootView, id);
      if (llOrderStatusWait == null) {
        break missingId;
      }

      id = R.id.ll_order_wechat_qrcode;
      LinearLayout llOrderWechatQrcode = ViewBindings.findChildViewById(rootView, id);
      if (llOrderWechatQrcode == null) {
        break missingId;
      }

      id = R.id.nowTipsTv;
      TextView nowTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (nowTipsTv == null) {
        break missingId;
      }

      id = R.id.nowTv;
      TextView nowTv = ViewBindings.findChildViewById(rootView, id);
      if (nowTv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stateView;
      PurchaseProcessStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.successTv;
      TextView successTv = ViewBindings.findChildViewById(rootView, id);
      if (successTv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.titleCl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.tv_order_scan;
      TextView tvOrderScan = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderScan == null) {
        break missingId;
      }

      id = R.id.tv_order_userName;
      TextView tvOrderUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderUserName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wxTipsTv;
      TextView wxTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (wxTipsTv == null) {
        break missingId;
      }

      // Reached only when all 27 lookups found a view. The arguments must follow the constructor's
      // parameter order, and because many share the TextView type, a swap would still compile but
      // bind views to the wrong fields.
      return new ActivitySceneBeautyOrderBinding((ConstraintLayout) rootView, btnOrderBuyagain,
          btnOrderCancel, btnOrderPay, binding_check, closeTipsTv, closeTv, countdownview,
          binding_info, ivBack, ivOrderAvatar, ivOrderQrCode, llOrderStatusCancel, llOrderStatusOk,
          llOrderStatusWait, llOrderWechatQrcode, nowTipsTv, nowTv, scrollView, stateView,
          successTv, tipsTv, titleCl, tvOrderScan, tvOrderUserName, tvSave, tvTitle, wxTipsTv);
    }
    // Reached only through a break; id still holds the absent view's id, and getResourceName turns
    // it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, for example the prefix plus
    // the full name of tv_title when that view was the first one absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
