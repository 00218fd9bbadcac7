/*
 * Builds the typed view holder for the courseware web screen. inflate creates the views, and bind
 * finds each required view under the root by id and hands them to the private constructor. The
 * error area is an included layout: its root view is found here and then bound by
 * LayoutErrorBinding.bind, whose own checks run in the middle of this chain. The root itself also
 * serves as llRoot. Any failed lookup ends in a NullPointerException naming the id, so no field is
 * ever null.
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

/**
 * Binds R.layout.activity_course_ware_web: title bar, courseware web view, error page and the full-screen video container. llRoot is the root itself.
 */
public final class ActivityCourseWareWebBinding implements ViewBinding {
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

  /**
   * This constructor is private, so instances come only from bind, after all seven lookups and the
   * nested error-layout binding have succeeded.
   */
  private ActivityCourseWareWebBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flVideoContainer, @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull LayoutErrorBinding layoutError, @NonNull LinearLayout llRoot, @NonNull RelativeLayout relTitle, @NonNull TextView tvTitle, @NonNull DWebView webView) {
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
  public static ActivityCourseWareWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseWareWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attachToParent false lets the root take layout params from
    // parent while staying detached. addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_ware_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseWareWebBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its id.
    int id;
    // On break, id holds the last id assigned, which is the one whose lookup returned null.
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
      // This is looked up as a plain View because it is the root of the included layout. Its
      // children are checked by LayoutErrorBinding.bind, which can throw on its own before
      // rel_title, tv_title and web_view are looked up.
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      LayoutErrorBinding binding_layoutError = LayoutErrorBinding.bind(layoutError);

      // The root is reused instead of being looked up, so id is not changed and this step cannot
      // fail. llRoot is the same object as the rootView field.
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
      // The generic lookup result is cast to the local's type at this assignment. A view with this
      // id but of another class throws ClassCastException here instead of giving null.
      DWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The first argument and llRoot are the same LinearLayout.
      return new ActivityCourseWareWebBinding((LinearLayout) rootView, flVideoContainer, ivBack, ivClose, binding_layoutError, llRoot, relTitle, tvTitle, webView);
    }
    // getResourceName turns the failing id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
