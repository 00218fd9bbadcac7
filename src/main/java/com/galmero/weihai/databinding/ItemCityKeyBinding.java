/*
 * Binds item_city_key, a layout that is a single TextView. The root and tvKey are the same view,
 * so there are no children to look up and bind cannot report a missing id.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galmero.weihai.R;

public final class ItemCityKeyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvKey;

  private ItemCityKeyBinding(@NonNull TextView rootView, @NonNull TextView tvKey) {
    this.rootView = rootView;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityKeyBinding bind(@NonNull View rootView) {
    // Apart from a wrong root type, this is the only failure: a null root throws here, naming
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvKey is cast rather than searched for, since the view is the root; a root that is not a
    // TextView throws ClassCastException.
    TextView tvKey = (TextView) rootView;

    return new ItemCityKeyBinding((TextView) rootView, tvKey);
  }
}
