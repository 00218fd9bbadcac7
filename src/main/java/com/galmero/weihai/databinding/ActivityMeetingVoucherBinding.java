/*
 * Gives typed references to the named views of the activity_meeting_voucher layout, so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind resolves each child id once, in a fixed order, and passes the views to the
 * private constructor. An instance only stores these references, and once it exists every field is
 * non-null. If any id is not found, bind throws a NullPointerException naming that id's resource,
 * and no binding is returned.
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
import com.galmero.weihai.R;

public final class ActivityMeetingVoucherBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind casts the supplied root to
   * LinearLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressLl;

  @NonNull
  public final ImageView imgVoucherLeft;

  @NonNull
  public final ImageView imgVoucherQr;

  @NonNull
  public final ImageView imgVoucherRight;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as ShapeImageView from the com.hjq.shape library, like the next two fields; if the view
   * under this id is of another class, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeImageView ivLocation;

  @NonNull
  public final ShapeImageView ivOrderAvatar;

  @NonNull
  public final ShapeImageView ivOrderQrCode;

  @NonNull
  public final LinearLayout llOrderWechatQrcode;

  @NonNull
  public final LinearLayout llVoucherFreeTop;

  @NonNull
  public final LinearLayout llVoucherNum;

  @NonNull
  public final LinearLayout llVoucherTop;

  @NonNull
  public final TextView tvOrderScan;

  @NonNull
  public final TextView tvOrderUserName;

  @NonNull
  public final TextView tvVoucherAddress;

  @NonNull
  public final TextView tvVoucherAddressIp;

  @NonNull
  public final TextView tvVoucherCancel;

  @NonNull
  public final TextView tvVoucherName;

  @NonNull
  public final TextView tvVoucherNameStatus;

  @NonNull
  public final TextView tvVoucherNumCopy;

  @NonNull
  public final TextView tvVoucherNumber;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the body just copies the references.
   */
  private ActivityMeetingVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressLl, @NonNull ImageView imgVoucherLeft,
      @NonNull ImageView imgVoucherQr, @NonNull ImageView imgVoucherRight,
      @NonNull ImageView ivBack, @NonNull ShapeImageView ivLocation,
      @NonNull ShapeImageView ivOrderAvatar, @NonNull ShapeImageView ivOrderQrCode,
      @NonNull LinearLayout llOrderWechatQrcode, @NonNull LinearLayout llVoucherFreeTop,
      @NonNull LinearLayout llVoucherNum, @NonNull LinearLayout llVoucherTop,
      @NonNull TextView tvOrderScan, @NonNull TextView tvOrderUserName,
      @NonNull TextView tvVoucherAddress, @NonNull TextView tvVoucherAddressIp,
      @NonNull TextView tvVoucherCancel, @NonNull TextView tvVoucherName,
      @NonNull TextView tvVoucherNameStatus, @NonNull TextView tvVoucherNumCopy,
      @NonNull TextView tvVoucherNumber) {
    this.rootView = rootView;
    this.addressLl = addressLl;
    this.imgVoucherLeft = imgVoucherLeft;
    this.imgVoucherQr = imgVoucherQr;
    this.imgVoucherRight = imgVoucherRight;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.ivOrderAvatar = ivOrderAvatar;
    this.ivOrderQrCode = ivOrderQrCode;
    this.llOrderWechatQrcode = llOrderWechatQrcode;
    this.llVoucherFreeTop = llVoucherFreeTop;
    this.llVoucherNum = llVoucherNum;
    this.llVoucherTop = llVoucherTop;
    this.tvOrderScan = tvOrderScan;
    this.tvOrderUserName = tvOrderUserName;
    this.tvVoucherAddress = tvVoucherAddress;
    this.tvVoucherAddressIp = tvVoucherAddressIp;
    this.tvVoucherCancel = tvVoucherCancel;
    this.tvVoucherName = tvVoucherName;
    this.tvVoucherNameStatus = tvVoucherNameStatus;
    this.tvVoucherNumCopy = tvVoucherNumCopy;
    this.tvVoucherNumber = tvVoucherNumber;
  }

  /**
   * Returns the same root instance on every call; this is the view to attach or install when the
   * layout is shown.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's own layout_ attributes get no parent to build LayoutParams
   * from, and nothing is attached.
   */
  @NonNull
  public static ActivityMeetingVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so the parent only supplies LayoutParams;
   * attaching is then done by hand, and bind runs on the same root either way. When attachToParent
   * is true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityMeetingVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_meeting_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses ViewBindings.findChildViewById, which searches the root's descendants, and checks the ids
   * in the order the fields are declared; reaching the return means all twenty-one views were
   * found.
   */
  @NonNull
  public static ActivityMeetingVoucherBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that was just
      // searched for.
      id = R.id.addressLl;
      LinearLayout addressLl = ViewBindings.findChildViewById(rootView, id);
      if (addressLl == null) {
        break missingId;
      }

      id = R.id.img_voucher_left;
      ImageView imgVoucherLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgVoucherLeft == null) {
        break missingId;
      }

      id = R.id.img_voucher_qr;
      ImageView imgVoucherQr = ViewBindings.findChildViewById(rootView, id);
      if (imgVoucherQr == null) {
        break missingId;
      }

      id = R.id.img_voucher_right;
      ImageView imgVoucherRight = ViewBindings.findChildViewById(rootView, id);
      if (imgVoucherRight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ShapeImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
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

      id = R.id.ll_order_wechat_qrcode;
      LinearLayout llOrderWechatQrcode = ViewBindings.findChildViewById(rootView, id);
      if (llOrderWechatQrcode == null) {
        break missingId;
      }

      id = R.id.ll_voucher_free_top;
      LinearLayout llVoucherFreeTop = ViewBindings.findChildViewById(rootView, id);
      if (llVoucherFreeTop == null) {
        break missingId;
      }

      id = R.id.ll_voucher_num;
      LinearLayout llVoucherNum = ViewBindings.findChildViewById(rootView, id);
      if (llVoucherNum == null) {
        break missingId;
      }

      id = R.id.ll_voucher_top;
      LinearLayout llVoucherTop = ViewBindings.findChildViewById(rootView, id);
      if (llVoucherTop == null) {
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

      id = R.id.tv_voucher_address;
      TextView tvVoucherAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherAddress == null) {
        break missingId;
      }

      id = R.id.tv_voucher_address_ip;
      TextView tvVoucherAddressIp = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherAddressIp == null) {
        break missingId;
      }

      id = R.id.tv_voucher_cancel;
      TextView tvVoucherCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCancel == null) {
        break missingId;
      }

      id = R.id.tv_voucher_name;
      TextView tvVoucherName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherName == null) {
        break missingId;
      }

      id = R.id.tv_voucher_name_status;
      TextView tvVoucherNameStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherNameStatus == null) {
        break missingId;
      }

      id = R.id.tv_voucher_num_copy;
      TextView tvVoucherNumCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherNumCopy == null) {
        break missingId;
      }

      id = R.id.tv_voucher_number;
      TextView tvVoucherNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherNumber == null) {
        break missingId;
      }

      // For example, if only tv_voucher_cancel is absent, the checks stop there, this line is
      // never reached, and the ids after it are never looked up.
      return new ActivityMeetingVoucherBinding((LinearLayout) rootView, addressLl, imgVoucherLeft,
          imgVoucherQr, imgVoucherRight, ivBack, ivLocation, ivOrderAvatar, ivOrderQrCode,
          llOrderWechatQrcode, llVoucherFreeTop, llVoucherNum, llVoucherTop, tvOrderScan,
          tvOrderUserName, tvVoucherAddress, tvVoucherAddressIp, tvVoucherCancel, tvVoucherName,
          tvVoucherNameStatus, tvVoucherNumCopy, tvVoucherNumber);
    }
    // getResourceName turns the numeric id into its full resource name, such as the package
    // followed by id/iv_back, so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    // The only way bind ends without a binding: callers get an exception, never a null result, and
    // only the first missing id is named even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
