/*
 * Wraps the fragment_course layout in a typed object. inflate builds the view tree and hands its
 * root to bind, which finds the info card and the list under that root and keeps them in final
 * fields. Callers use getRoot for the view to show and the public fields to fill it.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;
import com.galmero.weihai.bi.view.InfoCardView;

/**
 * Typed holder for fragment_course. The root must be a RelativeLayout and infocardView and rvList
 * must exist under it, or bind throws.
 */
public final class FragmentCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InfoCardView infocardView;

  @NonNull
  public final RecyclerView rvList;

  private FragmentCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull InfoCardView infocardView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.infocardView = infocardView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the inflater can build layout params for the root.
    // Attaching is done below, and only when asked. With attachToParent true the parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id looked up, so after a break the message names the first view not found.
    // For example, a layout with infocard_view but no rv_list reports rv_list.
    missingId: {
      id = R.id.infocard_view;
      InfoCardView infocardView = ViewBindings.findChildViewById(rootView, id);
      if (infocardView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new FragmentCourseBinding((RelativeLayout) rootView, infocardView, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
