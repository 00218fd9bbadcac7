/*
 * Holds typed references to five children of the item_home_tab_2_layout view under a LinearLayout
 * root: two RelativeLayouts, two ImageViews and a TextView. The inflate overloads build the tree
 * and delegate to bind, which is also callable on an existing tree from this layout. bind resolves
 * ids in field order and either returns a complete holder or throws with the name of the first
 * missing id.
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

public final class ItemHomeTab2LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containerRl;

  @NonNull
  public final ImageView dotIv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tv;

  /**
   * Private, so every instance comes through bind after all five lookups returned non-null views.
   */
  private ItemHomeTab2LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerRl, @NonNull ImageView dotIv, @NonNull ImageView iv,
      @NonNull RelativeLayout rl, @NonNull TextView tv) {
    this.rootView = rootView;
    this.containerRl = containerRl;
    this.dotIv = dotIv;
    this.iv = iv;
    this.rl = rl;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTab2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTab2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it only shapes layout params; addView runs
    // afterwards and needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_tab_2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTab2LayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is containerRl, dotIv, iv, rl, tv; a break leaves id at the failing lookup, so if both
    // dotIv and tv are missing only dotIv is reported.
    missingId: {
      id = R.id.containerRl;
      RelativeLayout containerRl = ViewBindings.findChildViewById(rootView, id);
      if (containerRl == null) {
        break missingId;
      }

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

      // Reached only when every lookup succeeded; the root cast requires a LinearLayout at the top
      // of the layout.
      return new ItemHomeTab2LayoutBinding((LinearLayout) rootView, containerRl, dotIv, iv, rl, tv);
    }
    // Turns the failing id into its full package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
