/*
 * Binds the item_course_offline2_list resource to eleven typed child views under a
 * ConstraintLayout root: a FrameLayout, a RoundedImageView, two LinearLayouts and seven text
 * views. Inflating goes through inflate, which always ends in bind, and bind also accepts a root
 * built elsewhere. bind walks the ids in the same order as the fields, stops at the first one it
 * cannot find beneath the root and throws with its resource name, so a returned binding never
 * holds a null view. The fields are final and set once, so a binding stays tied to the hierarchy
 * it was built from.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class ItemCourseOffline2ListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field pairs with the snake_case id of the same words that bind looks up, for example
   * flOfflineDate with R.id.fl_offline_date.
   */
  @NonNull
  public final FrameLayout flOfflineDate;

  @NonNull
  public final RoundedImageView ivOfflineCover;

  @NonNull
  public final LinearLayout llOfflineTag;

  @NonNull
  public final LinearLayout llOfflineTeachers;

  @NonNull
  public final TextView tvOfflineCity;

  @NonNull
  public final TextView tvOfflineDelPrice;

  @NonNull
  public final TextView tvOfflineInfo;

  @NonNull
  public final TextView tvOfflinePrice;

  @NonNull
  public final TextView tvOfflineStatus;

  @NonNull
  public final TextView tvOfflineTime;

  @NonNull
  public final TextView tvOfflineTitle;

  /**
   * Private so that bind is the only caller, which guarantees all eleven arguments are non-null;
   * the arguments keep field order.
   */
  private ItemCourseOffline2ListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flOfflineDate, @NonNull RoundedImageView ivOfflineCover,
      @NonNull LinearLayout llOfflineTag, @NonNull LinearLayout llOfflineTeachers,
      @NonNull TextView tvOfflineCity, @NonNull TextView tvOfflineDelPrice,
      @NonNull TextView tvOfflineInfo, @NonNull TextView tvOfflinePrice,
      @NonNull TextView tvOfflineStatus, @NonNull TextView tvOfflineTime,
      @NonNull TextView tvOfflineTitle) {
    this.rootView = rootView;
    this.flOfflineDate = flOfflineDate;
    this.ivOfflineCover = ivOfflineCover;
    this.llOfflineTag = llOfflineTag;
    this.llOfflineTeachers = llOfflineTeachers;
    this.tvOfflineCity = tvOfflineCity;
    this.tvOfflineDelPrice = tvOfflineDelPrice;
    this.tvOfflineInfo = tvOfflineInfo;
    this.tvOfflinePrice = tvOfflinePrice;
    this.tvOfflineStatus = tvOfflineStatus;
    this.tvOfflineTime = tvOfflineTime;
    this.tvOfflineTitle = tvOfflineTitle;
  }

  /**
   * Returns the view given to bind, already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseOffline2ListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes produce no LayoutParams; the caller attaches
    // the returned root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseOffline2ListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching and makes it return the inflated root; parent is
    // used only for LayoutParams.
    View root = inflater.inflate(R.layout.item_course_offline2_list, parent, false);
    // Attaching requires a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so a missing child throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemCourseOffline2ListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // A root that is a plain View rather than a ViewGroup makes findChildViewById return null at
    // once, so the first check breaks with id set to R.id.fl_offline_date.
    missingId: {
      id = R.id.fl_offline_date;
      FrameLayout flOfflineDate = ViewBindings.findChildViewById(rootView, id);
      if (flOfflineDate == null) {
        break missingId;
      }

      id = R.id.iv_offline_cover;
      RoundedImageView ivOfflineCover = ViewBindings.findChildViewById(rootView, id);
      if (ivOfflineCover == null) {
        break missingId;
      }

      id = R.id.ll_offline_tag;
      LinearLayout llOfflineTag = ViewBindings.findChildViewById(rootView, id);
      if (llOfflineTag == null) {
        break missingId;
      }

      id = R.id.ll_offline_teachers;
      LinearLayout llOfflineTeachers = ViewBindings.findChildViewById(rootView, id);
      if (llOfflineTeachers == null) {
        break missingId;
      }

      id = R.id.tv_offline_city;
      TextView tvOfflineCity = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineCity == null) {
        break missingId;
      }

      id = R.id.tv_offline_del_price;
      TextView tvOfflineDelPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineDelPrice == null) {
        break missingId;
      }

      id = R.id.tv_offline_info;
      TextView tvOfflineInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineInfo == null) {
        break missingId;
      }

      id = R.id.tv_offline_price;
      TextView tvOfflinePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflinePrice == null) {
        break missingId;
      }

      id = R.id.tv_offline_status;
      TextView tvOfflineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineStatus == null) {
        break missingId;
      }

      id = R.id.tv_offline_time;
      TextView tvOfflineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineTime == null) {
        break missingId;
      }

      id = R.id.tv_offline_title;
      TextView tvOfflineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemCourseOffline2ListBinding((ConstraintLayout) rootView, flOfflineDate,
          ivOfflineCover, llOfflineTag, llOfflineTeachers, tvOfflineCity, tvOfflineDelPrice,
          tvOfflineInfo, tvOfflinePrice, tvOfflineStatus, tvOfflineTime, tvOfflineTitle);
    }
    // The message holds the full resource name, for example
    // "com.galmero.weihai:id/fl_offline_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
