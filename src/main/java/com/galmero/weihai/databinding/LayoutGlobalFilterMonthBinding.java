/*
 * Binds the month range filter row, giving typed access to its start text, end text and title text
 * under a ConstraintLayout root. inflate creates the tree and calls bind. bind looks up the three
 * children in the order end, start, title and stops at the first absent one, naming it in a
 * NullPointerException.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class LayoutGlobalFilterMonthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSelectEnd;

  @NonNull
  public final TextView tvSelectStart;

  @NonNull
  public final TextView tvTitle;

  private LayoutGlobalFilterMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSelectEnd, @NonNull TextView tvSelectStart, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvSelectEnd = tvSelectEnd;
    this.tvSelectStart = tvSelectStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGlobalFilterMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGlobalFilterMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later lets the inflated root take layout params suited to
    // that parent; with attachToParent true the parent must be non-null or addView below fails.
    View root = inflater.inflate(R.layout.layout_global_filter_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGlobalFilterMonthBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id first, so if tv_select_end is present but tv_select_start is missing,
    // the break leaves id on tv_select_start and tv_title is never searched.
    missingId: {
      id = R.id.tv_select_end;
      TextView tvSelectEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectEnd == null) {
        break missingId;
      }

      id = R.id.tv_select_start;
      TextView tvSelectStart = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view; the root cast requires the layout's
      // top element to be a ConstraintLayout.
      return new LayoutGlobalFilterMonthBinding((ConstraintLayout) rootView, tvSelectEnd,
          tvSelectStart, tvTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name so the error is
    // readable; an id unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
