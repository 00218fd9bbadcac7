/*
 * Binds the item_skin_det_layout resource, whose root is a ShapeRelativeLayout, to three typed
 * child views plus the root. The inflate overloads create the tree and defer to bind. bind fetches
 * bgIv, iv and tv in that order and throws a NullPointerException naming the first id it cannot
 * find.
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

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class ItemSkinDetLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final RoundedImageView bgIv;

  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final TextView tv;

  private ItemSkinDetLayoutBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull RoundedImageView bgIv, @NonNull RoundedImageView iv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkinDetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkinDetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the parent only supplies LayoutParams during inflation; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_skin_det_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkinDetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If bgIv and iv are present but tv is absent, the break leaves id at R.id.tv, so the message
    // names tv.
    missingId: {
      id = R.id.bgIv;
      RoundedImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundedImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ShapeRelativeLayout; otherwise a
      // ClassCastException is thrown.
      return new ItemSkinDetLayoutBinding((ShapeRelativeLayout) rootView, bgIv, iv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
