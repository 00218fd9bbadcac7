/*
 * Binds the fragment_update_list layout: a FrameLayout root with a RecyclerView named applyList
 * and a SmartRefreshLayout. bind is the single place where both views are found and checked, and
 * both inflate overloads end in it.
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

public final class FragmentUpdateListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView applyList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentUpdateListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView applyList,
      @NonNull SmartRefreshLayout refreshLayout) {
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
  public static FragmentUpdateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. With attachToParent true, the root is added to parent by hand, so
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_update_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the exception below can name whichever of applyList or
    // refreshLayout was not found.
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

      // A root of any type other than FrameLayout fails this cast.
      return new FragmentUpdateListBinding((FrameLayout) rootView, applyList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
