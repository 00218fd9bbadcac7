/*
 * Wraps the msg_material_container layout, whose root is a LinearLayout, in a binding that exposes
 * the root both as getRoot and as llContainer. inflate creates the tree and passes it to bind,
 * which looks up no children. Callers add their own views to llContainer, which means adding them
 * straight to the root.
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

public final class MsgMaterialContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns both from one cast.
   */
  @NonNull
  public final LinearLayout llContainer;

  private MsgMaterialContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static MsgMaterialContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgMaterialContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_material_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgMaterialContainerBinding bind(@NonNull View rootView) {
    // Without any child lookup there is no other early failure, so a null root is rejected here
    // with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root rather than searching lets llContainer be the root itself. A root that is
    // not a LinearLayout throws ClassCastException here.
    LinearLayout llContainer = (LinearLayout) rootView;

    return new MsgMaterialContainerBinding((LinearLayout) rootView, llContainer);
  }
}
