/*
 * Binds the view_filter_horizontal layout into a caller-supplied parent and exposes its filter row
 * and its shape image as typed fields. inflate attaches the layout to the parent and then hands
 * that same parent to bind, which checks the two children in a fixed order and fails on the first
 * one absent.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.galmero.weihai.R;

public final class ViewFilterHorizontalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final ShapeImageView selectFilter;

  private ViewFilterHorizontalBinding(@NonNull View rootView, @NonNull LinearLayout llFilter,
      @NonNull ShapeImageView selectFilter) {
    this.rootView = rootView;
    this.llFilter = llFilter;
    this.selectFilter = selectFilter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent" so the failure happens before
    // inflation, not inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_filter_horizontal, parent);
    // Because the views now live directly in parent, binding against parent is the only way to
    // reach them, and the binding's root becomes that parent.
    return bind(parent);
  }

  @NonNull
  public static ViewFilterHorizontalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById is generic, so the type is taken from this assignment; a view with this
      // id but of another type throws ClassCastException here instead of the missing-id error
      // below.
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, R.id.ll_filter);
      if (llFilter == null) {
        id = R.id.ll_filter;
        break missingId;
      }

      ShapeImageView selectFilter = ViewBindings.findChildViewById(rootView, R.id.select_filter);
      if (selectFilter == null) {
        id = R.id.select_filter;
        break missingId;
      }

      return new ViewFilterHorizontalBinding(rootView, llFilter, selectFilter);
    }
    // Reached only after a break, so id always holds the first id whose lookup returned null; it
    // is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
