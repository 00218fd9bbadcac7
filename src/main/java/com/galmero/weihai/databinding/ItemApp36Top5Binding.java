/*
 * Inflates item_app_36_top5 and binds its relative-layout root with three required children: a
 * rounded background image, a rounded logo image and a title text view. bind looks them up in that
 * order, so when several are missing the error names the earliest one.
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

public final class ItemApp36Top5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView bgIv;

  @NonNull
  public final RoundedImageView ivAppLogo;

  @NonNull
  public final TextView ivTitle;

  private ItemApp36Top5Binding(@NonNull RelativeLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static ItemApp36Top5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApp36Top5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes layout params. Adding to the parent
    // follows separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_app_36_top5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApp36Top5Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id set to its own ID. For instance, a missing logo
    // leaves id as R.id.iv_app_logo, so the thrown message names that resource rather than bgIv or
    // the title.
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

      id = R.id.iv_title;
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null. The cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new ItemApp36Top5Binding((RelativeLayout) rootView, bgIv, ivAppLogo, ivTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
