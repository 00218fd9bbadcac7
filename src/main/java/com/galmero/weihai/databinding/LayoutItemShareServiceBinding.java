/*
 * Binds R.layout.layout_item_share_service, whose root is a single ImageView with no children to
 * look up. bind therefore does no ID lookups and exposes the root both through getRoot and as
 * ivShareImage. The two always refer to the same view object.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galmero.weihai.R;

public final class LayoutItemShareServiceBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivShareImage;

  private LayoutItemShareServiceBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivShareImage) {
    this.rootView = rootView;
    this.ivShareImage = ivShareImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemShareServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemShareServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_share_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemShareServiceBinding bind(@NonNull View rootView) {
    // The check is explicit because no lookup runs here that would otherwise fail on a null root.
    // A null root produces an NPE whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the inflated root to be an ImageView; any other type throws
    // ClassCastException.
    ImageView ivShareImage = (ImageView) rootView;
    return new LayoutItemShareServiceBinding((ImageView) rootView, ivShareImage);
  }
}
