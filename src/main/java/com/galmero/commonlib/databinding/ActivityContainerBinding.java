/*
 * Binds the activity_container layout, whose root is a FrameLayout. The same FrameLayout is
 * exposed both as getRoot() and as the content field. inflate() builds the view, and bind() wraps
 * an existing one.
 */
package com.galmero.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galmero.commonlib.R;

public final class ActivityContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  private ActivityContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so the returned binding
    // wraps the inflated root rather than the parent; the parent is still passed in so layout
    // params are resolved against it.
    View root = inflater.inflate(R.layout.activity_container, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // content needs no child lookup: it is the root view itself, so content and getRoot() are the
    // same object.
    FrameLayout content = (FrameLayout) rootView;

    return new ActivityContainerBinding((FrameLayout) rootView, content);
  }
}
