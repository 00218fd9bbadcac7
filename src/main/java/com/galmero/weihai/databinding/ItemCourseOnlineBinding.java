/*
 * Inflates item_course_online and binds its ConstraintLayout root and six descendant views to
 * final public fields. Both inflate overloads lead to bind, which looks the six ids up in a fixed
 * order and builds the binding only if all of them resolve; otherwise it throws naming the first
 * one that did not.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

/**
 * The constructor is private, so bind is the only way an instance is built.
 */
public final class ItemCourseOnlineBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDelPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemCourseOnlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull ImageView ivType, @NonNull TextView tvCount,
      @NonNull TextView tvDelPrice, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivType = ivType;
    this.tvCount = tvCount;
    this.tvDelPrice = tvDelPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means no layout params come from the root's layout_ attributes, and the root
   * is not attached.
   */
  @NonNull
  public static ItemCourseOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the parent only supplies layout params, and
    // addView below attaches on request. If attachToParent is true and parent is null, that
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_course_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run from iv_cover to tv_title. When several views are absent, the first one in
   * that sequence determines the message.
   */
  @NonNull
  public static ItemCourseOnlineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_del_price;
      TextView tvDelPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDelPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCourseOnlineBinding((ConstraintLayout) rootView, ivCover, ivType, tvCount,
          tvDelPrice, tvPrice, tvTitle);
    }
    // For example, if tv_del_price is missing, the string ends with :id/tv_del_price in
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
