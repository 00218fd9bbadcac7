/*
 * Holds typed references to the views of the account_receive_view layout so callers reach them
 * without repeated id lookups. Either inflate method inflates that layout and hands its root to
 * bind. bind looks up each required child by id in a fixed order and passes them all to the
 * private constructor, which only stores them in final fields. A child missing from the tree makes
 * bind throw a NullPointerException naming the first absent id, so a partly filled binding is
 * never built. The root must be a LinearLayout, because bind casts it to one.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.galmero.weihai.R;
import com.galmero.weihai.bi.view.ColumnChartView;

/**
 * Instances come only from bind, since the constructor is private, and every field is final and
 * set once, so a binding never changes after it is built.
 */
public final class AccountReceiveViewBinding implements ViewBinding {
  /**
   * This is the view handed to bind itself, not a looked-up child; getRoot returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeConstraintLayout biLayoutMoney;

  /**
   * Filled from R.id.columnChartView, which keeps camel case while most ids here use underscores,
   * such as ll_payment for llPayment.
   */
  @NonNull
  public final ColumnChartView columnChartView;

  @NonNull
  public final ShapeConstraintLayout layoutMoney;

  @NonNull
  public final LinearLayout llPayment;

  /**
   * paymentLayout, paymentLayout1 and paymentLayout2 are three distinct children found by
   * payment_layout, payment_layout1 and payment_layout2; the pending layouts below follow the same
   * numbering.
   */
  @NonNull
  public final ConstraintLayout paymentLayout;

  @NonNull
  public final ConstraintLayout paymentLayout1;

  @NonNull
  public final ConstraintLayout paymentLayout2;

  @NonNull
  public final ConstraintLayout pendingPaymentLayout;

  @NonNull
  public final ConstraintLayout pendingPaymentLayout1;

  @NonNull
  public final ConstraintLayout pendingPaymentLayout2;

  @NonNull
  public final TextView tvPayment;

  /**
   * Found by R.id.tvPayment1, not tv_payment1; tvPendingPayment1, tvTotal1 and tvUnpaidPayment1
   * use the same camel-case form of id.
   */
  @NonNull
  public final TextView tvPayment1;

  @NonNull
  public final TextView tvPaymentDes;

  /**
   * tvPaymentDes1 and tvPaymentDes2 use the snake-case ids tv_payment_des1 and tv_payment_des2,
   * unlike tvPayment1, so renaming an id changes the field name in its own style.
   */
  @NonNull
  public final TextView tvPaymentDes1;

  @NonNull
  public final TextView tvPaymentDes2;

  @NonNull
  public final TextView tvPaymentUnit;

  @NonNull
  public final TextView tvPendingPayment;

  @NonNull
  public final TextView tvPendingPayment1;

  /**
   * Found by R.id.tv_pending_payment2, while its sibling tvPendingPayment1 is found by
   * R.id.tvPendingPayment1.
   */
  @NonNull
  public final TextView tvPendingPayment2;

  @NonNull
  public final TextView tvPendingPaymentDes;

  @NonNull
  public final TextView tvPendingPaymentUnit;

  /**
   * Found by R.id.tv_pending_paymentdes1, where des has no underscore before it, so the field is
   * spelled with a lower-case des unlike tvPendingPaymentDes.
   */
  @NonNull
  public final TextView tvPendingPaymentdes1;

