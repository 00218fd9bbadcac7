/*
 * Binds the item_offline_detail_pass layout, whose LinearLayout root holds an image view and a
 * text view. Both inflate overloads end in bind. bind resolves the children by id in a fixed order
 * and either returns a holder with all of them or throws NullPointerException naming the first one
 * it could not find.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class ItemOfflineDetailPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgPassIcon;

  @NonNull
  public final TextView tvPassTag;

  private ItemOfflineDetailPassBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgPassIcon, @NonNull TextView tvPassTag) {
    this.rootView = rootView;
    this.imgPassIcon = imgPassIcon;
    this.tvPassTag = tvPassTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineDetailPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a parent and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineDetailPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_offline_detail_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineDetailPassBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      // Lookups run in this order. If img_pass_icon exists but tv_pass_tag does not, id ends as
      // R.id.tv_pass_tag and the message names that resource.
      id = R.id.img_pass_icon;
      RoundedImageView imgPassIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPassIcon == null) {
        break missingId;
      }

      id = R.id.tv_pass_tag;
      TextView tvPassTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPassTag == null) {
        break missingId;
      }

      return new ItemOfflineDetailPassBinding((LinearLayout) rootView, imgPassIcon, tvPassTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
