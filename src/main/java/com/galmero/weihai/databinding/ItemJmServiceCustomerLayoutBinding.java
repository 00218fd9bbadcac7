/*
 * Binds the item_jm_service_customer_layout layout to typed references for its LinearLayout root
 * and two child views, a RoundedImageView and a TextView. inflate builds the tree and passes its
 * root to bind. bind looks both children up by id, brandLogo first, and builds the holder only if
 * both exist.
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

public final class ItemJmServiceCustomerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView brandLogo;

  @NonNull
  public final TextView nameTv;

  private ItemJmServiceCustomerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView brandLogo, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.brandLogo = brandLogo;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJmServiceCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays unattached until
    // getRoot is added to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJmServiceCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_jm_service_customer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJmServiceCustomerLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // If both views are missing, only brandLogo is reported. The block is left at the first failed
    // lookup, so nameTv is never searched.
    missingId: {
      id = R.id.brandLogo;
      RoundedImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the given root is not a LinearLayout.
      return new ItemJmServiceCustomerLayoutBinding((LinearLayout) rootView, brandLogo, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
