/*
 * Binds the product tag item layout, whose root LinearLayout is the only view the binding exposes.
 * bind looks up no children, so inflating it can fail only on a null root or on a root that is not
 * a LinearLayout.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galmero.weihai.R;

public final class ItemProductTagLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemProductTagLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; attaching is done below if
    // asked.
    View root = inflater.inflate(R.layout.item_product_tag_layout, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductTagLayoutBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime. Without this check a null root would pass
    // the cast, because casting null never throws, and would be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ItemProductTagLayoutBinding((LinearLayout) rootView);
  }
}
