/*
 * Holds the inflated R.layout.popup_signin_notice2_layout tree: a ShapeLinearLayout root with four
 * TextViews, an ImageView and one field typed as plain View. inflate builds and optionally
 * attaches the views. bind then finds the six children by ID and either returns the holder or
 * throws, naming the first missing ID.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.galmero.weihai.R;

public final class PopupSigninNotice2LayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  /**
   * Declared as View, so any view class carrying this ID is accepted, and only its presence is
   * checked.
   */
  @NonNull
  public final View div;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView titleTv;

  private PopupSigninNotice2LayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView confirmTv, @NonNull View div,
      @NonNull TextView hintTv, @NonNull ImageView iv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.div = div;
    this.hintTv = hintTv;
    this.iv = iv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSigninNotice2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent, so the caller must add getRoot() to a container before it
    // appears.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSigninNotice2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_signin_notice2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSigninNotice2LayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.div;
      // Here the assignment is to View, so unlike the other lookups this one can only fail by
      // absence, never by type.
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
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

      // Argument order must match the constructor parameters. Adjacent TextViews such as cancelTv
      // and confirmTv would still compile if swapped, with no error to catch it.
      return new PopupSigninNotice2LayoutBinding((ShapeLinearLayout) rootView, cancelTv, confirmTv,
          div, hintTv, iv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
