/*
 * Wraps an inflated item_tab_item tree and exposes an ImageView and a TextView found by id. It has
 * the same members as ItemSubTabItemBinding but inflates a different layout. inflate creates the
 * tree and calls bind, which resolves both children before calling the private constructor.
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

public final class ItemTabItemBinding implements ViewBinding {
  /**
   * Root of the tree, cast to ShapeRelativeLayout in bind. Any other root type throws
   * ClassCastException there.
   */
  @NonNull
  private final ShapeRelativeLayout rootView;

  /**
   * Both children are looked up by the underscored ids R.id.iv_drag and R.id.tv_title, not by
   * these field names.
   */
  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final TextView tvTitle;

  private ItemTabItemBinding(@NonNull ShapeRelativeLayout rootView, @NonNull ImageView ivDrag,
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
  public static ItemTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches only when asked. In that case parent has to be
    // non-null.
    View root = inflater.inflate(R.layout.item_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Searches for iv_drag and then tv_title, with id holding the current one. A missing iv_drag
    // stops the search at once, so only the first absent id appears in the message.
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

      return new ItemTabItemBinding((ShapeRelativeLayout) rootView, ivDrag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
