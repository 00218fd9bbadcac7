/*
 * Gives typed access to guide_second_floor_layout: a RelativeLayout root with five required
 * children. inflate builds the tree and passes it to bind. bind looks up iv_dot, srl_container,
 * tv_descTitle, tv_knowed and v_line in that order and throws on the first one absent. The binding
 * is built only when all five are found.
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

public final class GuideSecondFloorLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be one, or bind fails
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ShapeRelativeLayout srlContainer;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final ShapeTextView tvKnowed;

  @NonNull
  public final View vLine;

  private GuideSecondFloorLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDot,
      @NonNull ShapeRelativeLayout srlContainer, @NonNull TextView tvDescTitle,
      @NonNull ShapeTextView tvKnowed, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.srlContainer = srlContainer;
    this.tvDescTitle = tvDescTitle;
    this.tvKnowed = tvKnowed;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideSecondFloorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideSecondFloorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. The explicit addView does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.guide_second_floor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideSecondFloorLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported by name.
    int id;
    // If iv_dot and srl_container are found but tv_descTitle is not, id holds R.id.tv_descTitle at
    // the break. That is the ID named in the exception, and tv_knowed and v_line are never
    // searched.
    missingId: {
      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.srl_container;
      ShapeRelativeLayout srlContainer = ViewBindings.findChildViewById(rootView, id);
      if (srlContainer == null) {
        break missingId;
      }

      id = R.id.tv_descTitle;
      TextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_knowed;
      ShapeTextView tvKnowed = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowed == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new GuideSecondFloorLayoutBinding((RelativeLayout) rootView, ivDot, srlContainer,
          tvDescTitle, tvKnowed, vLine);
    }
    // Turns the ID that caused the break into its resource name. An ID missing from the resources
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
