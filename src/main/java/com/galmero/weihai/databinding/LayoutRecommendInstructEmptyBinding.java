/*
 * Binds the single TextView of layout_recommend_instruct_empty under a FrameLayout root. inflate
 * builds the layout and passes its root to bind. bind either returns a binding with the text view
 * set or throws NullPointerException naming the missing ID.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

/**
 * R.layout.layout_recommend_instruct_empty
 */
public final class LayoutRecommendInstructEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvNoInstructForEmpty;

  private LayoutRecommendInstructEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvNoInstructForEmpty) {
    this.rootView = rootView;
    this.tvNoInstructForEmpty = tvNoInstructForEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendInstructEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendInstructEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind requires.
    // Attaching to parent, if requested, is done by the addView that follows, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_recommend_instruct_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendInstructEmptyBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here can only mean tv_noInstructForEmpty was not found below
    // the root.
    missingId: {
      id = R.id.tv_noInstructForEmpty;
      TextView tvNoInstructForEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInstructForEmpty == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new LayoutRecommendInstructEmptyBinding((FrameLayout) rootView, tvNoInstructForEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
