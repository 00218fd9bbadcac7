/*
 * Wraps the view tree of the activity_saas_web layout and exposes each required view as a typed,
 * final field. The inflate overloads build that tree and pass it to bind, while bind alone can
 * wrap a tree that already exists. Either way, bind resolves every id once and throws at the first
 * one it cannot find. Because the constructor is private, each instance comes out of bind with all
 * fields set.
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

public final class ActivitySaasWebBinding implements ViewBinding {
  /**
   * Holds the same object as llRoot, since bind casts the root view for both, so the layout's root
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DWebView webView;

  private ActivitySaasWebBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySaasWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaasWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params without attaching the view. The
    // manual add below then needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_saas_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaasWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes its id before searching, so breaking out of this labeled block leaves the
    // first missing view's id for the message below, and later lookups are skipped.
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

      // Taken from the root itself rather than looked up, because findChildViewById only searches
      // the root's children. A root that is not a LinearLayout fails here with ClassCastException
      // instead of the missing-id message.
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

      return new ActivitySaasWebBinding((LinearLayout) rootView, flVideoContainer, ivBack, ivClose,
          binding_layoutError, llRoot, relTitle, tvTitle, webView);
    }
    // getResourceName gives the package:type/entry form, so a missing web_view ends the message
    // with id/web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
