/*
 * Wraps the view tree of the activity_saas_web_white layout in typed, final fields. It expects the
 * same ids and view types that ActivitySaasWebBinding expects of activity_saas_web, so both expose
 * an identical set of fields. inflate hands the new tree to bind, and bind can also wrap an
 * existing tree. bind resolves each id once, stops at the first absent one and reports it by name.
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

public final class ActivitySaasWebWhiteBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as llRoot, since both come from the one cast of the view
   * given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  /**
   * A nested binding rather than a raw view. bind finds the included root under layout_error and
   * hands it to LayoutErrorBinding.bind, which resolves that subtree's own views.
   */
  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DWebView webView;

  private ActivitySaasWebWhiteBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flVideoContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull LayoutErrorBinding layoutError,
      @NonNull LinearLayout llRoot, @NonNull RelativeLayout relTitle, @NonNull TextView tvTitle,
      @NonNull DWebView webView) {
    this.rootView = rootView;
    this.flVideoContainer = flVideoContainer;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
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
  public static ActivitySaasWebWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to resolve the root's layout attributes
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaasWebWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so when attachToParent is true the explicit addView
    // needs a non-null parent or it throws.
    View root = inflater.inflate(R.layout.activity_saas_web_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaasWebWhiteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the written order, and the first null breaks out with id still holding the
    // failed id. For example, if iv_close is absent, flVideoContainer and iv_back were found and
    // nothing after iv_close is searched.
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
      LayoutErrorBinding binding_layoutError = LayoutErrorBinding.bind(layoutError);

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

      id = R.id.web_view;
      DWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivitySaasWebWhiteBinding((LinearLayout) rootView, flVideoContainer, ivBack,
          ivClose, binding_layoutError, llRoot, relTitle, tvTitle, webView);
    }
    // The message names the resource as package:type/entry, such as one ending in id/iv_close for
    // the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
