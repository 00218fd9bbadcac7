/*
 * Binds the five child views of layout_read_all to fields under a ConstraintLayout root: an
 * ImageView, two TextViews and two ShapeTextViews. inflate builds the layout and hands the root to
 * bind. bind looks up each view in turn and either returns a fully filled binding or throws,
 * naming the first missing ID.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

/**
 * R.layout.layout_read_all
 */
public final class LayoutReadAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvReadAll;

  private LayoutReadAllBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull ShapeTextView tvCancel,
      @NonNull ShapeTextView tvReadAll) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.title1 = title1;
    this.title2 = title2;
    this.tvCancel = tvCancel;
    this.tvReadAll = tvReadAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself. The parent, if any,
    // only supplies layout params until the addView below attaches the root.
    View root = inflater.inflate(R.layout.layout_read_all, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadAllBinding bind(@NonNull View rootView) {
    int id;
    // When any lookup returns null, the break skips the constructor call, and id still holds the
    // ID that was not found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_read_all;
      ShapeTextView tvReadAll = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAll == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LayoutReadAllBinding((ConstraintLayout) rootView, ivClose, title1, title2,
          tvCancel, tvReadAll);
    }
    // Builds the error text from the resource name. For example, if iv_close, title1 and title2
    // are found but tv_cancel is not, the message names tv_cancel, and tv_read_all is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
