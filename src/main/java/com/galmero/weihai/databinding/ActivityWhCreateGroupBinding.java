/*
 * Binds the activity_wh_create_group layout to five typed views: a FrameLayout container, two text
 * views, a back icon and main. main is not looked up; it is the root ConstraintLayout itself, so
 * the main field and getRoot return the same object. bind finds the four child ids in order and
 * throws, naming the first one absent.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class ActivityWhCreateGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final TextView groupMemberCount;

  @NonNull
  public final TextView groupSheetTitle;

  @NonNull
  public final AppCompatImageView iconBack;

  /**
   * Refers to the same view as rootView; bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityWhCreateGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragment, @NonNull TextView groupMemberCount,
      @NonNull TextView groupSheetTitle, @NonNull AppCompatImageView iconBack,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.groupMemberCount = groupMemberCount;
    this.groupSheetTitle = groupSheetTitle;
    this.iconBack = iconBack;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done with addView below, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_wh_create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhCreateGroupBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup leaves id at that view's id and jumps past the return to the
    // throw.
    missingId: {
      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.group_member_count;
      TextView groupMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberCount == null) {
        break missingId;
      }

      id = R.id.group_sheet_title;
      TextView groupSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupSheetTitle == null) {
        break missingId;
      }

      id = R.id.icon_back;
      AppCompatImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      // This cast runs only after every lookup succeeds, so a root of another class throws
      // ClassCastException here rather than the missing-id error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityWhCreateGroupBinding((ConstraintLayout) rootView, fragment, groupMemberCount,
          groupSheetTitle, iconBack, main);
    }
    // Example: if icon_back is absent but the other three views are present, id equals
    // R.id.icon_back and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
