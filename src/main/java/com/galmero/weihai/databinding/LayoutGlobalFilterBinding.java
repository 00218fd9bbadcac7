/*
 * Binds the layout_global_filter layout, a ConstraintLayout root whose five required children are
 * a search button, a filter control, a horizontal scroller with its inner row, and an options
 * container. inflate creates the tree and passes it to bind, which looks up each child in a fixed
 * order. Only when all five are found does bind call the private constructor; otherwise it throws
 * a NullPointerException that names the first missing id.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class LayoutGlobalFilterBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts to ConstraintLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnSearch;

  @NonNull
  public final ShapeFrameLayout ivFilter;

  @NonNull
  public final HorizontalScrollView scroll;

  /**
   * The row found by the scroll_inner id; it is looked up separately from scroll and kept as its
   * own field.
   */
  @NonNull
  public final LinearLayout scrollInner;

  @NonNull
  public final ShapeLinearLayout sllOpt;

  private LayoutGlobalFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView btnSearch, @NonNull ShapeFrameLayout ivFilter,
      @NonNull HorizontalScrollView scroll, @NonNull LinearLayout scrollInner,
      @NonNull ShapeLinearLayout sllOpt) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.ivFilter = ivFilter;
    this.scroll = scroll;
    this.scrollInner = scrollInner;
    this.sllOpt = sllOpt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGlobalFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGlobalFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; adding to it happens below
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_global_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGlobalFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is btn_search, iv_filter, scroll, scroll_inner, sll_opt; if scroll and sll_opt are
    // both missing, the break happens at scroll and only scroll is named.
    missingId: {
      id = R.id.btn_search;
      ShapeTextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ShapeFrameLayout ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.scroll;
      HorizontalScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.scroll_inner;
      LinearLayout scrollInner = ViewBindings.findChildViewById(rootView, id);
      if (scrollInner == null) {
        break missingId;
      }

      id = R.id.sll_opt;
      ShapeLinearLayout sllOpt = ViewBindings.findChildViewById(rootView, id);
      if (sllOpt == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views.
      return new LayoutGlobalFilterBinding((ConstraintLayout) rootView, btnSearch, ivFilter, scroll,
          scrollInner, sllOpt);
    }
    // Resolves the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
