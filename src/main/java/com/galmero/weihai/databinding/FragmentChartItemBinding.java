/*
 * Binds the fragment_chart_item layout, a RelativeLayout root that contains a LinearLayout and an
 * MAChartView. inflate builds the tree and hands it to bind, which looks up the two children in
 * order. bind throws a NullPointerException naming the first id not found, and otherwise returns a
 * holder of the three views.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.AAChartCore.AAChartCreator.MAChartView;
import com.galmero.weihai.R;

public final class FragmentChartItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addView;

  @NonNull
  public final MAChartView chartView;

  /**
   * Refers to the same object as rootView, since bind sets both from the root.
   */
  @NonNull
  public final RelativeLayout rlChart;

  private FragmentChartItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addView, @NonNull MAChartView chartView,
      @NonNull RelativeLayout rlChart) {
    this.rootView = rootView;
    this.addView = addView;
    this.chartView = chartView;
    this.rlChart = rlChart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attaching happens by hand after inflation, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_view;
      LinearLayout addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.chart_view;
      MAChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      // No lookup is made for this view: the root itself is cast and stored. It therefore can
      // never be the missing view, and rlChart and getRoot() return one object.
      RelativeLayout rlChart = (RelativeLayout) rootView;

      return new FragmentChartItemBinding((RelativeLayout) rootView, addView, chartView, rlChart);
    }
    // Only add_view or chart_view can be named here, whichever was searched last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
