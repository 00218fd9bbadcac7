/*
 * Binds pop_ai_copy_image: a LinearLayout root holding an ImageView, a ShapeTextView from the hjq
 * shape library and a title TextView. inflate builds the layout and calls bind, which looks up iv,
 * stv_downloadImage and tv_titleImageDownload in turn. The first null sends control out of the
 * labelled block to an exception naming that id. If all three are found, bind returns a binding
 * through the private constructor.
 */
package com.galmero.weihai.databinding;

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

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class PopAiCopyImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ShapeTextView stvDownloadImage;

  @NonNull
  public final TextView tvTitleImageDownload;

  private PopAiCopyImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ShapeTextView stvDownloadImage, @NonNull TextView tvTitleImageDownload) {
    this.rootView = rootView;
    this.iv = iv;
    this.stvDownloadImage = stvDownloadImage;
    this.tvTitleImageDownload = tvTitleImageDownload;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAiCopyImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAiCopyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true flag attaches below and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_ai_copy_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAiCopyImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // iv is checked first, so it is the id reported whenever it is missing, whatever the state
      // of the other two.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.stv_downloadImage;
      // A view with this id of another class throws ClassCastException at this assignment rather
      // than the missing-view exception.
      ShapeTextView stvDownloadImage = ViewBindings.findChildViewById(rootView, id);
      if (stvDownloadImage == null) {
        break missingId;
      }

      id = R.id.tv_titleImageDownload;
      TextView tvTitleImageDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleImageDownload == null) {
        break missingId;
      }

      // Requires a LinearLayout root element.
      return new PopAiCopyImageBinding((LinearLayout) rootView, iv, stvDownloadImage,
          tvTitleImageDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
