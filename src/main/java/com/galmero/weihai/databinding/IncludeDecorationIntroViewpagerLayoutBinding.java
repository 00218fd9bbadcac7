/*
 * Binds the children of the include_decoration_intro_viewpager_layout resource, with a
 * RelativeLayout as the root, a RecyclerView, an indicator container and four ShapeView children.
 * Inflation goes through the inflate overloads into bind, which confirms all six children exist
 * before constructing the holder. Otherwise, bind throws naming the first missing id.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeView;
import com.galmero.weihai.R;

public final class IncludeDecorationIntroViewpagerLayoutBinding implements ViewBinding {
  /**
   * Unlike the step layouts, this root is a plain RelativeLayout, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeLinearLayout indicator;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ShapeView view1;

  @NonNull
  public final ShapeView view2;

  @NonNull
  public final ShapeView view3;

  @NonNull
  public final ShapeView view4;

  private IncludeDecorationIntroViewpagerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeLinearLayout indicator, @NonNull RecyclerView rv, @NonNull ShapeView view1,
      @NonNull ShapeView view2, @NonNull ShapeView view3, @NonNull ShapeView view4) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.rv = rv;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDecorationIntroViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDecorationIntroViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while still
    // returning the layout root for bind.
    View root = inflater.inflate(R.layout.include_decoration_intro_viewpager_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDecorationIntroViewpagerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A missing child breaks out here with id naming it. Falling off the block's end never happens
    // on success, because the block ends in a return.
    missingId: {
      id = R.id.indicator;
      ShapeLinearLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // view1 through view4 are bound as four separate required fields. A layout with fewer of
      // them fails bind at the first absent one.
      id = R.id.view1;
      ShapeView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      ShapeView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      ShapeView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      ShapeView view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Casting to RelativeLayout succeeds for any RelativeLayout subclass, but any other root
      // class throws ClassCastException here.
      return new IncludeDecorationIntroViewpagerLayoutBinding((RelativeLayout) rootView, indicator,
          rv, view1, view2, view3, view4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
