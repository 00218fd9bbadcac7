/*
 * Inflates or wraps the offline info check screen and keeps final references to its 24 child
 * views, four of them of the app's PayTypeView type. The inflate methods create the tree from the
 * layout resource and hand its root to bind. bind finds each child by id in a fixed order and
 * builds the binding only if every one exists. Otherwise it throws, naming the first id it could
 * not find.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;
import com.galmero.weihai.work.view.PayTypeView;

public final class ActivityOfflineInfoCheckBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it is the view bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout botLl;

  @NonNull
  public final ShapeTextView btnCheckSubmit;

  @NonNull
  public final EditText etCheckPhone;

  @NonNull
  public final ImageView imgOrderTemp2;

  @NonNull
  public final ImageView imgOrderTemp3;

  @NonNull
  public final ImageView imgOrderTemp4;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llOrderInfo;

  /**
   * Four fields have the PayTypeView type. bind accepts only instances of that class under their
   * ids, since the lookup result is assigned straight to this type.
   */
  @NonNull
  public final PayTypeView pubPt;

  @NonNull
  public final LinearLayout sumLl;

  @NonNull
  public final TextView sumTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCheckAgreement;

  @NonNull
  public final TextView tvCheckName;

  @NonNull
  public final TextView tvCheckPeople;

  @NonNull
  public final TextView tvCheckPrice;

  @NonNull
  public final TextView tvCheckPrice1;

  @NonNull
  public final View viewOrderTemp2Rigth;

  @NonNull
  public final View viewOrderTemp3Left;

  @NonNull
  public final View viewOrderTemp4Left;

  /**
   * Declared as a plain View, so any view class under this id satisfies the lookup.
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
   * Private, so instances come only from bind, after all 24 lookups have returned non-null views.
   */
  private ActivityOfflineInfoCheckBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout botLl, @NonNull ShapeTextView btnCheckSubmit,
      @NonNull EditText etCheckPhone, @NonNull ImageView imgOrderTemp2,
      @NonNull ImageView imgOrderTemp3, @NonNull ImageView imgOrderTemp4, @NonNull ImageView ivBack,
      @NonNull LinearLayout llOrderInfo, @NonNull PayTypeView pubPt, @NonNull LinearLayout sumLl,
      @NonNull TextView sumTv, @NonNull TextView titleTv, @NonNull TextView tvCheckAgreement,
      @NonNull TextView tvCheckName, @NonNull TextView tvCheckPeople, @NonNull TextView tvCheckPrice,
      @NonNull TextView tvCheckPrice1, @NonNull View viewOrderTemp2Rigth,
      @NonNull View viewOrderTemp3Left, @NonNull View viewOrderTemp4Left, @NonNull View walletDiv,
      @NonNull PayTypeView walletPt, @NonNull PayTypeView weChatPt, @NonNull PayTypeView zfbPt) {
    this.rootView = rootView;
    this.botLl = botLl;
    this.btnCheckSubmit = btnCheckSubmit;
    this.etCheckPhone = etCheckPhone;
    this.imgOrderTemp2 = imgOrderTemp2;
    this.imgOrderTemp3 = imgOrderTemp3;
    this.imgOrderTemp4 = imgOrderTemp4;
    this.ivBack = ivBack;
    this.llOrderInfo = llOrderInfo;
    this.pubPt = pubPt;
    this.sumLl = sumLl;
    this.sumTv = sumTv;
    this.titleTv = titleTv;
    this.tvCheckAgreement = tvCheckAgreement;
    this.tvCheckName = tvCheckName;
    this.tvCheckPeople = tvCheckPeople;
    this.tvCheckPrice = tvCheckPrice;
    this.tvCheckPrice1 = tvCheckPrice1;
    this.viewOrderTemp2Rigth = viewOrderTemp2Rigth;
    this.viewOrderTemp3Left = viewOrderTemp3Left;
    this.viewOrderTemp4Left = viewOrderTemp4Left;
    this.walletDiv = walletDiv;
    this.walletPt = walletPt;
    this.weChatPt = weChatPt;
    this.zfbPt = zfbPt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object on every call.
    return rootView;
  }

  @NonNull
  public static ActivityOfflineInfoCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not built from a parent, and the
    // returned tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineInfoCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build suitable layout params. Attaching
    // happens below, and only when asked for.
    View root = inflater.inflate(R.layout.activity_offline_info_check, parent, false);
    // A true flag requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineInfoCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Falling out of this block through a break is the only way to reach the throw below; full
    // success returns from inside it.
    missingId: {
      id = R.id.botLl;
      LinearLayout botLl = ViewBindings.findChildViewById(rootView, id);
      if (botLl == null) {
        break missingId;
      }

      id = R.id.btn_check_submit;
      ShapeTextView btnCheckSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckSubmit == null) {
        break missingId;
      }

      id = R.id.et_check_phone;
      EditText etCheckPhone = ViewBindings.findChildViewById(rootView, id);
      if (etCheckPhone == null) {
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

      id = R.id.img_order_temp4;
      ImageView imgOrderTemp4 = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderTemp4 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_order_info;
      LinearLayout llOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderInfo == null) {
        break missingId;
      }

      // The result is inferred as PayTypeView. A view of another class under this id would raise
      // ClassCastException instead of the missing-id error.
      id = R.id.pubPt;
      PayTypeView pubPt = ViewBindings.findChildViewById(rootView, id);
      if (pubPt == null) {
        break missingId;
      }

      id = R.id.sumLl;
      LinearLayout sumLl = ViewBindings.findChildViewById(rootView, id);
      if (sumLl == null) {
        break missingId;
      }

      id = R.id.sumTv;
      TextView sumTv = ViewBindings.findChildViewById(rootView, id);
      if (sumTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_check_agreement;
      TextView tvCheckAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAgreement == null) {
        break missingId;
      }

      id = R.id.tv_check_name;
      TextView tvCheckName = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckName == null) {
        break missingId;
      }

      id = R.id.tv_check_people;
      TextView tvCheckPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPeople == null) {
        break missingId;
      }

      id = R.id.tv_check_price;
      TextView tvCheckPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPrice == null) {
        break missingId;
      }

      id = R.id.tv_check_price_1;
      TextView tvCheckPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPrice1 == null) {
        break missingId;
      }

      id = R.id.view_order_temp2_rigth;
      View viewOrderTemp2Rigth = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderTemp2Rigth == null) {
        break missingId;
      }

      id = R.id.view_order_temp3_left;
      View viewOrderTemp3Left = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderTemp3Left == null) {
        break missingId;
      }

      id = R.id.view_order_temp4_left;
      View viewOrderTemp4Left = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderTemp4Left == null) {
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

      // rootView must be a LinearLayout, or this cast throws. Missing children are checked first,
      // so they are reported before a wrong root type.
      return new ActivityOfflineInfoCheckBinding((LinearLayout) rootView, botLl, btnCheckSubmit,
          etCheckPhone, imgOrderTemp2, imgOrderTemp3, imgOrderTemp4, ivBack, llOrderInfo, pubPt,
          sumLl, sumTv, titleTv, tvCheckAgreement, tvCheckName, tvCheckPeople, tvCheckPrice,
          tvCheckPrice1, viewOrderTemp2Rigth, viewOrderTemp3Left, viewOrderTemp4Left, walletDiv,
          walletPt, weChatPt, zfbPt);
    }
    // id still holds the last id looked up, which is the first one found missing. For example, if
    // walletDiv is absent, the message names walletDiv.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets either a complete binding or this exception, never a binding with some views
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
