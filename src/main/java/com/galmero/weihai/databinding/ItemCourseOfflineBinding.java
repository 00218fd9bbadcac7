/*
 * Maps the item_course_offline resource onto typed fields: a ConstraintLayout root, a
 * FlexboxLayout, a RoundedImageView and four text views. inflate creates the views and hands the
 * root to bind. bind checks the six children in field order and throws on the first missing one,
 * so any instance it returns has all fields set.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class ItemCourseOfflineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is named group but has the type FlexboxLayout, so the view under R.id.group in this
   * layout must be a FlexboxLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlexboxLayout group;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final TextView tvDelPrice;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemCourseOfflineBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout group, @NonNull RoundedImageView ivCover,
      @NonNull TextView tvDelPrice, @NonNull TextView tvInfo, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.group = group;
    this.ivCover = ivCover;
    this.tvDelPrice = tvDelPrice;
    this.tvInfo = tvInfo;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from its layout_ attributes, and the caller has
    // to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent to LayoutParams only; attaching below needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_course_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseOfflineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.group;
      FlexboxLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_del_price;
      TextView tvDelPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDelPrice == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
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

      // The cast requires the bound root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemCourseOfflineBinding((ConstraintLayout) rootView, group, ivCover, tvDelPrice,
          tvInfo, tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing tv_info, for example, ends here as "Missing required view with ID:
    // com.galmero.weihai:id/tv_info" after group, iv_cover and tv_del_price were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
