/*
 * Binds the nine required views of activity_select_order_for_make_invoice, a layout rooted in a
 * LinearLayout, to public final fields for direct access. The inflate overloads create the view
 * tree and defer to bind, which checks the ids one at a time and constructs the binding only when
 * all are present. On the first absent id it throws a NullPointerException carrying that id's
 * resource name, so no half-filled binding is returned.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmero.weihai.R;

public final class ActivitySelectOrderForMakeInvoiceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final ShapeTextView stvConfirm;

  @NonNull
  public final TextView sumTv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAmount;

  private ActivitySelectOrderForMakeInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView endTv, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relTitle,
      @NonNull ShapeTextView stvConfirm, @NonNull TextView sumTv, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.endTv = endTv;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.relTitle = relTitle;
    this.stvConfirm = stvConfirm;
    this.sumTv = sumTv;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectOrderForMakeInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's XML layout parameters have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectOrderForMakeInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root, which bind needs; passing the parent
    // still lets the inflater build matching layout parameters.
    View root = inflater.inflate(R.layout.activity_select_order_for_make_invoice, parent, false);
    // Attaching is a separate step, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectOrderForMakeInvoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every lookup first writes its id to id, so breaking out leaves the id of the view not found;
    // when endTv and sumTv are both absent, endTv is checked first and is the one reported.
    missingId: {
      id = R.id.endTv;
      // findChildViewById returns null when the id is not found below rootView, which is what each
      // branch tests, and casts a found view to the declared type.
      TextView endTv = ViewBindings.findChildViewById(rootView, id);
      if (endTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.stv_confirm;
      ShapeTextView stvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (stvConfirm == null) {
        break missingId;
      }

      id = R.id.sumTv;
      TextView sumTv = ViewBindings.findChildViewById(rootView, id);
      if (sumTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_totalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The arguments follow the constructor order,
      // and with four TextView parameters a reordering would still compile but fill the wrong
      // fields.
      return new ActivitySelectOrderForMakeInvoiceBinding((LinearLayout) rootView, endTv, ivBack,
          recyclerView, refreshLayout, relTitle, stvConfirm, sumTv, tvTitle, tvTotalAmount);
    }
    // Only reached by a break, with id naming the absent view; its full resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
