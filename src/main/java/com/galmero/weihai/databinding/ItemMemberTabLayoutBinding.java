/*
 * Binds the item_member_tab_layout tree: a RelativeLayout root with an ImageView, a
 * ShapeRelativeLayout, a ShapeTextView and a TextView. inflate creates the tree and delegates to
 * bind. bind looks the children up one after another and constructs the binding only when all of
 * them exist.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class ItemMemberTabLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * Every public view field is set once in the constructor and is non-null, since the constructor
   * is private and called only after each lookup in bind has succeeded.
   */
  @NonNull
  public final ShapeRelativeLayout ivLl;

  @NonNull
  public final ShapeTextView newTv;

  @NonNull
  public final TextView tv;

  private ItemMemberTabLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull ShapeRelativeLayout ivLl, @NonNull ShapeTextView newTv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivLl = ivLl;
    this.newTv = newTv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent is used only for layout params; addView performs the attach, and
    // it throws if parent is null.
    View root = inflater.inflate(R.layout.item_member_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberTabLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in declaration order and stop at the first miss, so with ivLl and tv both absent
    // the exception names only ivLl.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivLl;
      ShapeRelativeLayout ivLl = ViewBindings.findChildViewById(rootView, id);
      if (ivLl == null) {
        break missingId;
      }

      id = R.id.newTv;
      ShapeTextView newTv = ViewBindings.findChildViewById(rootView, id);
      if (newTv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemMemberTabLayoutBinding((RelativeLayout) rootView, iv, ivLl, newTv, tv);
    }
    // getResourceName returns a package:type/entry string such as package:id/newTv, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
