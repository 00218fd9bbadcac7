/*
 * Gives typed access to the item_notify_pic layout: a LinearLayout root with a RoundedImageView,
 * an ImageView, a nested LinearLayout and four TextViews. Either inflate overload builds the tree
 * and defers to bind, which looks up the seven ids in a fixed order. The binding is created only
 * when all seven are found. The first missing id ends the search and is reported by name in a
 * NullPointerException.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class ItemNotifyPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Seven final view fields, each non-null because bind builds an instance only after all lookups
   * succeed.
   */
  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivReadStatus;

  @NonNull
  public final LinearLayout relType;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ItemNotifyPicBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivCover,
      @NonNull ImageView ivReadStatus, @NonNull LinearLayout relType, @NonNull TextView tvContent,
      @NonNull TextView tvSendTime, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivReadStatus = ivReadStatus;
    this.relType = relType;
    this.tvContent = tvContent;
    this.tvSendTime = tvSendTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotifyPicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left unattached and its layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotifyPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent still supplies layout params,
    // and any requested attaching happens through addView.
    View root = inflater.inflate(R.layout.item_notify_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotifyPicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Example: with iv_cover and iv_read_status found but rel_type absent, id holds R.id.rel_type
    // at the break and the remaining four ids are skipped.
    missingId: {
      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_read_status;
      ImageView ivReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivReadStatus == null) {
        break missingId;
      }

      id = R.id.rel_type;
      LinearLayout relType = ViewBindings.findChildViewById(rootView, id);
      if (relType == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root; relType is a separate child of the same type.
      return new ItemNotifyPicBinding((LinearLayout) rootView, ivCover, ivReadStatus, relType,
          tvContent, tvSendTime, tvTitle, tvType);
    }
    // Resolves the failing id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
