/*
 * Binds the item_account_upload_layout resource: a RelativeLayout root holding an ImageView and a
 * RoundedImageView. inflate builds the view tree and hands it to bind, which requires both
 * children and otherwise throws a NullPointerException naming the first missing ID.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class ItemAccountUploadLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final RoundedImageView iv;

  /**
   * Private; bind is the only route to it and has already confirmed both views are non-null.
   */
  private ItemAccountUploadLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteIv, @NonNull RoundedImageView iv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.iv = iv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountUploadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountUploadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not parent, is returned; addView follows only on
    // request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_account_upload_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountUploadLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // deleteIv is checked before iv, so if both are absent the message names deleteIv.
      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundedImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after both lookups
      // succeeded.
      return new ItemAccountUploadLayoutBinding((RelativeLayout) rootView, deleteIv, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
