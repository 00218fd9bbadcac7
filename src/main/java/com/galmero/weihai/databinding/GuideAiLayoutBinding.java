/*
 * Binds guide_ai_layout: inflate builds the tree and bind looks up its five children by id,
 * storing them with the RelativeLayout root in final fields; a missing child ends bind with a
 * NullPointerException naming its id.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class GuideAiLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeRelativeLayout firstRl;

  @NonNull
  public final ImageView ivAiGuide;

  @NonNull
  public final View line;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ShapeTextView tvKnowed;

  /**
   * Only bind calls this, and only once all five lookups have returned non-null views.
   */
  private GuideAiLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeRelativeLayout firstRl, @NonNull ImageView ivAiGuide, @NonNull View line,
      @NonNull TextView titleTv, @NonNull ShapeTextView tvKnowed) {
    this.rootView = rootView;
    this.firstRl = firstRl;
    this.ivAiGuide = ivAiGuide;
    this.line = line;
    this.titleTv = titleTv;
    this.tvKnowed = tvKnowed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideAiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideAiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView below does it only when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.guide_ai_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideAiLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in the order firstRl, iv_aiGuide, line, titleTv, tv_knowed, and the first null
      // among them is the one reported.
      id = R.id.firstRl;
      ShapeRelativeLayout firstRl = ViewBindings.findChildViewById(rootView, id);
      if (firstRl == null) {
        break missingId;
      }

      id = R.id.iv_aiGuide;
      ImageView ivAiGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivAiGuide == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_knowed;
      // tv_knowed must hold a ShapeTextView; a plain TextView there throws ClassCastException at
      // this assignment.
      ShapeTextView tvKnowed = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowed == null) {
        break missingId;
      }

      return new GuideAiLayoutBinding((RelativeLayout) rootView, firstRl, ivAiGuide, line, titleTv,
          tvKnowed);
    }
    // Reached only by a break, so id names the failed lookup; for example, a missing titleTv gives
    // a message ending in id/titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
