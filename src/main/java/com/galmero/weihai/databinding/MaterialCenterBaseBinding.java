/*
 * Wraps R.layout.material_center_base, a FrameLayout root holding a LinearLayout, llRoot, and a
 * ScrollEnabledHorizontalScrollView. bind looks up both children in a fixed order, ll_root first,
 * and casts the root only after that. As a result, inflate, which calls bind, either returns a
 * fully populated binding or throws.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;
import com.galmero.weihai.widget.ScrollEnabledHorizontalScrollView;

public final class MaterialCenterBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ScrollEnabledHorizontalScrollView scrollView;

  private MaterialCenterBaseBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull ScrollEnabledHorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialCenterBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the root's layout_ attributes are not applied until the
    // caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialCenterBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's XML layout attributes become LayoutParams suited to it, but
    // keeps attachToRoot false so that the inflated view, not parent, comes back.
    View root = inflater.inflate(R.layout.material_center_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialCenterBaseBinding bind(@NonNull View rootView) {
    // Returns the binding once every required child is found; otherwise reports the first missing id.
    int id;
    missingId: {
      id = R.id.ll_root;
      // ll_root is checked first, so a layout missing both children reports only ll_root.
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Both children are required. A layout variant without the scroll view cannot be bound by
      // this class at all.
      ScrollEnabledHorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new MaterialCenterBaseBinding((FrameLayout) rootView, llRoot, scrollView);
    }
    // getResourceName turns the numeric id into package:type/name form, for example ending in
    // :id/scrollView, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
