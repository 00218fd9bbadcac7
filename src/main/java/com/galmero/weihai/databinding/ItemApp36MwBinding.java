/*
 * Inflates item_app_36_mw and binds a relative-layout root holding a rounded logo image and a
 * title text view. Required children are looked up in a fixed order inside a labeled block. The
 * first one not found breaks out, and the ID left in id names it in the thrown
 * NullPointerException.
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

public final class ItemApp36MwBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivAppLogo;

  /**
   * Refers to the same object as rootView, since the layout root serves as this view.
   */
  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final TextView tvTitle;

  private ItemApp36MwBinding(@NonNull RelativeLayout rootView,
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
  public static ItemApp36MwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApp36MwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching. When attachToParent is
    // true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_app_36_mw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApp36MwBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each missing-view check jump to one shared error path. For example, if the
    // logo is found but tv_title is not, id holds R.id.tv_title when the break runs, and the
    // message names that resource.
    missingId: {
      id = R.id.iv_app_logo;
      RoundedImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      RelativeLayout relRoot = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemApp36MwBinding((RelativeLayout) rootView, ivAppLogo, relRoot, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
