/*
 * Gives the fragment_work layout's views to the fragment code as typed final fields, so views are
 * not looked up again and again. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or hand an already inflated root straight to bind. bind looks
 * up each child id in a fixed order and stops at the first one that is absent, throwing with that
 * id's resource name. The constructor runs only after every lookup has succeeded, so a binding
 * that exists never holds a null view. getRoot returns the root that bind cast to RelativeLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmero.commonlib.widget.CourseViewPager;
import com.galmero.weihai.R;

/**
 * An instance can only come from bind, because the constructor is private, and its fields never
 * change after construction.
 */
public final class FragmentWorkBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts whatever view it receives to
   * RelativeLayout, so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is assigned exactly once, in the constructor. Its NonNull mark holds
   * because bind refuses to build a binding when any lookup returns null.
   */
  @NonNull
  public final LinearLayout endLl;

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

  /**
   * A view class from the shape library rather than a platform LinearLayout. bind's lookup fails
   * with a ClassCastException, not a null, if the layout declares a different class under ll_my.
   */
  @NonNull
  public final ShapeLinearLayout llMy;

  @NonNull
  public final TextView lookMyService;

  @NonNull
  public final FrameLayout mFlLine;

  /**
   * Typed as plain View, so any view class placed under this id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View mLine;

  @NonNull
  public final LinearLayout midLl;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCommonTool;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final RecyclerView rvMyService;

  @NonNull
  public final TextView sTipsTv;

  @NonNull
  public final TextView sTitleTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout serviceBarRl;

  @NonNull
  public final LinearLayout startLl;

  @NonNull
  public final TextView startTv;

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
   * The parameters are positional, and many share a type (nine TextViews, seven LinearLayouts).
   * Reordering them here without matching bind's call would still compile but would wire views to
   * the wrong fields.
   */
  private FragmentWorkBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout endLl,
      @NonNull FrameLayout flLine, @NonNull ImageView ivArrow, @NonNull ImageView ivIcon1,
      @NonNull ImageView ivIcon2, @NonNull ImageView ivIcon3, @NonNull LinearLayout linEmpty,
      @NonNull LinearLayout linNewMsg, @NonNull LinearLayout linTools,
      @NonNull ConstraintLayout ll1, @NonNull ConstraintLayout ll2, @NonNull ConstraintLayout ll3,
      @NonNull LinearLayout llCount, @NonNull ShapeLinearLayout llMy,
      @NonNull TextView lookMyService, @NonNull FrameLayout mFlLine, @NonNull View mLine,
      @NonNull LinearLayout midLl, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvCommonTool, @NonNull RecyclerView rvCourse,
      @NonNull RecyclerView rvMyService, @NonNull TextView sTipsTv, @NonNull TextView sTitleTv,
      @NonNull NestedScrollView scrollView, @NonNull RelativeLayout serviceBarRl,
      @NonNull LinearLayout startLl, @NonNull TextView startTv, @NonNull TextView tv,
      @NonNull TextView tvCount, @NonNull TextView tvName1, @NonNull TextView tvName2,
      @NonNull TextView tvName3, @NonNull CourseViewPager viewpager, @NonNull View vline) {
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
    this.rvCourse = rvCourse;
    this.rvMyService = rvMyService;
    this.sTipsTv = sTipsTv;
    this.sTitleTv = sTitleTv;
    this.scrollView = scrollView;
    this.serviceBarRl = serviceBarRl;
    this.startLl = startLl;
    this.startTv = startTv;
    this.tv = tv;
    this.tvCount = tvCount;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.viewpager = viewpager;
    this.vline = vline;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the concrete root
   * type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes from the XML have no parent to generate
   * LayoutParams from, and they are dropped. The caller must supply params when adding the view
   * somewhere.
   */
  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly. When it is false, parent only supplies LayoutParams for the inflated root.
   */
  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so inflate returns the layout's own root rather than parent. bind needs
    // that root: with true, the inflater would return the parent and the child lookups would
    // search the parent instead.
    View root = inflater.inflate(R.layout.fragment_work, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so it stays in parent even when bind then throws
      // for a missing id.
      parent.addView(root);
    }
    // Delegating to bind gives both inflate paths the same lookup and validation.
    return bind(root);
  }

  /**
   * rootView must be the fragment_work root, or an equivalent tree carrying all the ids below.
   */
  @NonNull
  public static FragmentWorkBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message below.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw. Each step
    // first writes id, then looks it up, so id names the failing view. For example, if iv_icon2 is
    // absent, endLl through ivIcon1 resolve, id is left at R.id.iv_icon2, and the message reports
    // that name.
    missingId: {
      id = R.id.endLl;
      // The search covers the views under rootView, and the generic return adopts the declared
      // variable type, so a view of the wrong class raises a ClassCastException rather than a
      // break.
      LinearLayout endLl = ViewBindings.findChildViewById(rootView, id);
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
      View mLine = ViewBindings.findChildViewById(rootView, id);
      if (mLine == null) {
        break missingId;
      }

      id = R.id.midLl;
      LinearLayout midLl = ViewBindings.findChildViewById(rootView, id);
      if (midLl == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The refresh container comes from the SmartRefreshLayout library and is required like every
      // other view here, so removing it from the layout makes every bind fail.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_common_tool;
      RecyclerView rvCommonTool = ViewBindings.findChildViewById(rootView, id);
      if (rvCommonTool == null) {
        break missingId;
      }

      id = R.id.rv_course;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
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

      id = R.id.scrollView;
      // Looked up by its own id like every other view, so the lookup does not depend on where the
      // scroll view sits in the hierarchy.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.serviceBarRl;
      RelativeLayout serviceBarRl = ViewBindings.findChildViewById(rootView, id);
      if (serviceBarRl == null) {
        break missingId;
      }

      id = R.id.startLl;
      LinearLayout startLl = ViewBindings.findChildViewById(rootView, id);
      if (startLl == null) {
        break missingId;
      }

      id = R.id.startTv;
      TextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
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
      // CourseViewPager is a project widget; the layout must declare that class, or a subclass of
      // it, under viewpager.
      CourseViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.vline;
      // The last lookup. Reaching the return below means every id from endLl through vline
      // resolved to a non-null view.
      View vline = ViewBindings.findChildViewById(rootView, id);
      if (vline == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all children are found, so a root of the
      // wrong type is reported as a ClassCastException only when every id is present.
      return new FragmentWorkBinding((RelativeLayout) rootView, endLl, flLine, ivArrow, ivIcon1,
          ivIcon2, ivIcon3, linEmpty, linNewMsg, linTools, ll1, ll2, ll3, llCount, llMy,
          lookMyService, mFlLine, mLine, midLl, refreshLayout, rvCommonTool, rvCourse, rvMyService,
          sTipsTv, sTitleTv, scrollView, serviceBarRl, startLl, startTv, tv, tvCount, tvName1,
          tvName2, tvName3, viewpager, vline);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message shows a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, so callers get an unchecked failure on the first missing
    // view and no partially filled binding ever exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
