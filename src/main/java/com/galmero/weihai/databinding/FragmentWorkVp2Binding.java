/*
 * Binds the fragment_work_vp2 layout to typed fields. Either inflate overload builds the view tree
 * without letting the inflater attach it, then hands the root to bind. bind resolves each child by
 * resource id in a fixed order, wraps the view under hot in an IncludeWorkHotLayoutBinding, and
 * passes the results to the private constructor, which stores them in final fields. The first
 * lookup that comes back null ends bind with a NullPointerException naming that id, so an instance
 * exists only when every field is filled. The fields point at the same view objects as the
 * hierarchy, and the class keeps no other state.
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
import com.galmero.commonlib.widget.AutoHeightViewPager;
import com.galmero.weihai.R;

public final class FragmentWorkVp2Binding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and exposed only through getRoot; every public
   * field below refers to a view that bind found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerLl;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LinearLayout endLl;

  @NonNull
  public final FrameLayout flLine;

  /**
   * Not a raw view: the view found under the hot id is passed to IncludeWorkHotLayoutBinding.bind,
   * so callers reach the included layout's children through this nested binding.
   */
  @NonNull
  public final IncludeWorkHotLayoutBinding hot;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrowAboutWh;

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
  public final LinearLayout llAboutWh;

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
  public final LinearLayout midLl;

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
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout serviceBarRl;

  @NonNull
  public final LinearLayout startLl;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAboutWhViewMore;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final AutoHeightViewPager viewpager;

  @NonNull
  public final View vline;

  private FragmentWorkVp2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerLl, @NonNull TextView contentTv, @NonNull LinearLayout endLl,
      @NonNull FrameLayout flLine, @NonNull IncludeWorkHotLayoutBinding hot,
      @NonNull ImageView ivArrow, @NonNull ImageView ivArrowAboutWh,
      @NonNull LinearLayout linEmpty, @NonNull LinearLayout linNewMsg, @NonNull LinearLayout linTools,
      @NonNull ConstraintLayout ll1, @NonNull ConstraintLayout ll2, @NonNull ConstraintLayout ll3,
      @NonNull LinearLayout llAboutWh, @NonNull LinearLayout llCount, @NonNull ShapeLinearLayout llMy,
      @NonNull TextView lookMyService, @NonNull FrameLayout mFlLine, @NonNull View mLine,
      @NonNull LinearLayout midLl, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvCommonTool, @NonNull RecyclerView rvMyService,
      @NonNull TextView sTipsTv, @NonNull TextView sTitleTv, @NonNull NestedScrollView scrollView,
      @NonNull RelativeLayout serviceBarRl, @NonNull LinearLayout startLl, @NonNull TextView tv,
      @NonNull TextView tvAboutWhViewMore, @NonNull TextView tvCount, @NonNull TextView tvName1,
      @NonNull TextView tvName2, @NonNull TextView tvName3, @NonNull AutoHeightViewPager viewpager,
      @NonNull View vline) {
    this.rootView = rootView;
    this.containerLl = containerLl;
    this.contentTv = contentTv;
    this.endLl = endLl;
    this.flLine = flLine;
    this.hot = hot;
    this.ivArrow = ivArrow;
    this.ivArrowAboutWh = ivArrowAboutWh;
    this.linEmpty = linEmpty;
    this.linNewMsg = linNewMsg;
    this.linTools = linTools;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.llAboutWh = llAboutWh;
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
    this.scrollView = scrollView;
    this.serviceBarRl = serviceBarRl;
    this.startLl = startLl;
    this.tv = tv;
    this.tvAboutWhViewMore = tvAboutWhViewMore;
    this.tvCount = tvCount;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.viewpager = viewpager;
    this.vline = vline;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers need no cast, and
   * returns the same object that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * For use when no parent is at hand: with a null parent the inflater has no parent from which to
   * build layout params for the root, and nothing is attached.
   */
  @NonNull
  public static FragmentWorkVp2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplying a parent lets the inflater build the root's layout params from it, while attachment,
   * if requested, happens afterwards through addView. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentWorkVp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the returned view is the layout's own top view rather
    // than the parent; bind needs that top view both to find the children and to cast it to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_work_vp2, parent, false);
    // The root is added before bind runs, so if a required child is missing the root stays in
    // parent even though the exception propagates to the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation of its own and works on any already-inflated root; each call builds a new
   * binding, even when given the same root twice.
   */
  @NonNull
  public static FragmentWorkVp2Binding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break. The
    // only normal way out is the return at its end, so reaching the code after the block always
    // means some lookup returned null.
    missingId: {
      // id is assigned before every lookup, so when a lookup fails and the block is left, id still
      // holds that view's resource id for the error message.
      id = R.id.containerLl;
      // findChildViewById is generic in its return type, so the declared variable type decides the
      // cast; a view of another class under this id throws ClassCastException at the assignment
      // instead of being reported as missing.
      LinearLayout containerLl = ViewBindings.findChildViewById(rootView, id);
      if (containerLl == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.endLl;
      LinearLayout endLl = ViewBindings.findChildViewById(rootView, id);
      if (endLl == null) {
        break missingId;
      }

      id = R.id.flLine;
      FrameLayout flLine = ViewBindings.findChildViewById(rootView, id);
      if (flLine == null) {
        break missingId;
      }

      id = R.id.hot;
      View hot = ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
        break missingId;
      }
      // The nested binding is built as soon as hot is found, before the remaining lookups, so it
      // is simply discarded if a later view turns out to be missing.
      IncludeWorkHotLayoutBinding binding_hot = IncludeWorkHotLayoutBinding.bind(hot);

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrowAboutWh;
      ImageView ivArrowAboutWh = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowAboutWh == null) {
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

      id = R.id.ll_aboutWh;
      LinearLayout llAboutWh = ViewBindings.findChildViewById(rootView, id);
      if (llAboutWh == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_my;
      // Declared as ShapeLinearLayout, so the view under ll_my must be that class or a subclass of
      // it.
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
      // mLine is taken as a plain View, like vline further down, so only its presence is checked
      // and not its class.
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

      id = R.id.scrollView;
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

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_aboutWhViewMore;
      TextView tvAboutWhViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutWhViewMore == null) {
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
      AutoHeightViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.vline;
      View vline = ViewBindings.findChildViewById(rootView, id);
      if (vline == null) {
        break missingId;
      }

      // The cast is the only check on the root's own class and comes after all the lookups, so a
      // root that is not a RelativeLayout but has every child fails here with ClassCastException.
      return new FragmentWorkVp2Binding((RelativeLayout) rootView, containerLl, contentTv, endLl,
          flLine, binding_hot, ivArrow, ivArrowAboutWh, linEmpty, linNewMsg, linTools, ll1, ll2,
          ll3, llAboutWh, llCount, llMy, lookMyService, mFlLine, mLine, midLl, refreshLayout,
          rvCommonTool, rvMyService, sTipsTv, sTitleTv, scrollView, serviceBarRl, startLl, tv,
          tvAboutWhViewMore, tvCount, tvName1, tvName2, tvName3, viewpager, vline);
    }
    // Reached only through a break. For example, if containerLl is found but contentTv is absent,
    // id has just been set to R.id.contentTv, the lookup returns null, and the name fetched here
    // has the form package:id/contentTv. getResourceName itself throws Resources.NotFoundException
    // if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are absent, only the first in check order is named, so adding that view
    // back can reveal the next missing one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
