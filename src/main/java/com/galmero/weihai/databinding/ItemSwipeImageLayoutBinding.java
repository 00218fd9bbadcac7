/*
 * Wraps an inflated item_swipe_image_layout tree that exposes only its root, since no child is
 * bound by id. inflate creates the tree and bind wraps it after a null check and a cast.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galmero.weihai.R;

public final class ItemSwipeImageLayoutBinding implements ViewBinding {
  /**
   * The only field. getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  private ItemSwipeImageLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwipeImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwipeImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_swipe_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwipeImageLayoutBinding bind(@NonNull View rootView) {
    // A null root throws here. A root that is not a LinearLayout throws ClassCastException in the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSwipeImageLayoutBinding((LinearLayout) rootView);
  }
}
