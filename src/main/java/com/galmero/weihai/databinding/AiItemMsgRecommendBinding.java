/*
 * Gives typed references to six views of the ai_item_msg_recommend layout, whose root is a
 * ShapeConstraintLayout. They include a RoundedImageView, a second ShapeConstraintLayout under the
 * root and a RecyclerView. inflate creates the tree and passes it to bind. bind finds each id in
 * turn and builds the binding only when all six exist; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class AiItemMsgRecommendBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RoundedImageView ivRecommendImage;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ShapeConstraintLayout llRecommendView;

  /**
   * Only the reference is held; no adapter or layout manager is set in this class, so the caller
   * must supply them.
   */
  @NonNull
  public final RecyclerView rvGuid;

  @NonNull
  public final TextView tvTips;

  /**
   * Private; bind is the only caller, and its final call passes the views in this same order.
   */
  private AiItemMsgRecommendBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull RoundedImageView ivRecommendImage,
      @NonNull ImageView ivRefresh, @NonNull ShapeConstraintLayout llRecommendView,
      @NonNull RecyclerView rvGuid, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivRecommendImage = ivRecommendImage;
    this.ivRefresh = ivRefresh;
    this.llRecommendView = llRecommendView;
    this.rvGuid = rvGuid;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiItemMsgRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiItemMsgRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the item root; parent, when given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.ai_item_msg_recommend, parent, false);
    if (attachToParent) {
      // parent must not be null here, since attachToParent true dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiItemMsgRecommendBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // With this order, a layout that lacks both iv_refresh and tv_tips reports iv_refresh, the
    // third check, because the block exits there.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_recommend_image;
      RoundedImageView ivRecommendImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendImage == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_recommend_view;
      ShapeConstraintLayout llRecommendView = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendView == null) {
        break missingId;
      }

      id = R.id.rv_guid;
      RecyclerView rvGuid = ViewBindings.findChildViewById(rootView, id);
      if (rvGuid == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must itself be a ShapeConstraintLayout; a root of another type throws
      // ClassCastException even when every child id exists.
      return new AiItemMsgRecommendBinding((ShapeConstraintLayout) rootView, ivLogo,
          ivRecommendImage, ivRefresh, llRecommendView, rvGuid, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
