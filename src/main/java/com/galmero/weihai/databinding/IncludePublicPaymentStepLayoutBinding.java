/*
 * Binds the include_public_payment_step_layout views, five StarTextView fields and six TextView
 * fields, under a ShapeLinearLayout root. Inflation and binding are separate steps: each inflate
 * overload creates the view tree and passes its root to bind, while bind can also be used alone on
 * a root inflated elsewhere. bind resolves all eleven child ids in order and throws on the first
 * one it cannot find, so a constructed instance never holds a null view.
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
import com.galmero.weihai.R;
import com.galmero.weihai.work.view.StarTextView;

public final class IncludePublicPaymentStepLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * The view found under R.id.name1Tv must be a StarTextView. bind assigns the typed lookup result
   * to this type, so a different class throws ClassCastException there.
   */
  @NonNull
  public final StarTextView name1Tv;

  @NonNull
  public final StarTextView name2Tv;

  @NonNull
  public final StarTextView name3Tv;

  @NonNull
  public final StarTextView name4Tv;

  @NonNull
  public final StarTextView name5Tv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView value1Tv;

  @NonNull
  public final TextView value2Tv;

  @NonNull
  public final TextView value3Tv;

  @NonNull
  public final TextView value4Tv;

  @NonNull
  public final TextView value5Tv;

  /**
   * Only bind calls this private constructor, after every argument has passed its null check.
   */
  private IncludePublicPaymentStepLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull StarTextView name1Tv, @NonNull StarTextView name2Tv, @NonNull StarTextView name3Tv,
      @NonNull StarTextView name4Tv, @NonNull StarTextView name5Tv, @NonNull TextView tipsTv,
      @NonNull TextView value1Tv, @NonNull TextView value2Tv, @NonNull TextView value3Tv,
      @NonNull TextView value4Tv, @NonNull TextView value5Tv) {
    this.rootView = rootView;
    this.name1Tv = name1Tv;
    this.name2Tv = name2Tv;
    this.name3Tv = name3Tv;
    this.name4Tv = name4Tv;
    this.name5Tv = name5Tv;
    this.tipsTv = tipsTv;
    this.value1Tv = value1Tv;
    this.value2Tv = value2Tv;
    this.value3Tv = value3Tv;
    this.value4Tv = value4Tv;
    this.value5Tv = value5Tv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePublicPaymentStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the caller to add getRoot() to a
    // container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePublicPaymentStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout parameters from the
    // parent without adding the view. The conditional addView below then does the adding, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_public_payment_step_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePublicPaymentStepLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for every failed lookup. id is set before each
    // search, so a missing value3Tv after the first eight succeed leaves id equal to R.id.value3Tv
    // for the error.
    missingId: {
      id = R.id.name1Tv;
      StarTextView name1Tv = ViewBindings.findChildViewById(rootView, id);
      if (name1Tv == null) {
        break missingId;
      }

      id = R.id.name2Tv;
      StarTextView name2Tv = ViewBindings.findChildViewById(rootView, id);
      if (name2Tv == null) {
        break missingId;
      }

      id = R.id.name3Tv;
      StarTextView name3Tv = ViewBindings.findChildViewById(rootView, id);
      if (name3Tv == null) {
        break missingId;
      }

      id = R.id.name4Tv;
      StarTextView name4Tv = ViewBindings.findChildViewById(rootView, id);
      if (name4Tv == null) {
        break missingId;
      }

      id = R.id.name5Tv;
      StarTextView name5Tv = ViewBindings.findChildViewById(rootView, id);
      if (name5Tv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.value1Tv;
      TextView value1Tv = ViewBindings.findChildViewById(rootView, id);
      if (value1Tv == null) {
        break missingId;
      }

      id = R.id.value2Tv;
      TextView value2Tv = ViewBindings.findChildViewById(rootView, id);
      if (value2Tv == null) {
        break missingId;
      }

      id = R.id.value3Tv;
      TextView value3Tv = ViewBindings.findChildViewById(rootView, id);
      if (value3Tv == null) {
        break missingId;
      }

      id = R.id.value4Tv;
      TextView value4Tv = ViewBindings.findChildViewById(rootView, id);
      if (value4Tv == null) {
        break missingId;
      }

      id = R.id.value5Tv;
      TextView value5Tv = ViewBindings.findChildViewById(rootView, id);
      if (value5Tv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ShapeLinearLayout.
      return new IncludePublicPaymentStepLayoutBinding((ShapeLinearLayout) rootView, name1Tv,
          name2Tv, name3Tv, name4Tv, name5Tv, tipsTv, value1Tv, value2Tv, value3Tv, value4Tv,
          value5Tv);
    }
    // getResourceName expands the failing id into a package:type/entry name, so the
    // NullPointerException names the absent view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
