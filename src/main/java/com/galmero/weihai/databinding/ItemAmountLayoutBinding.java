/*
 * Inflates item_amount_layout and binds its root linear layout plus one required text view with ID
 * tv. The root doubles as the ll field, so only tv is searched for. A layout that lacks tv fails
 * at bind time rather than later, on first use.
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

public final class ItemAmountLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout ll;

  @NonNull
  public final TextView tv;

  private ItemAmountLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout ll, @NonNull TextView tv) {
    this.rootView = rootView;
    this.ll = ll;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params during inflation. Attaching is left to
    // addView, so one path serves both attach modes.
    View root = inflater.inflate(R.layout.item_amount_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmountLayoutBinding bind(@NonNull View rootView) {
    ShapeLinearLayout ll = (ShapeLinearLayout) rootView;
    // findChildViewById searches only beneath the root, which is why ll comes from a cast and tv
    // from a lookup.
    TextView tv = ViewBindings.findChildViewById(rootView, R.id.tv);
    if (tv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemAmountLayoutBinding((ShapeLinearLayout) rootView, ll, tv);
  }
}
