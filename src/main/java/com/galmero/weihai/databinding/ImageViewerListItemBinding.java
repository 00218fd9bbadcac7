/*
 * Wraps image_viewer_list_item, whose root view is itself the ShapeImageView, so bind looks up no
 * children and the root and photoView are the same view.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeImageView;
import com.galmero.weihai.R;

public final class ImageViewerListItemBinding implements ViewBinding {
  @NonNull
  private final ShapeImageView rootView;

  /**
   * The same object as rootView, so changing photoView changes the view returned by getRoot.
   */
  @NonNull
  public final ShapeImageView photoView;

  private ImageViewerListItemBinding(@NonNull ShapeImageView rootView,
      @NonNull ShapeImageView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public ShapeImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageViewerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_viewer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewerListItemBinding bind(@NonNull View rootView) {
    // The only guard, since there are no children to look up. A root that is not a ShapeImageView
    // fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both casts act on the one root view, so the binding's two references point at a single
    // ShapeImageView.
    ShapeImageView photoView = (ShapeImageView) rootView;
    return new ImageViewerListItemBinding((ShapeImageView) rootView, photoView);
  }
}
