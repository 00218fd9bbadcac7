/*
 * Binds R.layout.material_center_base_item: a FrameLayout root plus two FrameLayouts below it,
 * fl_content and fl_floatContent. The root appears twice, as flRoot and through getRoot, because
 * bind passes rootView for both. Both inflate overloads end in bind, which checks the children
 * before the root's type and then builds the instance.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class MaterialCenterBaseItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * These fields are final and are set only in the private constructor, and bind is its sole
   * caller here.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flFloatContent;

  @NonNull
  public final FrameLayout flRoot;

  private MaterialCenterBaseItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent, @NonNull FrameLayout flFloatContent,
      @NonNull FrameLayout flRoot) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.flFloatContent = flFloatContent;
    this.flRoot = flRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialCenterBaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller places the view and sets its
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialCenterBaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the item view itself; when
    // attachToParent is true, addView follows.
    View root = inflater.inflate(R.layout.material_center_base_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialCenterBaseItemBinding bind(@NonNull View rootView) {
    // Returns the binding once every required child is found; otherwise reports the first missing id.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // The mixed-case name fl_floatContent must match the XML id exactly, since the R.id field is
      // generated from it.
      id = R.id.fl_floatContent;
      FrameLayout flFloatContent = ViewBindings.findChildViewById(rootView, id);
      if (flFloatContent == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing child is reported before a non-FrameLayout
      // root would throw ClassCastException.
      FrameLayout flRoot = (FrameLayout) rootView;

      return new MaterialCenterBaseItemBinding((FrameLayout) rootView, flContent, flFloatContent,
          flRoot);
    }
    // For example, if fl_content exists but fl_floatContent does not, id is R.id.fl_floatContent
    // at this point and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
