/*
 * Wraps the activity_decoration_ip_result layout in final view fields for two ShapeTextViews, a
 * back ImageView, a ConstraintLayout title bar and one TextView. inflate builds the tree from the
 * layout and passes the root to bind. bind resolves five ids in a fixed order, returning an
 * instance only when all are present. The root must be a RelativeLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class ActivityDecorationIpResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findChildViewById returns a generic type with an unchecked cast, so a view of another class
   * under this id fails with ClassCastException at the assignment in bind, not with a null.
   */
  @NonNull
  public final ShapeTextView backBenchTv;

  @NonNull
  public final ShapeTextView backCenterTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView tv;

  /**
   * Private, so bind is the only way to create an instance, and it passes only non-null views.
   */
  private ActivityDecorationIpResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView backBenchTv, @NonNull ShapeTextView backCenterTv,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout titleCl, @NonNull TextView tv) {
    this.rootView = rootView;
    this.backBenchTv = backBenchTv;
    this.backCenterTv = backCenterTv;
    this.ivBack = ivBack;
    this.titleCl = titleCl;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDecorationIpResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecorationIpResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the parent, when given, only shapes the root's LayoutParams; attaching
    // is handled below.
    View root = inflater.inflate(R.layout.activity_decoration_ip_result, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecorationIpResultBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The five lookups run from backBenchTv to tv. The first one that returns null breaks out of
    // the block with id holding that id. For example, if backBenchTv is absent, the error names
    // backBenchTv and no later lookup runs.
    missingId: {
      id = R.id.backBenchTv;
      ShapeTextView backBenchTv = ViewBindings.findChildViewById(rootView, id);
      if (backBenchTv == null) {
        break missingId;
      }

      id = R.id.backCenterTv;
      ShapeTextView backCenterTv = ViewBindings.findChildViewById(rootView, id);
      if (backCenterTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.titleCl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the root is of another type.
      return new ActivityDecorationIpResultBinding((RelativeLayout) rootView, backBenchTv,
          backCenterTv, ivBack, titleCl, tv);
    }
    // The failing int id is resolved to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
