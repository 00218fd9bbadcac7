/*
 * Binds the item_list_nofity layout to one image field and four text fields, all checked to be
 * present before the holder exists. inflate builds the tree and passes its root to bind, or
 * callers pass an already inflated root straight to bind. A lookup that finds nothing ends binding
 * with a NullPointerException naming that id, so a successful holder never has a null field.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class ItemListNofityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotifyInfo;

  @NonNull
  public final TextView tvNotifyTime;

  /**
   * Stores the views as given; only bind calls it, after every lookup has returned a non-null
   * view.
   */
  private ItemListNofityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull TextView tvNotifyInfo, @NonNull TextView tvNotifyTime) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvNotifyInfo = tvNotifyInfo;
    this.tvNotifyTime = tvNotifyTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListNofityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no layout params from its XML attributes
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListNofityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params and is told not to attach, so it returns
    // the layout root rather than parent; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_list_nofity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListNofityBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.iv_cover;
      // If a view with id iv_cover exists but is not a RoundedImageView, this assignment throws
      // ClassCastException rather than reaching the missing-id error.
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notify_info;
      TextView tvNotifyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyInfo == null) {
        break missingId;
      }

      id = R.id.tv_notify_time;
      TextView tvNotifyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTime == null) {
        break missingId;
      }

      // The ConstraintLayout cast holds only while that is the layout's root element.
      return new ItemListNofityBinding((ConstraintLayout) rootView, ivCover, tvCount, tvName,
          tvNotifyInfo, tvNotifyTime);
    }
    // The id still holds the last failed lookup; with iv_cover present but tv_count absent, the
    // message names tv_count and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
