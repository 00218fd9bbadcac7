/*
 * Binds include_bill_checkout_layout, a ShapeLinearLayout root that also serves as checkLl, and
 * its two required children checkTitleTv and checkTv. The inflate overloads build the tree and
 * call bind, which checks the children in that order and throws on the first one absent.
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

public final class IncludeBillCheckoutLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * Same object as the root. bind reuses the root instead of searching for it.
   */
  @NonNull
  public final ShapeLinearLayout checkLl;

  @NonNull
  public final TextView checkTitleTv;

  /**
   * Typed as ShapeTextView, so the view under checkTv must be that class or a subclass.
   */
  @NonNull
  public final ShapeTextView checkTv;

  private IncludeBillCheckoutLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout checkLl, @NonNull TextView checkTitleTv,
      @NonNull ShapeTextView checkTv) {
    this.rootView = rootView;
    this.checkLl = checkLl;
    this.checkTitleTv = checkTitleTv;
    this.checkTv = checkTv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBillCheckoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBillCheckoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater so the returned view is the layout root. The code below
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_bill_checkout_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBillCheckoutLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong class fails with
      // ClassCastException before any missing child is checked.
      ShapeLinearLayout checkLl = (ShapeLinearLayout) rootView;

      id = R.id.checkTitleTv;
      TextView checkTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (checkTitleTv == null) {
        break missingId;
      }

      id = R.id.checkTv;
      ShapeTextView checkTv = ViewBindings.findChildViewById(rootView, id);
      if (checkTv == null) {
        break missingId;
      }

      return new IncludeBillCheckoutLayoutBinding((ShapeLinearLayout) rootView, checkLl,
          checkTitleTv, checkTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
