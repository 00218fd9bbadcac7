/*
 * Holds the inflated R.layout.pop_up_image_save_layout tree, made of a LinearLayout root with
 * ShapeRelativeLayout, ShapeImageView and ShapeTextView children that bind resolves once. inflate
 * creates the views and hands the root to bind. bind checks codeLl, iv and saveTv in that order
 * and either constructs the holder or throws, naming the first absent ID.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class PopUpImageSaveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeRelativeLayout codeLl;

  @NonNull
  public final ShapeImageView iv;

  @NonNull
  public final ShapeTextView saveTv;

  private PopUpImageSaveLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeRelativeLayout codeLl, @NonNull ShapeImageView iv,
      @NonNull ShapeTextView saveTv) {
    this.rootView = rootView;
    this.codeLl = codeLl;
    this.iv = iv;
    this.saveTv = saveTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpImageSaveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpImageSaveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams can be built from the root's XML attributes.
    // Attaching is left to the addView call below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_up_image_save_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpImageSaveLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.codeLl;
      // The result is assigned straight to the declared type, so a view that has this ID but is
      // not a ShapeRelativeLayout ends in a ClassCastException rather than the missing-ID error.
      ShapeRelativeLayout codeLl = ViewBindings.findChildViewById(rootView, id);
      if (codeLl == null) {
        break missingId;
      }

      id = R.id.iv;
      ShapeImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.saveTv;
      ShapeTextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      return new PopUpImageSaveLayoutBinding((LinearLayout) rootView, codeLl, iv, saveTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
