/*
 * Binds the fragment_chart_type_5 layout, whose LinearLayout root holds a FilterView, a FlowView,
 * title views, a GridLayout inside a MyScrollView, a LinearLayout inside a HorizontalScrollView, a
 * skeleton image and an included empty-state layout. inflate builds the tree and passes the root
 * to bind. bind searches the ids in a fixed order, wraps the include in its own binding as soon as
 * it is found, and throws a NullPointerException naming the first id that is missing. Otherwise it
 * returns a holder with all twelve views and the root.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;
import com.galmero.weihai.bi.view.BITitleView;
import com.galmero.weihai.bi.view.FlowView;
import com.galmero.weihai.widget.FilterView;
import com.galmero.weihai.widget.MyScrollView;

public final class FragmentChartType5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterView filter;

  @NonNull
  public final FlowView flView;

  @NonNull
  public final GridLayout glCourse;

  @NonNull
  public final ImageView imgSkeleton;

  /**
   * Nested binding for the included empty-state layout, so its children are reached through this
   * object rather than by a fresh lookup.
   */
  @NonNull
  public final IncludeBiEmptyBinding includeEmpty;

  @NonNull
  public final BITitleView itemTitle;

  @NonNull
  public final BITitleView itemTitleSub;

  @NonNull
  public final LinearLayout llCourse;

  /**
   * The same object as rootView, since bind stores the root here too.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llOut;

  @NonNull
  public final HorizontalScrollView slLlCourse;

  @NonNull
  public final MyScrollView svGlCourse;

  private FragmentChartType5Binding(@NonNull LinearLayout rootView, @NonNull FilterView filter,
      @NonNull FlowView flView, @NonNull GridLayout glCourse, @NonNull ImageView imgSkeleton,
      @NonNull IncludeBiEmptyBinding includeEmpty, @NonNull BITitleView itemTitle,
      @NonNull BITitleView itemTitleSub, @NonNull LinearLayout llCourse,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llOut,
      @NonNull HorizontalScrollView slLlCourse, @NonNull MyScrollView svGlCourse) {
    this.rootView = rootView;
    this.filter = filter;
    this.flView = flView;
    this.glCourse = glCourse;
    this.imgSkeleton = imgSkeleton;
    this.includeEmpty = includeEmpty;
    this.itemTitle = itemTitle;
    this.itemTitleSub = itemTitleSub;
    this.llCourse = llCourse;
    this.llItem = llItem;
    this.llOut = llOut;
    this.slLlCourse = slLlCourse;
    this.svGlCourse = svGlCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartType5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartType5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false keeps layout params correct while leaving the addView call
    // below to decide attachment. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chart_type_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartType5Binding bind(@NonNull View rootView) {
    // Every lookup writes its id here first, so a break leaves the id of the first missing view
    // for the error path.
    int id;
    missingId: {
      id = R.id.filter;
      FilterView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.fl_view;
      FlowView flView = ViewBindings.findChildViewById(rootView, id);
      if (flView == null) {
        break missingId;
      }

      id = R.id.gl_course;
      GridLayout glCourse = ViewBindings.findChildViewById(rootView, id);
      if (glCourse == null) {
        break missingId;
      }

      id = R.id.img_skeleton;
      ImageView imgSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (imgSkeleton == null) {
        break missingId;
      }

      id = R.id.include_empty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // The include is wrapped right after its null check, before item_title and the later ids are
      // searched.
      IncludeBiEmptyBinding binding_includeEmpty = IncludeBiEmptyBinding.bind(includeEmpty);

      id = R.id.item_title;
      BITitleView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_title_sub;
      BITitleView itemTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleSub == null) {
        break missingId;
      }

      id = R.id.ll_course;
      LinearLayout llCourse = ViewBindings.findChildViewById(rootView, id);
      if (llCourse == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id is not changed and still holds R.id.ll_course.
      // That is harmless, because no break can happen before the next assignment.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.ll_out;
      LinearLayout llOut = ViewBindings.findChildViewById(rootView, id);
      if (llOut == null) {
        break missingId;
      }

      id = R.id.sl_ll_course;
      HorizontalScrollView slLlCourse = ViewBindings.findChildViewById(rootView, id);
      if (slLlCourse == null) {
        break missingId;
      }

      id = R.id.sv_gl_course;
      MyScrollView svGlCourse = ViewBindings.findChildViewById(rootView, id);
      if (svGlCourse == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout. Another root type throws ClassCastException here,
      // after every lookup has passed.
      return new FragmentChartType5Binding((LinearLayout) rootView, filter, flView, glCourse,
          imgSkeleton, binding_includeEmpty, itemTitle, itemTitleSub, llCourse, llItem, llOut,
          slLlCourse, svGlCourse);
    }
    // For example, if sl_ll_course is absent, id holds R.id.sl_ll_course, sv_gl_course is never
    // searched, and the message names sl_ll_course.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
