/*
 * Binds the item_land_service_layout layout, rooted in a ConstraintLayout, to five child views.
 * inflate creates the tree and hands the root to bind. bind searches by id in the order botTv,
 * freeTv, imgIv, midTv, titleTv, and it either returns a holder whose references are all non-null
 * or throws, naming the first absent view.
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

import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class ItemLandServiceLayoutBinding implements ViewBinding {
  /**
   * Private and final, so it is read only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView botTv;

  @NonNull
  public final TextView freeTv;

  @NonNull
  public final RoundedImageView imgIv;

  @NonNull
  public final ShapeTextView midTv;

  @NonNull
  public final TextView titleTv;

  private ItemLandServiceLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView botTv,
      @NonNull TextView freeTv, @NonNull RoundedImageView imgIv, @NonNull ShapeTextView midTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.botTv = botTv;
    this.freeTv = freeTv;
    this.imgIv = imgIv;
    this.midTv = midTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLandServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLandServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment waits, because inflating with attachment
    // on would return the parent rather than the ConstraintLayout that bind needs. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_land_service_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLandServiceLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.botTv;
      TextView botTv = ViewBindings.findChildViewById(rootView, id);
      if (botTv == null) {
        break missingId;
      }

      id = R.id.freeTv;
      TextView freeTv = ViewBindings.findChildViewById(rootView, id);
      if (freeTv == null) {
        break missingId;
      }

      id = R.id.imgIv;
      RoundedImageView imgIv = ViewBindings.findChildViewById(rootView, id);
      if (imgIv == null) {
        break missingId;
      }

      id = R.id.midTv;
      // The view found under this id must be a ShapeTextView. A plain TextView there makes the
      // assignment throw ClassCastException rather than yield null.
      ShapeTextView midTv = ViewBindings.findChildViewById(rootView, id);
      if (midTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemLandServiceLayoutBinding((ConstraintLayout) rootView, botTv, freeTv, imgIv,
          midTv, titleTv);
    }
    // getResourceName gives the id's package:type/entry name, so the message shows a readable id
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
