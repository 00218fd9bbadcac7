/*
 * Binds the screenshot preview layout, a LinearLayout holding a path TextView and a preview
 * ImageView, to typed fields. Callers inflate through either overload or pass an existing root to
 * bind. Every path ends in bind, which finds the path label before the image and throws, naming
 * whichever id is missing first.
 */
package com.galmero.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.commonlib.R;

public final class ViewScreenshotPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView screenshotPath;

  @NonNull
  public final ImageView screenshotPreview;

  private ViewScreenshotPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView screenshotPath, @NonNull ImageView screenshotPreview) {
    this.rootView = rootView;
    this.screenshotPath = screenshotPath;
    this.screenshotPreview = screenshotPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScreenshotPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScreenshotPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_screenshot_preview, parent, false);
    // Adding the view after inflation, instead of inflating with attach set, keeps the return
    // value as the inflated LinearLayout that bind expects. Inflating with attach true would
    // return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScreenshotPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.screenshot_path;
      TextView screenshotPath = ViewBindings.findChildViewById(rootView, id);
      if (screenshotPath == null) {
        break missingId;
      }

      id = R.id.screenshot_preview;
      // findChildViewById searches the root's descendants, so these views need not be direct
      // children of the LinearLayout. The root itself is not matched.
      ImageView screenshotPreview = ViewBindings.findChildViewById(rootView, id);
      if (screenshotPreview == null) {
        break missingId;
      }

      return new ViewScreenshotPreviewBinding((LinearLayout) rootView, screenshotPath,
          screenshotPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
