/*
 * Wraps the pager_item_month_picker layout, whose ConstraintLayout root has no children bound by
 * id, so the binding holds only the root. inflate builds the layout and passes it to bind, which
 * only checks for null and casts.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galmero.weihai.R;

public final class PagerItemMonthPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PagerItemMonthPickerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerItemMonthPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerItemMonthPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pager_item_month_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerItemMonthPickerBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only guard, and it reports the parameter name
    // rather than a view id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new PagerItemMonthPickerBinding((ConstraintLayout) rootView);
  }
}
