/*
 * Binds the include_workbench_about_us_layout tree to four references. Three are found by id: a
 * TextView, an ImageView and a second TextView. The fourth, llAboutWh, is the root itself. inflate
 * creates the tree and calls bind, and bind fails with a NullPointerException naming the first id
 * it cannot find.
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

import com.galmero.weihai.R;

public final class IncludeWorkbenchAboutUsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView ivArrowAboutWh;

  /**
   * The same object as rootView and getRoot(), not a separate child view.
   */
  @NonNull
  public final LinearLayout llAboutWh;

  @NonNull
  public final TextView tvAboutWhViewMore;

  private IncludeWorkbenchAboutUsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull ImageView ivArrowAboutWh,
      @NonNull LinearLayout llAboutWh, @NonNull TextView tvAboutWhViewMore) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.ivArrowAboutWh = ivArrowAboutWh;
    this.llAboutWh = llAboutWh;
    this.tvAboutWhViewMore = tvAboutWhViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWorkbenchAboutUsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWorkbenchAboutUsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root even when attachToParent is true. The
    // later addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.include_workbench_about_us_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWorkbenchAboutUsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and each sets id first, so a break reports the first missing
    // view. For example, when contentTv is found but ivArrowAboutWh is not, the message ends in
    // id/iv_arrowAboutWh.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.iv_arrowAboutWh;
      ImageView ivArrowAboutWh = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowAboutWh == null) {
        break missingId;
      }

      // The root is used directly, with no lookup and no change to id, so it can never trigger the
      // missing-id path. A root that is not a LinearLayout throws ClassCastException here, before
      // the last lookup runs.
      LinearLayout llAboutWh = (LinearLayout) rootView;

      id = R.id.tv_aboutWhViewMore;
      TextView tvAboutWhViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutWhViewMore == null) {
        break missingId;
      }

      return new IncludeWorkbenchAboutUsLayoutBinding((LinearLayout) rootView, contentTv,
          ivArrowAboutWh, llAboutWh, tvAboutWhViewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
