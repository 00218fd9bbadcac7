/*
 * Holds typed references to an image tag and two text views in the msg_process layout, under a
 * FrameLayout root. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up each child by id, stops at the first one that is absent and throws an exception naming
 * it. Otherwise it builds the binding through the private constructor. Callers that already hold
 * an inflated view call bind directly.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class MsgProcessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvProcessName;

  @NonNull
  public final TextView tvProcessTime;

  private MsgProcessBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTag,
      @NonNull TextView tvProcessName, @NonNull TextView tvProcessTime) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.tvProcessName = tvProcessName;
    this.tvProcessTime = tvProcessTime;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so root stays the inflated view itself and the parent serves
    // only as a source of layout params. Attachment happens below, so a true flag needs a non-null
    // parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.msg_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgProcessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_processName;
      TextView tvProcessName = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessName == null) {
        break missingId;
      }

      id = R.id.tv_processTime;
      TextView tvProcessTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessTime == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; any other root type
      // throws ClassCastException here.
      return new MsgProcessBinding((FrameLayout) rootView, ivTag, tvProcessName, tvProcessTime);
    }
    // Control reaches this point only through break, with id holding the first lookup that failed.
    // For example, a layout lacking tv_processTime reports that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
