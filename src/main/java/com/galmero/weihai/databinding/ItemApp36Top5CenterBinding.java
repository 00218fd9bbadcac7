/*
 * Inflates item_app_36_top5_center and binds the relative-layout root plus a rounded background
 * image, a rounded logo image and a title text view. The three lookups run inside a labeled block
 * that either returns a complete binding or falls through to a single throw naming the first
 * absent ID.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class ItemApp36Top5CenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView bgIv;

  @NonNull
  public final RoundedImageView ivAppLogo;

  @NonNull
  public final TextView ivTitle;

  private ItemApp36Top5CenterBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView bgIv, @NonNull RoundedImageView ivAppLogo,
      @NonNull TextView ivTitle) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.ivAppLogo = ivAppLogo;
    this.ivTitle = ivTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the inflated root, which is separate from the three child fields because those are
    // found only beneath it.
    return rootView;
  }

  @NonNull
  public static ItemApp36Top5CenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApp36Top5CenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. With attachToParent true, addView attaches the
    // root, and a null parent would throw there.
    View root = inflater.inflate(R.layout.item_app_36_top5_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApp36Top5CenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgIv;
      RoundedImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.iv_app_logo;
      RoundedImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      // This is the last required check. If it fails, id already equals R.id.iv_title when the
      // break lands, and getResourceName turns it into the message text.
      id = R.id.iv_title;
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      return new ItemApp36Top5CenterBinding((RelativeLayout) rootView, bgIv, ivAppLogo, ivTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
