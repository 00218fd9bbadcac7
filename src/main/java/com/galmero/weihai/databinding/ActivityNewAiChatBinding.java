/*
 * Wraps the view tree of R.layout.activity_new_ai_chat, holding only its root as a FrameLayout and
 * no child views. inflate creates the tree and forwards the root to bind, which checks the root
 * for null and casts it.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galmero.weihai.R;

/**
 * Holds the views of R.layout.activity_new_ai_chat.
 */
public final class ActivityNewAiChatBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  private ActivityNewAiChatBinding(@NonNull android.widget.FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_ai_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAiChatBinding bind(@NonNull View rootView) {
    // No child ids are looked up, so a null root is the one failure handled here, reported with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a FrameLayout.
    return new ActivityNewAiChatBinding((android.widget.FrameLayout) rootView);
  }
}
