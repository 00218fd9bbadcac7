/*
 * Holds one inflated item_skin_preview_tab_layout tree together with direct references to four of
 * its children, so callers do not repeat id lookups. Both inflate overloads build the view and
 * pass it to bind, and callers that already have a view tree can call bind directly. bind finds
 * each child by id and hands all of them to the private constructor. Every reference is final, so
 * an instance stays tied to the tree it was built from.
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

public final class ItemSkinPreviewTabLayoutBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts it to ShapeRelativeLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final RoundedImageView bgIv;

  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final ShapeRelativeLayout rl;

  @NonNull
  public final TextView tv;

  private ItemSkinPreviewTabLayoutBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull RoundedImageView bgIv, @NonNull RoundedImageView iv,
      @NonNull ShapeRelativeLayout rl, @NonNull TextView tv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.iv = iv;
    this.rl = rl;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ItemSkinPreviewTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, and the root is then added by hand. If
   * attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ItemSkinPreviewTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_skin_preview_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkinPreviewTabLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order bgIv, iv, rl, tv, and id always holds the id tried last. On a miss,
    // the break skips the return, so the message names the first missing id. For example, if bgIv
    // is found but iv is not, id is R.id.iv when the break runs.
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

      id = R.id.rl;
      ShapeRelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemSkinPreviewTabLayoutBinding((ShapeRelativeLayout) rootView, bgIv, iv, rl, tv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
