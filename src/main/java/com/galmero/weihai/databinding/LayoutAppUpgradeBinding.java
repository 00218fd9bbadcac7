/*
 * Binds the layout_app_upgrade view tree and exposes its close image, four TextViews and a
 * ProgressedTextView as final fields. Callers either inflate the layout through one of the inflate
 * overloads or pass an existing view to bind. Both routes end in the private constructor only
 * after all six children have been found. A FrameLayout root is required, because bind casts it.
 * The binding holds view references and keeps no other state.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;
import com.galmero.weihai.down.ProgressedTextView;

@SuppressWarnings("unused")
public final class LayoutAppUpgradeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ProgressedTextView tvUpgrade;

  private LayoutAppUpgradeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvCancel,
      @NonNull TextView tvContent, @NonNull ProgressedTextView tvUpgrade) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's root instead of parent, and the
    // optional addView below attaches it afterwards. Callers must supply a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_app_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in declaration order, and each assigns id before its lookup, so on failure id
    // names the first absent child. For example, with iv_close and tv1 present but tv2 absent, the
    // break leaves id at R.id.tv2, and tv_cancel through tv_upgrade are never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      ProgressedTextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even after every
      // child lookup has succeeded.
      return new LayoutAppUpgradeBinding((FrameLayout) rootView, ivClose, tv1, tv2, tvCancel,
          tvContent, tvUpgrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
