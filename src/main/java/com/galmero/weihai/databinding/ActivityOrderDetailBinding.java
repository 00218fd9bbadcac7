/*
 * Holds typed references to the views of R.layout.activity_order_detail, whose root is a
 * LinearLayout. Either inflate overload inflates that layout and passes its root to bind. bind
 * looks up 33 child ids in a fixed order and hands the views it finds to the private constructor.
 * A binding therefore exists only when every lookup succeeded, so each public field is non-null
 * from then on. The first id that is not found ends bind with a NullPointerException naming that
 * id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;
import com.galmero.weihai.widget.CountDownView;

/**
 * Implements ViewBinding so callers reach the inflated tree through getRoot(). Every field is
 * final and set once by the constructor, so a binding keeps pointing at the same view objects for
 * its whole life.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(). bind fills it by casting the view it was given, so
   * it is the very view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnOrderBuyagain;

  @NonNull
  public final ShapeTextView btnOrderCancel;

  @NonNull
  public final ShapeTextView btnOrderPay;

  /**
   * Filled from R.id.countdownview. bind requires the view under that id to be a CountDownView.
   */
  @NonNull
  public final CountDownView countdownview;

  @NonNull
  public final ImageView imgOrderOfflineTemp3;

  @NonNull
  public final ImageView imgOrderOfflineTemp4;

  @NonNull
  public final ImageView imgOrderTemp2;

  @NonNull
  public final ImageView imgOrderTemp3;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeImageView ivOrderAvatar;

  /**
   * Filled from R.id.iv_order_qrCode. The id's mixed case carries into the field name, so qrCode
   * becomes QrCode, just as tv_order_userName becomes tvOrderUserName.
   */
  @NonNull
  public final ShapeImageView ivOrderQrCode;

  @NonNull
  public final LinearLayout llDetailOfflineTop;

  @NonNull
  public final LinearLayout llDetailTop;

  @NonNull
  public final LinearLayout llOrderInfo;

  @NonNull
  public final LinearLayout llOrderStatusCancel;

  @NonNull
  public final LinearLayout llOrderStatusOk;

  @NonNull
  public final LinearLayout llOrderStatusWait;

  @NonNull
  public final LinearLayout llOrderWechatQrcode;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderPay;

  @NonNull
  public final TextView tvOrderPeople;

  @NonNull
  public final TextView tvOrderPhone;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderScan;

  @NonNull
  public final TextView tvOrderUserName;

  @NonNull
  public final View viewOrderOfflineTemp3Right;

  @NonNull
  public final View viewOrderOfflineTemp4Left;

  /**
   * Filled from R.id.view_order_temp2_rigth. The field name follows that id's spelling, so
   * renaming one means changing the lookup in bind as well.
   */
  @NonNull
  public final View viewOrderTemp2Rigth;

  @NonNull
  public final View viewOrderTemp3Left;

  /**
   * Private, so bind is the only way to build a binding. It stores its 34 arguments without checks
   * and relies on bind having rejected every null first. The arguments are all positional, so
   * swapping two of the same type, such as two TextViews, would still compile but bind the wrong
   * views.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnOrderBuyagain, @NonNull ShapeTextView btnOrderCancel,
      @NonNull ShapeTextView btnOrderPay, @NonNull CountDownView countdownview,
      @NonNull ImageView imgOrderOfflineTemp3, @NonNull ImageView imgOrderOfflineTemp4,
      @NonNull ImageView imgOrderTemp2, @NonNull ImageView imgOrderTemp3, @NonNull ImageView ivBack,
      @NonNull ShapeImageView ivOrderAvatar, @NonNull ShapeImageView ivOrderQrCode,
      @NonNull LinearLayout llDetailOfflineTop, @NonNull LinearLayout llDetailTop,
      @NonNull LinearLayout llOrderInfo, @NonNull LinearLayout llOrderStatusCancel,
      @NonNull LinearLayout llOrderStatusOk, @NonNull LinearLayout llOrderStatusWait,
      @NonNull LinearLayout llOrderWechatQrcode, @NonNull TextView titleTv,
      @NonNull TextView tvAgreement, @NonNull TextView tvOrderDate, @NonNull TextView tvOrderName,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderPay, @NonNull TextView tvOrderPeople,
      @NonNull TextView tvOrderPhone, @NonNull TextView tvOrderPrice, @NonNull TextView tvOrderScan,
      @NonNull TextView tvOrderUserName, @NonNull View viewOrderOfflineTemp3Right,
      @NonNull View viewOrderOfflineTemp4Left, @NonNull View viewOrderTemp2Rigth,
      @NonNull View viewOrderTemp3Left) {
    this.rootView = rootView;
    this.btnOrderBuyagain = btnOrderBuyagain;
    this.btnOrderCancel = btnOrderCancel;
    this.btnOrderPay = btnOrderPay;
    this.countdownview = countdownview;
    this.imgOrderOfflineTemp3 = imgOrderOfflineTemp3;
    this.imgOrderOfflineTemp4 = imgOrderOfflineTemp4;
    this.imgOrderTemp2 = imgOrderTemp2;
    this.imgOrderTemp3 = imgOrderTemp3;
    this.ivBack = ivBack;
    this.ivOrderAvatar = ivOrderAvatar;
    this.ivOrderQrCode = ivOrderQrCode;
    this.llDetailOfflineTop = llDetailOfflineTop;
    this.llDetailTop = llDetailTop;
    this.llOrderInfo = llOrderInfo;
    this.llOrderStatusCancel = llOrderStatusCancel;
    this.llOrderStatusOk = llOrderStatusOk;
    this.llOrderStatusWait = llOrderStatusWait;
    this.llOrderWechatQrcode = llOrderWechatQrcode;
    this.titleTv = titleTv;
    this.tvAgreement = tvAgreement;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderName = tvOrderName;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderPay = tvOrderPay;
    this.tvOrderPeople = tvOrderPeople;
    this.tvOrderPhone = tvOrderPhone;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderScan = tvOrderScan;
    this.tvOrderUserName = tvOrderUserName;
    this.viewOrderOfflineTemp3Right = viewOrderOfflineTemp3Right;
    this.viewOrderOfflineTemp4Left = viewOrderOfflineTemp4Left;
    this.viewOrderTemp2Rigth = viewOrderTemp2Rigth;
    this.viewOrderTemp3Left = viewOrderTemp3Left;
  }

  /**
   * Returns the LinearLayout given to bind, typed more narrowly than ViewBinding's View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root gets no layout params from
   * any parent and stays detached.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With attaching on, inflate would return parent
    // instead of the layout root, and bind needs the root. parent is still passed so it can supply
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so a missing child still throws with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, not only views built by inflate. rootView must be
   * a LinearLayout, otherwise the cast in the return throws ClassCastException; that cast runs
   * only after all 33 lookups succeed.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent only the first is reported. For
      // example, btn_order_buyagain is reported before btn_order_cancel.
      id = R.id.btn_order_buyagain;
      // findChildViewById searches the children of rootView, so an id carried only by rootView
      // itself counts as missing. The result is cast to the local's type, so a view of another
      // class under this id throws ClassCastException here rather than breaking out.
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

      id = R.id.countdownview;
      CountDownView countdownview = ViewBindings.findChildViewById(rootView, id);
      if (countdownview == null) {
        break missingId;
      }

      id = R.id.img_order_offline_temp3;
      ImageView imgOrderOfflineTemp3 = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderOfflineTemp3 == null) {
        break missingId;
      }

      id = R.id.img_order_offline_temp4;
      ImageView imgOrderOfflineTemp4 = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderOfflineTemp4 == null) {
        break missingId;
      }

      id = R.id.img_order_temp2;
      ImageView imgOrderTemp2 = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderTemp2 == null) {
        break missingId;
      }

      id = R.id.img_order_temp3;
      ImageView imgOrderTemp3 = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderTemp3 == null) {
        break missingId;
      }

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

      // Same lookup for the mixed-case id iv_order_qrCode. The resource name must match this
      // spelling and case exactly.
      id = R.id.iv_order_qrCode;
      ShapeImageView ivOrderQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderQrCode == null) {
        break missingId;
      }

      id = R.id.ll_detail_offline_top;
      LinearLayout llDetailOfflineTop = ViewBindings.findChildViewById(rootView, id);
      if (llDetailOfflineTop == null) {
        break missingId;
      }

      id = R.id.ll_detail_top;
      LinearLayout llDetailTop = ViewBindings.findChildViewById(rootView, id);
      if (llDetailTop == null) {
        break missingId;
      }

      id = R.id.ll_order_info;
      LinearLayout llOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderInfo == null) {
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

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_pay;
      TextView tvOrderPay = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPay == null) {
        break missingId;
      }

      id = R.id.tv_order_people;
      TextView tvOrderPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPeople == null) {
        break missingId;
      }

      id = R.id.tv_order_phone;
      TextView tvOrderPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPhone == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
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

      id = R.id.view_order_offline_temp3_right;
      View viewOrderOfflineTemp3Right = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderOfflineTemp3Right == null) {
        break missingId;
      }

      id = R.id.view_order_offline_temp4_left;
      View viewOrderOfflineTemp4Left = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderOfflineTemp4Left == null) {
        break missingId;
      }

      id = R.id.view_order_temp2_rigth;
      View viewOrderTemp2Rigth = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderTemp2Rigth == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all 33 views were found.
      id = R.id.view_order_temp3_left;
      View viewOrderTemp3Left = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderTemp3Left == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here. A root of another type whose children are all
      // present therefore fails with ClassCastException, not with the missing-view exception.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, btnOrderBuyagain,
          btnOrderCancel, btnOrderPay, countdownview, imgOrderOfflineTemp3, imgOrderOfflineTemp4,
          imgOrderTemp2, imgOrderTemp3, ivBack, ivOrderAvatar, ivOrderQrCode, llDetailOfflineTop,
          llDetailTop, llOrderInfo, llOrderStatusCancel, llOrderStatusOk, llOrderStatusWait,
          llOrderWechatQrcode, titleTv, tvAgreement, tvOrderDate, tvOrderName, tvOrderNo, tvOrderPay, tvOrderPeople, tvOrderPhone, tvOrderPrice, tvOrderScan, tvOrderUserName, viewOrderOfflineTemp3Right, viewOrderOfflineTemp4Left, viewOrderTemp2Rigth, viewOrderTemp3Left);
    }
    // id still holds the id of the lookup that broke out. getResourceName turns it into a name of
    // the form package:id/entry, for example one ending in id/tv_order_price when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching that type also catch this. The message
    // carries the resource name rather than the raw id value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
