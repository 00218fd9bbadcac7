/*
 * Inflates or binds the demo_activity_webview layout, holding its LinearLayoutCompat root, a
 * ChatUIKitTitleBar and the WebView wbView. inflate passes the new tree to bind. bind looks up
 * both children in order and throws with the missing one's resource name if either is absent.
 */
package com.hyphenate.chatdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.chatdemo.R;
import com.hyphenate.easeui.widget.ChatUIKitTitleBar;

public final class DemoActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ChatUIKitTitleBar titleBar;

  @NonNull
  public final WebView wbView;

  private DemoActivityWebviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ChatUIKitTitleBar titleBar, @NonNull WebView wbView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.wbView = wbView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the layout root that bind casts rather
    // than parent. parent still supplies layout params.
    View root = inflater.inflate(R.layout.demo_activity_webview, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoActivityWebviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // title_bar is checked before wb_view, so a tree missing both reports title_bar.
      id = R.id.title_bar;
      ChatUIKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.wb_view;
      // The generic lookup is cast to WebView here. A view with id wb_view of an unrelated class
      // throws ClassCastException instead of the missing-id error.
      WebView wbView = ViewBindings.findChildViewById(rootView, id);
      if (wbView == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the root is not a LinearLayoutCompat.
      return new DemoActivityWebviewBinding((LinearLayoutCompat) rootView, titleBar, wbView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
