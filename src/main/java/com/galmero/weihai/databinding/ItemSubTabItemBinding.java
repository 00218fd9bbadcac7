/*
 * Wraps an inflated item_sub_tab_item tree and exposes an ImageView and a TextView found by id. It
 * has the same shape as ItemTabItemBinding but inflates a different layout. inflate builds the
 * tree and calls bind, which resolves both children before constructing.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.galmero.weihai.R;

public final class ItemSubTabItemBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts it to ShapeRelativeLayout, and any other root type throws
   * ClassCastException there.
   */
  @NonNull
  private final ShapeRelativeLayout rootView;

  /**
   * Looked up under R.id.iv_drag. The field name drops the underscore, and the ids are what must
   * match the layout.
   */
  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final TextView tvTitle;

  private ItemSubTabItemBinding(@NonNull ShapeRelativeLayout rootView, @NonNull ImageView ivDrag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDrag = ivDrag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root itself afterwards. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_sub_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubTabItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks iv_drag first, then tv_title. If iv_drag is present and tv_title is absent, id is
    // R.id.tv_title when the break jumps to the throw, so the message names tv_title.
    missingId: {
      id = R.id.iv_drag;
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSubTabItemBinding((ShapeRelativeLayout) rootView, ivDrag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
