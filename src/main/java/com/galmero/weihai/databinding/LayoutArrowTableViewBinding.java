/*
 * Binds layout_arrow_table_view: a ConstraintLayout root holding a SmartTable, a LinearLayout
 * actionLl, a countTv text view, a plain View div and two ImageViews, upRl and downRl. Both
 * inflate overloads delegate to bind, which finds all six children by id and throws on the first
 * absent one. Callers then work with the table and its controls through the final public fields.
 * The binding keeps no state beyond these references.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bin.david.form.core.SmartTable;
import com.galmero.weihai.R;

@SuppressWarnings("unused")
public final class LayoutArrowTableViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionLl;

  @NonNull
  public final TextView countTv;

  /**
   * div is typed as a plain View, so a view of any class carrying that id satisfies the lookup.
   */
  @NonNull
  public final View div;

  @NonNull
  public final ImageView downRl;

  @NonNull
  public final SmartTable smartTable;

  @NonNull
  public final ImageView upRl;

  private LayoutArrowTableViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionLl, @NonNull TextView countTv, @NonNull View div,
      @NonNull ImageView downRl, @NonNull SmartTable smartTable, @NonNull ImageView upRl) {
    this.rootView = rootView;
    this.actionLl = actionLl;
    this.countTv = countTv;
    this.div = div;
    this.downRl = downRl;
    this.smartTable = smartTable;
    this.upRl = upRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArrowTableViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArrowTableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root for bind to cast, and parent still supplies
    // layout params. addView below needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_arrow_table_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArrowTableViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run actionLl, countTv, div, downRl, smartTable, upRl. If smartTable is missing, id
    // is R.id.smartTable when the break runs, the message names it, and upRl is not searched.
    missingId: {
      id = R.id.actionLl;
      LinearLayout actionLl = ViewBindings.findChildViewById(rootView, id);
      if (actionLl == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.downRl;
      ImageView downRl = ViewBindings.findChildViewById(rootView, id);
      if (downRl == null) {
        break missingId;
      }

      id = R.id.smartTable;
      SmartTable smartTable = ViewBindings.findChildViewById(rootView, id);
      if (smartTable == null) {
        break missingId;
      }

      id = R.id.upRl;
      ImageView upRl = ViewBindings.findChildViewById(rootView, id);
      if (upRl == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. Any other root type fails here with
      // ClassCastException even though all six children were found.
      return new LayoutArrowTableViewBinding((ConstraintLayout) rootView, actionLl, countTv, div,
          downRl, smartTable, upRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
