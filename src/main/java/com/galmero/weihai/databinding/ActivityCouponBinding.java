/*
 * Maps the six child views of the activity_coupon layout, among them a tab bar, a tab layout, a
 * title area and a pager, onto final fields of one binding object. inflate produces the layout,
 * and bind resolves each view by id in declaration order. bind builds the binding only when all
 * six are present; otherwise it throws with the name of the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.galmero.commonlib.widget.ChildViewPager;
import com.galmero.weihai.R;

public final class ActivityCouponBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout tabBarLl;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ChildViewPager viewPager;

  private ActivityCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout tabBarLl, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout titleCl, @NonNull TextView tvTitle,
      @NonNull ChildViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tabBarLl = tabBarLl;
    this.tabLayout = tabLayout;
    this.titleCl = titleCl;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new layout rather than parent; parent
    // still supplies layout parameters when non-null.
    View root = inflater.inflate(R.layout.activity_coupon, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in the order iv_back, tabBarLl, tabLayout, titleCl, tv_title, viewPager,
      // which decides the name the error reports when more than one is absent.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tabBarLl;
      LinearLayout tabBarLl = ViewBindings.findChildViewById(rootView, id);
      if (tabBarLl == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleCl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The lookup's generic result is assigned to ChildViewPager without a check, so a view of
      // another class under this id fails here with ClassCastException.
      ChildViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout as the layout's top element.
      return new ActivityCouponBinding((ConstraintLayout) rootView, ivBack, tabBarLl, tabLayout,
          titleCl, tvTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
