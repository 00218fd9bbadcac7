/*
 * Binds the item_list_select_order_for_make_invoice layout, the largest shown, to fourteen child
 * views of mixed types under a ShapeLinearLayout root. inflate builds the tree and passes its root
 * to bind, and bind may also be given a root inflated elsewhere. bind looks up each child in a
 * fixed order, reports the first missing id as a NullPointerException, and otherwise returns a
 * holder whose fields are all non-null. getRoot hands back the same root for adding to a list or
 * parent view.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class ItemListSelectOrderForMakeInvoiceBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * Typed as plain View, so any kind of view with id div satisfies the lookup.
   */
  @NonNull
  public final View div;

  /**
   * Typed as LinearLayout, so the view with id funcLl must be a LinearLayout or a subclass,
   * otherwise binding throws ClassCastException.
   */
  @NonNull
  public final LinearLayout funcLl;

  @NonNull
  public final ImageView imgOrderOfflineTemp4;

  @NonNull
  public final ShapeTextView invoiceTv;

  @NonNull
  public final RoundedImageView ivBrandLogo;

  @NonNull
  public final ShapeTextView refundTv;

  @NonNull
  public final ShapeTextView stvMeetingVoucher;

  @NonNull
  public final ShapeTextView stvOrderOperation;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountName;

  @NonNull
  public final TextView tvOrderCreateTime;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvProductName;

  /**
   * Private; the only caller is bind, after all fourteen lookups have returned views.
   */
  private ItemListSelectOrderForMakeInvoiceBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull View div, @NonNull LinearLayout funcLl, @NonNull ImageView imgOrderOfflineTemp4,
      @NonNull ShapeTextView invoiceTv, @NonNull RoundedImageView ivBrandLogo,
      @NonNull ShapeTextView refundTv, @NonNull ShapeTextView stvMeetingVoucher,
      @NonNull ShapeTextView stvOrderOperation, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountName, @NonNull TextView tvOrderCreateTime,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.div = div;
    this.funcLl = funcLl;
    this.imgOrderOfflineTemp4 = imgOrderOfflineTemp4;
    this.invoiceTv = invoiceTv;
    this.ivBrandLogo = ivBrandLogo;
    this.refundTv = refundTv;
    this.stvMeetingVoucher = stvMeetingVoucher;
    this.stvOrderOperation = stvOrderOperation;
    this.tvAmount = tvAmount;
    this.tvAmountName = tvAmountName;
    this.tvOrderCreateTime = tvOrderCreateTime;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderStatus = tvOrderStatus;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSelectOrderForMakeInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without layout params
    // derived from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSelectOrderForMakeInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the layout's root instead of parent; the manual
    // addView then covers the attaching case and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_select_order_for_make_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSelectOrderForMakeInvoiceBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.div;
      // Each findChildViewById call walks the tree below rootView again, so binding this layout
      // costs fourteen searches; binding once per inflated root and keeping the holder avoids
      // repeating them.
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.funcLl;
      LinearLayout funcLl = ViewBindings.findChildViewById(rootView, id);
      if (funcLl == null) {
        break missingId;
      }

      id = R.id.img_order_offline_temp4;
      ImageView imgOrderOfflineTemp4 = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderOfflineTemp4 == null) {
        break missingId;
      }

      id = R.id.invoiceTv;
      // invoiceTv, refundTv, stvMeetingVoucher and stvOrderOperation must each be a ShapeTextView;
      // a plain TextView with one of these ids throws ClassCastException here instead of the
      // missing-id error.
      ShapeTextView invoiceTv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTv == null) {
        break missingId;
      }

      id = R.id.iv_brandLogo;
      RoundedImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      id = R.id.refundTv;
      ShapeTextView refundTv = ViewBindings.findChildViewById(rootView, id);
      if (refundTv == null) {
        break missingId;
      }

      id = R.id.stv_meetingVoucher;
      ShapeTextView stvMeetingVoucher = ViewBindings.findChildViewById(rootView, id);
      if (stvMeetingVoucher == null) {
        break missingId;
      }

      id = R.id.stv_orderOperation;
      ShapeTextView stvOrderOperation = ViewBindings.findChildViewById(rootView, id);
      if (stvOrderOperation == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amountName;
      TextView tvAmountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountName == null) {
        break missingId;
      }

      id = R.id.tv_orderCreateTime;
      TextView tvOrderCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCreateTime == null) {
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

      id = R.id.tv_productName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the ShapeLinearLayout cast
      // requires that type as the layout's root element.
      return new ItemListSelectOrderForMakeInvoiceBinding((ShapeLinearLayout) rootView, div, funcLl,
          imgOrderOfflineTemp4, invoiceTv, ivBrandLogo, refundTv, stvMeetingVoucher, stvOrderOperation,
          tvAmount, tvAmountName, tvOrderCreateTime, tvOrderNumber, tvOrderStatus, tvProductName);
    }
    // The id identifies the first lookup that came back null: with div found but funcLl missing,
    // the message ends in the resource name of funcLl and the remaining twelve ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
