/*
 * Binds the test layout whose root is a HorizontalScrollView with a FrameLayout and a
 * ShapeTextView beneath it. inflate builds the view tree and delegates to bind. bind looks up both
 * required children by id and, if either is missing, fails with that id's resource name.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class ActivityAiChatMaterialCenterTestBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ShapeTextView tvFloat;

  private ActivityAiChatMaterialCenterTestBinding(@NonNull HorizontalScrollView rootView,
      @NonNull FrameLayout flRoot, @NonNull ShapeTextView tvFloat) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.tvFloat = tvFloat;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiChatMaterialCenterTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChatMaterialCenterTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the view the parent's layout params without
    // attaching it; addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ai_chat_material_center_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiChatMaterialCenterTestBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a null check breaks out of the labelled
    // block, id names the view that was not found. A successful run returns from inside the block
    // and never reaches the throw.
    missingId: {
      id = R.id.fl_root;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.tv_float;
      ShapeTextView tvFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvFloat == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a HorizontalScrollView throws
      // ClassCastException here.
      return new ActivityAiChatMaterialCenterTestBinding((HorizontalScrollView) rootView, flRoot,
          tvFloat);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
