/*
 * Binds the item_home_tab_layout layout, whose root is a LinearLayout, to typed references for
 * five of its child views. bind also accepts a view tree inflated elsewhere, while inflate builds
 * the tree first and then calls bind. Either way, construction succeeds only when every required
 * view exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class ItemHomeTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dotIv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tv;

  private ItemHomeTabLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView dotIv,
      @NonNull ImageView iv, @NonNull LinearLayout llMessage, @NonNull RelativeLayout rl,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.dotIv = dotIv;
    this.iv = iv;
    this.llMessage = llMessage;
    this.rl = rl;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation so the returned view is the layout's root rather than the
    // parent. Passing the parent still lets the inflater give the root matching layout params.
    View root = inflater.inflate(R.layout.item_home_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTabLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.dotIv;
      ImageView dotIv = ViewBindings.findChildViewById(rootView, id);
      if (dotIv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, for
      // example a root from a different layout.
      return new ItemHomeTabLayoutBinding((LinearLayout) rootView, dotIv, iv, llMessage, rl, tv);
    }
    // id is left on whichever lookup failed, so the message names the first view absent in the
    // order dotIv, iv, ll_message, rl, tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
