/*
 * Wraps the view_filterlist_item layout, whose root is itself a TimeAndSelectView, so no child
 * lookups are needed. The one-argument inflate creates a detached view, the three-argument form
 * can attach it, and both end in bind.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galmero.weihai.R;
import com.galmero.weihai.widget.TimeAndSelectView;

public final class ViewFilterlistItemBinding implements ViewBinding {
  @NonNull
  private final TimeAndSelectView rootView;

  @NonNull
  public final TimeAndSelectView tvItem;

  private ViewFilterlistItemBinding(@NonNull TimeAndSelectView rootView,
      @NonNull TimeAndSelectView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public TimeAndSelectView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the view comes back unattached and without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params;
    // attachToParent true with a null parent fails at the addView call below.
    View root = inflater.inflate(R.layout.view_filterlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterlistItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and tvItem are the same object; a root that is not a TimeAndSelectView throws
    // ClassCastException at this cast.
    TimeAndSelectView tvItem = (TimeAndSelectView) rootView;

    return new ViewFilterlistItemBinding((TimeAndSelectView) rootView, tvItem);
  }
}
