/*
 * Binds the item_skin_preview2_layout resource, whose root is a ShapeConstraintLayout, to
 * twenty-three typed child views. These include ImageViews, TextViews, LinearLayouts and two
 * ConstraintLayout helpers. Both inflate overloads produce the view tree and pass it to bind,
 * which looks up every child by id in a fixed order. bind then hands them all, with the cast root,
 * to the private constructor. Any child missing from the layout aborts binding with a
 * NullPointerException naming the first absent id.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

/**
 * 皮肤预览
 *
 */
public final class ItemSkinPreview2LayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to its concrete type and returned by getRoot.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView awaitTv;

  @NonNull
  public final RoundedImageView bgIv;

  /**
   * 底部布局
   */
  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * A ConstraintLayout Group. bind treats it as required like any visible child, so removing it
   * from the layout makes every bind fail.
   */
  @NonNull
  public final Group group;

  /**
   * A ConstraintLayout Guideline, which draws nothing, yet bind still requires it.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final ShapeImageView ipIv;

  @NonNull
  public final RoundedImageView iv;

  /**
   * Fields prefixed iv, ll and tv are bound from snake_case ids such as R.id.iv_bi, R.id.ll_bi and
   * R.id.tv_bi.
   */
  @NonNull
  public final ImageView ivBi;

  /**
   * ivChat and llChat have no matching TextView field; bind looks up only tv_bi, tv_message,
   * tv_mine and tv_work.
   */
  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivWork;

  @NonNull
  public final LinearLayout llBi;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final LinearLayout llWork;

  @NonNull
  public final ImageView tabIv;

  @NonNull
  public final TextView tvBi;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvWork;

  /**
   * Private: every argument comes from bind after its lookup succeeded, so all twenty-four
   * references are non-null.
   */
  private ItemSkinPreview2LayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView awaitTv, @NonNull RoundedImageView bgIv,
      @NonNull LinearLayout bottomLayout, @NonNull Group group, @NonNull Guideline guide,
      @NonNull ShapeImageView ipIv, @NonNull RoundedImageView iv, @NonNull ImageView ivBi,
      @NonNull ImageView ivChat, @NonNull ImageView ivDot, @NonNull ImageView ivMessage,
      @NonNull ImageView ivMine, @NonNull ImageView ivWork, @NonNull LinearLayout llBi,
      @NonNull LinearLayout llChat, @NonNull LinearLayout llMessage, @NonNull LinearLayout llMine,
      @NonNull LinearLayout llWork, @NonNull ImageView tabIv, @NonNull TextView tvBi,
      @NonNull TextView tvMessage, @NonNull TextView tvMine, @NonNull TextView tvWork) {
    this.rootView = rootView;
    this.awaitTv = awaitTv;
    this.bgIv = bgIv;
    this.bottomLayout = bottomLayout;
    this.group = group;
    this.guide = guide;
    this.ipIv = ipIv;
    this.iv = iv;
    this.ivBi = ivBi;
    this.ivChat = ivChat;
    this.ivDot = ivDot;
    this.ivMessage = ivMessage;
    this.ivMine = ivMine;
    this.ivWork = ivWork;
    this.llBi = llBi;
    this.llChat = llChat;
    this.llMessage = llMessage;
    this.llMine = llMine;
    this.llWork = llWork;
    this.tabIv = tabIv;
    this.tvBi = tvBi;
    this.tvMessage = tvMessage;
    this.tvMine = tvMine;
    this.tvWork = tvWork;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkinPreview2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkinPreview2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only contributes LayoutParams. When attachToParent
    // is true the root is added explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_skin_preview2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkinPreview2LayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the twenty-three lookups, so on a break it holds the id that
    // failed. For instance, if awaitTv through ll_work are all found but tabIv is not, the message
    // names tabIv and the four tv_ lookups are skipped.
    missingId: {
      id = R.id.awaitTv;
      TextView awaitTv = ViewBindings.findChildViewById(rootView, id);
      if (awaitTv == null) {
        break missingId;
      }

      id = R.id.bgIv;
      RoundedImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      // The id R.id.bottom_layout is exposed as the field bottomLayout.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.ipIv;
      ShapeImageView ipIv = ViewBindings.findChildViewById(rootView, id);
      if (ipIv == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundedImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_bi;
      ImageView ivBi = ViewBindings.findChildViewById(rootView, id);
      if (ivBi == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.iv_work;
      ImageView ivWork = ViewBindings.findChildViewById(rootView, id);
      if (ivWork == null) {
        break missingId;
      }

      id = R.id.ll_bi;
      LinearLayout llBi = ViewBindings.findChildViewById(rootView, id);
      if (llBi == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_mine;
      LinearLayout llMine = ViewBindings.findChildViewById(rootView, id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.ll_work;
      LinearLayout llWork = ViewBindings.findChildViewById(rootView, id);
      if (llWork == null) {
        break missingId;
      }

      id = R.id.tabIv;
      ImageView tabIv = ViewBindings.findChildViewById(rootView, id);
      if (tabIv == null) {
        break missingId;
      }

      id = R.id.tv_bi;
      TextView tvBi = ViewBindings.findChildViewById(rootView, id);
      if (tvBi == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ShapeConstraintLayout. The arguments must follow the constructor's parameter order: many
      // share a type, so a swap would still compile but bind the wrong views.
      return new ItemSkinPreview2LayoutBinding((ShapeConstraintLayout) rootView, awaitTv, bgIv,
          bottomLayout, group, guide, ipIv, iv, ivBi, ivChat, ivDot, ivMessage, ivMine, ivWork,
          llBi, llChat, llMessage, llMine, llWork, tabIv, tvBi, tvMessage, tvMine, tvWork);
    }
    // Reached only by a break; getResourceName renders the failing id as a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
