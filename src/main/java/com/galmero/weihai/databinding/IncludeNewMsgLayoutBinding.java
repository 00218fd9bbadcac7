/*
 * Binds include_new_msg_layout, a LinearLayout root holding an image, three LinearLayout sections,
 * a ConstraintLayout and three TextViews. The constructor is private and is called only from bind,
 * either directly for a tree that is already inflated or through inflate. bind checks that all
 * eight IDs resolve and throws otherwise, so no instance can hold a null field. getRoot returns
 * the root the binding was made from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class IncludeNewMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout linEmpty;

  @NonNull
  public final LinearLayout linNewMsg;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final ConstraintLayout msgCl;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView unreadTv;

  private IncludeNewMsgLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout linEmpty, @NonNull LinearLayout linNewMsg,
      @NonNull LinearLayout llCount, @NonNull ConstraintLayout msgCl, @NonNull TextView tv,
      @NonNull TextView tvCount, @NonNull TextView unreadTv) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.linEmpty = linEmpty;
    this.linNewMsg = linNewMsg;
    this.llCount = llCount;
    this.msgCl = msgCl;
    this.tv = tv;
    this.tvCount = tvCount;
    this.unreadTv = unreadTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static IncludeNewMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with parent only for its layout params. Passing false keeps the inflater
   * from returning parent, which bind would then cast as if it were the layout root. A true
   * attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static IncludeNewMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_new_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes its ID to id before searching, so a break reports the first absent view in
   * the order iv_arrow, lin_empty, lin_new_msg, ll_count, msgCl, tv, tv_count, unreadTv. If both
   * lin_empty and unreadTv are missing, only lin_empty is named.
   */
  @NonNull
  public static IncludeNewMsgLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.lin_empty;
      LinearLayout linEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linEmpty == null) {
        break missingId;
      }

      id = R.id.lin_new_msg;
      LinearLayout linNewMsg = ViewBindings.findChildViewById(rootView, id);
      if (linNewMsg == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.msgCl;
      ConstraintLayout msgCl = ViewBindings.findChildViewById(rootView, id);
      if (msgCl == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.unreadTv;
      TextView unreadTv = ViewBindings.findChildViewById(rootView, id);
      if (unreadTv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type throws ClassCastException here.
      return new IncludeNewMsgLayoutBinding((LinearLayout) rootView, ivArrow, linEmpty, linNewMsg,
          llCount, msgCl, tv, tvCount, unreadTv);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
