/*
 * Binds the item_skin_preview_layout resource, a CardView root holding two RoundedImageViews, to
 * typed fields. The inflate overloads feed bind, which looks up bgIv and then iv and reports the
 * first missing one in a NullPointerException.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

/**
 * 皮肤预览布局
 *
 */
public final class ItemSkinPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundedImageView bgIv;

  @NonNull
  public final RoundedImageView iv;

  /**
   * The same object as rootView, exposed publicly; bind fills both from the one cast root.
   */
  @NonNull
  public final CardView root;

  private ItemSkinPreviewLayoutBinding(@NonNull CardView rootView, @NonNull RoundedImageView bgIv,
      @NonNull RoundedImageView iv, @NonNull CardView root) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.iv = iv;
    this.root = root;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkinPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkinPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_skin_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkinPreviewLayoutBinding bind(@NonNull View rootView) {
    int id;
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

      // The root is cast, not searched for, so it never triggers the missing-id path; a root that
      // is not a CardView throws ClassCastException here.
      CardView root = (CardView) rootView;

      // bgIv and iv share a type, so swapping them in this call would compile yet bind the wrong
      // views.
      return new ItemSkinPreviewLayoutBinding((CardView) rootView, bgIv, iv, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
