/*
 * Binds a toolbar layout whose root is a LinearLayout. inflate builds the view tree from the
 * layout resource and hands the root to bind. bind looks up three ImageViews, one TextView and
 * four RelativeLayouts by id and passes them to the private constructor. The views are kept in
 * final fields, so one instance always refers to the same views. bind checks the ids in a fixed
 * order, stops at the first it cannot find and throws a NullPointerException naming that id.
 */
package com.hyphenate.chatdemo.databinding;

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

import com.hyphenate.chatdemo.R;

public final class LayoutChatToolBarBinding implements ViewBinding {
  /**
   * The root of the layout, returned by getRoot; it is the view given to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRl;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final ImageView right1Iv;

  @NonNull
  public final ImageView right2Iv;

  @NonNull
  public final RelativeLayout right2Rl;

  @NonNull
  public final RelativeLayout rightRl;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is bind, which guarantees each argument was found.
   */
  private LayoutChatToolBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout leftRl, @NonNull RelativeLayout relTitle,
      @NonNull ImageView right1Iv, @NonNull ImageView right2Iv,
      @NonNull RelativeLayout right2Rl, @NonNull RelativeLayout rightRl,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.leftRl = leftRl;
    this.relTitle = relTitle;
    this.right1Iv = right1Iv;
    this.right2Iv = right2Iv;
    this.right2Rl = right2Rl;
    this.rightRl = rightRl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent, so the caller decides where the root is added.
   */
  @NonNull
  public static LayoutChatToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be generated for it; attachToRoot stays false,
    // and the addView below does the attaching, which fails if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.layout_chat_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatToolBarBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      // For example, if right2Rl alone is absent, the lookups for iv_back through right2Iv pass,
      // id is left as R.id.right2Rl, and the thrown message names that resource.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.leftRl;
      RelativeLayout leftRl = ViewBindings.findChildViewById(rootView, id);
      if (leftRl == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.right1Iv;
      ImageView right1Iv = ViewBindings.findChildViewById(rootView, id);
      if (right1Iv == null) {
        break missingId;
      }

      id = R.id.right2Iv;
      ImageView right2Iv = ViewBindings.findChildViewById(rootView, id);
      if (right2Iv == null) {
        break missingId;
      }

      id = R.id.right2Rl;
      RelativeLayout right2Rl = ViewBindings.findChildViewById(rootView, id);
      if (right2Rl == null) {
        break missingId;
      }

      id = R.id.rightRl;
      RelativeLayout rightRl = ViewBindings.findChildViewById(rootView, id);
      if (rightRl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new LayoutChatToolBarBinding((LinearLayout) rootView, ivBack, leftRl, relTitle,
          right1Iv, right2Iv, right2Rl, rightRl, tvTitle);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
