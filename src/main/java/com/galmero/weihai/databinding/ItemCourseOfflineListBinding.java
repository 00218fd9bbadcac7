/*
 * Inflates the item_course_offline_list layout and resolves its ConstraintLayout root plus eleven
 * descendant views into final fields, so callers reach each view without repeated lookups. Both
 * inflate overloads end in bind, and bind can also be called on a tree that was inflated some
 * other way. bind fetches the views in a fixed order and builds the binding only when every one of
 * them is present; otherwise it throws and names the first absent id. The fields are final, so one
 * instance stays tied to one view tree for its whole life.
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

/**
 * The constructor is private, so instances come only from bind, and every public field then points
 * into the tree returned by getRoot.
 */
public final class ItemCourseOfflineListBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to ConstraintLayout, so a root of
   * any other type fails with ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  private ItemCourseOfflineListBinding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to build layout params from the
   * root's layout_ attributes, and the caller attaches the root itself.
   */
  @NonNull
  public static ItemCourseOfflineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseOfflineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent is passed only so layout params are built
    // for it, and the addView below does the attaching when it is requested.
    View root = inflater.inflate(R.layout.item_course_offline_list, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException
      // after inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id among rootView's descendants. When several views are missing, only
   * the earliest in this order is reported, because the first null breaks out with id still
   * holding that view's id.
   */
  @NonNull
  public static ItemCourseOfflineListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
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

      // Reached only after all eleven lookups returned non-null, which is what keeps every public
      // field non-null.
      return new ItemCourseOfflineListBinding((ConstraintLayout) rootView, flOfflineDate,
          ivOfflineCover, llOfflineTag, llOfflineTeachers, tvOfflineCity, tvOfflineDelPrice,
          tvOfflineInfo, tvOfflinePrice, tvOfflineStatus, tvOfflineTime, tvOfflineTitle);
    }
    // getResourceName yields the package:type/name form. For example, if fl_offline_date is
    // present but iv_offline_cover is not, the message ends with the package name followed by
    // :id/iv_offline_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
