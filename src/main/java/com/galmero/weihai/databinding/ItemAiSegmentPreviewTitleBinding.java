/*
 * Inflates the item_ai_segment_preview_title layout and wraps it so callers reach its single view
 * without any lookups. The layout's root is itself the page-index text view, so bind needs no
 * child search, only a null check and a cast.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class ItemAiSegmentPreviewTitleBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  /**
   * Holds the same object as rootView, so any change made through it shows on getRoot().
   */
  @NonNull
  public final ShapeTextView tvPageIndex;

  private ItemAiSegmentPreviewTitleBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView tvPageIndex) {
    this.rootView = rootView;
    this.tvPageIndex = tvPageIndex;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiSegmentPreviewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiSegmentPreviewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach off lets inflation build layout params from it. Attaching
    // happens separately below, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_segment_preview_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiSegmentPreviewTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShapeTextView tvPageIndex = (ShapeTextView) rootView;

    return new ItemAiSegmentPreviewTitleBinding((ShapeTextView) rootView, tvPageIndex);
  }
}
