/*
 * Binds the fragment_search layout, whose ShapeLinearLayout root holds a FilterView and a
 * BITitleView. inflate produces the tree, and bind checks both children, returning the holder or
 * throwing with the name of the first one missing.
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
import com.galmero.weihai.bi.view.BITitleView;
import com.galmero.weihai.widget.FilterView;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final FilterView filter;

  @NonNull
  public final ShapeLinearLayout llTab;

  @NonNull
  public final BITitleView titleCl;

  private FragmentSearchBinding(@NonNull ShapeLinearLayout rootView, @NonNull FilterView filter,
      @NonNull ShapeLinearLayout llTab, @NonNull BITitleView titleCl) {
    this.rootView = rootView;
    this.filter = filter;
    this.llTab = llTab;
    this.titleCl = titleCl;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id at the ID just searched; if filter is found but titleCl is
    // not, the message names titleCl.
    missingId: {
      id = R.id.filter;
      FilterView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      // llTab is the root itself, so it is taken by cast instead of a lookup, because
      // ViewBindings.findChildViewById searches only below the root and never matches the root.
      // The llTab and rootView fields end up referring to the same view. A root of another type
      // throws ClassCastException here, before titleCl is searched.
      ShapeLinearLayout llTab = (ShapeLinearLayout) rootView;

      id = R.id.titleCl;
      BITitleView titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      return new FragmentSearchBinding((ShapeLinearLayout) rootView, filter, llTab, titleCl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
