/*
 * Wraps the activity_decoration_preview layout in final view fields. Its root is a
 * ShapeLinearLayout from the com.hjq.shape library rather than a platform layout. inflate builds
 * the tree and passes the root to bind. bind resolves six ids in a fixed order and returns an
 * instance only when all six are present; otherwise it throws, naming the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class ActivityDecorationPreviewBinding implements ViewBinding {
  /**
   * Typed as ShapeLinearLayout so that getRoot can return that narrower type; this is allowed as a
   * covariant override of ViewBinding.getRoot.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final LinearLayout containerLl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeTextView rightTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only source of instances, and it supplies only non-null views.
   */
  private ActivityDecorationPreviewBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LinearLayout containerLl, @NonNull ImageView ivBack,
      @NonNull ShapeTextView rightTv, @NonNull RecyclerView rv,
      @NonNull ConstraintLayout titleCl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.containerLl = containerLl;
    this.ivBack = ivBack;
    this.rightTv = rightTv;
    this.rv = rv;
    this.titleCl = titleCl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDecorationPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecorationPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, a given parent only shapes the root's LayoutParams; attaching is done
    // next, when requested.
    View root = inflater.inflate(R.layout.activity_decoration_preview, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecorationPreviewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run from containerLl to tv_title. The first null lookup exits the block with id
    // still holding that id, so only the earliest absent view is reported.
    missingId: {
      id = R.id.containerLl;
      LinearLayout containerLl = ViewBindings.findChildViewById(rootView, id);
      if (containerLl == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rightTv;
      ShapeTextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      // Only looked up and stored here; bind sets no adapter or layout manager on the
      // RecyclerView.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.titleCl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ShapeLinearLayout, because getRoot
      // promises that type.
      return new ActivityDecorationPreviewBinding((ShapeLinearLayout) rootView, containerLl, ivBack,
          rightTv, rv, titleCl, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
