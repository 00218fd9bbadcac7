/*
 * Binds the item_matrix_layout layout, whose only bound view is the root FrameLayout itself, so
 * getRoot and matrixFl return the same object. bind does no lookups by id and fails only on a null
 * or wrongly typed root.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galmero.weihai.R;

public final class ItemMatrixLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout matrixFl;

  private ItemMatrixLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout matrixFl) {
    this.rootView = rootView;
    this.matrixFl = matrixFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatrixLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatrixLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_matrix_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatrixLayoutBinding bind(@NonNull View rootView) {
    // The only check made, because there are no child views to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the bound view, so a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout matrixFl = (FrameLayout) rootView;

    return new ItemMatrixLayoutBinding((FrameLayout) rootView, matrixFl);
  }
}
