/*
 * Binds the fragment_sass_web layout: a FrameLayout root with back and close icons, a title text,
 * a DWebView, a video container, several layouts and two included error layouts. inflate builds
 * the view tree and passes its root to bind. bind resolves nine children in a fixed order and
 * wraps each of the two included layouts in its own binding. It then either returns a holder whose
 * fields never change or throws for the first ID it cannot find.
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

public final class FragmentSassWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final IncludeCommonErrorPageLayoutBinding netErrorPage;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DWebView webView;

  private FragmentSassWebBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flVideoContainer, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull LayoutErrorBinding layoutError, @NonNull LinearLayout llRoot,
      @NonNull IncludeCommonErrorPageLayoutBinding netErrorPage,
      @NonNull RelativeLayout relTitle, @NonNull TextView tvTitle, @NonNull DWebView webView) {
    this.rootView = rootView;
    this.flVideoContainer = flVideoContainer;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.layoutError = layoutError;
    this.llRoot = llRoot;
    this.netErrorPage = netErrorPage;
    this.relTitle = relTitle;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSassWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSassWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, with parent used only for layout parameters. When
    // attachToParent is true, the caller must pass a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_sass_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSassWebBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each lookup, so breaking out leaves the failing ID in it. For
    // example, if flVideoContainer, iv_back and iv_close are found but layout_error is not, the
    // exception names layout_error and no later view is searched.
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_error;
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      // The included layout's root is passed to LayoutErrorBinding.bind only once it is known to
      // be non-null. The holder stores the resulting binding, not the raw view.
      LayoutErrorBinding binding_layoutError = LayoutErrorBinding.bind(layoutError);

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.netErrorPage;
      View netErrorPage = ViewBindings.findChildViewById(rootView, id);
      if (netErrorPage == null) {
        break missingId;
      }
      // Like layoutError, netErrorPage is kept as the binding returned for the included layout
      // rather than as the bare view.
      IncludeCommonErrorPageLayoutBinding binding_netErrorPage = IncludeCommonErrorPageLayoutBinding.bind(netErrorPage);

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

      id = R.id.web_view;
      DWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentSassWebBinding((FrameLayout) rootView, flVideoContainer, ivBack, ivClose,
          binding_layoutError, llRoot, binding_netErrorPage, relTitle, tvTitle, webView);
    }
    // Reached only through a break. The numeric ID is turned into its resource name so the
    // NullPointerException message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
