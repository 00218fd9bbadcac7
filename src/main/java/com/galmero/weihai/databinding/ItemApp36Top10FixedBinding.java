/*
 * Inflates item_app_36_top_10_fixed and binds a relative-layout root with a rounded logo image and
 * a title text view, returned as public final fields. bind checks the logo and then the title.
 * Whichever lookup fails first stops the rest, and its resource name goes into the
 * NullPointerException message.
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

public final class ItemApp36Top10FixedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivAppLogo;

  /**
   * Same instance as rootView, because the root of this layout fills this role.
   */
  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final TextView tvTitle;

  private ItemApp36Top10FixedBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivAppLogo, @NonNull RelativeLayout relRoot,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAppLogo = ivAppLogo;
    this.relRoot = relRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApp36Top10FixedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApp36Top10FixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here even when not attaching. Only a true attachToParent
    // adds the root to it, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.item_app_36_top_10_fixed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApp36Top10FixedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_app_logo;
      RoundedImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      // The root itself is taken as relRoot because findChildViewById looks only beneath the root
      // and could not return it.
      RelativeLayout relRoot = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemApp36Top10FixedBinding((RelativeLayout) rootView, ivAppLogo, relRoot, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
