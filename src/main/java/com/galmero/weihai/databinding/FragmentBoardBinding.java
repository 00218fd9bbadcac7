/*
 * Holds typed references to the views of the fragment_board layout found under its FrameLayout
 * root. These include a selector view, a video container, a skeleton image, subscription controls,
 * two RecyclerViews, a NestedScrollView, a SmartRefreshLayout, a watermark view and a DWebView,
 * plus nested bindings for two included error layouts. An instance comes either from inflate,
 * which builds the tree and passes the root to bind, or from bind on a view inflated elsewhere.
 * bind checks the ids one at a time in a fixed order and throws on the first that is absent, so
 * none of the directly looked-up fields of a returned object is null.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmero.commonlib.DSBridge.DWebView;
import com.galmero.weihai.R;
import com.galmero.weihai.bi.view.BrandorPeopleView;
import com.galmero.weihai.widget.watermarker.WaterMarkView;

public final class FragmentBoardBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which declares the same FrameLayout type that
   * bind casts the root to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BrandorPeopleView boardAllSelect;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final ImageView imgSkeleton;

  @NonNull
  public final ShapeImageView imgSubsribeSort;

  /**
   * The included error layout is reached through this nested binding, not as a plain View, so its
   * own children are available as typed fields of that binding.
   */
  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final ShapeLinearLayout llAddSubscribe;

  @NonNull
  public final LinearLayout llSubscribe;

  /**
   * A second included layout, wrapped the same way as layoutError but with a different binding
   * type.
   */
  @NonNull
  public final IncludeCommonErrorPageLayoutBinding netErrorPage;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rlBoard;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvListSubscribe;

  @NonNull
  public final ShapeTextView tvAddSub;

  @NonNull
  public final ShapeRelativeLayout upRl;

  @NonNull
  public final WaterMarkView waterMarkView;

  @NonNull
  public final DWebView webView;

  private FragmentBoardBinding(@NonNull FrameLayout rootView,
      @NonNull BrandorPeopleView boardAllSelect, @NonNull FrameLayout flVideoContainer,
      @NonNull ImageView imgSkeleton, @NonNull ShapeImageView imgSubsribeSort,
      @NonNull LayoutErrorBinding layoutError, @NonNull ShapeLinearLayout llAddSubscribe,
      @NonNull LinearLayout llSubscribe, @NonNull IncludeCommonErrorPageLayoutBinding netErrorPage,
      @NonNull NestedScrollView nsv, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout rlBoard, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvListSubscribe, @NonNull ShapeTextView tvAddSub,
      @NonNull ShapeRelativeLayout upRl, @NonNull WaterMarkView waterMarkView,
      @NonNull DWebView webView) {
    this.rootView = rootView;
    this.boardAllSelect = boardAllSelect;
    this.flVideoContainer = flVideoContainer;
    this.imgSkeleton = imgSkeleton;
    this.imgSubsribeSort = imgSubsribeSort;
    this.layoutError = layoutError;
    this.llAddSubscribe = llAddSubscribe;
    this.llSubscribe = llSubscribe;
    this.netErrorPage = netErrorPage;
    this.nsv = nsv;
    this.refreshLayout = refreshLayout;
    this.rlBoard = rlBoard;
    this.rvList = rvList;
    this.rvListSubscribe = rvListSubscribe;
    this.tvAddSub = tvAddSub;
    this.upRl = upRl;
    this.waterMarkView = waterMarkView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params, and the caller must add it to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false on purpose, so the inflater only uses the parent to build
    // layout params. Attaching happens below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so after a break this variable names the view that was
    // missing. The order of the blocks below therefore decides which id is reported when several
    // are absent.
    int id;
    // The labeled block gives every failed lookup the same exit: one break skips the return and
    // lands on the shared error path.
    missingId: {
      id = R.id.board_all_select;
      BrandorPeopleView boardAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (boardAllSelect == null) {
        break missingId;
      }

      id = R.id.flVideoContainer;
      FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.img_skeleton;
      ImageView imgSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (imgSkeleton == null) {
        break missingId;
      }

      id = R.id.img_subsribe_sort;
      ShapeImageView imgSubsribeSort = ViewBindings.findChildViewById(rootView, id);
      if (imgSubsribeSort == null) {
        break missingId;
      }

      id = R.id.layout_error;
      // Found as a plain View because it is the root of an included layout, not a view of a
      // specific class.
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding right after its null check, before any
      // later id in this method is searched.
      LayoutErrorBinding binding_layoutError = LayoutErrorBinding.bind(layoutError);

      id = R.id.ll_add_subscribe;
      ShapeLinearLayout llAddSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (llAddSubscribe == null) {
        break missingId;
      }

      id = R.id.ll_subscribe;
      LinearLayout llSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (llSubscribe == null) {
        break missingId;
      }

      id = R.id.netErrorPage;
      View netErrorPage = ViewBindings.findChildViewById(rootView, id);
      if (netErrorPage == null) {
        break missingId;
      }
      // Same pattern as layout_error: look up the include root, check it for null, then wrap it in
      // its binding.
      IncludeCommonErrorPageLayoutBinding binding_netErrorPage = IncludeCommonErrorPageLayoutBinding.bind(netErrorPage);

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_board;
      LinearLayout rlBoard = ViewBindings.findChildViewById(rootView, id);
      if (rlBoard == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_list_subscribe;
      RecyclerView rvListSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (rvListSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_add_sub;
      ShapeTextView tvAddSub = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSub == null) {
        break missingId;
      }

      id = R.id.upRl;
      ShapeRelativeLayout upRl = ViewBindings.findChildViewById(rootView, id);
      if (upRl == null) {
        break missingId;
      }

      id = R.id.waterMarkView;
      WaterMarkView waterMarkView = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkView == null) {
        break missingId;
      }

      id = R.id.web_view;
      DWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Any other root type raises
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentBoardBinding((FrameLayout) rootView, boardAllSelect, flVideoContainer,
          imgSkeleton, imgSubsribeSort, binding_layoutError, llAddSubscribe, llSubscribe,
          binding_netErrorPage, nsv, refreshLayout, rlBoard, rvList, rvListSubscribe, tvAddSub,
          upRl, waterMarkView, webView);
    }
    // Reached only through a break, so id holds the first id not found. For example, if every view
    // through rv_list is found but rv_list_subscribe is not, the message names rv_list_subscribe,
    // and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
