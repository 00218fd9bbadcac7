/*
 * Binds the include_work_tab_settings_hint_layout tree, a LinearLayout root holding one TextView
 * found by the id tv, either after inflating it or from an existing view.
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

import com.galmero.weihai.R;

public final class IncludeWorkTabSettingsHintLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv;

  private IncludeWorkTabSettingsHintLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWorkTabSettingsHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWorkTabSettingsHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so bind gets the layout root, not parent. A requested attach goes through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_work_tab_settings_hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWorkTabSettingsHintLayoutBinding bind(@NonNull View rootView) {
    // With a single view no labelled block is needed. The search covers only descendants of
    // rootView, so a root that is not a ViewGroup also finds nothing and throws.
    TextView tv = ViewBindings.findChildViewById(rootView, R.id.tv);
    if (tv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new IncludeWorkTabSettingsHintLayoutBinding((LinearLayout) rootView, tv);
  }
}
