/*
 * Gives typed access to the views of include_refund_step2_layout: ten children of several classes,
 * among them plain View, ImageView and ShapeTextView, under a ShapeConstraintLayout root. Callers
 * inflate through either inflate overload, both of which finish in bind, or call bind directly
 * with a root they inflated themselves. bind searches for each child id in a fixed order and
 * returns an instance only when all ten exist. Otherwise it throws with the name of the first one
 * missing.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class IncludeRefundStep2LayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView applyTv;

  /**
   * Typed as plain View, so bind accepts any view class with this id without a cast failure.
   */
  @NonNull
  public final View dash1;

  @NonNull
  public final TextView date1Tv;

  @NonNull
  public final TextView date2Tv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ShapeTextView serviceTv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Called only from bind, which supplies views already checked for null.
   */
  private IncludeRefundStep2LayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView applyTv, @NonNull View dash1, @NonNull TextView date1Tv,
      @NonNull TextView date2Tv, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ShapeTextView serviceTv, @NonNull TextView tipsTv, @NonNull TextView tv1,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.applyTv = applyTv;
    this.dash1 = dash1;
    this.date1Tv = date1Tv;
    this.date2Tv = date2Tv;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.serviceTv = serviceTv;
    this.tipsTv = tipsTv;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRefundStep2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRefundStep2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, so passing true
    // with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.include_refund_step2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRefundStep2LayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written before its lookup, so breaking out leaves id on the first missing child.
    // If applyTv and dash1 are found but date1Tv is not, the block exits with R.id.date1Tv and the
    // seven later lookups are skipped.
    missingId: {
      id = R.id.applyTv;
      ShapeTextView applyTv = ViewBindings.findChildViewById(rootView, id);
      if (applyTv == null) {
        break missingId;
      }

      id = R.id.dash1;
      View dash1 = ViewBindings.findChildViewById(rootView, id);
      if (dash1 == null) {
        break missingId;
      }

      id = R.id.date1Tv;
      TextView date1Tv = ViewBindings.findChildViewById(rootView, id);
      if (date1Tv == null) {
        break missingId;
      }

      id = R.id.date2Tv;
      TextView date2Tv = ViewBindings.findChildViewById(rootView, id);
      if (date2Tv == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.serviceTv;
      ShapeTextView serviceTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceTv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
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

      // The cast requires rootView to be a ShapeConstraintLayout; any other root throws
      // ClassCastException here after all lookups succeed.
      return new IncludeRefundStep2LayoutBinding((ShapeConstraintLayout) rootView, applyTv, dash1,
          date1Tv, date2Tv, iv1, iv2, serviceTv, tipsTv, tv1, tv2);
    }
    // Reached only by a break; the numeric id becomes its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
