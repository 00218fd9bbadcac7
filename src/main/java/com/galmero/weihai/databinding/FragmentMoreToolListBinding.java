/*
 * Binds the fragment_more_tool_list layout, a FrameLayout root that holds a RecyclerView and a
 * SmartRefreshLayout. inflate creates the tree and passes it to bind, which looks up both children
 * by id and builds the binding, or throws a NullPointerException that names the first one it could
 * not find.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmero.weihai.R;

public final class FragmentMoreToolListBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it must be a FrameLayout, because bind casts it without a check.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView applyList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentMoreToolListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView applyList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.applyList = applyList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreToolListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreToolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_more_tool_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreToolListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // applyList is checked before refreshLayout, so when both are missing the exception names
    // applyList.
    missingId: {
      id = R.id.applyList;
      RecyclerView applyList = ViewBindings.findChildViewById(rootView, id);
      if (applyList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only after both lookups found their views.
      return new FragmentMoreToolListBinding((FrameLayout) rootView, applyList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
