/*
 * Binds activity_work_msg_list: back and clear buttons, a SmartRefreshLayout, the list
 * RecyclerView and the title, all under a LinearLayout root. inflate turns the layout resource
 * into a tree, adds it to a parent only when asked, and hands it to bind. bind resolves the five
 * ids in a fixed order and either stores the views in final fields or throws a
 * NullPointerException with the full name of the first absent id.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of activity_work_msg_list: the title bar with its mark-all-read button and the message list
 * inside its refresh layout.
 */
public final class ActivityWorkMsgListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object it was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  private ActivityWorkMsgListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivClear, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: there is no parent for layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_work_msg_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when the flag is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkMsgListBinding bind(@NonNull View rootView) {
    // The first view that is missing stops the lookups and its id is reported.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      // A view with this id that is not an ImageView fails with a ClassCastException at this
      // assignment rather than through the missing-id path.
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five views must be non-null to reach this point, which keeps the @NonNull fields true.
      return new ActivityWorkMsgListBinding((LinearLayout) rootView, ivBack, ivClear, refreshLayout, rvList, tvTitle);
    }
    // With rv_list absent, the message ends in id/rv_list and tv_title is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
