/*
 * Inflates or binds the demo_activity_notify layout, holding its LinearLayoutCompat root, a
 * ChatUIKitSwitchItemView and a ChatUIKitTitleBar. Either inflate overload passes the new tree to
 * bind. bind resolves both children by id and throws, naming the first absent one, if either
 * cannot be found.
 */
package com.hyphenate.chatdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.chatdemo.R;
import com.hyphenate.easeui.widget.ChatUIKitSwitchItemView;
import com.hyphenate.easeui.widget.ChatUIKitTitleBar;

public final class DemoActivityNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ChatUIKitSwitchItemView switchItemNotify;

  @NonNull
  public final ChatUIKitTitleBar titleBar;

  private DemoActivityNotifyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ChatUIKitSwitchItemView switchItemNotify, @NonNull ChatUIKitTitleBar titleBar) {
    this.rootView = rootView;
    this.switchItemNotify = switchItemNotify;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoActivityNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent, which the cast in bind
    // requires. Attachment happens below instead.
    View root = inflater.inflate(R.layout.demo_activity_notify, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoActivityNotifyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // switch_item_notify is checked first, so if both children are missing the error names it
      // rather than title_bar.
      id = R.id.switch_item_notify;
      ChatUIKitSwitchItemView switchItemNotify = ViewBindings.findChildViewById(rootView, id);
      if (switchItemNotify == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ChatUIKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so binding a view of another type throws
      // ClassCastException.
      return new DemoActivityNotifyBinding((LinearLayoutCompat) rootView, switchItemNotify,
          titleBar);
    }
    // The resource name comes from the id left by the last lookup attempted, which is the one that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
