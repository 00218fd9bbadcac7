/*
 * Binds the fragment_wh_conversation_list layout: a LinearLayout root with a FrameLayout
 * container, several RelativeLayouts, back and right-side icons, and a title text. inflate
 * produces the tree and hands its root to bind. bind resolves nine children by ID, takes the root
 * itself as main, and returns a holder or throws for the first child missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class FragmentWhConversationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRl;

  @NonNull
  public final LinearLayout main;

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

  private FragmentWhConversationListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivBack,
      @NonNull RelativeLayout leftRl, @NonNull LinearLayout main,
      @NonNull RelativeLayout relTitle, @NonNull ImageView right1Iv,
      @NonNull ImageView right2Iv, @NonNull RelativeLayout right2Rl,
      @NonNull RelativeLayout rightRl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivBack = ivBack;
    this.leftRl = leftRl;
    this.main = main;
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

  @NonNull
  public static FragmentWhConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. A true attachToParent then adds the root by calling addView on
    // parent, which therefore must be non-null.
    View root = inflater.inflate(R.layout.fragment_wh_conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhConversationListBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the missing view. If
    // fragment_container, iv_back and leftRl resolve but rel_title does not, the message names
    // rel_title.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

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

      // main is the root, so it is cast rather than searched, because
      // ViewBindings.findChildViewById never matches the root. The cast happens between lookups,
      // so a root that is not a LinearLayout throws ClassCastException here, before the later
      // views are checked.
      LinearLayout main = (LinearLayout) rootView;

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

      // main and rootView are the same object, so getRoot() and the main field return one view.
      return new FragmentWhConversationListBinding((LinearLayout) rootView, fragmentContainer,
          ivBack, leftRl, main, relTitle, right1Iv, right2Iv, right2Rl, rightRl, tvTitle);
    }
    // Reached only by a break, after which id still holds the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
