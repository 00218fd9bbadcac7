/*
 * Binds the item_offline_detail_related_item layout, a LinearLayout row with a ShapeTextView
 * ticket button, a RoundedImageView cover, a nested LinearLayout and four text views. inflate
 * builds the tree and passes it to bind. bind checks the seven children one at a time and builds
 * the holder only once every lookup has succeeded. The holder exposes each child as a public final
 * field, and getRoot returns the row itself for adding to a list or container.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class ItemOfflineDetailRelatedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnRelatedItemTicket;

  @NonNull
  public final RoundedImageView ivRelatedItemCover;

  @NonNull
  public final LinearLayout llRelatedItemTeacher;

  @NonNull
  public final TextView tvRelatedItemDelPrice;

  @NonNull
  public final TextView tvRelatedItemName;

  @NonNull
  public final TextView tvRelatedItemPrice;

  @NonNull
  public final TextView tvRelatedItemTop;

  /**
   * Private, so instances come only from bind, which ensures every argument is non-null before
   * construction.
   */
  private ItemOfflineDetailRelatedItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnRelatedItemTicket, @NonNull RoundedImageView ivRelatedItemCover,
      @NonNull LinearLayout llRelatedItemTeacher, @NonNull TextView tvRelatedItemDelPrice,
      @NonNull TextView tvRelatedItemName, @NonNull TextView tvRelatedItemPrice,
      @NonNull TextView tvRelatedItemTop) {
    this.rootView = rootView;
    this.btnRelatedItemTicket = btnRelatedItemTicket;
    this.ivRelatedItemCover = ivRelatedItemCover;
    this.llRelatedItemTeacher = llRelatedItemTeacher;
    this.tvRelatedItemDelPrice = tvRelatedItemDelPrice;
    this.tvRelatedItemName = tvRelatedItemName;
    this.tvRelatedItemPrice = tvRelatedItemPrice;
    this.tvRelatedItemTop = tvRelatedItemTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineDetailRelatedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineDetailRelatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation. Passing true with a null parent throws
    // NullPointerException from addView before bind runs.
    View root = inflater.inflate(R.layout.item_offline_detail_related_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineDetailRelatedItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      // The seven lookups run in field order and stop at the first miss. With the cover image
      // absent, id is left at R.id.iv_related_item_cover and the later text views are never
      // searched.
      id = R.id.btn_related_item_ticket;
      ShapeTextView btnRelatedItemTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnRelatedItemTicket == null) {
        break missingId;
      }

      id = R.id.iv_related_item_cover;
      RoundedImageView ivRelatedItemCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRelatedItemCover == null) {
        break missingId;
      }

      id = R.id.ll_related_item_teacher;
      LinearLayout llRelatedItemTeacher = ViewBindings.findChildViewById(rootView, id);
      if (llRelatedItemTeacher == null) {
        break missingId;
      }

      id = R.id.tv_related_item_del_price;
      TextView tvRelatedItemDelPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedItemDelPrice == null) {
        break missingId;
      }

      id = R.id.tv_related_item_name;
      TextView tvRelatedItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedItemName == null) {
        break missingId;
      }

      id = R.id.tv_related_item_price;
      TextView tvRelatedItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_related_item_top;
      TextView tvRelatedItemTop = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedItemTop == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout here, unchecked. A different root type in the
      // layout throws ClassCastException even though all children were found.
      return new ItemOfflineDetailRelatedItemBinding((LinearLayout) rootView, btnRelatedItemTicket,
          ivRelatedItemCover, llRelatedItemTeacher, tvRelatedItemDelPrice, tvRelatedItemName,
          tvRelatedItemPrice, tvRelatedItemTop);
    }
    // Reached only through a break, with id set to the lookup that failed. getResourceName turns
    // that id into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
