/*
 * Wraps the AI chat list layout, whose root is a ConstraintLayout, in a view binding that exposes
 * only that root. inflate creates the view and delegates to bind, which checks for null and casts,
 * so both fields end up holding the same view.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galmero.weihai.R;

public final class ActivityAiChatListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Same object as rootView_: rootView_ backs getRoot, and this public field gives callers direct
   * access to it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ActivityAiChatListBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityAiChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params, and addView
    // attaches the view when asked. With a null parent and attachToParent true, parent.addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ai_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiChatListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is unchecked, so a root that is not a ConstraintLayout throws ClassCastException
    // here.
    ConstraintLayout rootView_ = (ConstraintLayout) rootView;

    return new ActivityAiChatListBinding((ConstraintLayout) rootView, rootView_);
  }
}
