/*
 * Binds R.layout.layout_ai_edit: a ShapeLinearLayout root, also exposed as sllCopy, holding three
 * LinearLayout children found under ll_copyText, ll_modifyText and ll_selectText. inflate creates
 * the tree, and bind resolves the three children in that order. A missing child makes bind throw a
 * NullPointerException naming the first missing id; only when all are found is the root cast and
 * the binding built.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.galmero.weihai.R;

public final class LayoutAiEditBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final LinearLayout llCopyText;

  @NonNull
  public final LinearLayout llModifyText;

  @NonNull
  public final LinearLayout llSelectText;

  /**
   * Refers to the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final ShapeLinearLayout sllCopy;

  private LayoutAiEditBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LinearLayout llCopyText, @NonNull LinearLayout llModifyText,
      @NonNull LinearLayout llSelectText, @NonNull ShapeLinearLayout sllCopy) {
    this.rootView = rootView;
    this.llCopyText = llCopyText;
    this.llModifyText = llModifyText;
    this.llSelectText = llSelectText;
    this.sllCopy = sllCopy;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ai_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiEditBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // For instance, if ll_copyText is found but ll_modifyText is not, id is left at
    // R.id.ll_modifyText and ll_selectText is never searched.
    missingId: {
      id = R.id.ll_copyText;
      LinearLayout llCopyText = ViewBindings.findChildViewById(rootView, id);
      if (llCopyText == null) {
        break missingId;
      }

      id = R.id.ll_modifyText;
      LinearLayout llModifyText = ViewBindings.findChildViewById(rootView, id);
      if (llModifyText == null) {
        break missingId;
      }

      id = R.id.ll_selectText;
      LinearLayout llSelectText = ViewBindings.findChildViewById(rootView, id);
      if (llSelectText == null) {
        break missingId;
      }

      // Taken after the lookups, so a root of the wrong type surfaces as ClassCastException only
      // once every child id has been found.
      ShapeLinearLayout sllCopy = (ShapeLinearLayout) rootView;

      return new LayoutAiEditBinding((ShapeLinearLayout) rootView, llCopyText, llModifyText,
          llSelectText, sllCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
