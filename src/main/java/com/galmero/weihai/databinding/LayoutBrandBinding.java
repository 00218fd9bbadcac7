/*
 * Inflates or wraps the layout_brand layout, whose root is a ShapeLinearLayout. It keeps typed
 * references to the layout's EditText, two ImageViews, RecyclerView, ShapeTextView and TextView.
 * Both inflate overloads end in bind, which resolves the six ids in order and constructs the
 * binding only when each one is present. The first absent id aborts binding with a
 * NullPointerException.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class LayoutBrandBinding implements ViewBinding {
  /**
   * Typed as ShapeLinearLayout, so getRoot hands callers the shape subclass without a cast.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final EditText etBrandName;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it passes six child views already checked to be
   * non-null.
   */
  private LayoutBrandBinding(@NonNull ShapeLinearLayout rootView, @NonNull EditText etBrandName,
      @NonNull ImageView ivClean, @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView,
      @NonNull ShapeTextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etBrandName = etBrandName;
    this.ivClean = ivClean;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root comes back itself; parent, if given, only contributes
    // layout parameters, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrandBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The ids keep the layout's snake_case names while the fields are camelCase, so etBrandName
      // comes from R.id.et_brandName and ivClean from R.id.iv_clean; renaming an id in the layout
      // means changing the lookup here too.
      id = R.id.et_brandName;
      EditText etBrandName = ViewBindings.findChildViewById(rootView, id);
      if (etBrandName == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException for any root that is not a ShapeLinearLayout, for
      // example a plain LinearLayout.
      return new LayoutBrandBinding((ShapeLinearLayout) rootView, etBrandName, ivClean, ivClose,
          recyclerView, tvConfirm, tvTitle);
    }
    // The name has the form package:id/entry, so a missing close icon reads "Missing required view
    // with ID: com.galmero.weihai:id/iv_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
