/*
 * Binds the views of the R.layout.activity_make_invoice layout to final public fields. The inflate
 * overloads build the tree and pass its root to bind. bind looks up thirty-one child ids in a
 * fixed order, stops at the first absent one and throws with its resource name. The root itself is
 * not looked up: it is cast to LinearLayout and stored twice, once as the private rootView that
 * getRoot returns and once as the public rootLayout field. After construction an instance never
 * changes which views it holds.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

/**
 * Instances come only from bind through the private constructor, so whenever one exists every
 * field is non-null.
 */
public final class ActivityMakeInvoiceBinding implements ViewBinding {
  /**
   * Same object as rootLayout; this copy backs getRoot, whose LinearLayout return type narrows
   * ViewBinding's View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInvoiceEmail;

  @NonNull
  public final EditText etInvoiceTitle;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivInvoiceType;

  @NonNull
  public final ImageView ivSelectOrder;

  @NonNull
  public final LinearLayout llInvoiceContent;

  @NonNull
  public final LinearLayout llInvoiceTitleType;

  @NonNull
  public final LinearLayout llSelectOrder;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView remarkTitleTv;

  /**
   * Holds the root view itself, not a child. bind assigns it without a lookup, so it can never
   * trigger the missing-view error.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Typed as ShapeTextView from com.hjq.shape; a plain TextView under R.id.stv_cancel would make
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ShapeTextView stvCancel;

  @NonNull
  public final ShapeTextView stvConfirm;

  @NonNull
  public final TextView suffixTv;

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
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tvInvoiceContent;

  @NonNull
  public final TextView tvInvoiceType;

  @NonNull
  public final TextView tvMakeInvoiceAmount;

  @NonNull
  public final TextView tvSelectOrder;

  @NonNull
  public final TextView tvTaxpayerIdentificationNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView typeTv;

  /**
   * Typed as plain View, so any view class under R.id.v_invoiceContent is accepted and only its
   * absence fails bind.
   */
  @NonNull
  public final View vInvoiceContent;

  @NonNull
  public final View vInvoiceTitleType;

