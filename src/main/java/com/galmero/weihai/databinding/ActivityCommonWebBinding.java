/*
 * Turns the three views of the common web page layout into typed fields. inflate creates the tree
 * and passes it to bind. bind checks the back button, the container and the title in that order
 * and throws on the first one that is absent. Otherwise the root, cast to LinearLayout, becomes
 * what getRoot() returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galmero.weihai.R;

/**
 * Binds R.layout.activity_common_web: the title bar and llRoot, the container the web view is added to.
 */
public final class ActivityCommonWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvTitle;

  private ActivityCommonWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull LinearLayout llRoot, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llRoot = llRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent serves only for layout params here; the attach happens in the next step, when
    // asked for.
    View root = inflater.inflate(R.layout.activity_common_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its id.
    int id;
    // Each break jumps past the return to the error path, leaving id set to the lookup that
    // failed.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_root;
      // findChildViewById searches only below rootView, so llRoot is a view inside the root, never
      // the root itself.
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityCommonWebBinding((LinearLayout) rootView, ivBack, llRoot, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing view; for example, if only the container is absent it
    // reads package:id/ll_root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
