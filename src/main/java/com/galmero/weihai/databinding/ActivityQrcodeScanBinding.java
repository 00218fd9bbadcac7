/*
 * Binds the activity_qrcode_scan layout, whose root is a RelativeLayout, and exposes eight
 * required views, among them a CameraX PreviewView and a ViewfinderView from an external library.
 * inflate produces the tree and forwards its root to bind, which looks each id up in turn. bind
 * returns a populated binding only if no view is missing; otherwise it throws with the name of the
 * first absent id.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.view.viewfinderview.ViewfinderView;
import com.galmero.weihai.R;

public final class ActivityQrcodeScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView lightIv;

  @NonNull
  public final LinearLayout lightLl;

  @NonNull
  public final TextView lightTv;

  /**
   * Declared as the CameraX PreviewView, so the layout element with this id must be that class for
   * bind to succeed.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityQrcodeScanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView lightIv, @NonNull LinearLayout lightLl, @NonNull TextView lightTv,
      @NonNull PreviewView previewView, @NonNull RelativeLayout relTitle,
      @NonNull TextView tvTitle, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lightIv = lightIv;
    this.lightLl = lightLl;
    this.lightTv = lightTv;
    this.previewView = previewView;
    this.relTitle = relTitle;
    this.tvTitle = tvTitle;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to shape the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose. When attachToParent is true, the root is attached by
    // addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_qrcode_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeScanBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is reassigned before every search, so leaving the block by break reports exactly the
    // lookup that failed. If previewView were missing, the four lookups before it succeed and id
    // equals R.id.previewView at the throw.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lightIv;
      ImageView lightIv = ViewBindings.findChildViewById(rootView, id);
      if (lightIv == null) {
        break missingId;
      }

      id = R.id.lightLl;
      LinearLayout lightLl = ViewBindings.findChildViewById(rootView, id);
      if (lightLl == null) {
        break missingId;
      }

      id = R.id.lightTv;
      TextView lightTv = ViewBindings.findChildViewById(rootView, id);
      if (lightTv == null) {
        break missingId;
      }

      id = R.id.previewView;
      // A view with this id of another class causes ClassCastException here, since the generic
      // result is cast to the variable's type.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // Needs rootView to be a RelativeLayout for this cast.
      return new ActivityQrcodeScanBinding((RelativeLayout) rootView, ivBack, lightIv, lightLl,
          lightTv, previewView, relTitle, tvTitle, viewfinderView);
    }
    // Builds a message ending in the entry name, such as id/viewfinderView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
