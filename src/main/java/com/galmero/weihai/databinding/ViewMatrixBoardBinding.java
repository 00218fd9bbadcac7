/*
 * Binds the view_matrix_board layout into a caller-supplied parent and exposes a RecyclerView, a
 * shape layout, four constraint layouts and twelve text views as typed fields. inflate attaches
 * the layout to the parent and hands that parent to bind, so getRoot returns the parent. bind
 * checks all eighteen children in a fixed order and either builds the binding with every view or
 * throws naming the first id that could not be found.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.galmero.weihai.R;

public final class ViewMatrixBoardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Despite its name this field holds a RecyclerView, because the view with id bottom_layout is
   * looked up and assigned as one.
   */
  @NonNull
  public final RecyclerView bottomLayout;

  /**
   * Typed with the shape library's constraint layout, so the view with layout_money must be that
   * type for bind to succeed.
   */
  @NonNull
  public final ShapeConstraintLayout layoutMoney;

  @NonNull
  public final ConstraintLayout paymentLayout;

  @NonNull
  public final ConstraintLayout pendingPaymentLayout;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPaymentDes;

  @NonNull
  public final TextView tvPaymentUnit;

  @NonNull
  public final TextView tvPendingPayment;

  @NonNull
  public final TextView tvPendingPaymentDes;

  @NonNull
  public final TextView tvPendingPaymentUnit;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalDes;

  @NonNull
  public final TextView tvTotalUnit;

  @NonNull
  public final TextView tvUnpaidPayment;

  @NonNull
  public final TextView tvUnpaidPaymentDes;

  @NonNull
  public final TextView tvUnpaidPaymentUnit;

  @NonNull
  public final ConstraintLayout unpaidPaymentLayout;

  /**
   * Declared as a plain View, so any widget type carrying the view_line id is accepted.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private so that instances come only from bind, after each of the nineteen arguments has been
   * checked to be non-null.
   */
  private ViewMatrixBoardBinding(@NonNull View rootView, @NonNull RecyclerView bottomLayout,
      @NonNull ShapeConstraintLayout layoutMoney, @NonNull ConstraintLayout paymentLayout,
      @NonNull ConstraintLayout pendingPaymentLayout, @NonNull TextView tvPayment,
      @NonNull TextView tvPaymentDes, @NonNull TextView tvPaymentUnit,
      @NonNull TextView tvPendingPayment, @NonNull TextView tvPendingPaymentDes,
      @NonNull TextView tvPendingPaymentUnit, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalDes, @NonNull TextView tvTotalUnit,
      @NonNull TextView tvUnpaidPayment, @NonNull TextView tvUnpaidPaymentDes,
      @NonNull TextView tvUnpaidPaymentUnit, @NonNull ConstraintLayout unpaidPaymentLayout,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.layoutMoney = layoutMoney;
    this.paymentLayout = paymentLayout;
    this.pendingPaymentLayout = pendingPaymentLayout;
    this.tvPayment = tvPayment;
    this.tvPaymentDes = tvPaymentDes;
    this.tvPaymentUnit = tvPaymentUnit;
    this.tvPendingPayment = tvPendingPayment;
    this.tvPendingPaymentDes = tvPendingPaymentDes;
    this.tvPendingPaymentUnit = tvPendingPaymentUnit;
    this.tvTotal = tvTotal;
    this.tvTotalDes = tvTotalDes;
    this.tvTotalUnit = tvTotalUnit;
    this.tvUnpaidPayment = tvUnpaidPayment;
    this.tvUnpaidPaymentDes = tvUnpaidPaymentDes;
    this.tvUnpaidPaymentUnit = tvUnpaidPaymentUnit;
    this.unpaidPaymentLayout = unpaidPaymentLayout;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatrixBoardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws with the message "parent" before inflating, since the annotation does not block a
    // null argument at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_matrix_board, parent);
    // The layout's views were attached to parent, so parent is both the search root for the
    // lookups and the root of the returned binding.
    return bind(parent);
  }

  @NonNull
  public static ViewMatrixBoardBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup stores its id and breaks out of this block; the constructor call is
    // reached only when all eighteen lookups succeed.
    missingId: {
      // The lookup is generic, so the type comes from the assignment target; a view with this id
      // but another type throws ClassCastException here instead of the missing-view error.
      RecyclerView bottomLayout = ViewBindings.findChildViewById(rootView, R.id.bottom_layout);
      if (bottomLayout == null) {
        id = R.id.bottom_layout;
        break missingId;
      }

      ShapeConstraintLayout layoutMoney = ViewBindings.findChildViewById(rootView, R.id.layout_money);
      if (layoutMoney == null) {
        id = R.id.layout_money;
        break missingId;
      }

      ConstraintLayout paymentLayout = ViewBindings.findChildViewById(rootView, R.id.payment_layout);
      if (paymentLayout == null) {
        id = R.id.payment_layout;
        break missingId;
      }

      ConstraintLayout pendingPaymentLayout = ViewBindings.findChildViewById(rootView, R.id.pending_payment_layout);
      if (pendingPaymentLayout == null) {
        id = R.id.pending_payment_layout;
        break missingId;
      }

      // Each value, description and unit text view is checked separately, so a layout missing
      // tv_payment_des but not tv_payment reports tv_payment_des.
      TextView tvPayment = ViewBindings.findChildViewById(rootView, R.id.tv_payment);
      if (tvPayment == null) {
        id = R.id.tv_payment;
        break missingId;
      }

      TextView tvPaymentDes = ViewBindings.findChildViewById(rootView, R.id.tv_payment_des);
      if (tvPaymentDes == null) {
        id = R.id.tv_payment_des;
        break missingId;
      }

      TextView tvPaymentUnit = ViewBindings.findChildViewById(rootView, R.id.tv_payment_unit);
      if (tvPaymentUnit == null) {
        id = R.id.tv_payment_unit;
        break missingId;
      }

      TextView tvPendingPayment = ViewBindings.findChildViewById(rootView, R.id.tv_pending_payment);
      if (tvPendingPayment == null) {
        id = R.id.tv_pending_payment;
        break missingId;
      }

      TextView tvPendingPaymentDes = ViewBindings.findChildViewById(rootView, R.id.tv_pending_payment_des);
      if (tvPendingPaymentDes == null) {
        id = R.id.tv_pending_payment_des;
        break missingId;
      }

      TextView tvPendingPaymentUnit = ViewBindings.findChildViewById(rootView, R.id.tv_pending_payment_unit);
      if (tvPendingPaymentUnit == null) {
        id = R.id.tv_pending_payment_unit;
        break missingId;
      }

      // The total group is checked after the payment and pending payment groups; if a view from an
      // earlier group is missing, the total views are never looked up.
      TextView tvTotal = ViewBindings.findChildViewById(rootView, R.id.tv_total);
      if (tvTotal == null) {
        id = R.id.tv_total;
        break missingId;
      }

      TextView tvTotalDes = ViewBindings.findChildViewById(rootView, R.id.tv_total_des);
      if (tvTotalDes == null) {
        id = R.id.tv_total_des;
        break missingId;
      }

      TextView tvTotalUnit = ViewBindings.findChildViewById(rootView, R.id.tv_total_unit);
      if (tvTotalUnit == null) {
        id = R.id.tv_total_unit;
        break missingId;
      }

      TextView tvUnpaidPayment = ViewBindings.findChildViewById(rootView, R.id.tv_unpaid_payment);
      if (tvUnpaidPayment == null) {
        id = R.id.tv_unpaid_payment;
        break missingId;
      }

      TextView tvUnpaidPaymentDes = ViewBindings.findChildViewById(rootView, R.id.tv_unpaid_payment_des);
      if (tvUnpaidPaymentDes == null) {
        id = R.id.tv_unpaid_payment_des;
        break missingId;
      }

      TextView tvUnpaidPaymentUnit = ViewBindings.findChildViewById(rootView, R.id.tv_unpaid_payment_unit);
      if (tvUnpaidPaymentUnit == null) {
        id = R.id.tv_unpaid_payment_unit;
        break missingId;
      }

      // The unpaid payment container is checked after its three text views, so a missing text view
      // is reported ahead of a missing container.
      ConstraintLayout unpaidPaymentLayout = ViewBindings.findChildViewById(rootView, R.id.unpaid_payment_layout);
      if (unpaidPaymentLayout == null) {
        id = R.id.unpaid_payment_layout;
        break missingId;
      }

      View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
      if (viewLine == null) {
        id = R.id.view_line;
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many neighbouring parameters are
      // TextViews, so a swap would still compile and bind views to the wrong fields.
      return new ViewMatrixBoardBinding(rootView, bottomLayout, layoutMoney, paymentLayout,
          pendingPaymentLayout, tvPayment, tvPaymentDes, tvPaymentUnit, tvPendingPayment,
          tvPendingPaymentDes, tvPendingPaymentUnit, tvTotal, tvTotalDes, tvTotalUnit,
          tvUnpaidPayment, tvUnpaidPaymentDes, tvUnpaidPaymentUnit, unpaidPaymentLayout, viewLine);
    }
    // id holds the first missing view's id, set just before the break, and getResourceName turns
    // it into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