  /**
   * Found by R.id.tvTitle, a camel-case id.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotal1;

  @NonNull
  public final TextView tvTotalDes;

  @NonNull
  public final TextView tvTotalUnit;

  @NonNull
  public final TextView tvUnpaidPayment;

  @NonNull
  public final TextView tvUnpaidPayment1;

  @NonNull
  public final TextView tvUnpaidPaymentDes;

  @NonNull
  public final TextView tvUnpaidPaymentUnit;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final ConstraintLayout unpaidPaymentLayout;

  /**
   * Typed as plain View, so the child under R.id.view_line may be of any view class without the
   * assignment in bind failing.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only stores the references and checks nothing; it relies on bind having found each one
   * non-null and on the argument order matching the field order.
   */
  private AccountReceiveViewBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeConstraintLayout biLayoutMoney, @NonNull ColumnChartView columnChartView,
      @NonNull ShapeConstraintLayout layoutMoney, @NonNull LinearLayout llPayment,
      @NonNull ConstraintLayout paymentLayout, @NonNull ConstraintLayout paymentLayout1,
      @NonNull ConstraintLayout paymentLayout2, @NonNull ConstraintLayout pendingPaymentLayout,
      @NonNull ConstraintLayout pendingPaymentLayout1,
      @NonNull ConstraintLayout pendingPaymentLayout2, @NonNull TextView tvPayment,
      @NonNull TextView tvPayment1, @NonNull TextView tvPaymentDes,
      @NonNull TextView tvPaymentDes1, @NonNull TextView tvPaymentDes2,
      @NonNull TextView tvPaymentUnit, @NonNull TextView tvPendingPayment,
      @NonNull TextView tvPendingPayment1, @NonNull TextView tvPendingPayment2,
      @NonNull TextView tvPendingPaymentDes, @NonNull TextView tvPendingPaymentUnit,
      @NonNull TextView tvPendingPaymentdes1, @NonNull TextView tvTitle,
      @NonNull TextView tvTotal, @NonNull TextView tvTotal1, @NonNull TextView tvTotalDes,
      @NonNull TextView tvTotalUnit, @NonNull TextView tvUnpaidPayment,
      @NonNull TextView tvUnpaidPayment1, @NonNull TextView tvUnpaidPaymentDes,
      @NonNull TextView tvUnpaidPaymentUnit, @NonNull TextView tvUpdate,
      @NonNull ConstraintLayout unpaidPaymentLayout, @NonNull View viewLine) {
    this.rootView = rootView;
    this.biLayoutMoney = biLayoutMoney;
    this.columnChartView = columnChartView;
    this.layoutMoney = layoutMoney;
    this.llPayment = llPayment;
    this.paymentLayout = paymentLayout;
    this.paymentLayout1 = paymentLayout1;
    this.paymentLayout2 = paymentLayout2;
    this.pendingPaymentLayout = pendingPaymentLayout;
    this.pendingPaymentLayout1 = pendingPaymentLayout1;
    this.pendingPaymentLayout2 = pendingPaymentLayout2;
    this.tvPayment = tvPayment;
    this.tvPayment1 = tvPayment1;
    this.tvPaymentDes = tvPaymentDes;
    this.tvPaymentDes1 = tvPaymentDes1;
    this.tvPaymentDes2 = tvPaymentDes2;
    this.tvPaymentUnit = tvPaymentUnit;
    this.tvPendingPayment = tvPendingPayment;
    this.tvPendingPayment1 = tvPendingPayment1;
    this.tvPendingPayment2 = tvPendingPayment2;
    this.tvPendingPaymentDes = tvPendingPaymentDes;
    this.tvPendingPaymentUnit = tvPendingPaymentUnit;
    this.tvPendingPaymentdes1 = tvPendingPaymentdes1;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTotal1 = tvTotal1;
    this.tvTotalDes = tvTotalDes;
    this.tvTotalUnit = tvTotalUnit;
    this.tvUnpaidPayment = tvUnpaidPayment;
    this.tvUnpaidPayment1 = tvUnpaidPayment1;
    this.tvUnpaidPaymentDes = tvUnpaidPaymentDes;
    this.tvUnpaidPaymentUnit = tvUnpaidPaymentUnit;
    this.tvUpdate = tvUpdate;
    this.unpaidPaymentLayout = unpaidPaymentLayout;
    this.viewLine = viewLine;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use the root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the layout's root have no container to apply
   * to and the caller must attach the root itself.
   */
  @NonNull
  public static AccountReceiveViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static AccountReceiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root instead of
    // parent, which bind needs for its LinearLayout cast; parent is still passed so its layout
    // params are used for that root.
    View root = inflater.inflate(R.layout.account_receive_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws with the root already added
    // to parent.
    return bind(root);
  }

  /**
   * Also usable on a root inflated some other way, as long as it is a LinearLayout and its subtree
   * holds every required id.
   */
  @NonNull
  public static AccountReceiveViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error message.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block id names the child
    // that was not found; lookups run in the listed order and stop at the first miss.
    missingId: {
      id = R.id.bi_layout_money;
      // findChildViewById returns null when the id is not found under rootView; a view of another
      // class under this id makes the assignment throw ClassCastException.
      ShapeConstraintLayout biLayoutMoney = ViewBindings.findChildViewById(rootView, id);
      if (biLayoutMoney == null) {
        break missingId;
      }

      id = R.id.columnChartView;
      ColumnChartView columnChartView = ViewBindings.findChildViewById(rootView, id);
      if (columnChartView == null) {
        break missingId;
      }

      id = R.id.layout_money;
      ShapeConstraintLayout layoutMoney = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoney == null) {
        break missingId;
      }

      id = R.id.ll_payment;
      LinearLayout llPayment = ViewBindings.findChildViewById(rootView, id);
      if (llPayment == null) {
        break missingId;
      }

      id = R.id.payment_layout;
      ConstraintLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.payment_layout1;
      ConstraintLayout paymentLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout1 == null) {
        break missingId;
      }

      id = R.id.payment_layout2;
      ConstraintLayout paymentLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout2 == null) {
        break missingId;
      }

      id = R.id.pending_payment_layout;
      ConstraintLayout pendingPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingPaymentLayout == null) {
        break missingId;
      }

      id = R.id.pending_payment_layout1;
      ConstraintLayout pendingPaymentLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (pendingPaymentLayout1 == null) {
        break missingId;
      }

      id = R.id.pending_payment_layout2;
      ConstraintLayout pendingPaymentLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (pendingPaymentLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tvPayment1;
      TextView tvPayment1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment1 == null) {
        break missingId;
      }

      id = R.id.tv_payment_des;
      TextView tvPaymentDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDes == null) {
        break missingId;
      }

      id = R.id.tv_payment_des1;
      TextView tvPaymentDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDes1 == null) {
        break missingId;
      }

      id = R.id.tv_payment_des2;
      TextView tvPaymentDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDes2 == null) {
        break missingId;
      }

      id = R.id.tv_payment_unit;
      TextView tvPaymentUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentUnit == null) {
        break missingId;
      }

      id = R.id.tv_pending_payment;
      TextView tvPendingPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingPayment == null) {
        break missingId;
      }

      id = R.id.tvPendingPayment1;
      TextView tvPendingPayment1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingPayment1 == null) {
        break missingId;
      }

      id = R.id.tv_pending_payment2;
      TextView tvPendingPayment2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingPayment2 == null) {
        break missingId;
      }

      id = R.id.tv_pending_payment_des;
      TextView tvPendingPaymentDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingPaymentDes == null) {
        break missingId;
      }

      id = R.id.tv_pending_payment_unit;
      TextView tvPendingPaymentUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingPaymentUnit == null) {
        break missingId;
      }

      id = R.id.tv_pending_paymentdes1;
      TextView tvPendingPaymentdes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingPaymentdes1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotal1;
      TextView tvTotal1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal1 == null) {
        break missingId;
      }

      id = R.id.tv_total_des;
      TextView tvTotalDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDes == null) {
        break missingId;
      }

      id = R.id.tv_total_unit;
      TextView tvTotalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUnit == null) {
        break missingId;
      }

      id = R.id.tv_unpaid_payment;
      TextView tvUnpaidPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvUnpaidPayment == null) {
        break missingId;
      }

      id = R.id.tvUnpaidPayment1;
      TextView tvUnpaidPayment1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnpaidPayment1 == null) {
        break missingId;
      }

      id = R.id.tv_unpaid_payment_des;
      TextView tvUnpaidPaymentDes = ViewBindings.findChildViewById(rootView, id);
      if (tvUnpaidPaymentDes == null) {
        break missingId;
      }

      id = R.id.tv_unpaid_payment_unit;
      TextView tvUnpaidPaymentUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnpaidPaymentUnit == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.unpaid_payment_layout;
      ConstraintLayout unpaidPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (unpaidPaymentLayout == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all 34 lookups returned non-null; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new AccountReceiveViewBinding((LinearLayout) rootView, biLayoutMoney, columnChartView,
          layoutMoney, llPayment, paymentLayout, paymentLayout1, paymentLayout2,
          pendingPaymentLayout, pendingPaymentLayout1, pendingPaymentLayout2, tvPayment, tvPayment1,
          tvPaymentDes, tvPaymentDes1, tvPaymentDes2, tvPaymentUnit, tvPendingPayment,
          tvPendingPayment1, tvPendingPayment2, tvPendingPaymentDes, tvPendingPaymentUnit,
          tvPendingPaymentdes1, tvTitle, tvTotal, tvTotal1, tvTotalDes, tvTotalUnit,
          tvUnpaidPayment, tvUnpaidPayment1, tvUnpaidPaymentDes, tvUnpaidPaymentUnit, tvUpdate,
          unpaidPaymentLayout, viewLine);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_update yields a
    // message ending in :id/tv_update.
    String missingId = rootView.getResources().getResourceName(id);
    // bind catches nothing, so callers get this NullPointerException for any missing child, and no
    // binding object is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
