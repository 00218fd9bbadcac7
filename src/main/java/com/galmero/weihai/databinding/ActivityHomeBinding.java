/*
 * Binds the activity_home layout, whose root is a ConstraintLayout, to twenty-two typed child
 * fields: the bottom_layout row with its ImageView, TextView and LinearLayout entries, the
 * fragment_container FrameLayout, a divider view, and the rl_noLogin group with its text and
 * tv_login view. Either inflate overload creates the tree and hands its root to bind. bind checks
 * each id in turn, builds the instance only when all are found, and otherwise throws for the first
 * id missing. Fields are final, so a binding never changes which views it refers to.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Unlike the LinearLayout-rooted bindings, this class has no
   * separate field for the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivBi;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivWork;

  /**
   * Declared as plain View, so any view class with the line id satisfies the lookup and no cast
   * can fail for it.
   */
  @NonNull
  public final View line;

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
  public final TextView noLoginTipsTv;

  @NonNull
  public final RelativeLayout rlNoLogin;

  @NonNull
  public final TextView tvBi;

  @NonNull
  public final ShapeTextView tvLogin;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvWork;

  /**
   * Private, so an instance can only come from bind, after every reference has been checked for
   * null.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView ivBi, @NonNull ImageView ivChat, @NonNull ImageView ivClose,
      @NonNull ImageView ivDot, @NonNull ImageView ivMessage, @NonNull ImageView ivMine,
      @NonNull ImageView ivWork, @NonNull View line, @NonNull LinearLayout llBi,
      @NonNull LinearLayout llChat, @NonNull LinearLayout llMessage, @NonNull LinearLayout llMine,
      @NonNull LinearLayout llWork, @NonNull TextView noLoginTipsTv,
      @NonNull RelativeLayout rlNoLogin, @NonNull TextView tvBi, @NonNull ShapeTextView tvLogin,
      @NonNull TextView tvMessage, @NonNull TextView tvMine, @NonNull TextView tvWork) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.fragmentContainer = fragmentContainer;
    this.ivBi = ivBi;
    this.ivChat = ivChat;
    this.ivClose = ivClose;
    this.ivDot = ivDot;
    this.ivMessage = ivMessage;
    this.ivMine = ivMine;
    this.ivWork = ivWork;
    this.line = line;
    this.llBi = llBi;
    this.llChat = llChat;
    this.llMessage = llMessage;
    this.llMine = llMine;
    this.llWork = llWork;
    this.noLoginTipsTv = noLoginTipsTv;
    this.rlNoLogin = rlNoLogin;
    this.tvBi = tvBi;
    this.tvLogin = tvLogin;
    this.tvMessage = tvMessage;
    this.tvMine = tvMine;
    this.tvWork = tvWork;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params. The caller must attach it, for example
    // with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root rather than the parent. The parent
    // argument only supplies layout params.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails it names the absent view for the message
    // below.
    int id;
    // Lookups run in the order written, and the first null breaks out. If iv_dot and tv_work were
    // both absent, the exception would name iv_dot, because iv_dot is checked first.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      // Found like any other child. bind only requires this FrameLayout to exist, and what it
      // holds is left to the caller.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.line;
      // Assigned to View, so this lookup fails only when no view has this id at all.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.noLoginTipsTv;
      TextView noLoginTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (noLoginTipsTv == null) {
        break missingId;
      }

      id = R.id.rl_noLogin;
      RelativeLayout rlNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlNoLogin == null) {
        break missingId;
      }

      id = R.id.tv_bi;
      TextView tvBi = ViewBindings.findChildViewById(rootView, id);
      if (tvBi == null) {
        break missingId;
      }

      id = R.id.tv_login;
      // Must be a ShapeTextView, not just a TextView, or the generic lookup's implicit cast throws
      // ClassCastException.
      ShapeTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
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

      // Reached only when all twenty-two lookups are non-null. The root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityHomeBinding((ConstraintLayout) rootView, bottomLayout, fragmentContainer,
          ivBi, ivChat, ivClose, ivDot, ivMessage, ivMine, ivWork, line, llBi, llChat, llMessage,
          llMine, llWork, noLoginTipsTv, rlNoLogin, tvBi, tvLogin, tvMessage, tvMine, tvWork);
    }
    // getResourceName maps the int id to its package:type/entry name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout missing a required view fails as soon as it is
    // bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
