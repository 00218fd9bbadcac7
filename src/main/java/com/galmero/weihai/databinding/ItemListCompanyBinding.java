/*
 * Binds the item_list_company layout, whose root is a ShapeConstraintLayout holding an ImageView,
 * a RoundedImageView, a LinearLayout, a MarqueeView and three TextViews. inflate produces the tree
 * and calls bind, which finds each child by id and throws on the first missing one, so a returned
 * binding has every field set. getRoot() and relRoot refer to the same root object.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.galmero.weihai.R;

public final class ItemListCompanyBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final LinearLayout llQueen;

  @NonNull
  public final MarqueeView marqueeView;

  /**
   * relRoot is not a separate child: bind assigns it the root view itself.
   */
  @NonNull
  public final ShapeConstraintLayout relRoot;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  private ItemListCompanyBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull RoundedImageView ivCover, @NonNull LinearLayout llQueen,
      @NonNull MarqueeView marqueeView, @NonNull ShapeConstraintLayout relRoot,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivCover = ivCover;
    this.llQueen = llQueen;
    this.marqueeView = marqueeView;
    this.relRoot = relRoot;
    this.tvStatus = tvStatus;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies only layout params; the root is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCompanyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // The lookup order is iv, iv_cover, ll_queen, marqueeView, then tv_status, tv_title1 and
    // tv_title2. For example, with marqueeView absent, id holds R.id.marqueeView at the break, and
    // the root cast and the three text lookups never run.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_queen;
      LinearLayout llQueen = ViewBindings.findChildViewById(rootView, id);
      if (llQueen == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      // findChildViewById does not test the root itself, so the root is bound by casting it
      // directly. This cast runs before tv_status is looked up, so a root of the wrong type fails
      // with ClassCastException even if a later child is also missing.
      ShapeConstraintLayout relRoot = (ShapeConstraintLayout) rootView;

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new ItemListCompanyBinding((ShapeConstraintLayout) rootView, iv, ivCover, llQueen,
          marqueeView, relRoot, tvStatus, tvTitle1, tvTitle2);
    }
    // The failing id is turned into its resource name so the exception names the view that the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
