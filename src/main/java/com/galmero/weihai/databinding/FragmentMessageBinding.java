/*
 * Binds the fragment_message layout, whose ConstraintLayout root holds six required children:
 * three image views, a SlidingTabLayout, an inner ConstraintLayout and a ControllableViewPager.
 * Either inflate overload inflates the tree and hands it to bind. Bind resolves each id in turn
 * and either returns an immutable binding or throws a NullPointerException that names the missing
 * id.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.commonlib.widget.tablayout.SlidingTabLayout;
import com.galmero.weihai.R;
import com.galmero.weihai.widget.ControllableViewPager;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final SlidingTabLayout tablayout;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final ControllableViewPager viewPager;

  /**
   * Called only from bind once all six children are found, so every field is non-null for the
   * binding's lifetime.
   */
  private FragmentMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFilter, @NonNull ImageView ivSearch,
      @NonNull SlidingTabLayout tablayout, @NonNull ConstraintLayout top,
      @NonNull ControllableViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.tablayout = tablayout;
    this.top = top;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, the explicit
    // addView attaches it, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      // The first lookup to return null jumps out of the labelled block, past the constructor
      // call.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tablayout;
      SlidingTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ControllableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new FragmentMessageBinding((ConstraintLayout) rootView, ivBack, ivFilter, ivSearch,
          tablayout, top, viewPager);
    }
    // For example, if only tablayout is absent, id equals R.id.tablayout at the break, and
    // getResourceName turns it into its package:id/tablayout name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
