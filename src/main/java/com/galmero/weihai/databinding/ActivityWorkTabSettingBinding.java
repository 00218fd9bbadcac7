/*
 * Binds activity_work_tab_setting: a back button, a plain background View, a notice TextView, a
 * RecyclerView, a save TextView and the title, all under a LinearLayout root. inflate turns the
 * resource into a tree, attaches it only when asked and calls bind. bind checks six ids in a fixed
 * order and either fills the final fields or throws a NullPointerException naming the first absent
 * id.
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

/**
 * Views of activity_work_tab_setting: the title bar with its save button, the draggable tab list and
 * the hint above it whose background fades in as the list scrolls.
 */
public final class ActivityWorkTabSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed only as View, so callers get only the base View methods here without a cast.
   */
  @NonNull
  public final View noticeBgView;

  @NonNull
  public final TextView noticeTv;

  @NonNull
  public final RecyclerView rvTools;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only through bind, after every lookup has succeeded.
   */
  private ActivityWorkTabSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull View noticeBgView, @NonNull TextView noticeTv, @NonNull RecyclerView rvTools, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.noticeBgView = noticeBgView;
    this.noticeTv = noticeTv;
    this.rvTools = rvTools;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkTabSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkTabSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root, which bind expects to be a LinearLayout; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_work_tab_setting, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkTabSettingBinding bind(@NonNull View rootView) {
    // The first view that is missing stops the lookups and its id is reported.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.notice_bg_view;
      // The target type is plain View, so this lookup can fail only when the id is absent, never
      // through a cast.
      View noticeBgView = ViewBindings.findChildViewById(rootView, id);
      if (noticeBgView == null) {
        break missingId;
      }

      id = R.id.notice_tv;
      TextView noticeTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTv == null) {
        break missingId;
      }

      id = R.id.rv_tools;
      RecyclerView rvTools = ViewBindings.findChildViewById(rootView, id);
      if (rvTools == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new ActivityWorkTabSettingBinding((LinearLayout) rootView, ivBack, noticeBgView, noticeTv, rvTools, tvSave, tvTitle);
    }
    // With notice_tv absent, the message ends in id/notice_tv, and rv_tools, tv_save and tv_title
    // are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
