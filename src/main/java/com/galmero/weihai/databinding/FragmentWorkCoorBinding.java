/*
 * Binds the views of the fragment_work_coor layout, whose root is a LinearLayout, into one object
 * with typed, non-null fields. A caller either calls inflate, which creates the layout and hands
 * the new root to bind, or passes an already inflated root straight to bind. bind looks up each
 * child id under the root in a fixed sequence and builds the object only once every lookup has
 * succeeded. The first absent id ends the sequence and is reported by name in a
 * NullPointerException.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmero.commonlib.widget.CourseViewPager;
import com.galmero.weihai.R;

/**
 * Holds only final references and no changing state; the constructor is private and only bind
 * calls it, so every public field refers to a view that existed under the given root when bind
 * ran.
 */
public final class FragmentWorkCoorBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is the same object that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from a lookup that bind has already
   * checked for null, so callers need no null checks.
   */
  @NonNull
  public final ShapeLinearLayout endLl;

  @NonNull
  public final FrameLayout flLine;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final LinearLayout linEmpty;

  @NonNull
  public final LinearLayout linNewMsg;

  @NonNull
  public final LinearLayout linTools;

  @NonNull
  public final ConstraintLayout ll1;

  @NonNull
  public final ConstraintLayout ll2;

  @NonNull
  public final ConstraintLayout ll3;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final ShapeLinearLayout llMy;

  @NonNull
  public final TextView lookMyService;

  @NonNull
  public final FrameLayout mFlLine;

  @NonNull
  public final View mLine;

  @NonNull
  public final ShapeLinearLayout midLl;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCommonTool;

  @NonNull
  public final RecyclerView rvMyService;

  @NonNull
  public final TextView sTipsTv;

  @NonNull
  public final TextView sTitleTv;

  @NonNull
  public final RelativeLayout serviceBarRl;

  @NonNull
  public final ShapeLinearLayout startLl;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final CourseViewPager viewpager;

  @NonNull
  public final View vline;

  /**
   * Parameters match bind's arguments by position, so adding or reordering a view means changing
   * the field, this parameter, its assignment and the bind call together; with several TextView
   * parameters, a slip would put a view in the wrong field without a type error.
   */
  private FragmentWorkCoorBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout endLl, @NonNull FrameLayout flLine, @NonNull ImageView ivArrow,
      @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2, @NonNull ImageView ivIcon3,
      @NonNull LinearLayout linEmpty, @NonNull LinearLayout linNewMsg,
      @NonNull LinearLayout linTools, @NonNull ConstraintLayout ll1, @NonNull ConstraintLayout ll2,
      @NonNull ConstraintLayout ll3, @NonNull LinearLayout llCount,
      @NonNull ShapeLinearLayout llMy, @NonNull TextView lookMyService,
      @NonNull FrameLayout mFlLine, @NonNull View mLine, @NonNull ShapeLinearLayout midLl,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCommonTool,
      @NonNull RecyclerView rvMyService, @NonNull TextView sTipsTv, @NonNull TextView sTitleTv,
      @NonNull RelativeLayout serviceBarRl, @NonNull ShapeLinearLayout startLl,
      @NonNull TextView tv, @NonNull TextView tvCount, @NonNull TextView tvName1,
      @NonNull TextView tvName2, @NonNull TextView tvName3, @NonNull CourseViewPager viewpager,
      @NonNull View vline) {
    this.rootView = rootView;
    this.endLl = endLl;
    this.flLine = flLine;
    this.ivArrow = ivArrow;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.linEmpty = linEmpty;
    this.linNewMsg = linNewMsg;
    this.linTools = linTools;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.llCount = llCount;
    this.llMy = llMy;
    this.lookMyService = lookMyService;
    this.mFlLine = mFlLine;
    this.mLine = mLine;
    this.midLl = midLl;
    this.refreshLayout = refreshLayout;
    this.rvCommonTool = rvCommonTool;
    this.rvMyService = rvMyService;
    this.sTipsTv = sTipsTv;
    this.sTitleTv = sTitleTv;
    this.serviceBarRl = serviceBarRl;
    this.startLl = startLl;
    this.tv = tv;
    this.tvCount = tvCount;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.viewpager = viewpager;
    this.vline = vline;
  }

  /**
   * Narrows the View return type declared by ViewBinding to the concrete LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a parent and stays detached, so the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentWorkCoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since parent.addView is called on it
   * otherwise.
   */
  @NonNull
  public static FragmentWorkCoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to parent while
    // returning the layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_work_coor, parent, false);
    // The root is added before bind runs, so if bind throws, the view is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere; it either returns a complete binding or throws, and
   * never returns a partial one.
   */
  @NonNull
  public static FragmentWorkCoorBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block is the single failure exit: any break skips the constructor call and falls
    // through to the error report, where id still holds the id that failed.
    missingId: {
      id = R.id.endLl;
      // If a view is found under this id but has another class, the assignment throws
      // ClassCastException instead of the missing-view message.
      ShapeLinearLayout endLl = ViewBindings.findChildViewById(rootView, id);
      if (endLl == null) {
        break missingId;
      }

      id = R.id.flLine;
      FrameLayout flLine = ViewBindings.findChildViewById(rootView, id);
      if (flLine == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon1;
      ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_icon2;
      ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_icon3;
      ImageView ivIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = R.id.lin_empty;
      LinearLayout linEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linEmpty == null) {
        break missingId;
      }

      id = R.id.lin_new_msg;
      LinearLayout linNewMsg = ViewBindings.findChildViewById(rootView, id);
      if (linNewMsg == null) {
        break missingId;
      }

      id = R.id.lin_tools;
      LinearLayout linTools = ViewBindings.findChildViewById(rootView, id);
      if (linTools == null) {
        break missingId;
      }

      id = R.id.ll1;
      ConstraintLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      ConstraintLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      ConstraintLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_my;
      ShapeLinearLayout llMy = ViewBindings.findChildViewById(rootView, id);
      if (llMy == null) {
        break missingId;
      }

      id = R.id.look_my_service;
      TextView lookMyService = ViewBindings.findChildViewById(rootView, id);
      if (lookMyService == null) {
        break missingId;
      }

      id = R.id.mFlLine;
      FrameLayout mFlLine = ViewBindings.findChildViewById(rootView, id);
      if (mFlLine == null) {
        break missingId;
      }

      id = R.id.mLine;
      // mLine is stored as a plain View, so any view class under this id is accepted; vline is
      // handled the same way.
      View mLine = ViewBindings.findChildViewById(rootView, id);
      if (mLine == null) {
        break missingId;
      }

      id = R.id.midLl;
      ShapeLinearLayout midLl = ViewBindings.findChildViewById(rootView, id);
      if (midLl == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_common_tool;
      RecyclerView rvCommonTool = ViewBindings.findChildViewById(rootView, id);
      if (rvCommonTool == null) {
        break missingId;
      }

      id = R.id.rv_my_service;
      RecyclerView rvMyService = ViewBindings.findChildViewById(rootView, id);
      if (rvMyService == null) {
        break missingId;
      }

      id = R.id.sTipsTv;
      TextView sTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (sTipsTv == null) {
        break missingId;
      }

      id = R.id.sTitleTv;
      TextView sTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sTitleTv == null) {
        break missingId;
      }

      id = R.id.serviceBarRl;
      RelativeLayout serviceBarRl = ViewBindings.findChildViewById(rootView, id);
      if (serviceBarRl == null) {
        break missingId;
      }

      id = R.id.startLl;
      ShapeLinearLayout startLl = ViewBindings.findChildViewById(rootView, id);
      if (startLl == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CourseViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.vline;
      View vline = ViewBindings.findChildViewById(rootView, id);
      if (vline == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentWorkCoorBinding((LinearLayout) rootView, endLl, flLine, ivArrow, ivIcon1,
          ivIcon2, ivIcon3, linEmpty, linNewMsg, linTools, ll1, ll2, ll3, llCount, llMy,
          lookMyService, mFlLine, mLine, midLl, refreshLayout, rvCommonTool, rvMyService, sTipsTv,
          sTitleTv, serviceBarRl, startLl, tv, tvCount, tvName1, tvName2, tvName3, viewpager, vline);
    }
    // getResourceName returns the full package:type/entry form, so a missing tv_count is reported
    // as the package followed by :id/tv_count; if several views are absent, only the first in
    // lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the non-null contract of bind and inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
