/*
 * Wraps the activity_download layout in final view fields. Its LinearLayout root is also exposed
 * as the public field llRoot. inflate builds the tree and hands its root to bind. bind looks up
 * seven child ids in a fixed order and takes llRoot straight from the root, then returns an
 * instance or throws, naming the first absent id.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class ActivityDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView downloadTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  /**
   * Refers to the same object as rootView; bind fills it from the root itself rather than from a
   * lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout relDown;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes rootView twice: once as the root and
   * once as llRoot.
   */
  private ActivityDownloadBinding(@NonNull LinearLayout rootView, @NonNull TextView downloadTv,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout relDown, @NonNull RelativeLayout relTitle, @NonNull TextView tipsTv,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.downloadTv = downloadTv;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.llRoot = llRoot;
    this.relDown = relDown;
    this.relTitle = relTitle;
    this.tipsTv = tipsTv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so a given parent only supplies the root's LayoutParams; attaching is done
    // below, if requested.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Seven lookups run from downloadTv to tv_title. A null result breaks out with id still on
    // that view, so the exception names the earliest absent id and the later lookups are skipped.
    missingId: {
      id = R.id.downloadTv;
      TextView downloadTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById searches only the descendants of rootView and
      // would never match the root's own id. The cast of the root cannot give null, so llRoot
      // needs no null check; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rel_down;
      RelativeLayout relDown = ViewBindings.findChildViewById(rootView, id);
      if (relDown == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same LinearLayout is passed as both the root and llRoot, so getRoot() and llRoot are
      // the same object.
      return new ActivityDownloadBinding((LinearLayout) rootView, downloadTv, ivBack, ivClose,
          llRoot, relDown, relTitle, tipsTv, tvTitle);
    }
    // The failing id is turned into its resource name so the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
