/*
 * Binds the two ImageViews of layout_share_app under a RelativeLayout root. inflate builds the
 * layout and passes its root to bind. bind looks up iv_qrcode, then iv_shareImage, and throws
 * NullPointerException naming whichever is first missing.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class LayoutShareAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivShareImage;

  private LayoutShareAppBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivQrcode,
      @NonNull ImageView ivShareImage) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.ivShareImage = ivShareImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. The addView below attaches it on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_share_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareAppBinding bind(@NonNull View rootView) {
    int id;
    // If iv_qrcode is missing, id stays R.id.iv_qrcode and iv_shareImage is never looked up.
    missingId: {
      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_shareImage;
      ImageView ivShareImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShareImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutShareAppBinding((RelativeLayout) rootView, ivQrcode, ivShareImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
