/*
 * Holds typed references to the views of the item_address_layout layout, so callers reach its
 * eight child views without repeated ID lookups. Callers get an instance from one of the two
 * inflate methods, which build the view tree and hand it to bind, or they call bind directly on a
 * tree they already inflated. bind resolves every child by ID and either returns a fully populated
 * instance or throws. The constructor is private and only bind calls it, after checking each view,
 * so no field is null once an instance exists.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.galmero.weihai.R;

public final class ItemAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageView defIv;

  @NonNull
  public final RelativeLayout defRl;

  @NonNull
  public final TextView defTv;

  @NonNull
  public final TextView deleteTv;

  /**
   * Typed as plain View, so whatever view class carries the div ID is accepted without a cast
   * failure.
   */
  @NonNull
  public final View div;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final TextView topTv;

  private ItemAddressLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView addressTv, @NonNull ImageView defIv, @NonNull RelativeLayout defRl,
      @NonNull TextView defTv, @NonNull TextView deleteTv, @NonNull View div,
      @NonNull TextView editTv, @NonNull TextView topTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.defIv = defIv;
    this.defRl = defRl;
    this.defTv = defTv;
    this.deleteTv = deleteTv;
    this.div = div;
    this.editTv = editTv;
    this.topTv = topTv;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout attributes on the XML root, so the returned
    // root has no layout params until something assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching; attaching is left to the step below.
    View root = inflater.inflate(R.layout.item_address_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because the root is added to it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent the error names the first,
      // addressTv, and the rest are never searched.
      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.defIv;
      ImageView defIv = ViewBindings.findChildViewById(rootView, id);
      if (defIv == null) {
        break missingId;
      }

      id = R.id.defRl;
      RelativeLayout defRl = ViewBindings.findChildViewById(rootView, id);
      if (defRl == null) {
        break missingId;
      }

      id = R.id.defTv;
      TextView defTv = ViewBindings.findChildViewById(rootView, id);
      if (defTv == null) {
        break missingId;
      }

      id = R.id.deleteTv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.editTv;
      TextView editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.topTv;
      TextView topTv = ViewBindings.findChildViewById(rootView, id);
      if (topTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ShapeConstraintLayout; any other root type throws
      // ClassCastException here, only after all eight children were found.
      return new ItemAddressLayoutBinding((ShapeConstraintLayout) rootView, addressTv, defIv,
          defRl, defTv, deleteTv, div, editTv, topTv);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null;
    // getResourceName turns it into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
