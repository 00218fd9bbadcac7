/*
 * Binds the layout_share_scene_beauty layout: a ScrollView root whose two required children,
 * iv_qrcode as an ImageView and vp as an AutoHeightViewPager, are exposed as final fields. inflate
 * creates the view tree and delegates to bind. bind refuses to create a binding unless both ids
 * resolve, and otherwise throws a NullPointerException that names the missing one.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.commonlib.widget.AutoHeightViewPager;
import com.galmero.weihai.R;

public final class LayoutShareSceneBeautyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final AutoHeightViewPager vp;

  private LayoutShareSceneBeautyBinding(@NonNull ScrollView rootView, @NonNull ImageView ivQrcode,
      @NonNull AutoHeightViewPager vp) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareSceneBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareSceneBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so the root, not the parent, is returned for bind; with
    // attachToParent true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_share_scene_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareSceneBeautyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // iv_qrcode is checked first, so if both views are absent the error names iv_qrcode.
      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.vp;
      AutoHeightViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ScrollView.
      return new LayoutShareSceneBeautyBinding((ScrollView) rootView, ivQrcode, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
