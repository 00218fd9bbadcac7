/*
 * Binds the product customer item layout: a LinearLayout root with a RoundedImageView, brandLogo,
 * and a TextView, nameTv. Both inflate overloads run through bind. bind looks up brandLogo first
 * and nameTv second, and it builds the binding only when both exist. Callers holding an already
 * inflated view can call bind directly with the same result.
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

public final class ItemProductCustomerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView brandLogo;

  @NonNull
  public final TextView nameTv;

  private ItemProductCustomerLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ItemProductCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so layout params can come from parent while the root stays
    // detached until the addView below.
    View root = inflater.inflate(R.layout.item_product_customer_layout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCustomerLayoutBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its ID is reported.
    int id;
    // Lookup order decides which ID is reported. If both children are missing, id still holds
    // R.id.brandLogo at the break, and nameTv is never looked up.
    missingId: {
      id = R.id.brandLogo;
      // The assignment casts the found view to RoundedImageView, so a view of another class with
      // this ID throws ClassCastException rather than being reported as missing.
      RoundedImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException here.
      return new ItemProductCustomerLayoutBinding((LinearLayout) rootView, brandLogo, nameTv);
    }
    // The name is resolved from rootView's own resources, for example ending in "id/nameTv" when
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
