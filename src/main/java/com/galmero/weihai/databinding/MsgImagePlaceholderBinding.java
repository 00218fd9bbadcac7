/*
 * Wraps the msg_image_placeholder layout, whose root is a ShapeRelativeLayout, in a binding that
 * exposes only that root. inflate creates the tree and passes it to bind, which looks up no
 * children and just casts the root.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.galmero.weihai.R;

public final class MsgImagePlaceholderBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  private MsgImagePlaceholderBinding(@NonNull ShapeRelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static MsgImagePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgImagePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_image_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgImagePlaceholderBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because this bind has no lookup that would otherwise fail
    // first. A null root gives a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any ShapeRelativeLayout is accepted whatever its children. A root of another type throws
    // ClassCastException.
    return new MsgImagePlaceholderBinding((ShapeRelativeLayout) rootView);
  }
}
