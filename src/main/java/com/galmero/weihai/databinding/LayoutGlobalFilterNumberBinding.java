/*
 * Binds the number filter row: a text input, a selection area, a content container and two text
 * views under a ConstraintLayout root. Either inflate method ends in bind, which resolves the five
 * children in a fixed order. bind either returns a binding with every field non-null or throws a
 * NullPointerException that names the first absent view. Callers then read and write the row
 * through the public final fields.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.galmero.weihai.R;

public final class LayoutGlobalFilterNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final ShapeLinearLayout sslContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private LayoutGlobalFilterNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull LinearLayout llSelect,
      @NonNull ShapeLinearLayout sslContent, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.llSelect = llSelect;
    this.sslContent = sslContent;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGlobalFilterNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGlobalFilterNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached so the returned view is its own root; attachToParent
    // only controls the manual addView that follows.
    View root = inflater.inflate(R.layout.layout_global_filter_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGlobalFilterNumberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run et_input, ll_select, ssl_content, tv_title, tv_type. For example, if the first
    // two exist but ssl_content does not, the break skips the last two searches and the message
    // names ssl_content.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.ssl_content;
      ShapeLinearLayout sslContent = ViewBindings.findChildViewById(rootView, id);
      if (sslContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the layout; another root type
      // throws ClassCastException rather than the missing-view error.
      return new LayoutGlobalFilterNumberBinding((ConstraintLayout) rootView, etInput, llSelect,
          sslContent, tvTitle, tvType);
    }
    // Only reached by a break, so id here is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
