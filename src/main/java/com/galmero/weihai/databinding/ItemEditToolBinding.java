/*
 * Binds the item_edit_tool layout, whose root is a RelativeLayout, to typed references for its
 * logo image, remove icon and title text. The inflate methods build the tree and hand it to bind.
 * bind resolves the ids in order and either returns a filled holder or throws, naming the first id
 * it could not find.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class ItemEditToolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivAppLogo;

  @NonNull
  public final ImageView ivRemove;

  /**
   * This is the same object as the root: bind sets it by casting rootView rather than by an id
   * lookup, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final TextView tvTitle;

  private ItemEditToolBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivAppLogo, @NonNull ImageView ivRemove,
      @NonNull RelativeLayout relRoot, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAppLogo = ivAppLogo;
    this.ivRemove = ivRemove;
    this.relRoot = relRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens in the next step; addView
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_edit_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditToolBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id set to that lookup's resource, so the message names the
    // first absent view. For example, a missing iv_remove is reported before tv_title is ever
    // checked.
    missingId: {
      id = R.id.iv_app_logo;
      RoundedImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      // Taken from the root itself instead of searched for, so a root that isn't a RelativeLayout
      // fails here with ClassCastException rather than with the missing-view exception.
      RelativeLayout relRoot = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemEditToolBinding((RelativeLayout) rootView, ivAppLogo, ivRemove, relRoot,
          tvTitle);
    }
    // getResourceName returns the full package:type/entry form, which makes the message identify
    // the layout id exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
