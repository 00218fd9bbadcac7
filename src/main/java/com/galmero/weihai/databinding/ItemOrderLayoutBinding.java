/*
 * Binds the order item layout to typed references for its fourteen child views and its
 * ShapeLinearLayout root. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which looks up every
 * child by ID and only then calls the private constructor. A binding therefore exists only when
 * every lookup succeeded, and its fields stay fixed for its lifetime. A missing child stops
 * binding with a NullPointerException that names that child's resource entry.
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

public final class ItemOrderLayoutBinding implements ViewBinding {
  /**
   * Top-level view of the layout, private and exposed through getRoot. bind casts the view it is
   * given to ShapeLinearLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * Typed as plain View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View div;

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
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ItemOrderLayoutBinding(@NonNull ShapeLinearLayout rootView, @NonNull View div,
      @NonNull LinearLayout funcLl, @NonNull ImageView imgOrderOfflineTemp4,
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

  /**
   * Returns the exact root passed to bind; the covariant ShapeLinearLayout return type spares
   * callers a cast.
   */
  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root gets no layout params from a parent; the caller must
   * add it to a container itself.
   */
  @NonNull
  public static ItemOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used only to build layout params of the parent's type; attaching is a
   * separate step controlled by attachToParent.
   */
  @NonNull
  public static ItemOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the layout's own top view rather than
    // the parent, which is what bind needs for its cast and lookups.
    View root = inflater.inflate(R.layout.item_order_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws after the view has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order and throws on the first one absent. Nothing is cached, so
   * calling bind twice on the same root gives two bindings that share the same views.
   */
  @NonNull
  public static ItemOrderLayoutBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its ID is reported.
    int id;
    // id is assigned before each lookup, so when a break leaves the block it still holds the ID
    // that failed. For example, if tv_amount is absent but all earlier views exist, id equals
    // R.id.tv_amount at the break and the later lookups never run.
    missingId: {
      id = R.id.div;
      // findChildViewById returns null when no view with this ID is found beneath rootView. The
      // result is cast to the variable's type, so a view of another class with this ID throws
      // ClassCastException instead of taking the missing-view path.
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

      // Reached only when all fourteen lookups returned non-null. The arguments follow the
      // constructor's parameter order, so reordering either side would assign views to the wrong
      // fields.
      return new ItemOrderLayoutBinding((ShapeLinearLayout) rootView, div, funcLl,
          imgOrderOfflineTemp4, invoiceTv, ivBrandLogo, refundTv, stvMeetingVoucher,
          stvOrderOperation, tvAmount, tvAmountName, tvOrderCreateTime, tvOrderNumber, tvOrderStatus,
          tvProductName);
    }
    // getResourceName turns the numeric ID into its "package:type/entry" form, so the message
    // names the view, for example ending in "id/tv_amount". It throws Resources.NotFoundException
    // if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing child surfaces as this one exception type, with the same fixed prefix followed
    // by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
