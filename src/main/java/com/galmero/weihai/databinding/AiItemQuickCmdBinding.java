/*
 * Wraps the ai_item_quick_cmd layout: a FrameLayout root holding one ShapeTextView with id
 * tv_quickCmd. inflate creates the tree and delegates to bind. bind either returns the binding or
 * throws a NullPointerException naming tv_quickCmd when that view is absent.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class AiItemQuickCmdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeTextView tvQuickCmd;

  private AiItemQuickCmdBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView tvQuickCmd) {
    this.rootView = rootView;
    this.tvQuickCmd = tvQuickCmd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiItemQuickCmdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiItemQuickCmdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the FrameLayout itself; when attachToParent is
    // true, parent must be non-null and receives the root through addView.
    View root = inflater.inflate(R.layout.ai_item_quick_cmd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiItemQuickCmdBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.tv_quickCmd;
      ShapeTextView tvQuickCmd = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickCmd == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the child lookup
      // has already succeeded.
      return new AiItemQuickCmdBinding((FrameLayout) rootView, tvQuickCmd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