  /**
   * Parameter order must match the argument list in bind exactly. Many neighbouring parameters
   * share the type TextView, so swapping two of them would still compile but bind the wrong views
   * without any error.
   */
  private ActivityMakeInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInvoiceEmail, @NonNull EditText etInvoiceTitle,
      @NonNull EditText etRemark, @NonNull ImageView ivBack, @NonNull ImageView ivInvoiceType,
      @NonNull ImageView ivSelectOrder, @NonNull LinearLayout llInvoiceContent,
      @NonNull LinearLayout llInvoiceTitleType, @NonNull LinearLayout llSelectOrder,
      @NonNull RelativeLayout relTitle, @NonNull TextView remarkTitleTv,
      @NonNull LinearLayout rootLayout, @NonNull ShapeTextView stvCancel,
      @NonNull ShapeTextView stvConfirm, @NonNull TextView suffixTv, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8,
      @NonNull TextView tvInvoiceContent, @NonNull TextView tvInvoiceType,
      @NonNull TextView tvMakeInvoiceAmount, @NonNull TextView tvSelectOrder,
      @NonNull TextView tvTaxpayerIdentificationNumber, @NonNull TextView tvTitle,
      @NonNull TextView typeTv, @NonNull View vInvoiceContent, @NonNull View vInvoiceTitleType) {
    this.rootView = rootView;
    this.etInvoiceEmail = etInvoiceEmail;
    this.etInvoiceTitle = etInvoiceTitle;
    this.etRemark = etRemark;
    this.ivBack = ivBack;
    this.ivInvoiceType = ivInvoiceType;
    this.ivSelectOrder = ivSelectOrder;
    this.llInvoiceContent = llInvoiceContent;
    this.llInvoiceTitleType = llInvoiceTitleType;
    this.llSelectOrder = llSelectOrder;
    this.relTitle = relTitle;
    this.remarkTitleTv = remarkTitleTv;
    this.rootLayout = rootLayout;
    this.stvCancel = stvCancel;
    this.stvConfirm = stvConfirm;
    this.suffixTv = suffixTv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tvInvoiceContent = tvInvoiceContent;
    this.tvInvoiceType = tvInvoiceType;
    this.tvMakeInvoiceAmount = tvMakeInvoiceAmount;
    this.tvSelectOrder = tvSelectOrder;
    this.tvTaxpayerIdentificationNumber = tvTaxpayerIdentificationNumber;
    this.tvTitle = tvTitle;
    this.typeTv = typeTv;
    this.vInvoiceContent = vInvoiceContent;
    this.vInvoiceTitleType = vInvoiceTitleType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakeInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters are not built against any container and the
    // new tree stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; attaching happens only in the addView step, and only when
   * attachToParent is true. A true flag with a null parent throws NullPointerException there.
   */
  @NonNull
  public static ActivityMakeInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_make_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if a required id is missing the root is already in parent when
    // bind throws.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout containing these ids, not only one produced by
   * inflate.
   */
  @NonNull
  public static ActivityMakeInvoiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookup order decides the reported id: if et_remark and tv8 are both absent, the message
      // names et_remark, because its check breaks out before tv8 is reached.
      id = R.id.et_invoiceEmail;
      // The generic return of findChildViewById is cast on assignment, so a view of the wrong
      // class here throws ClassCastException instead of reaching the missing-view path.
      EditText etInvoiceEmail = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceEmail == null) {
        break missingId;
      }

      id = R.id.et_invoiceTitle;
      EditText etInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_invoiceType;
      ImageView ivInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (ivInvoiceType == null) {
        break missingId;
      }

      id = R.id.iv_selectOrder;
      ImageView ivSelectOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectOrder == null) {
        break missingId;
      }

      id = R.id.ll_invoiceContent;
      LinearLayout llInvoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceContent == null) {
        break missingId;
      }

      id = R.id.ll_invoiceTitleType;
      LinearLayout llInvoiceTitleType = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceTitleType == null) {
        break missingId;
      }

      id = R.id.ll_selectOrder;
      LinearLayout llSelectOrder = ViewBindings.findChildViewById(rootView, id);
      if (llSelectOrder == null) {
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

      // This cast sits between lookups, so its failure depends on the order. A root that is not a
      // LinearLayout throws ClassCastException here when stv_cancel is missing. If et_remark is
      // missing, the result is still the missing-view error, because that check breaks out first.
      LinearLayout rootLayout = (LinearLayout) rootView;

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

      id = R.id.suffixTv;
      TextView suffixTv = ViewBindings.findChildViewById(rootView, id);
      if (suffixTv == null) {
        break missingId;
      }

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

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_invoiceContent;
      TextView tvInvoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceContent == null) {
        break missingId;
      }

      id = R.id.tv_invoiceType;
      TextView tvInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceType == null) {
        break missingId;
      }

      id = R.id.tv_makeInvoiceAmount;
      TextView tvMakeInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.tv_selectOrder;
      TextView tvSelectOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectOrder == null) {
        break missingId;
      }

      id = R.id.tv_taxpayerIdentificationNumber;
      TextView tvTaxpayerIdentificationNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxpayerIdentificationNumber == null) {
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

      id = R.id.v_invoiceContent;
      // The type argument resolves to View, so this lookup checks only that the view is present.
      View vInvoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (vInvoiceContent == null) {
        break missingId;
      }

      id = R.id.v_invoiceTitleType;
      View vInvoiceTitleType = ViewBindings.findChildViewById(rootView, id);
      if (vInvoiceTitleType == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeed. rootView is cast again here and passed
      // alongside rootLayout, so both fields end up holding the same object.
      return new ActivityMakeInvoiceBinding((LinearLayout) rootView, etInvoiceEmail, etInvoiceTitle,
          etRemark, ivBack, ivInvoiceType, ivSelectOrder, llInvoiceContent, llInvoiceTitleType,
          llSelectOrder, relTitle, remarkTitleTv, rootLayout, stvCancel, stvConfirm, suffixTv, tv1,
          tv2, tv3, tv4, tv5, tv6, tv7, tv8, tvInvoiceContent, tvInvoiceType, tvMakeInvoiceAmount,
          tvSelectOrder, tvTaxpayerIdentificationNumber, tvTitle, typeTv, vInvoiceContent,
          vInvoiceTitleType);
    }
    // Reached only through a break, with id set to the first absent view; getResourceName gives
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without one of the thirty-one views surfaces here as a NullPointerException, never
    // as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
