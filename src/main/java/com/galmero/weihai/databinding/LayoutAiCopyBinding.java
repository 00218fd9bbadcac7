/*
 * Binds R.layout.layout_ai_copy, whose ShapeLinearLayout root is itself the one exposed view, so
 * getRoot and sllCopy return the same object. inflate builds the tree, and bind only null-checks
 * and casts, so no child lookup can fail.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.galmero.weihai.R;

public final class LayoutAiCopyBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout sllCopy;

  private LayoutAiCopyBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout sllCopy) {
    this.rootView = rootView;
    this.sllCopy = sllCopy;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ai_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiCopyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // sllCopy is the root itself, so no search is needed. Both this cast and the one below fail
    // with ClassCastException for any other root type.
    ShapeLinearLayout sllCopy = (ShapeLinearLayout) rootView;

    return new LayoutAiCopyBinding((ShapeLinearLayout) rootView, sllCopy);
  }
}
