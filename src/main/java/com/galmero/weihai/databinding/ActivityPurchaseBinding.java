/*
 * Binds the activity_purchase layout, exposing eleven required views from a tree whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the inflate overloads or hand
 * an existing root to bind directly. In both cases bind searches for every id in a fixed order and
 * builds the binding only when none is missing. The fields are final and set once, so a binding
 * keeps referring to the tree it was created from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class ActivityPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout purchaseLl;

  /**
   * Typed as ShapeTextView, so the view carrying this id must be that class or a subclass, or the
   * lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeTextView submitTv;

  @NonNull
  public final RelativeLayout sumLl;

  @NonNull
  public final TextView sumTv;

  @NonNull
  public final TextView sumValueTv;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to obtain an instance, and no binding exists with unresolved
   * views.
   */
  private ActivityPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLl, @NonNull TextView discountTv, @NonNull ImageView ivBack,
      @NonNull LinearLayout purchaseLl, @NonNull ShapeTextView submitTv,
      @NonNull RelativeLayout sumLl, @NonNull TextView sumTv, @NonNull TextView sumValueTv,
      @NonNull ConstraintLayout titleCl, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.discountTv = discountTv;
    this.ivBack = ivBack;
    this.purchaseLl = purchaseLl;
    this.submitTv = submitTv;
    this.sumLl = sumLl;
    this.sumTv = sumTv;
    this.sumValueTv = sumValueTv;
    this.titleCl = titleCl;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, leaving the root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, since attaching is handled separately below. parent
    // still guides the creation of the root's layout params.
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    if (attachToParent) {
      // Needs parent non-null when attachToParent is true, or a NullPointerException results.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Eleven lookups run in order, each assigning id first, and the first null leaves the block
    // with id naming that view. With contentLl and tvSave both absent, the message names
    // contentLl, because the search never reaches tvSave.
    missingId: {
      id = R.id.contentLl;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.discountTv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.purchaseLl;
      LinearLayout purchaseLl = ViewBindings.findChildViewById(rootView, id);
      if (purchaseLl == null) {
        break missingId;
      }

      id = R.id.submitTv;
      ShapeTextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.sumLl;
      RelativeLayout sumLl = ViewBindings.findChildViewById(rootView, id);
      if (sumLl == null) {
        break missingId;
      }

      id = R.id.sumTv;
      TextView sumTv = ViewBindings.findChildViewById(rootView, id);
      if (sumTv == null) {
        break missingId;
      }

      id = R.id.sumValueTv;
      TextView sumValueTv = ViewBindings.findChildViewById(rootView, id);
      if (sumValueTv == null) {
        break missingId;
      }

      id = R.id.titleCl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast succeeds only when the passed view is a ConstraintLayout.
      return new ActivityPurchaseBinding((ConstraintLayout) rootView, contentLl, discountTv, ivBack,
          purchaseLl, submitTv, sumLl, sumTv, sumValueTv, titleCl, tvSave, tvTitle);
    }
    // getResourceName turns the id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
