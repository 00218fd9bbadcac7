/*
 * Wraps R.layout.layout_address_info_label, whose LinearLayout root is the only view exposed. No
 * child lookups are done, so bind never throws for missing ids.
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

public final class LayoutAddressInfoLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutAddressInfoLabelBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressInfoLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressInfoLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_address_info_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressInfoLabelBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException naming rootView instead of failing
    // later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting to LinearLayout throws ClassCastException if the root is another view type.
    return new LayoutAddressInfoLabelBinding((LinearLayout) rootView);
  }
}
