/*
 * Binds fragment_priacy by wrapping its LinearLayout root, which is also exposed as llRoot. bind
 * performs no lookups and cannot throw a missing-view exception, only a ClassCastException when
 * the root is not a LinearLayout.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galmero.weihai.R;

/**
 * Binds R.layout.fragment_priacy: llRoot is the root, the container the web view is added to.
 */
public final class FragmentPriacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  private FragmentPriacyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_priacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriacyBinding bind(@NonNull View rootView) {
    // No lookup is made because findChildViewById searches only below the root and would not find
    // the root's own id; the root is simply used for both fields.
    return new FragmentPriacyBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
