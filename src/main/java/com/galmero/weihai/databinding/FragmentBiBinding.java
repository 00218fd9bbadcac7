/*
 * Binds the BI screen layout under a LinearLayout root: a title bar with a back button and title,
 * a DWebView, a video container and an included error layout. inflate inflates without attaching,
 * adds the root to a parent only on request, and passes it to bind. bind checks each required id
 * in a fixed order and wraps the error include in its own binding. On the first absent view it
 * throws NullPointerException with that id's resource name; otherwise it returns a binding whose
 * fields all point into the one view tree.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.commonlib.DSBridge.DWebView;
import com.galmero.weihai.R;

public final class FragmentBiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final ImageView ivBack;

  /**
   * Nested binding for the included error layout; its inner views are reached through this field.
   */
  @NonNull
  public final LayoutErrorBinding layoutError;

  /**
   * Holds the same view as the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DWebView webView;

  private FragmentBiBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flVideoContainer, @NonNull ImageView ivBack,
      @NonNull LayoutErrorBinding layoutError, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout relTitle, @NonNull TextView tvTitle, @NonNull DWebView webView) {
    this.rootView = rootView;
    this.flVideoContainer = flVideoContainer;
    this.ivBack = ivBack;
    this.layoutError = layoutError;
    this.llRoot = llRoot;
    this.relTitle = relTitle;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return this layout's root, so the view handed to bind is
    // the same whether or not it is later attached.
    View root = inflater.inflate(R.layout.fragment_bi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flVideoContainer;
      FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_error;
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      LayoutErrorBinding binding_layoutError = LayoutErrorBinding.bind(layoutError);

      // The root needs no lookup, and findChildViewById would not find it anyway because it
      // searches below the root; a root of another type throws ClassCastException here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout id is web_view, and the view found must be a DWebView; a view of another class
      // here throws ClassCastException.
      id = R.id.web_view;
      DWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentBiBinding((LinearLayout) rootView, flVideoContainer, ivBack,
          binding_layoutError, llRoot, relTitle, tvTitle, webView);
    }
    // For example, a layout without rel_title stops at the relTitle lookup, so the message names
    // rel_title even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
