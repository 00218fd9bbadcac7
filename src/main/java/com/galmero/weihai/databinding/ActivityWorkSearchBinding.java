/*
 * Binds activity_work_search: an EditText, a ShapeConstraintLayout, image views, text views, two
 * LinearLayouts, a TabLayout, a SmartRefreshLayout and two RecyclerViews, all under a LinearLayout
 * root. inflate builds the tree from the layout resource, adds it to a parent only when asked, and
 * calls bind. bind looks up fifteen ids in the alphabetical order of their names and stops at the
 * first one absent. On success each view goes into a final field through the private constructor;
 * on failure the full resource name of that id is thrown in a NullPointerException.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of activity_work_search: the search bar, the category tabs, the history panel and the
 * results list inside its refresh layout.
 */
public final class ActivityWorkSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * Unlike the other fields, this name puts the type last, following its id history_title_tv.
   */
  @NonNull
  public final TextView historyTitleTv;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivDel and ivDelete come from two distinct ids, iv_del and iv_delete, and bind requires both.
   */
  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Of the two lists, bind checks rv_history before rv_search, so when both are absent only
   * rv_history is reported.
   */
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final ShapeConstraintLayout searchCl;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDeleteAll;

  @NonNull
  public final TextView tvSearch;

  /**
   * The parameters are in the same order as the lookups in bind, so the constructor call there
   * lists the views in that sequence.
   */
  private ActivityWorkSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch, @NonNull TextView historyTitleTv, @NonNull ImageView ivBack, @NonNull ImageView ivDel, @NonNull ImageView ivDelete, @NonNull LinearLayout llDelete, @NonNull LinearLayout llHistory, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvSearch, @NonNull ShapeConstraintLayout searchCl, @NonNull TabLayout tablayout, @NonNull TextView tvCancel, @NonNull TextView tvDeleteAll, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.historyTitleTv = historyTitleTv;
    this.ivBack = ivBack;
    this.ivDel = ivDel;
    this.ivDelete = ivDelete;
    this.llDelete = llDelete;
    this.llHistory = llHistory;
    this.refreshLayout = refreshLayout;
    this.rvHistory = rvHistory;
    this.rvSearch = rvSearch;
    this.searchCl = searchCl;
    this.tablayout = tablayout;
    this.tvCancel = tvCancel;
    this.tvDeleteAll = tvDeleteAll;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root and only borrows the
    // parent for layout params; true would return the parent instead, and bind would then cast
    // that to LinearLayout and search under it.
    View root = inflater.inflate(R.layout.activity_work_search, parent, false);
    if (attachToParent) {
      // Calling with the flag true requires a non-null parent, since addView is invoked on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkSearchBinding bind(@NonNull View rootView) {
    // The first view that is missing stops the lookups and its id is reported.
    int id;
    missingId: {
      id = R.id.et_search;
      // Each lookup narrows to its declared type through the generic return of findChildViewById,
      // so a view with the right id but the wrong class fails with a ClassCastException rather
      // than the missing-id error.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.history_title_tv;
      TextView historyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (historyTitleTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.search_cl;
      ShapeConstraintLayout searchCl = ViewBindings.findChildViewById(rootView, id);
      if (searchCl == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete_all;
      TextView tvDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAll == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null, which is what lets every field
      // be @NonNull.
      return new ActivityWorkSearchBinding((LinearLayout) rootView, etSearch, historyTitleTv, ivBack, ivDel, ivDelete, llDelete, llHistory, refreshLayout, rvHistory, rvSearch, searchCl, tablayout, tvCancel, tvDeleteAll, tvSearch);
    }
    // If both iv_del and tv_cancel are absent, the message ends in id/iv_del, because that id is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
