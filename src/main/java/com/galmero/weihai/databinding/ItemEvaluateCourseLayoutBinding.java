/*
 * Gives typed access to the five children of the item_evaluate_course_layout row: four TextViews
 * and a NiceRatingBar under a ShapeLinearLayout root. Both inflate overloads end in bind, which
 * can also be used alone on a view inflated elsewhere from the same layout. bind checks ids in
 * field order and stops at the first absent one. As a result, supplying one missing id can expose
 * the next missing one on a later run.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.galmero.weihai.R;
import com.galmero.weihai.widget.view.NiceRatingBar;

public final class ItemEvaluateCourseLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView personTv;

  @NonNull
  public final TextView positionTv;

  /**
   * The lookup's generic result is cast to NiceRatingBar at the assignment, so a view with this id
   * but of another class fails with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final NiceRatingBar ratingBar;

  @NonNull
  public final TextView scoreTv;

  private ItemEvaluateCourseLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView contentTv, @NonNull TextView personTv, @NonNull TextView positionTv,
      @NonNull NiceRatingBar ratingBar, @NonNull TextView scoreTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.personTv = personTv;
    this.positionTv = positionTv;
    this.ratingBar = ratingBar;
    this.scoreTv = scoreTv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateCourseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateCourseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching waits for the check below, and it needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_evaluate_course_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateCourseLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block stands in for nested ifs: every null check jumps to the same error path
    // with id already set to the failing lookup.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.personTv;
      TextView personTv = ViewBindings.findChildViewById(rootView, id);
      if (personTv == null) {
        break missingId;
      }

      id = R.id.positionTv;
      TextView positionTv = ViewBindings.findChildViewById(rootView, id);
      if (positionTv == null) {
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

      // Reached only after all five lookups succeed; the cast requires the layout's root element
      // to be a ShapeLinearLayout.
      return new ItemEvaluateCourseLayoutBinding((ShapeLinearLayout) rootView, contentTv, personTv,
          positionTv, ratingBar, scoreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
