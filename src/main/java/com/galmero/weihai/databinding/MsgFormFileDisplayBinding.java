/*
 * Binds the msg_form_file_display layout to typed fields so callers can reach its name and time
 * text views without their own lookups. inflate builds the view tree and hands its root to bind,
 * which finds both required children below the root and wraps them, with the root, in one object
 * whose fields never change. A caller with an existing tree can call bind directly. Either path
 * fails fast with a NullPointerException naming the first required id that is absent.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.galmero.weihai.R;

public final class MsgFormFileDisplayBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private MsgFormFileDisplayBinding(@NonNull ShapeFrameLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static MsgFormFileDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgFormFileDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still not attaching lets the inflater build the root's layout params
    // from that parent. Attaching, if asked for, is done separately below.
    View root = inflater.inflate(R.layout.msg_form_file_display, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFormFileDisplayBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.tv_name;
      // findChildViewById is generic, so a view with this id that is not a TextView throws
      // ClassCastException at this assignment rather than returning null.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new MsgFormFileDisplayBinding((ShapeFrameLayout) rootView, tvName, tvTime);
    }
    // Reached only by a break, so id is always the last one tried, for example R.id.tv_time when
    // tv_name was found but tv_time was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
