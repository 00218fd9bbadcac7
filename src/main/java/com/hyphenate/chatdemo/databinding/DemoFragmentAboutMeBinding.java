/*
 * Wraps the views of the demo_fragment_about_me layout, whose root is a ScrollView, and exposes
 * twelve descendants as final fields: eight arrow items, an avatar view, an image view and two
 * TextViews. inflate builds the tree and passes it to bind, which may also be used directly on a
 * tree inflated elsewhere. bind looks up every child in a fixed order and constructs the binding
 * only once all twelve are found. A binding therefore either exists with all fields set, or bind
 * throws.
 */
package com.hyphenate.chatdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.chatdemo.R;
import com.hyphenate.easeui.widget.ChatUIKitArrowItemView;
import com.hyphenate.easeui.widget.ChatUIKitCustomAvatarView;
import com.hyphenate.easeui.widget.ChatUIKitImageView;

public final class DemoFragmentAboutMeBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose ScrollView return type narrows the View
   * declared by the interface.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ChatUIKitArrowItemView aboutMeAccountCancellation;

  @NonNull
  public final ChatUIKitArrowItemView aboutMeLogout;

  @NonNull
  public final ChatUIKitCustomAvatarView epPresence;

  @NonNull
  public final ChatUIKitImageView icNotice;

  @NonNull
  public final ChatUIKitArrowItemView itemAbout;

  @NonNull
  public final ChatUIKitArrowItemView itemCurrency;

  @NonNull
  public final ChatUIKitArrowItemView itemInformation;

  @NonNull
  public final ChatUIKitArrowItemView itemNotify;

  @NonNull
  public final ChatUIKitArrowItemView itemPresence;

  @NonNull
  public final ChatUIKitArrowItemView itemPrivacy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Private, so instances come only from bind, which makes sure every argument is non-null.
   */
  private DemoFragmentAboutMeBinding(@NonNull ScrollView rootView,
      @NonNull ChatUIKitArrowItemView aboutMeAccountCancellation,
      @NonNull ChatUIKitArrowItemView aboutMeLogout,
      @NonNull ChatUIKitCustomAvatarView epPresence, @NonNull ChatUIKitImageView icNotice,
      @NonNull ChatUIKitArrowItemView itemAbout, @NonNull ChatUIKitArrowItemView itemCurrency,
      @NonNull ChatUIKitArrowItemView itemInformation,
      @NonNull ChatUIKitArrowItemView itemNotify, @NonNull ChatUIKitArrowItemView itemPresence,
      @NonNull ChatUIKitArrowItemView itemPrivacy, @NonNull TextView tvName,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.aboutMeAccountCancellation = aboutMeAccountCancellation;
    this.aboutMeLogout = aboutMeLogout;
    this.epPresence = epPresence;
    this.icNotice = icNotice;
    this.itemAbout = itemAbout;
    this.itemCurrency = itemCurrency;
    this.itemInformation = itemInformation;
    this.itemNotify = itemNotify;
    this.itemPresence = itemPresence;
    this.itemPrivacy = itemPrivacy;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoFragmentAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root stands alone until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoFragmentAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added by hand,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.demo_fragment_about_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoFragmentAboutMeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.about_me_account_cancellation;
      ChatUIKitArrowItemView aboutMeAccountCancellation = ViewBindings.findChildViewById(rootView, id);
      if (aboutMeAccountCancellation == null) {
        break missingId;
      }

      id = R.id.about_me_logout;
      ChatUIKitArrowItemView aboutMeLogout = ViewBindings.findChildViewById(rootView, id);
      if (aboutMeLogout == null) {
        break missingId;
      }

      id = R.id.ep_presence;
      // findChildViewById is generic, so a view found under ep_presence that is not a
      // ChatUIKitCustomAvatarView fails with ClassCastException on this assignment rather than
      // breaking out.
      ChatUIKitCustomAvatarView epPresence = ViewBindings.findChildViewById(rootView, id);
      if (epPresence == null) {
        break missingId;
      }

      id = R.id.ic_notice;
      ChatUIKitImageView icNotice = ViewBindings.findChildViewById(rootView, id);
      if (icNotice == null) {
        break missingId;
      }

      id = R.id.item_about;
      ChatUIKitArrowItemView itemAbout = ViewBindings.findChildViewById(rootView, id);
      if (itemAbout == null) {
        break missingId;
      }

      id = R.id.item_currency;
      ChatUIKitArrowItemView itemCurrency = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrency == null) {
        break missingId;
      }

      id = R.id.item_information;
      ChatUIKitArrowItemView itemInformation = ViewBindings.findChildViewById(rootView, id);
      if (itemInformation == null) {
        break missingId;
      }

      id = R.id.item_notify;
      ChatUIKitArrowItemView itemNotify = ViewBindings.findChildViewById(rootView, id);
      if (itemNotify == null) {
        break missingId;
      }

      id = R.id.item_presence;
      ChatUIKitArrowItemView itemPresence = ViewBindings.findChildViewById(rootView, id);
      if (itemPresence == null) {
        break missingId;
      }

      id = R.id.item_privacy;
      ChatUIKitArrowItemView itemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Last lookup; when it fails, all eleven earlier views were present.
      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // All twelve lookups passed; casting the root to ScrollView throws ClassCastException if the
      // layout's root is some other type.
      return new DemoFragmentAboutMeBinding((ScrollView) rootView, aboutMeAccountCancellation,
          aboutMeLogout, epPresence, icNotice, itemAbout, itemCurrency, itemInformation, itemNotify,
          itemPresence, itemPrivacy, tvName, tvNumber);
    }
    // id is the last id tried, so only the first absent view is named: if tv_name and tv_number
    // are both missing, the message reports tv_name. getResourceName itself throws
    // Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
