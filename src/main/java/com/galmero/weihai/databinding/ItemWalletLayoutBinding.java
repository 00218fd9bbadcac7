/*
 * Binds R.layout.item_wallet_layout, whose root is a ShapeConstraintLayout, to six typed fields: a
 * ShapeTextView, an ImageView and four TextViews. Either inflate overload creates the tree and
 * passes its root to bind. bind resolves every child by id before the private constructor runs, so
 * any instance it returns has all fields set. getRoot returns the same ShapeConstraintLayout
 * reference that bind received.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class ItemWalletLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView cancelTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView signIv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView valueTv;

  private ItemWalletLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView cancelTv, @NonNull TextView dateTv, @NonNull ImageView signIv,
      @NonNull TextView stateTv, @NonNull TextView titleTv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.dateTv = dateTv;
    this.signIv = signIv;
    this.stateTv = stateTv;
    this.titleTv = titleTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and is left
    // unattached, so callers must add it to a hierarchy themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.cancelTv;
      ShapeTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.signIv;
      ImageView signIv = ViewBindings.findChildViewById(rootView, id);
      if (signIv == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      // The order of these lookups decides which id is reported when several are missing. With
      // stateTv and valueTv both absent, only stateTv appears in the message.
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException, not the NullPointerException below, if bind
      // receives a view that is not a ShapeConstraintLayout.
      return new ItemWalletLayoutBinding((ShapeConstraintLayout) rootView, cancelTv, dateTv, signIv,
          stateTv, titleTv, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
