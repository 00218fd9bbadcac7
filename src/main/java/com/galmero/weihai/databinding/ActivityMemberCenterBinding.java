/*
 * Binds the activity_member_center layout, whose root is a LinearLayout. Besides plain views it
 * holds five included sub-layouts, each wrapped in its own binding class. bind checks the ids in
 * field order and binds each include as soon as it is found. The root is exposed twice, as getRoot
 * and as the root field. Any missing view ends in a NullPointerException naming its id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmero.weihai.R;
import com.galmero.weihai.widget.SwipeableImageView;

public final class ActivityMemberCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeableImageView arcIv;

  /**
   * A nested binding for an included layout rather than a view; its own fields hold the views
   * inside that include.
   */
  @NonNull
  public final IncludeMemberCouponLayoutBinding coupon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final IncludeMineMemberLayoutBinding level;

  @NonNull
  public final IncludeCommonErrorPageLayoutBinding netErrorPage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final IncludeMemberRightsLayoutBinding rights;

  /**
   * Same object as rootView and getRoot, because the layout's top-level view carries this id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final IncludeMemberTaskLayoutBinding task;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView tvTitle;

  private ActivityMemberCenterBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeableImageView arcIv, @NonNull IncludeMemberCouponLayoutBinding coupon,
      @NonNull ImageView ivBack, @NonNull IncludeMineMemberLayoutBinding level,
      @NonNull IncludeCommonErrorPageLayoutBinding netErrorPage,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull IncludeMemberRightsLayoutBinding rights,
      @NonNull LinearLayout root, @NonNull NestedScrollView scrollView,
      @NonNull IncludeMemberTaskLayoutBinding task, @NonNull ConstraintLayout titleCl,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.arcIv = arcIv;
    this.coupon = coupon;
    this.ivBack = ivBack;
    this.level = level;
    this.netErrorPage = netErrorPage;
    this.refreshLayout = refreshLayout;
    this.rights = rights;
    this.root = root;
    this.scrollView = scrollView;
    this.task = task;
    this.titleCl = titleCl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with no attachment so that the parent only provides LayoutParams; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_member_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.arcIv;
      SwipeableImageView arcIv = ViewBindings.findChildViewById(rootView, id);
      if (arcIv == null) {
        break missingId;
      }

      id = R.id.coupon;
      // An include is looked up as a plain View, since only its nested binding knows the types
      // inside it.
      View coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }
      // The nested bind can throw its own NullPointerException for a view missing inside the
      // include; that happens here, before iv_back and the later ids are checked.
      IncludeMemberCouponLayoutBinding binding_coupon = IncludeMemberCouponLayoutBinding.bind(coupon);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.level;
      View level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }
      IncludeMineMemberLayoutBinding binding_level = IncludeMineMemberLayoutBinding.bind(level);

      id = R.id.netErrorPage;
      View netErrorPage = ViewBindings.findChildViewById(rootView, id);
      if (netErrorPage == null) {
        break missingId;
      }
      IncludeCommonErrorPageLayoutBinding binding_netErrorPage = IncludeCommonErrorPageLayoutBinding.bind(netErrorPage);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rights;
      View rights = ViewBindings.findChildViewById(rootView, id);
      if (rights == null) {
        break missingId;
      }
      IncludeMemberRightsLayoutBinding binding_rights = IncludeMemberRightsLayoutBinding.bind(rights);

      // findChildViewById searches only below the root, so the root's own id cannot be found that
      // way and the root is cast directly; a root that is not a LinearLayout fails here, before
      // scrollView is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.task;
      View task = ViewBindings.findChildViewById(rootView, id);
      if (task == null) {
        break missingId;
      }
      IncludeMemberTaskLayoutBinding binding_task = IncludeMemberTaskLayoutBinding.bind(task);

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

      // Reached only when every lookup and nested bind has succeeded; rootView and root are passed
      // as the same object.
      return new ActivityMemberCenterBinding((LinearLayout) rootView, arcIv, binding_coupon, ivBack,
          binding_level, binding_netErrorPage, refreshLayout, binding_rights, root, scrollView,
          binding_task, titleCl, tvTitle);
    }
    // id holds the first id whose lookup returned null; a failure inside a nested bind never gets
    // here, because it throws on its own.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
