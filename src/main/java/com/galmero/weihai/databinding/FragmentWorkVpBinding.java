/*
 * Binds the fragment_work_vp layout to typed fields. inflate builds the tree, leaving any
 * attachment to an explicit addView, and passes the root to bind. bind looks up each child by id,
 * turns the views under bot and netErrorPage into nested bindings of their own, and then builds
 * the instance through the private constructor. A missing child aborts with a NullPointerException
 * that names its id, and a root that is not a RelativeLayout fails on the cast once all lookups
 * have passed.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeView;
import com.galmero.weihai.R;

public final class FragmentWorkVpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding over the view found under the bot id, not the view itself.
   */
  @NonNull
  public final TipsListNoMoreLayout2Binding bot;

  @NonNull
  public final LinearLayout containerLl;

  @NonNull
  public final FrameLayout flLine;

  @NonNull
  public final LinearLayout linTools;

  @NonNull
  public final ShapeLinearLayout llMy;

  @NonNull
  public final ShapeFrameLayout mFlLine;

  @NonNull
  public final ShapeView mLine;

  /**
   * Also a nested binding, built from the view under netErrorPage in the same way as bot.
   */
  @NonNull
  public final IncludeCommonErrorPageLayoutBinding netErrorPage;

  @NonNull
  public final RecyclerView rvCommonTool;

  @NonNull
  public final RecyclerView rvMyService;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShapeView toolsTopView;

  @NonNull
  public final ShapeRelativeLayout upRl;

  @NonNull
  public final View vline;

  /**
   * Reachable only from bind after every argument has been checked for null; arguments are matched
   * by position, so their order in bind must follow this list exactly.
   */
  private FragmentWorkVpBinding(@NonNull RelativeLayout rootView,
      @NonNull TipsListNoMoreLayout2Binding bot, @NonNull LinearLayout containerLl,
      @NonNull FrameLayout flLine, @NonNull LinearLayout linTools, @NonNull ShapeLinearLayout llMy,
      @NonNull ShapeFrameLayout mFlLine, @NonNull ShapeView mLine,
      @NonNull IncludeCommonErrorPageLayoutBinding netErrorPage, @NonNull RecyclerView rvCommonTool,
      @NonNull RecyclerView rvMyService, @NonNull NestedScrollView scrollView,
      @NonNull ShapeView toolsTopView, @NonNull ShapeRelativeLayout upRl, @NonNull View vline) {
    this.rootView = rootView;
    this.bot = bot;
    this.containerLl = containerLl;
    this.flLine = flLine;
    this.linTools = linTools;
    this.llMy = llMy;
    this.mFlLine = mFlLine;
    this.mLine = mLine;
    this.netErrorPage = netErrorPage;
    this.rvCommonTool = rvCommonTool;
    this.rvMyService = rvMyService;
    this.scrollView = scrollView;
    this.toolsTopView = toolsTopView;
    this.upRl = upRl;
    this.vline = vline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's top view and not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_work_vp, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkVpBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // A break anywhere inside skips the return and lands on the error path with id still set to
    // the view that failed.
    missingId: {
      id = R.id.bot;
      // bot is checked first, so if it is missing the error names bot even when other children are
      // missing too.
      View bot = ViewBindings.findChildViewById(rootView, id);
      if (bot == null) {
        break missingId;
      }
      // Built before the later lookups, so this nested binding is discarded if any later child is
      // absent.
      TipsListNoMoreLayout2Binding binding_bot = TipsListNoMoreLayout2Binding.bind(bot);

      id = R.id.containerLl;
      LinearLayout containerLl = ViewBindings.findChildViewById(rootView, id);
      if (containerLl == null) {
        break missingId;
      }

      id = R.id.flLine;
      FrameLayout flLine = ViewBindings.findChildViewById(rootView, id);
      if (flLine == null) {
        break missingId;
      }

      id = R.id.lin_tools;
      LinearLayout linTools = ViewBindings.findChildViewById(rootView, id);
      if (linTools == null) {
        break missingId;
      }

      id = R.id.ll_my;
      ShapeLinearLayout llMy = ViewBindings.findChildViewById(rootView, id);
      if (llMy == null) {
        break missingId;
      }

      id = R.id.mFlLine;
      ShapeFrameLayout mFlLine = ViewBindings.findChildViewById(rootView, id);
      if (mFlLine == null) {
        break missingId;
      }

      id = R.id.mLine;
      // The declared ShapeView type becomes a cast at this assignment, so a view of another class
      // under mLine throws ClassCastException rather than the missing-view error.
      ShapeView mLine = ViewBindings.findChildViewById(rootView, id);
      if (mLine == null) {
        break missingId;
      }

      id = R.id.netErrorPage;
      View netErrorPage = ViewBindings.findChildViewById(rootView, id);
      if (netErrorPage == null) {
        break missingId;
      }
      IncludeCommonErrorPageLayoutBinding binding_netErrorPage = IncludeCommonErrorPageLayoutBinding.bind(netErrorPage);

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

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolsTopView;
      ShapeView toolsTopView = ViewBindings.findChildViewById(rootView, id);
      if (toolsTopView == null) {
        break missingId;
      }

      id = R.id.upRl;
      ShapeRelativeLayout upRl = ViewBindings.findChildViewById(rootView, id);
      if (upRl == null) {
        break missingId;
      }

      id = R.id.vline;
      View vline = ViewBindings.findChildViewById(rootView, id);
      if (vline == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found.
      return new FragmentWorkVpBinding((RelativeLayout) rootView, binding_bot, containerLl, flLine,
          linTools, llMy, mFlLine, mLine, binding_netErrorPage, rvCommonTool, rvMyService,
          scrollView, toolsTopView, upRl, vline);
    }
    // Turns the failed id into its resource name, such as package:id/upRl when only upRl is
    // absent, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
