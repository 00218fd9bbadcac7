/*
 * Inflates or binds the demo_activity_features layout and holds typed references to its
 * LinearLayoutCompat root, four ChatUIKitSwitchItemView children and a ChatUIKitTitleBar. Both
 * inflate overloads end in bind. bind looks up each child by id in a fixed order and builds the
 * holder only if all five are found; otherwise it throws, naming the first id that is missing. The
 * holder keeps no other state, so its fields point into whatever view tree the caller passed in or
 * inflated.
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

public final class DemoActivityFeaturesBinding implements ViewBinding {
  /**
   * The root is private and is returned through getRoot, typed as LinearLayoutCompat rather than
   * plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ChatUIKitSwitchItemView switchItemReaction;

  @NonNull
  public final ChatUIKitSwitchItemView switchItemTopic;

  @NonNull
  public final ChatUIKitSwitchItemView switchItemTranslation;

  @NonNull
  public final ChatUIKitSwitchItemView switchItemTyping;

  @NonNull
  public final ChatUIKitTitleBar titleBar;

  private DemoActivityFeaturesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ChatUIKitSwitchItemView switchItemReaction,
      @NonNull ChatUIKitSwitchItemView switchItemTopic,
      @NonNull ChatUIKitSwitchItemView switchItemTranslation,
      @NonNull ChatUIKitSwitchItemView switchItemTyping, @NonNull ChatUIKitTitleBar titleBar) {
    this.rootView = rootView;
    this.switchItemReaction = switchItemReaction;
    this.switchItemTopic = switchItemTopic;
    this.switchItemTranslation = switchItemTranslation;
    this.switchItemTyping = switchItemTyping;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoActivityFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoActivityFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build layout params from parent. It also
    // makes inflate return the layout's own root rather than parent, which the cast in bind
    // depends on. Attaching is done as a separate step below.
    View root = inflater.inflate(R.layout.demo_activity_features, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoActivityFeaturesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.switch_item_reaction;
      // findChildViewById is generic, so the result is cast to ChatUIKitSwitchItemView at this
      // assignment. A view with this id of an unrelated class throws ClassCastException instead of
      // reaching the missing-id error.
      ChatUIKitSwitchItemView switchItemReaction = ViewBindings.findChildViewById(rootView, id);
      if (switchItemReaction == null) {
        break missingId;
      }

      id = R.id.switch_item_topic;
      ChatUIKitSwitchItemView switchItemTopic = ViewBindings.findChildViewById(rootView, id);
      if (switchItemTopic == null) {
        break missingId;
      }

      id = R.id.switch_item_translation;
      ChatUIKitSwitchItemView switchItemTranslation = ViewBindings.findChildViewById(rootView, id);
      if (switchItemTranslation == null) {
        break missingId;
      }

      id = R.id.switch_item_typing;
      ChatUIKitSwitchItemView switchItemTyping = ViewBindings.findChildViewById(rootView, id);
      if (switchItemTyping == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ChatUIKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayoutCompat. Binding a view of another type throws
      // ClassCastException here, even after all five lookups have passed.
      return new DemoActivityFeaturesBinding((LinearLayoutCompat) rootView, switchItemReaction,
          switchItemTopic, switchItemTranslation, switchItemTyping, titleBar);
    }
    // This line is reached only through a break, and id still holds the lookup that failed. For
    // example, a tree lacking only title_bar gives a resource name ending in id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
