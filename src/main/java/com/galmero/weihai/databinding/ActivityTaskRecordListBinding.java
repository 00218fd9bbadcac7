/*
 * Binds activity_task_record_list: a back button, a title, a SmartRefreshLayout, a RecyclerView
 * and an included error page, all under a LinearLayout root. inflate creates the tree and calls
 * bind, which finds the views in a fixed order and stops at the first absent one, throwing with
 * its resource name. The included page is found as a plain View and then wrapped by
 * IncludeCommonErrorPageLayoutBinding.bind, so its field holds a nested binding rather than a
 * view.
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
 * Typed handles for the views with ids in R.layout.activity_task_record_list. Instances come only from bind,
 * which fails unless every view is found.
 */
public final class ActivityTaskRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * A nested binding, so callers reach the error page's views through this object rather than
   * through fields of this class.
   */
  @NonNull
  public final IncludeCommonErrorPageLayoutBinding netErrorPage;

  private ActivityTaskRecordListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv, @NonNull IncludeCommonErrorPageLayoutBinding netErrorPage) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.netErrorPage = netErrorPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is done by hand below, so one path
    // serves both detached and attached use.
    View root = inflater.inflate(R.layout.activity_task_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskRecordListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.netErrorPage;
      // Fetched untyped; the typed wrapper is made from it by the nested bind on the next step.
      View netErrorPage_ = ViewBindings.findChildViewById(rootView, id);
      if (netErrorPage_ == null) {
        break missingId;
      }
      // Runs only after the other four lookups succeed, and nothing here catches, so an exception
      // from the nested bind leaves this call without a binding.
      IncludeCommonErrorPageLayoutBinding netErrorPage = IncludeCommonErrorPageLayoutBinding.bind(netErrorPage_);

      return new ActivityTaskRecordListBinding((LinearLayout) rootView, ivBack, tvTitle, refreshLayout, rv, netErrorPage);
    }
    // If both rv and netErrorPage are absent, only rv is named, since its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
