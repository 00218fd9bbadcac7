/*
 * Wraps the item_icon_scene layout, whose root ShapeImageView is also its only bound view, so
 * getRoot and imgScene refer to one object.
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

/**
 * 图标
 */
public final class ItemIconSceneBinding implements ViewBinding {
  @NonNull
  private final ShapeImageView rootView;

  @NonNull
  public final ShapeImageView imgScene;

  private ItemIconSceneBinding(@NonNull ShapeImageView rootView,
      @NonNull ShapeImageView imgScene) {
    this.rootView = rootView;
    this.imgScene = imgScene;
  }

  @Override
  @NonNull
  public ShapeImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so that bind receives the inflated root rather
    // than the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_icon_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconSceneBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly instead of being searched for by id, and a root of another type
    // throws ClassCastException.
    ShapeImageView imgScene = (ShapeImageView) rootView;

    return new ItemIconSceneBinding((ShapeImageView) rootView, imgScene);
  }
}
