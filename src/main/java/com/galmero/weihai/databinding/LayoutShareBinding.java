/*
 * Holds typed references to the sixteen child views of the layout_share layout plus its
 * RelativeLayout root, so callers reach them through fields instead of repeated lookups. Callers
 * either call inflate, which builds the layout from R.layout.layout_share and hands the new root
 * to bind, or call bind directly on a view already inflated from that layout. bind resolves every
 * required id before constructing the object, so a returned binding never holds a null field. Any
 * absent view ends in a NullPointerException naming the first missing id.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.galmero.weihai.R;

public final class LayoutShareBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flDissmissPop;

  @NonNull
  public final LinearLayout llCopyUrl;

  @NonNull
  public final LinearLayout llSaveToLocal;

  @NonNull
  public final LinearLayout llWeWork;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final LinearLayout llWechatMoments;

  @NonNull
  public final TextView momentTv;

  @NonNull
  public final TextView qwTv;

  @NonNull
  public final ShapeLinearLayout sllShareRoute;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvImageShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so callers get only View methods on it, and bind accepts any view class
   * carrying the v_placeHolder id.
   */
  @NonNull
  public final View vPlaceHolder;

  @NonNull
  public final TextView wxTv;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private LayoutShareBinding(@NonNull RelativeLayout rootView, @NonNull TextView copyTv,
      @NonNull FrameLayout flContent, @NonNull FrameLayout flDissmissPop,
      @NonNull LinearLayout llCopyUrl, @NonNull LinearLayout llSaveToLocal,
      @NonNull LinearLayout llWeWork, @NonNull LinearLayout llWechat,
      @NonNull LinearLayout llWechatMoments, @NonNull TextView momentTv, @NonNull TextView qwTv,
      @NonNull ShapeLinearLayout sllShareRoute, @NonNull TextView tvCancel,
      @NonNull TextView tvImageShare, @NonNull TextView tvTitle, @NonNull View vPlaceHolder,
      @NonNull TextView wxTv) {
    this.rootView = rootView;
    this.copyTv = copyTv;
    this.flContent = flContent;
    this.flDissmissPop = flDissmissPop;
    this.llCopyUrl = llCopyUrl;
    this.llSaveToLocal = llSaveToLocal;
    this.llWeWork = llWeWork;
    this.llWechat = llWechat;
    this.llWechatMoments = llWechatMoments;
    this.momentTv = momentTv;
    this.qwTv = qwTv;
    this.sllShareRoute = sllShareRoute;
    this.tvCancel = tvCancel;
    this.tvImageShare = tvImageShare;
    this.tvTitle = tvTitle;
    this.vPlaceHolder = vPlaceHolder;
    this.wxTv = wxTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives callers the RelativeLayout root to place in a window or container; the children stay
    // reachable through the public fields.
    return rootView;
  }

  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's own layout attributes get no parent to
    // build layout params from; use the three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the new root itself rather than the
    // parent, which is what bind needs; a given parent still supplies layout params for the root.
    // Attaching is done by hand below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    // Ids are checked in this fixed order and the first null stops the search, so if both
    // tv_cancel and tv_title are absent the error names tv_cancel, the earlier of the two.
    missingId: {
      id = R.id.copyTv;
      TextView copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_dissmissPop;
      FrameLayout flDissmissPop = ViewBindings.findChildViewById(rootView, id);
      if (flDissmissPop == null) {
        break missingId;
      }

      id = R.id.ll_copyUrl;
      LinearLayout llCopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (llCopyUrl == null) {
        break missingId;
      }

      id = R.id.ll_saveToLocal;
      LinearLayout llSaveToLocal = ViewBindings.findChildViewById(rootView, id);
      if (llSaveToLocal == null) {
        break missingId;
      }

      id = R.id.ll_weWork;
      LinearLayout llWeWork = ViewBindings.findChildViewById(rootView, id);
      if (llWeWork == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.ll_wechatMoments;
      LinearLayout llWechatMoments = ViewBindings.findChildViewById(rootView, id);
      if (llWechatMoments == null) {
        break missingId;
      }

      id = R.id.momentTv;
      TextView momentTv = ViewBindings.findChildViewById(rootView, id);
      if (momentTv == null) {
        break missingId;
      }

      id = R.id.qwTv;
      TextView qwTv = ViewBindings.findChildViewById(rootView, id);
      if (qwTv == null) {
        break missingId;
      }

      id = R.id.sll_shareRoute;
      // The assignment target fixes the type, so a view of another class under sll_shareRoute
      // fails here with ClassCastException instead of the missing-view error.
      ShapeLinearLayout sllShareRoute = ViewBindings.findChildViewById(rootView, id);
      if (sllShareRoute == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_imageShare;
      TextView tvImageShare = ViewBindings.findChildViewById(rootView, id);
      if (tvImageShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_placeHolder;
      View vPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (vPlaceHolder == null) {
        break missingId;
      }

      id = R.id.wxTv;
      TextView wxTv = ViewBindings.findChildViewById(rootView, id);
      if (wxTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a different root type fails here
      // with ClassCastException even though every child was found.
      return new LayoutShareBinding((RelativeLayout) rootView, copyTv, flContent, flDissmissPop,
          llCopyUrl, llSaveToLocal, llWeWork, llWechat, llWechatMoments, momentTv, qwTv,
          sllShareRoute, tvCancel, tvImageShare, tvTitle, vPlaceHolder, wxTv);
    }
    // Only reached through a break. getResourceName turns the id into package:type/entry form, so
    // a missing wxTv yields a message ending in id/wxTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
