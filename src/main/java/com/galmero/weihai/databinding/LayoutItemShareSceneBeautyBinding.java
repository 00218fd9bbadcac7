/*
 * Binds R.layout.layout_item_share_scene_beauty, a LinearLayout root with one ImageView, three
 * TextViews and a ShapeTextView, to typed fields. inflate builds the view tree and hands it to
 * bind. bind resolves the five children in a fixed order and returns a binding only if all are
 * found. getRoot returns the LinearLayout so callers can place it in a hierarchy.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class LayoutItemShareSceneBeautyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShareImage;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ShapeTextView tvServiceName;

  @NonNull
  public final TextView tvTitle;

  private LayoutItemShareSceneBeautyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShareImage, @NonNull TextView tvDesc, @NonNull TextView tvPrice,
      @NonNull ShapeTextView tvServiceName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivShareImage = ivShareImage;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvServiceName = tvServiceName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemShareSceneBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemShareSceneBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still applying parent's
    // layout parameters. The manual addView below does the attaching, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_share_scene_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemShareSceneBeautyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the ID
    // that failed. Because lookups run in this order, if tv_desc and tv_title are both absent,
    // tv_desc is the one reported.
    missingId: {
      id = R.id.iv_shareImage;
      ImageView ivShareImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShareImage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_serviceName;
      // findChildViewById returns a generic type, so if something other than a ShapeTextView sits
      // under tv_serviceName, this assignment throws ClassCastException instead of taking the
      // missing-ID path.
      ShapeTextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutItemShareSceneBeautyBinding((LinearLayout) rootView, ivShareImage, tvDesc,
          tvPrice, tvServiceName, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing price
    // view yields a message ending in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
