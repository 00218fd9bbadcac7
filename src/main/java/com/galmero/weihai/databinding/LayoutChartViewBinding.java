/*
 * Inflates or wraps layout_chart_view and keeps a typed field for each of its eleven named
 * children, alongside the root LinearLayout. The children include an AAChartView, a FilterView, a
 * BITitleView, two HorizontalScrollViews and three LinearLayouts. inflate delegates to bind, which
 * resolves the ids one after another and builds the binding only when every lookup succeeds.
 * Otherwise bind throws a NullPointerException naming the first absent id. The fields are final,
 * so a binding keeps pointing at the same views for its whole life.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.AAChartCore.AAChartCreator.AAChartView;
import com.galmero.weihai.R;
import com.galmero.weihai.bi.view.BITitleView;
import com.galmero.weihai.widget.FilterView;

public final class LayoutChartViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AAChartView chartView;

  @NonNull
  public final FilterView filter;

  @NonNull
  public final ImageView imgSkeleton;

  /**
   * llCharts shares the LinearLayout type with the root, but it is a separate view found under the
   * root by its own id.
   */
  @NonNull
  public final LinearLayout llCharts;

  @NonNull
  public final LinearLayout llDrill;

  @NonNull
  public final LinearLayout llLegend;

  @NonNull
  public final RelativeLayout rlEmpty;

  /**
   * svDrill, svLegend, llDrill and llLegend are each looked up by their own id; bind does not
   * check how they are nested in the layout.
   */
  @NonNull
  public final HorizontalScrollView svDrill;

  @NonNull
  public final HorizontalScrollView svLegend;

  @NonNull
  public final BITitleView titleCl;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private: bind is the only caller, so all eleven child arguments are known to be non-null.
   */
  private LayoutChartViewBinding(@NonNull LinearLayout rootView, @NonNull AAChartView chartView,
      @NonNull FilterView filter, @NonNull ImageView imgSkeleton, @NonNull LinearLayout llCharts,
      @NonNull LinearLayout llDrill, @NonNull LinearLayout llLegend,
      @NonNull RelativeLayout rlEmpty, @NonNull HorizontalScrollView svDrill,
      @NonNull HorizontalScrollView svLegend, @NonNull BITitleView titleCl,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.filter = filter;
    this.imgSkeleton = imgSkeleton;
    this.llCharts = llCharts;
    this.llDrill = llDrill;
    this.llLegend = llLegend;
    this.rlEmpty = rlEmpty;
    this.svDrill = svDrill;
    this.svLegend = svLegend;
    this.titleCl = titleCl;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the root that bind casts. Parent only
    // supplies layout parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_chart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChartViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Fields are camelCase while most ids keep the layout's snake_case names, so chartView comes
      // from R.id.chart_view and imgSkeleton from R.id.img_skeleton; filter and titleCl match
      // their ids as written.
      id = R.id.chart_view;
      AAChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.filter;
      FilterView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      // If the layout had chart_view and filter but no img_skeleton, the block breaks here with id
      // set to R.id.img_skeleton, and the eight later ids are never looked up.
      id = R.id.img_skeleton;
      ImageView imgSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (imgSkeleton == null) {
        break missingId;
      }

      id = R.id.ll_charts;
      LinearLayout llCharts = ViewBindings.findChildViewById(rootView, id);
      if (llCharts == null) {
        break missingId;
      }

      id = R.id.ll_drill;
      LinearLayout llDrill = ViewBindings.findChildViewById(rootView, id);
      if (llDrill == null) {
        break missingId;
      }

      id = R.id.ll_legend;
      LinearLayout llLegend = ViewBindings.findChildViewById(rootView, id);
      if (llLegend == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.sv_drill;
      HorizontalScrollView svDrill = ViewBindings.findChildViewById(rootView, id);
      if (svDrill == null) {
        break missingId;
      }

      id = R.id.sv_legend;
      HorizontalScrollView svLegend = ViewBindings.findChildViewById(rootView, id);
      if (svLegend == null) {
        break missingId;
      }

      id = R.id.titleCl;
      BITitleView titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutChartViewBinding((LinearLayout) rootView, chartView, filter, imgSkeleton,
          llCharts, llDrill, llLegend, rlEmpty, svDrill, svLegend, titleCl, tvEmpty);
    }
    // Runs only after a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
