/*
 * Binds the view_info_card layout into a caller-supplied parent and exposes its flow view, header
 * image, title view, name texts and a nested binding for an included empty-state layout. inflate
 * attaches the layout to the parent and passes that parent to bind. bind checks eight children in
 * a fixed order, binds the included layout as soon as it is found, and throws naming the first id
 * that is missing.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;
import com.galmero.weihai.bi.view.BITitleView;
import com.galmero.weihai.bi.view.FlowView;

public final class ViewInfoCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlowView flowView;

  @NonNull
  public final ImageView imgSkeleton;

  /**
   * Holds a nested binding rather than a raw view, so the included layout's own children are
   * reached through this field.
   */
  @NonNull
  public final IncludeBiEmptyBinding includeEmpty;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final LinearLayout llCardView;

  @NonNull
  public final BITitleView titleCl;

  @NonNull
  public final TextView tvPathName;

  @NonNull
  public final TextView tvRealName;

  private ViewInfoCardBinding(@NonNull View rootView, @NonNull FlowView flowView,
      @NonNull ImageView imgSkeleton, @NonNull IncludeBiEmptyBinding includeEmpty,
      @NonNull RoundedImageView ivHeader, @NonNull LinearLayout llCardView,
      @NonNull BITitleView titleCl, @NonNull TextView tvPathName, @NonNull TextView tvRealName) {
    this.rootView = rootView;
    this.flowView = flowView;
    this.imgSkeleton = imgSkeleton;
    this.includeEmpty = includeEmpty;
    this.ivHeader = ivHeader;
    this.llCardView = llCardView;
    this.titleCl = titleCl;
    this.tvPathName = tvPathName;
    this.tvRealName = tvRealName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflation, since the annotation alone
    // does not enforce non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_info_card, parent);
    // bind runs on parent because the layout was attached to it, which also makes parent the value
    // that getRoot returns.
    return bind(parent);
  }

  @NonNull
  public static ViewInfoCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup is generic, so the FlowView type comes from this assignment; a view with this
      // id but another type throws ClassCastException rather than the missing-view error.
      FlowView flowView = ViewBindings.findChildViewById(rootView, R.id.flow_view);
      if (flowView == null) {
        id = R.id.flow_view;
        break missingId;
      }

      ImageView imgSkeleton = ViewBindings.findChildViewById(rootView, R.id.img_skeleton);
      if (imgSkeleton == null) {
        id = R.id.img_skeleton;
        break missingId;
      }

      // Looked up as a plain View first so that a missing include is reported through the same
      // missing-id path as the other children.
      View includeEmpty = ViewBindings.findChildViewById(rootView, R.id.include_empty);
      if (includeEmpty == null) {
        id = R.id.include_empty;
        break missingId;
      }
      // The nested binding is built right away, so any checks it makes run before iv_header and
      // the remaining views are looked up.
      IncludeBiEmptyBinding binding_includeEmpty = IncludeBiEmptyBinding.bind(includeEmpty);

      RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, R.id.iv_header);
      if (ivHeader == null) {
        id = R.id.iv_header;
        break missingId;
      }

      LinearLayout llCardView = ViewBindings.findChildViewById(rootView, R.id.ll_card_view);
      if (llCardView == null) {
        id = R.id.ll_card_view;
        break missingId;
      }

      // The titleCl id is used as written in the resources; the field of the same name holds a
      // BITitleView.
      BITitleView titleCl = ViewBindings.findChildViewById(rootView, R.id.titleCl);
      if (titleCl == null) {
        id = R.id.titleCl;
        break missingId;
      }

      TextView tvPathName = ViewBindings.findChildViewById(rootView, R.id.tv_path_name);
      if (tvPathName == null) {
        id = R.id.tv_path_name;
        break missingId;
      }

      TextView tvRealName = ViewBindings.findChildViewById(rootView, R.id.tv_real_name);
      if (tvRealName == null) {
        id = R.id.tv_real_name;
        break missingId;
      }

      // Arguments must follow the constructor's order, and the nested binding goes in place of the
      // raw include view.
      return new ViewInfoCardBinding(rootView, flowView, imgSkeleton, binding_includeEmpty,
          ivHeader, llCardView, titleCl, tvPathName, tvRealName);
    }
    // id was set by the break that left the block, so the message names the first missing view,
    // for example include_empty when flow_view and img_skeleton exist but it does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
