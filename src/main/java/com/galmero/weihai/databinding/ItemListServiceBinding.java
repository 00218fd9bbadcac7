/*
 * Binds the item_list_service layout to nine TextView fields under a LinearLayout root. Both
 * inflate overloads end in bind, which finds each child by id in a fixed order and builds the
 * holder only when all nine are present. A missing child stops binding with a NullPointerException
 * naming the first absent id, so a returned holder has no null fields. getRoot returns the root
 * passed to bind.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class ItemListServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvApplyItemBrand;

  @NonNull
  public final TextView tvApplyItemCom;

  @NonNull
  public final TextView tvApplyItemStu;

  @NonNull
  public final TextView tvApplyItemTime;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a holder can only come from bind with all nine TextViews already checked.
   */
  private ItemListServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvApplyItemBrand, @NonNull TextView tvApplyItemCom,
      @NonNull TextView tvApplyItemStu, @NonNull TextView tvApplyItemTime,
      @NonNull TextView tvBrand, @NonNull TextView tvCompany, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvApplyItemBrand = tvApplyItemBrand;
    this.tvApplyItemCom = tvApplyItemCom;
    this.tvApplyItemStu = tvApplyItemStu;
    this.tvApplyItemTime = tvApplyItemTime;
    this.tvBrand = tvBrand;
    this.tvCompany = tvCompany;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root carries no layout params from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params while attach stays false, so the returned view is
    // the layout root that bind expects; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_list_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListServiceBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.tv_apply_item_brand;
      // The search covers only views below rootView, not rootView itself, so a root that is not a
      // ViewGroup fails on this first id.
      TextView tvApplyItemBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyItemBrand == null) {
        break missingId;
      }

      id = R.id.tv_apply_item_com;
      TextView tvApplyItemCom = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyItemCom == null) {
        break missingId;
      }

      id = R.id.tv_apply_item_stu;
      TextView tvApplyItemStu = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyItemStu == null) {
        break missingId;
      }

      id = R.id.tv_apply_item_time;
      TextView tvApplyItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyItemTime == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_status;
      // The tv_status lookup runs only after the six earlier ids were found; a layout missing
      // several views reports the earliest of them.
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title is also used by item_list_order, but lookups confined to this root cannot pick up
      // a view from another layout's tree.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast requires that type as the layout's root element; any other root
      // throws ClassCastException.
      return new ItemListServiceBinding((LinearLayout) rootView, tvApplyItemBrand, tvApplyItemCom,
          tvApplyItemStu, tvApplyItemTime, tvBrand, tvCompany, tvStatus, tvTime, tvTitle);
    }
    // Example: if tv_brand and tv_time are both missing, id still holds tv_brand when the block is
    // left, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
