/*
 * Binds R.layout.layout_adapter_empty, which is inflated straight into a caller's parent. The
 * binding's root is that parent, and no child views are tracked.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galmero.weihai.R;

public final class LayoutAdapterEmptyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutAdapterEmptyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, and bind then wraps parent
    // itself rather than the new views.
    inflater.inflate(R.layout.layout_adapter_empty, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAdapterEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is applied, so any View can be wrapped.
    return new LayoutAdapterEmptyBinding(rootView);
  }
}
