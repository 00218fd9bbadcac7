/*
 * Holds the course-type popup layout, a ShapeLinearLayout root wrapping a VerticalRecyclerView
 * that a caller fills with items. inflate creates the views from layout_course_type_pop and
 * delegates to bind, which looks up the recycler view by id and returns a binding holding the root
 * and that child, or throws when the child is absent.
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
import com.lxj.xpopup.widget.VerticalRecyclerView;
import com.galmero.weihai.R;

  public final class LayoutCourseTypePopBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final VerticalRecyclerView recyclerView;

  private LayoutCourseTypePopBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull VerticalRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseTypePopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseTypePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_course_type_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseTypePopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      VerticalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ShapeLinearLayout; any other root type
      // fails here with ClassCastException.
      return new LayoutCourseTypePopBinding((ShapeLinearLayout) rootView, recyclerView);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message points at the view the layout lacks rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
