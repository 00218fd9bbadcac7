/*
 * Wraps the view tree of the activity_scan_login layout, whose root is a ConstraintLayout, in six
 * typed, final view fields plus the root. inflate creates the tree and hands it to bind. bind
 * resolves each required id in turn and either returns a fully populated instance or throws,
 * naming the first id it could not find.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class ActivityScanLoginBinding implements ViewBinding {
  /**
   * Filled by the cast at the end of bind, which runs only after all six lookups succeed, so a
   * root of another type fails with ClassCastException after them.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView actionTv;

  @NonNull
  public final RelativeLayout backLl;

  @NonNull
  public final ShapeTextView cancelTv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tipsTv;

  private ActivityScanLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView actionTv, @NonNull RelativeLayout backLl,
      @NonNull ShapeTextView cancelTv, @NonNull ImageView iv, @NonNull ImageView ivBack,
      @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.backLl = backLl;
    this.cancelTv = cancelTv;
    this.iv = iv;
    this.ivBack = ivBack;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the explicit add that follows requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is set before its lookup, so a break from this block carries the id of the first
    // missing view, for example backLl when actionTv was found but backLl was not.
    missingId: {
      id = R.id.actionTv;
      ShapeTextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.backLl;
      RelativeLayout backLl = ViewBindings.findChildViewById(rootView, id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      ShapeTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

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

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      return new ActivityScanLoginBinding((ConstraintLayout) rootView, actionTv, backLl, cancelTv,
          iv, ivBack, tipsTv);
    }
    // Resolves the numeric id back to its resource name so the exception says which view is
    // missing, not just its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
