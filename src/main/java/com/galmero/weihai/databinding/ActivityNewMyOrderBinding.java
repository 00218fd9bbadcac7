/*
 * Binds the activity_new_my_order layout. inflate builds the tree, and bind finds ivBack,
 * relTitle, tablayout, tvTitle and viewPager under the root, throwing at the first ID it cannot
 * find. An instance is built only after all five lookups succeed, so its public fields are never
 * null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.galmero.commonlib.widget.ChildViewPager;
import com.galmero.weihai.R;

public final class ActivityNewMyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ChildViewPager viewPager;

  private ActivityNewMyOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout relTitle, @NonNull TabLayout tablayout, @NonNull TextView tvTitle,
      @NonNull ChildViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.relTitle = relTitle;
    this.tablayout = tablayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the order detail binding, attaching is done by addView rather than by the inflater, so
    // the inflated root itself is what gets bound. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMyOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      // The view under R.id.tablayout must be a TabLayout. A view of another class fails with
      // ClassCastException at this assignment.
      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ChildViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This layout's top-level element must be a LinearLayout, unlike the order detail layout,
      // whose root is cast to RelativeLayout.
      return new ActivityNewMyOrderBinding((LinearLayout) rootView, ivBack, relTitle, tablayout,
          tvTitle, viewPager);
    }
    // id still holds the ID of the failed lookup. For example, if only viewPager is absent, the
    // four earlier lookups pass and the message names R.id.view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
