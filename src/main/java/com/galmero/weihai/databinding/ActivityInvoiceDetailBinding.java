/*
 * Builds the typed view holder for the invoice detail screen. inflate creates the layout and
 * passes its root to bind. bind looks up twenty-seven required views by id, one after another, in
 * a fixed order. Most are TextViews, with nine numbered tvN views placed among the named ones.
 * Near the end come a ShapeFrameLayout, a RoundedImageView and a ShapeTextView. All of them go,
 * with the root, to the private constructor. The first lookup that returns null stops the chain
 * and throws a NullPointerException naming that id, so a built binding never holds a null field.
 * The binding has no state beyond these fixed references.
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
import com.galmero.weihai.R;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Typed handles for the views with ids in R.layout.activity_invoice_detail. Instances come only from bind,
 * which fails unless every view is found.
 */
public final class ActivityInvoiceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView tvMakeInvoiceStatus;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvInvoiceTitle;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvTaxpayerIdentificationNumber;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvInvoiceType;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvApplyMakeInvoiceAmount;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvInvoiceNumber;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvInvoiceAmount;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tvMakeInvoiceDate;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tvInvoiceContent;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvInvoiceEmail;

  @NonNull
  public final TextView remarkTitleTv;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final ShapeFrameLayout sflInvoiceImage;

  @NonNull
  public final RoundedImageView rivInvoice;

  @NonNull
  public final ShapeTextView stvInvoice;

  /**
   * This constructor takes the root plus twenty-seven views, in the same order as the fields, and
   * only bind calls it. Most parameters are TextViews, so the order is all that keeps each view in
   * its field: swapping two adjacent arguments would still compile.
   */
  private ActivityInvoiceDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull TextView stateTv, @NonNull TextView tvMakeInvoiceStatus, @NonNull TextView tv1, @NonNull TextView tvInvoiceTitle, @NonNull TextView tv2, @NonNull TextView tvTaxpayerIdentificationNumber, @NonNull TextView tv3, @NonNull TextView tvInvoiceType, @NonNull TextView tv4, @NonNull TextView tvApplyMakeInvoiceAmount, @NonNull TextView tv5, @NonNull TextView tvInvoiceNumber, @NonNull TextView tv6, @NonNull TextView tvInvoiceAmount, @NonNull TextView tv7, @NonNull TextView tvMakeInvoiceDate, @NonNull TextView tv8, @NonNull TextView tvInvoiceContent, @NonNull TextView tv9, @NonNull TextView tvInvoiceEmail, @NonNull TextView remarkTitleTv, @NonNull TextView tvRemark, @NonNull ShapeFrameLayout sflInvoiceImage, @NonNull RoundedImageView rivInvoice, @NonNull ShapeTextView stvInvoice) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.stateTv = stateTv;
    this.tvMakeInvoiceStatus = tvMakeInvoiceStatus;
    this.tv1 = tv1;
    this.tvInvoiceTitle = tvInvoiceTitle;
    this.tv2 = tv2;
    this.tvTaxpayerIdentificationNumber = tvTaxpayerIdentificationNumber;
    this.tv3 = tv3;
    this.tvInvoiceType = tvInvoiceType;
    this.tv4 = tv4;
    this.tvApplyMakeInvoiceAmount = tvApplyMakeInvoiceAmount;
    this.tv5 = tv5;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tv6 = tv6;
    this.tvInvoiceAmount = tvInvoiceAmount;
    this.tv7 = tv7;
    this.tvMakeInvoiceDate = tvMakeInvoiceDate;
    this.tv8 = tv8;
    this.tvInvoiceContent = tvInvoiceContent;
    this.tv9 = tv9;
    this.tvInvoiceEmail = tvInvoiceEmail;
    this.remarkTitleTv = remarkTitleTv;
    this.tvRemark = tvRemark;
    this.sflInvoiceImage = sflInvoiceImage;
    this.rivInvoice = rivInvoice;
    this.stvInvoice = stvInvoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given with attachToParent false so the inflater builds the root's layout params
    // from it without attaching it. addView then attaches the root when attachToParent is true,
    // and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_invoice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup and breaks with id unchanged, so the code after the
    // block knows exactly which view was absent. Because the steps run top to bottom, the earliest
    // missing view wins. For example, if tv3 and tvRemark are both missing, tv3 is reported and
    // tvRemark is never looked up.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.tvMakeInvoiceStatus;
      // Like every lookup here, the generic result is cast to the local's declared type at
      // assignment. A view with the right id but the wrong class throws ClassCastException at that
      // line, not the NullPointerException below.
      TextView tvMakeInvoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeInvoiceStatus == null) {
        break missingId;
      }

      id = R.id.tv1;
      // The numbered tvN views are looked up directly before the named view that follows each of
      // them. Reordering steps changes which id is reported when more than one view is missing.
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvInvoiceTitle;
      TextView tvInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvTaxpayerIdentificationNumber;
      TextView tvTaxpayerIdentificationNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxpayerIdentificationNumber == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvInvoiceType;
      TextView tvInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceType == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tvApplyMakeInvoiceAmount;
      TextView tvApplyMakeInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyMakeInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tvInvoiceNumber;
      TextView tvInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tvInvoiceAmount;
      TextView tvInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tvMakeInvoiceDate;
      TextView tvMakeInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeInvoiceDate == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tvInvoiceContent;
      TextView tvInvoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceContent == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tvInvoiceEmail;
      TextView tvInvoiceEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceEmail == null) {
        break missingId;
      }

      id = R.id.remarkTitleTv;
      // remarkTitleTv and tvRemark are both required. A layout that drops the remark row fails
      // here even if every earlier view was found.
      TextView remarkTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitleTv == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.sflInvoiceImage;
      // The invoice image views are checked last, so a layout missing only these passes
      // twenty-four lookups before failing.
      ShapeFrameLayout sflInvoiceImage = ViewBindings.findChildViewById(rootView, id);
      if (sflInvoiceImage == null) {
        break missingId;
      }

      id = R.id.rivInvoice;
      // The cast to RoundedImageView happens at this assignment. A plain ImageView with this id
      // throws ClassCastException instead of being accepted.
      RoundedImageView rivInvoice = ViewBindings.findChildViewById(rootView, id);
      if (rivInvoice == null) {
        break missingId;
      }

      id = R.id.stvInvoice;
      // This is the final lookup. Getting past it means all twenty-seven views were found, and the
      // constructor can be called.
      ShapeTextView stvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (stvInvoice == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException. The arguments
      // must stay in the constructor's order.
      return new ActivityInvoiceDetailBinding((LinearLayout) rootView, ivBack, tvTitle, stateTv, tvMakeInvoiceStatus, tv1, tvInvoiceTitle, tv2, tvTaxpayerIdentificationNumber, tv3, tvInvoiceType, tv4, tvApplyMakeInvoiceAmount, tv5, tvInvoiceNumber, tv6, tvInvoiceAmount, tv7, tvMakeInvoiceDate, tv8, tvInvoiceContent, tv9, tvInvoiceEmail, remarkTitleTv, tvRemark, sflInvoiceImage, rivInvoice, stvInvoice);
    }
    // getResourceName turns the failing id into its full package:id/entry name, which is added to
    // the message. For instance, a missing tvInvoiceEmail would be reported with the entry name
    // tvInvoiceEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
