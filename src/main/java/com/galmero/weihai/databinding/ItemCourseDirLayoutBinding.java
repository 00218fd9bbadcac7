/*
 * Resolves the eight child views of the item_course_dir_layout resource into typed, non-null
 * fields on one object that holds the inflated ConstraintLayout. inflate builds the hierarchy and
 * hands it to bind, and bind may also be called alone on a root inflated elsewhere. Lookups run in
 * field order and stop at the first absent id, which bind then throws, so no instance exists with
 * a null field.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class ItemCourseDirLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id like any other view because a ConstraintLayout Group extends View; it is checked
   * first, so a layout without it fails before any other lookup runs.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView lockTv;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final ConstraintLayout rightCl;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView typeTv;

  private ItemCourseDirLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull ImageView lockTv, @NonNull ProgressBar progress, @NonNull TextView progressTv,
      @NonNull ConstraintLayout rightCl, @NonNull TextView stateTv, @NonNull TextView titleTv,
      @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.group = group;
    this.lockTv = lockTv;
    this.progress = progress;
    this.progressTv = progressTv;
    this.rightCl = rightCl;
    this.stateTv = stateTv;
    this.titleTv = titleTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDirLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDirLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only supplies LayoutParams for the root;
    // bind receives the inflated root, not parent.
    View root = inflater.inflate(R.layout.item_course_dir_layout, parent, false);
    // With a null parent, asking to attach throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ViewGroup gives null for the very first lookup, so bind throws naming
   * group.
   */
  @NonNull
  public static ItemCourseDirLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.lockTv;
      ImageView lockTv = ViewBindings.findChildViewById(rootView, id);
      if (lockTv == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.rightCl;
      ConstraintLayout rightCl = ViewBindings.findChildViewById(rootView, id);
      if (rightCl == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // eight children were found.
      return new ItemCourseDirLayoutBinding((ConstraintLayout) rootView, group, lockTv, progress,
          progressTv, rightCl, stateTv, titleTv, typeTv);
    }
    // The message names the first missing id in field order, for example
    // "com.galmero.weihai:id/lockTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
