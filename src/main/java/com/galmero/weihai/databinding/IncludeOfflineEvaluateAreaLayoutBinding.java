/*
 * Binds include_offline_evaluate_area_layout, whose root is a ShapeConstraintLayout, to final
 * fields for an UpFilpperView, a ShapeRelativeLayout, a plain View, a NiceRatingBar and two
 * TextViews. The inflate overloads and bind share one path: inflation yields the root, and bind
 * resolves the six children. Only a complete set reaches the private constructor. getRoot is typed
 * as ShapeConstraintLayout, so callers can use that class's own methods without a cast.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.galmero.weihai.R;
import com.galmero.weihai.widget.UpFilpperView;
import com.galmero.weihai.widget.view.NiceRatingBar;

public final class IncludeOfflineEvaluateAreaLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final UpFilpperView contentFlip;

  @NonNull
  public final ShapeRelativeLayout contentLl;

  /**
   * Typed as plain View, so any view class carrying the ID div satisfies the lookup.
   */
  @NonNull
  public final View div;

  @NonNull
  public final NiceRatingBar ratingBar;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView totalTv;

  private IncludeOfflineEvaluateAreaLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull UpFilpperView contentFlip, @NonNull ShapeRelativeLayout contentLl, @NonNull View div,
      @NonNull NiceRatingBar ratingBar, @NonNull TextView scoreTv, @NonNull TextView totalTv) {
    this.rootView = rootView;
    this.contentFlip = contentFlip;
    this.contentLl = contentLl;
    this.div = div;
    this.ratingBar = ratingBar;
    this.scoreTv = scoreTv;
    this.totalTv = totalTv;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOfflineEvaluateAreaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent fixed at false so the returned view is the layout root that bind
   * casts. The caller's flag is applied afterwards by addView, which needs a non-null parent.
   */
  @NonNull
  public static IncludeOfflineEvaluateAreaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_offline_evaluate_area_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves contentFlip, contentLl, div, ratingBar, scoreTv and totalTv in that order. If
   * ratingBar is the first one not found, id is left at R.id.ratingBar and the exception below
   * names it, even when later views are also absent.
   */
  @NonNull
  public static IncludeOfflineEvaluateAreaLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentFlip;
      UpFilpperView contentFlip = ViewBindings.findChildViewById(rootView, id);
      if (contentFlip == null) {
        break missingId;
      }

      id = R.id.contentLl;
      ShapeRelativeLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      NiceRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.scoreTv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.totalTv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout; a layout with another root type throws
      // ClassCastException here.
      return new IncludeOfflineEvaluateAreaLayoutBinding((ShapeConstraintLayout) rootView,
          contentFlip, contentLl, div, ratingBar, scoreTv, totalTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
