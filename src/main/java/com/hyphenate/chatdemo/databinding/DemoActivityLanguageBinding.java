/*
 * Inflates or binds the demo_activity_language layout, keeping typed references to its
 * LinearLayoutCompat root, the RecyclerView rlSheetList and a ChatUIKitTitleBar. inflate hands the
 * new tree to bind. bind resolves both children by id and, if either is absent, fails with that
 * view's resource name.
 */
package com.hyphenate.chatdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.chatdemo.R;
import com.hyphenate.easeui.widget.ChatUIKitTitleBar;

public final class DemoActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rlSheetList;

  @NonNull
  public final ChatUIKitTitleBar titleBar;

  private DemoActivityLanguageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rlSheetList, @NonNull ChatUIKitTitleBar titleBar) {
    this.rootView = rootView;
    this.rlSheetList = rlSheetList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root instead of parent, while parent still
    // supplies layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.demo_activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoActivityLanguageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so if both children are missing the error names rlSheetList,
      // not title_bar.
      id = R.id.rlSheetList;
      RecyclerView rlSheetList = ViewBindings.findChildViewById(rootView, id);
      if (rlSheetList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ChatUIKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails this cast even when both children exist.
      return new DemoActivityLanguageBinding((LinearLayoutCompat) rootView, rlSheetList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
