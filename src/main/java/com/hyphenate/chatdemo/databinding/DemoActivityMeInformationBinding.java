/*
 * Inflates or binds the demo_activity_me_information layout and exposes its eleven children as
 * typed fields next to the LinearLayoutCompat root. These are two ConstraintLayout, three
 * ChatUIKitImageView, three TextView, two plain View and a ChatUIKitTitleBar. bind checks the
 * children one by one in a fixed order and builds the holder only when every lookup succeeds. The
 * first failure stops the sequence and is reported by its resource name. Both inflate overloads
 * funnel into bind, so the same checks apply whichever entry point is used.
 */
package com.hyphenate.chatdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.chatdemo.R;
import com.hyphenate.easeui.widget.ChatUIKitImageView;
import com.hyphenate.easeui.widget.ChatUIKitTitleBar;

public final class DemoActivityMeInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout avatarLayout;

  @NonNull
  public final ChatUIKitImageView ivAvatar;

  @NonNull
  public final ChatUIKitImageView ivAvatarEnd;

  @NonNull
  public final ChatUIKitImageView ivNameEnd;

  @NonNull
  public final ConstraintLayout nickNameLayout;

  @NonNull
  public final ChatUIKitTitleBar titleBar;

  @NonNull
  public final TextView titleNickName;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvNickName;

  /**
   * Declared as View, so the view with id view_avatar_divider may be of any class without a cast
   * failure.
   */
  @NonNull
  public final View viewAvatarDivider;

  @NonNull
  public final View viewNameDivider;

  private DemoActivityMeInformationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout avatarLayout, @NonNull ChatUIKitImageView ivAvatar,
      @NonNull ChatUIKitImageView ivAvatarEnd, @NonNull ChatUIKitImageView ivNameEnd,
      @NonNull ConstraintLayout nickNameLayout, @NonNull ChatUIKitTitleBar titleBar,
      @NonNull TextView titleNickName, @NonNull TextView tvAvatar, @NonNull TextView tvNickName,
      @NonNull View viewAvatarDivider, @NonNull View viewNameDivider) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.ivAvatar = ivAvatar;
    this.ivAvatarEnd = ivAvatarEnd;
    this.ivNameEnd = ivNameEnd;
    this.nickNameLayout = nickNameLayout;
    this.titleBar = titleBar;
    this.titleNickName = titleNickName;
    this.tvAvatar = tvAvatar;
    this.tvNickName = tvNickName;
    this.viewAvatarDivider = viewAvatarDivider;
    this.viewNameDivider = viewNameDivider;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoActivityMeInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoActivityMeInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root, not parent, so the cast in bind sees the
    // LinearLayoutCompat.
    View root = inflater.inflate(R.layout.demo_activity_me_information, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoActivityMeInformationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The order of these checks decides the error. With avatar_layout and tv_nick_name both
      // absent, the sequence stops at avatar_layout and never reaches the later lookups.
      id = R.id.avatar_layout;
      // The generic lookup is cast to ConstraintLayout at this assignment. A view with this id of
      // an unrelated class throws ClassCastException instead of breaking out.
      ConstraintLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ChatUIKitImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_end;
      ChatUIKitImageView ivAvatarEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarEnd == null) {
        break missingId;
      }

      id = R.id.iv_name_end;
      ChatUIKitImageView ivNameEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivNameEnd == null) {
        break missingId;
      }

      id = R.id.nick_name_layout;
      ConstraintLayout nickNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nickNameLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ChatUIKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_nick_name;
      TextView titleNickName = ViewBindings.findChildViewById(rootView, id);
      if (titleNickName == null) {
        break missingId;
      }

      id = R.id.tv_avatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.view_avatar_divider;
      // Both divider lookups assign to plain View, so for these two ids only absence can fail,
      // never the view's class.
      View viewAvatarDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarDivider == null) {
        break missingId;
      }

      id = R.id.view_name_divider;
      View viewNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewNameDivider == null) {
        break missingId;
      }

      // All eleven children were found at this point. The remaining risk is the root cast, which
      // throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new DemoActivityMeInformationBinding((LinearLayoutCompat) rootView, avatarLayout,
          ivAvatar, ivAvatarEnd, ivNameEnd, nickNameLayout, titleBar, titleNickName, tvAvatar,
          tvNickName, viewAvatarDivider, viewNameDivider);
    }
    // id holds the value set just before the failing lookup, so the message names exactly one
    // missing view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
