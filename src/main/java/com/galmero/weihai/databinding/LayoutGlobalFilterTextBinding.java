/*
 * Binds a text filter item made of a LinearLayout container and a text view under a
 * ConstraintLayout root. inflate builds the tree and calls bind. bind searches for the container
 * first, then the text. If either is absent it throws a NullPointerException carrying that view's
 * resource name; otherwise it returns a binding holding both.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class LayoutGlobalFilterTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTxt;

  @NonNull
  public final TextView tvTxt;

  private LayoutGlobalFilterTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTxt, @NonNull TextView tvTxt) {
    this.rootView = rootView;
    this.llTxt = llTxt;
    this.tvTxt = tvTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGlobalFilterTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGlobalFilterTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes the layout params; the root is returned unattached and added
    // below only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_global_filter_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGlobalFilterTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because id is set before each search, a missing ll_txt stops the block before tv_txt is
    // looked up, and the error names ll_txt.
    missingId: {
      id = R.id.ll_txt;
      LinearLayout llTxt = ViewBindings.findChildViewById(rootView, id);
      if (llTxt == null) {
        break missingId;
      }

      id = R.id.tv_txt;
      TextView tvTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here.
      return new LayoutGlobalFilterTextBinding((ConstraintLayout) rootView, llTxt, tvTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
