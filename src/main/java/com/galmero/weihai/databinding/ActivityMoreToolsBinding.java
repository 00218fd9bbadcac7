/*
 * Binds the activity_more_tools layout by inflating it, or by taking a root that is already
 * inflated, then finding each required child view by id and keeping it in a final field, so
 * callers reach the views without further lookups. Both inflate overloads end in bind, and bind is
 * the only caller of the private constructor, so every instance has all twelve child fields set.
 * The empty-state area is held as its own LayoutEmptyBinding rather than as a plain View. If any
 * child is missing, bind throws instead of returning a partly filled binding.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galmero.weihai.R;

public final class ActivityMoreToolsBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind casts the given root to LinearLayout,
   * so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * Nested binding for the included empty-state layout; that layout's own child views are reached
   * through this object, not through fields here.
   */
  @NonNull
  public final LayoutEmptyBinding linEmpty;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments
   * follow the order of the fields.
   */
  private ActivityMoreToolsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constLayout, @NonNull ImageView ivBack,
      @NonNull LayoutEmptyBinding linEmpty, @NonNull LinearLayout ll,
      @NonNull LinearLayout llService, @NonNull ConstraintLayout llTop,
      @NonNull RelativeLayout relTitle, @NonNull TabLayout tablayout, @NonNull TextView title,
      @NonNull TextView tvManage, @NonNull TextView tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.constLayout = constLayout;
    this.ivBack = ivBack;
    this.linEmpty = linEmpty;
    this.ll = ll;
    this.llService = llService;
    this.llTop = llTop;
    this.relTitle = relTitle;
    this.tablayout = tablayout;
    this.title = title;
    this.tvManage = tvManage;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left false and done by addView below; with attachToParent true, a null parent makes
    // parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_more_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreToolsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and each writes its id before searching, so only the earliest gap
    // is reported: if both iv_back and title are missing, the break happens at iv_back and the
    // message names it alone.
    missingId: {
      id = R.id.const_layout;
      ConstraintLayout constLayout = ViewBindings.findChildViewById(rootView, id);
      if (constLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lin_empty;
      // Found as a plain View, then passed to LayoutEmptyBinding.bind, which looks up the included
      // layout's own children.
      View linEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linEmpty == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_linEmpty = LayoutEmptyBinding.bind(linEmpty);

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new ActivityMoreToolsBinding((LinearLayout) rootView, constLayout, ivBack,
          binding_linEmpty, ll, llService, llTop, relTitle, tablayout, title, tvManage, tvTitle,
          viewPager);
    }
    // Turns the numeric id held in id into its resource name, so the exception message names the
    // view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
