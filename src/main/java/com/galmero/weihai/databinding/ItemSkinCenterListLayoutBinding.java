/*
 * Binds the views of the item_skin_center_list_layout resource, whose root is a
 * ShapeConstraintLayout, to typed final fields. Either inflate overload builds the view tree and
 * hands it to bind. bind looks up nine child views by id in a fixed order and passes them, with
 * the cast root, to the private constructor. The instance holds only references set once at
 * construction. A missing child stops binding at the first absent id and raises a
 * NullPointerException naming that resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

/**
 * 皮肤中心列表布局
 *
 */
public final class ItemSkinCenterListLayoutBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind, held under its concrete root type and returned by
   * getRoot.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView actionTv;

  @NonNull
  public final RoundedImageView bgIv;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final ImageView leftArrowIv;

  @NonNull
  public final RelativeLayout leftRl;

  @NonNull
  public final ShapeRelativeLayout rightRl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView subTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * succeeded.
   */
  private ItemSkinCenterListLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView actionTv, @NonNull RoundedImageView bgIv,
      @NonNull RelativeLayout contentRl, @NonNull ImageView leftArrowIv,
      @NonNull RelativeLayout leftRl, @NonNull ShapeRelativeLayout rightRl,
      @NonNull RecyclerView rv, @NonNull TextView subTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.bgIv = bgIv;
    this.contentRl = contentRl;
    this.leftArrowIv = leftArrowIv;
    this.leftRl = leftRl;
    this.rightRl = rightRl;
    this.rv = rv;
    this.subTv = subTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkinCenterListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes are not applied, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkinCenterListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply LayoutParams while attaching is left to
    // the explicit addView below. When attachToParent is true, parent must not be null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_skin_center_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkinCenterListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so after a break id still names the missing view.
    // For example, if actionTv and bgIv are found but contentRl is not, the message names
    // contentRl and the later ids are never checked.
    missingId: {
      id = R.id.actionTv;
      ShapeTextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.bgIv;
      RoundedImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.contentRl;
      RelativeLayout contentRl = ViewBindings.findChildViewById(rootView, id);
      if (contentRl == null) {
        break missingId;
      }

      id = R.id.leftArrowIv;
      ImageView leftArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowIv == null) {
        break missingId;
      }

      id = R.id.leftRl;
      RelativeLayout leftRl = ViewBindings.findChildViewById(rootView, id);
      if (leftRl == null) {
        break missingId;
      }

      id = R.id.rightRl;
      ShapeRelativeLayout rightRl = ViewBindings.findChildViewById(rootView, id);
      if (rightRl == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.subTv;
      TextView subTv = ViewBindings.findChildViewById(rootView, id);
      if (subTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a
      // ShapeConstraintLayout.
      return new ItemSkinCenterListLayoutBinding((ShapeConstraintLayout) rootView, actionTv, bgIv,
          contentRl, leftArrowIv, leftRl, rightRl, rv, subTv, titleTv);
    }
    // Reached only through a break; it turns the numeric id into its package:type/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
