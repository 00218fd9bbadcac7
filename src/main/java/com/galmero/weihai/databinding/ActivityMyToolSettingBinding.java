/*
 * Binds the activity_my_tool_setting layout: it inflates the layout, or takes a root that is
 * already inflated, and then finds nine required child views by id and stores them in final
 * fields. Both inflate overloads pass their root to bind, which is the only caller of the private
 * constructor, so an instance exists only when all nine lookups succeeded. A missing view stops
 * bind with a NullPointerException that names the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmero.weihai.R;

public final class ActivityMyToolSettingBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind casts the root to LinearLayout, so a root of another
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Here the empty area is a plain LinearLayout found directly, with its text in the separate
   * tvEmpty field, unlike the nested empty-state binding used in ActivityMoreToolsBinding.
   */
  @NonNull
  public final LinearLayout linEmpty;

  @NonNull
  public final LinearLayout llContent;

  /**
   * A SmartRefreshLayout from a third-party library, found by id in the same way as the standard
   * widgets.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTools;

  @NonNull
  public final ConstraintLayout titlebar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, and only after every view has been found.
   */
  private ActivityMyToolSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout linEmpty, @NonNull LinearLayout llContent,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvTools,
      @NonNull ConstraintLayout titlebar, @NonNull TextView tvEmpty, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.linEmpty = linEmpty;
    this.llContent = llContent;
    this.refreshLayout = refreshLayout;
    this.rvTools = rvTools;
    this.titlebar = titlebar;
    this.tvEmpty = tvEmpty;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyToolSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyToolSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left false here and done by addView below when asked; attachToParent
    // true with a null parent throws NullPointerException at parent.addView.
    View root = inflater.inflate(R.layout.activity_my_tool_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyToolSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in field order, from iv_back to tv_title, so if several views are missing only
    // the first in that order is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lin_empty;
      LinearLayout linEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linEmpty == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_tools;
      RecyclerView rvTools = ViewBindings.findChildViewById(rootView, id);
      if (rvTools == null) {
        break missingId;
      }

      id = R.id.titlebar;
      ConstraintLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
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

      // Reached only when none of the nine lookups returned null.
      return new ActivityMyToolSettingBinding((LinearLayout) rootView, ivBack, linEmpty, llContent,
          refreshLayout, rvTools, titlebar, tvEmpty, tvSave, tvTitle);
    }
    // The resource name of the last id tried gives the missing view's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
