/*
 * Binds the item_list_invoice layout to typed fields, so callers reach its five child views
 * without looking up ids themselves. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds each required child below that root and builds the holder, and it can
 * also be called directly on a root inflated elsewhere. Once built, every field is non-null and
 * getRoot returns the same ShapeLinearLayout that bind was given.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class ItemListInvoiceBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final ShapeTextView tvDownloadInvoice;

  @NonNull
  public final TextView tvInvoiceIssuedTime;

  @NonNull
  public final TextView tvInvoiceType;

  /**
   * Private, so instances come only from bind, which checks every view first; the constructor
   * itself checks nothing.
   */
  private ItemListInvoiceBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvCompanyName, @NonNull ShapeTextView tvDownloadInvoice,
      @NonNull TextView tvInvoiceIssuedTime, @NonNull TextView tvInvoiceType) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCompanyName = tvCompanyName;
    this.tvDownloadInvoice = tvDownloadInvoice;
    this.tvInvoiceIssuedTime = tvInvoiceIssuedTime;
    this.tvInvoiceType = tvInvoiceType;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the layout root's layout_ attributes into layout
    // params, so whoever adds the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params while the inflater still returns
    // the layout's own root, which bind needs; attaching is then done by hand, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_list_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListInvoiceBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.tv_amount;
      // findChildViewById searches only below rootView, so a root that is not a ViewGroup fails
      // here and the error names tv_amount.
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_companyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_downloadInvoice;
      ShapeTextView tvDownloadInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadInvoice == null) {
        break missingId;
      }

      id = R.id.tv_invoiceIssuedTime;
      TextView tvInvoiceIssuedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceIssuedTime == null) {
        break missingId;
      }

      id = R.id.tv_invoiceType;
      TextView tvInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ShapeLinearLayout; any other root type throws
      // ClassCastException even after all five lookups succeed.
      return new ItemListInvoiceBinding((ShapeLinearLayout) rootView, tvAmount, tvCompanyName,
          tvDownloadInvoice, tvInvoiceIssuedTime, tvInvoiceType);
    }
    // Only the first missing id in lookup order is reported: if tv_companyName and tv_invoiceType
    // are both absent, the message ends with the full resource name of tv_companyName, in the form
    // package:id/tv_companyName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
