/*
 * Binds the fragment_table_chart layout, a ShapeLinearLayout root holding an ArrowTableChartView
 * and a TableChartView. inflate creates the tree, and bind requires both chart views, returning a
 * holder or throwing for the first absent one.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.galmero.weihai.R;
import com.galmero.weihai.work.view.ArrowTableChartView;
import com.galmero.weihai.work.view.TableChartView;

public final class FragmentTableChartBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ArrowTableChartView arrowTable;

  @NonNull
  public final TableChartView normalTable;

  private FragmentTableChartBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ArrowTableChartView arrowTable, @NonNull TableChartView normalTable) {
    this.rootView = rootView;
    this.arrowTable = arrowTable;
    this.normalTable = normalTable;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTableChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTableChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, with parent used only for layout parameters; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_table_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTableChartBinding bind(@NonNull View rootView) {
    int id;
    // arrowTable is checked first, so if both charts are missing the message names arrowTable. If
    // only normalTable is missing, id has moved on to it and the message names normalTable.
    missingId: {
      id = R.id.arrowTable;
      ArrowTableChartView arrowTable = ViewBindings.findChildViewById(rootView, id);
      if (arrowTable == null) {
        break missingId;
      }

      id = R.id.normalTable;
      TableChartView normalTable = ViewBindings.findChildViewById(rootView, id);
      if (normalTable == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ShapeLinearLayout.
      return new FragmentTableChartBinding((ShapeLinearLayout) rootView, arrowTable, normalTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
