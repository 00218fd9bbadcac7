/*
 * Binds the include_work_hot_layout tree, whose root is a ShapeLinearLayout, to six typed child
 * views. Either inflate overload creates the tree and defers to bind, and bind can also wrap a
 * tree inflated elsewhere. Lookups run in a fixed order and stop at the first id not found, so a
 * binding exists only with all six references set.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.galmero.weihai.R;

public final class IncludeWorkHotLayoutBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot() already typed as ShapeLinearLayout.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ConstraintLayout clReport;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final ImageView recommendIv;

  @NonNull
  public final TextView recommendTv;

  @NonNull
  public final ImageView reportIv;

  @NonNull
  public final TextView reportTv;

  private IncludeWorkHotLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ConstraintLayout clReport, @NonNull LinearLayout contentLl,
      @NonNull ImageView recommendIv, @NonNull TextView recommendTv, @NonNull ImageView reportIv,
      @NonNull TextView reportTv) {
    this.rootView = rootView;
    this.clReport = clReport;
    this.contentLl = contentLl;
    this.recommendIv = recommendIv;
    this.recommendTv = recommendTv;
    this.reportIv = reportIv;
    this.reportTv = reportTv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWorkHotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWorkHotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so bind receives the layout root. When attachToParent is true the
    // root is added to parent afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.include_work_hot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWorkHotLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump past the return to the shared error path,
    // with id still holding the id that was being searched.
    missingId: {
      // The field clReport maps to the id cl_report, so a missing view is reported as
      // id/cl_report, not clReport.
      id = R.id.cl_report;
      ConstraintLayout clReport = ViewBindings.findChildViewById(rootView, id);
      if (clReport == null) {
        break missingId;
      }

      id = R.id.contentLl;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.recommendIv;
      ImageView recommendIv = ViewBindings.findChildViewById(rootView, id);
      if (recommendIv == null) {
        break missingId;
      }

      id = R.id.recommendTv;
      TextView recommendTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTv == null) {
        break missingId;
      }

      id = R.id.reportIv;
      ImageView reportIv = ViewBindings.findChildViewById(rootView, id);
      if (reportIv == null) {
        break missingId;
      }

      id = R.id.reportTv;
      TextView reportTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTv == null) {
        break missingId;
      }

      return new IncludeWorkHotLayoutBinding((ShapeLinearLayout) rootView, clReport, contentLl,
          recommendIv, recommendTv, reportIv, reportTv);
    }
    // getResourceName gives the package:id/name form, for example a message ending in id/reportTv
    // when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
