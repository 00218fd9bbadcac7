/*
 * Holds the inflated R.layout.popup_signin_notice_layout tree: a ShapeConstraintLayout root with a
 * ShapeTextView, a ShapeLinearLayout, two TextViews and an ImageView. inflate creates the views
 * and feeds the root to bind, which resolves all five children by ID before constructing the
 * holder. Several IDs also appear in PopupSigninNotice2LayoutBinding, but that layout's root is
 * bound there as a ShapeLinearLayout, which the cast here rejects.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class PopupSigninNoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView confirmTv;

  @NonNull
  public final ShapeLinearLayout contentLl;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView titleTv;

  private PopupSigninNoticeLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView confirmTv, @NonNull ShapeLinearLayout contentLl,
      @NonNull TextView hintTv, @NonNull ImageView iv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.contentLl = contentLl;
    this.hintTv = hintTv;
    this.iv = iv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSigninNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSigninNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument affects only LayoutParams. When attachToParent is false, the returned
    // root stays detached even if a parent was given.
    View root = inflater.inflate(R.layout.popup_signin_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSigninNoticeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // confirmTv is checked first. If it is missing, id still equals R.id.confirmTv when the
      // block is left, and the message names it.
      id = R.id.confirmTv;
      ShapeTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.contentLl;
      ShapeLinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new PopupSigninNoticeLayoutBinding((ShapeConstraintLayout) rootView, confirmTv,
          contentLl, hintTv, iv, titleTv);
    }
    // The int ID is converted to its resource name only on this failure path, so successful binds
    // never touch Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
