/*
 * Holds the inflated R.layout.popup_global_filter tree: a ShapeConstraintLayout root with two
 * ShapeTextView buttons, an ImageView, a ScrollView, a LinearLayout and a title TextView. Creation
 * runs inflate, then bind, then the private constructor. bind verifies each of the six IDs and
 * throws on the first absent one, so the fields are never null.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class PopupGlobalFilterBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnCommit;

  @NonNull
  public final ShapeTextView btnReset;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout llScroll;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvTitle;

  private PopupGlobalFilterBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView btnCommit, @NonNull ShapeTextView btnReset, @NonNull ImageView close,
      @NonNull LinearLayout llScroll, @NonNull ScrollView scroll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnReset = btnReset;
    this.close = close;
    this.llScroll = llScroll;
    this.scroll = scroll;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to ShapeConstraintLayout, so callers can use the root's
   * own type without a cast.
   */
  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGlobalFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGlobalFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root LayoutParams from its XML
    // attributes, while leaving the attach decision to the branch below.
    View root = inflater.inflate(R.layout.popup_global_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGlobalFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Layout IDs use snake_case and map to camelCase fields, such as btn_commit to btnCommit and
      // ll_scroll to llScroll. This chain checks them in alphabetical order.
      id = R.id.btn_commit;
      ShapeTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      ShapeTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ll_scroll;
      LinearLayout llScroll = ViewBindings.findChildViewById(rootView, id);
      if (llScroll == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupGlobalFilterBinding((ShapeConstraintLayout) rootView, btnCommit, btnReset,
          close, llScroll, scroll, tvTitle);
    }
    // getResourceName yields the full resource name, so a layout lacking btn_reset produces a
    // message ending in id/btn_reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
