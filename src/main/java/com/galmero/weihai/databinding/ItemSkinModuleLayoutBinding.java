/*
 * Binds the item_skin_module_layout resource, rooted at a ShapeRelativeLayout, to typed view
 * fields. The inflate overloads build the tree and call bind. bind looks up bgIv, iv and tv in
 * that order and stops at the first missing one with a NullPointerException naming it. The root
 * appears twice, as the private rootView returned by getRoot and as the public root field; both
 * refer to the same object.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

/**
 * 皮肤模块
 *
 */
public final class ItemSkinModuleLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final RoundedImageView bgIv;

  @NonNull
  public final RoundedImageView iv;

  /**
   * Not a separate child: bind fills it with the cast root view, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ShapeRelativeLayout root;

  @NonNull
  public final TextView tv;

  private ItemSkinModuleLayoutBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull RoundedImageView bgIv, @NonNull RoundedImageView iv,
      @NonNull ShapeRelativeLayout root, @NonNull TextView tv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.iv = iv;
    this.root = root;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkinModuleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkinModuleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes LayoutParams here; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_skin_module_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkinModuleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgIv;
      RoundedImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundedImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Cast here rather than looked up, so it can never cause the missing-id break; a root of
      // another type throws ClassCastException at this line instead.
      ShapeRelativeLayout root = (ShapeRelativeLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemSkinModuleLayoutBinding((ShapeRelativeLayout) rootView, bgIv, iv, root, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
