/*
 * Wraps the item_offline_course_recommend_tag layout. inflate turns the layout resource into a
 * view tree and passes it to bind. bind looks up the one required child, tag, and stores it with
 * the FrameLayout root in an immutable holder. Callers either inflate new views or call bind on a
 * view they already have, and read the root through getRoot.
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

public final class ItemOfflineCourseRecommendTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeTextView tag;

  private ItemOfflineCourseRecommendTagBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView tag) {
    this.rootView = rootView;
    this.tag = tag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineCourseRecommendTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineCourseRecommendTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout params. Attaching happens
    // afterwards through addView, which means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_offline_course_recommend_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineCourseRecommendTagBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.tag;
      ShapeTextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose top element is not a FrameLayout fails here
      // with ClassCastException instead of the missing-view error.
      return new ItemOfflineCourseRecommendTagBinding((FrameLayout) rootView, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
