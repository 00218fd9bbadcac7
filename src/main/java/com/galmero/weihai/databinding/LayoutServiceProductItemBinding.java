/*
 * Binds the views of layout_service_product_item under a ShapeConstraintLayout root: a
 * FlexboxLayout, a RoundedImageView and two TextViews. inflate builds the layout and passes its
 * root to bind. bind finds the four children in order and either returns a fully filled binding or
 * throws, naming the first missing ID.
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

import com.google.android.flexbox.FlexboxLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

/**
 * R.layout.layout_service_product_item
 */
public final class LayoutServiceProductItemBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Exposed as FlexboxLayout, so its flexbox API is available to callers without a cast.
   */
  @NonNull
  public final FlexboxLayout group;

  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView titleTv;

  private LayoutServiceProductItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull FlexboxLayout group, @NonNull RoundedImageView iv, @NonNull TextView priceTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.group = group;
    this.iv = iv;
    this.priceTv = priceTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServiceProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServiceProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root rather than the parent. If attachToParent is
    // true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_service_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServiceProductItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out here with id left at the failed ID. For example, a missing iv
    // leaves id equal to R.id.iv, and priceTv and titleTv are skipped.
    missingId: {
      id = R.id.group;
      FlexboxLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundedImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new LayoutServiceProductItemBinding((ShapeConstraintLayout) rootView, group, iv,
          priceTv, titleTv);
    }
    // Resolves that ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
