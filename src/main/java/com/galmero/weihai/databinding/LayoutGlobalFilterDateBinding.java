/*
 * Holds typed references to the date filter row's selection container and its title text. inflate
 * builds the layout tree and hands the root to bind. bind looks up both children by id in a fixed
 * order and raises an exception that names the first one it cannot find.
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

public final class LayoutGlobalFilterDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout sllSelect;

  @NonNull
  public final TextView tvTitle;

  private LayoutGlobalFilterDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout sllSelect, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.sllSelect = sllSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGlobalFilterDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGlobalFilterDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root instead of the parent,
    // which bind needs; the optional attach is done by hand afterwards.
    View root = inflater.inflate(R.layout.layout_global_filter_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGlobalFilterDateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The first lookup that fails decides the message: for example, if sll_select is found but
    // tv_title is not, the block is left with id still set to tv_title.
    missingId: {
      id = R.id.sll_select;
      ShapeLinearLayout sllSelect = ViewBindings.findChildViewById(rootView, id);
      if (sllSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutGlobalFilterDateBinding((ConstraintLayout) rootView, sllSelect, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
