/*
 * Wraps the view tree of R.layout.activity_new_ai_order_detail and exposes only a back icon and a
 * title. inflate builds the tree and passes its root to bind. bind finds the two views by id,
 * first iv_back and then tv_title, and throws naming whichever one is missing first.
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
 * Typed handles for the views with ids in R.layout.activity_new_ai_order_detail. Instances come only from bind,
 * which fails unless every view is found.
 */
public final class ActivityNewAiOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only through bind, once both views are found.
   */
  private ActivityNewAiOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAiOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAiOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so that the root gets suitable layout params; attaching is handled below.
    View root = inflater.inflate(R.layout.activity_new_ai_order_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAiOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Recording the id before each lookup lets the code after the block report exactly which
      // view was missing.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ActivityNewAiOrderDetailBinding((LinearLayout) rootView, ivBack, tvTitle);
    }
    // For example, if tv_title is absent, id still holds R.id.tv_title, and the message ends with
    // a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
