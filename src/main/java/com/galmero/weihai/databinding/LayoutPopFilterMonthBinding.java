/*
 * Binds layout_pop_filter_month, whose ConstraintLayout root holds a ShapeLinearLayout and four
 * TextViews. inflate builds the tree, optionally adds it to a parent, and passes the root to bind.
 * bind resolves ssl_content, tv_clear, tv_select_end, tv_select_start and tv_title in that order,
 * and builds the binding only when all five exist. Otherwise it throws with the first missing id.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.galmero.weihai.R;

public final class LayoutPopFilterMonthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from ssl_content. Like every public view field here, it is final and non-null from
   * construction on.
   */
  @NonNull
  public final ShapeLinearLayout sslContent;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvSelectEnd;

  @NonNull
  public final TextView tvSelectStart;

  @NonNull
  public final TextView tvTitle;

  private LayoutPopFilterMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout sslContent, @NonNull TextView tvClear,
      @NonNull TextView tvSelectEnd, @NonNull TextView tvSelectStart, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.sslContent = sslContent;
    this.tvClear = tvClear;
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
  public static LayoutPopFilterMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopFilterMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only to derive layout params. When attachToParent is true the root is
    // attached below, and a null parent in that case throws from addView.
    View root = inflater.inflate(R.layout.layout_pop_filter_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopFilterMonthBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order matters for the error. tv_select_end is checked before tv_select_start, so a
    // layout missing both reports tv_select_end.
    missingId: {
      id = R.id.ssl_content;
      ShapeLinearLayout sslContent = ViewBindings.findChildViewById(rootView, id);
      if (sslContent == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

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

      // Only a root that is a ConstraintLayout passes this cast; any other root class throws
      // ClassCastException.
      return new LayoutPopFilterMonthBinding((ConstraintLayout) rootView, sslContent, tvClear,
          tvSelectEnd, tvSelectStart, tvTitle);
    }
    // id still holds the value of the failed lookup, because the break skipped every later
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
