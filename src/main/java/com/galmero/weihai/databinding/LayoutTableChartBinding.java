/*
 * Holds typed references to the layout_table_chart layout: a ShapeLinearLayout root with a
 * ShapeConstraintLayout, a ConstraintLayout, a SmartTable from the table library and four
 * TextViews. inflate inflates the layout and forwards its root to bind, which may also be called
 * on a root inflated elsewhere. bind resolves seven ids in a fixed order and constructs the object
 * only when all are found, so no field of a returned binding is null. The first absent id ends in
 * a NullPointerException whose message is that id's resource name.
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

import com.bin.david.form.core.SmartTable;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.galmero.weihai.R;

public final class LayoutTableChartBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeConstraintLayout containerCl;

  @NonNull
  public final TextView moreTv;

  /**
   * Typed as SmartTable, so the view under the table id must be that class or a subclass, or bind
   * throws ClassCastException at its assignment.
   */
  @NonNull
  public final SmartTable table;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvRight;

  /**
   * Private; instances come only from bind, after every argument has been checked for null.
   */
  private LayoutTableChartBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeConstraintLayout containerCl, @NonNull TextView moreTv,
      @NonNull SmartTable table, @NonNull ConstraintLayout titleCl, @NonNull TextView titleTv,
      @NonNull TextView tvEmpty, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.containerCl = containerCl;
    this.moreTv = moreTv;
    this.table = table;
    this.titleCl = titleCl;
    this.titleTv = titleTv;
    this.tvEmpty = tvEmpty;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTableChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTableChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the root itself for bind. A given parent only provides layout
    // params, and attaching below needs it to be non-null.
    View root = inflater.inflate(R.layout.layout_table_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTableChartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // Lookup order is containerCl, moreTv, table, titleCl, titleTv, tv_empty, tv_right, so with
      // both moreTv and tv_right absent the error names moreTv.
      id = R.id.containerCl;
      ShapeConstraintLayout containerCl = ViewBindings.findChildViewById(rootView, id);
      if (containerCl == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.table;
      SmartTable table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.titleCl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The root cast requires a ShapeLinearLayout; a plain LinearLayout root would throw
      // ClassCastException here.
      return new LayoutTableChartBinding((ShapeLinearLayout) rootView, containerCl, moreTv, table,
          titleCl, titleTv, tvEmpty, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
