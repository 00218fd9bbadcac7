/*
 * Binds six child views of the activity_eproduct_result layout, under a LinearLayout root, to
 * typed fields. inflate builds the tree and passes its root to bind, which looks up each id,
 * throws at the first one missing and otherwise calls the private constructor.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class ActivityEproductResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView tvTitle;

  private ActivityEproductResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivBack, @NonNull TextView stateTv, @NonNull TextView tipsTv,
      @NonNull RelativeLayout titleRl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivBack = ivBack;
    this.stateTv = stateTv;
    this.tipsTv = tipsTv;
    this.titleRl = titleRl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEproductResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it without a check.
   * The inflater gets false, so attachment happens only through that call.
   */
  @NonNull
  public static ActivityEproductResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_eproduct_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is iv, iv_back, stateTv, tipsTv, titleRl, tv_title. If both stateTv and tipsTv
   * are missing, the error names only stateTv, because the block is left at the first failure.
   */
  @NonNull
  public static ActivityEproductResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.titleRl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root's type is checked only here, after all six children were found, so a root that is
      // not a LinearLayout fails with a ClassCastException instead of the missing-view message.
      return new ActivityEproductResultBinding((LinearLayout) rootView, iv, ivBack, stateTv,
          tipsTv, titleRl, tvTitle);
    }
    // Turns the int id into its package:type/entry name for the message. Throwing the
    // NullPointerException means bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
