/*
 * Binds the views of the fragment_work_parent layout, whose root is a FrameLayout, into typed
 * non-null fields, including a nested binding for an included error page. inflate creates the
 * layout and passes its root to bind, or bind can be called directly with a root inflated
 * elsewhere. bind looks up each id under the root in a fixed sequence and wraps the netErrorPage
 * view with IncludeCommonErrorPageLayoutBinding.bind. It builds the object only after every lookup
 * succeeds; the first absent id stops the sequence and is reported by name in a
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmero.commonlib.widget.SafeViewPager;
import com.galmero.weihai.R;
import com.galmero.weihai.widget.HomeRefreshHeader;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Instances come only from bind. The root is held twice, in the private rootView_ behind getRoot
 * and in the public rootView field, and both refer to the same FrameLayout.
 */
public final class FragmentWorkParentBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private root apart from the public rootView field declared
   * below.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final HomeRefreshHeader classics;

  @NonNull
  public final LinearLayout collapsingToolbar;

  @NonNull
  public final LinearLayout constTop;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TwoLevelHeader header;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ShapeImageView ivIndicatorMore;

  @NonNull
  public final ImageView ivSearchTop;

  @NonNull
  public final RoundedImageView ivTenantLogo;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Holds a binding object rather than a view, so the included layout's inner views are reached
   * through this binding's fields, not through lookups in this class.
   */
  @NonNull
  public final IncludeCommonErrorPageLayoutBinding netErrorPage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTenantInfo;

  /**
   * bind fills this public field with the root that was passed in, not with a child view, so it is
   * the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final RelativeLayout scanRl;

  @NonNull
  public final TextView searchHintTv;

  @NonNull
  public final RelativeLayout secondFloor;

  @NonNull
  public final FrameLayout secondFloorContent;

  @NonNull
  public final RelativeLayout tabs;

  @NonNull
  public final ConstraintLayout titlebar;

  @NonNull
  public final TextView tvTenantName;

  @NonNull
  public final TextView tvTenantSolgan;

  @NonNull
  public final ShapeFrameLayout vBg;

  @NonNull
  public final View vBgRadiusFit;

  @NonNull
  public final View vBgRadiusFit2;

  @NonNull
  public final SafeViewPager viewPager;

  /**
   * Parameter names cross over: the parameter rootView goes into the private rootView_ and the
   * parameter rootView_ goes into the public rootView. bind passes the same object for both, so
   * any reordering of arguments must keep the two positions matched.
   */
  private FragmentWorkParentBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull HomeRefreshHeader classics, @NonNull LinearLayout collapsingToolbar,
      @NonNull LinearLayout constTop, @NonNull FrameLayout flContent, @NonNull TwoLevelHeader header,
      @NonNull MagicIndicator indicator, @NonNull ShapeImageView ivIndicatorMore,
      @NonNull ImageView ivSearchTop, @NonNull RoundedImageView ivTenantLogo,
      @NonNull LinearLayout llTop, @NonNull IncludeCommonErrorPageLayoutBinding netErrorPage,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlTenantInfo,
      @NonNull FrameLayout rootView_, @NonNull ImageView scanIv, @NonNull RelativeLayout scanRl,
      @NonNull TextView searchHintTv, @NonNull RelativeLayout secondFloor,
      @NonNull FrameLayout secondFloorContent, @NonNull RelativeLayout tabs,
      @NonNull ConstraintLayout titlebar, @NonNull TextView tvTenantName,
      @NonNull TextView tvTenantSolgan, @NonNull ShapeFrameLayout vBg,
      @NonNull View vBgRadiusFit, @NonNull View vBgRadiusFit2, @NonNull SafeViewPager viewPager) {
    this.rootView_ = rootView;
    this.appbar = appbar;
    this.classics = classics;
    this.collapsingToolbar = collapsingToolbar;
    this.constTop = constTop;
    this.flContent = flContent;
    this.header = header;
    this.indicator = indicator;
    this.ivIndicatorMore = ivIndicatorMore;
    this.ivSearchTop = ivSearchTop;
    this.ivTenantLogo = ivTenantLogo;
    this.llTop = llTop;
    this.netErrorPage = netErrorPage;
    this.refreshLayout = refreshLayout;
    this.rlTenantInfo = rlTenantInfo;
    this.rootView = rootView_;
    this.scanIv = scanIv;
    this.scanRl = scanRl;
    this.searchHintTv = searchHintTv;
    this.secondFloor = secondFloor;
    this.secondFloorContent = secondFloorContent;
    this.tabs = tabs;
    this.titlebar = titlebar;
    this.tvTenantName = tvTenantName;
    this.tvTenantSolgan = tvTenantSolgan;
    this.vBg = vBg;
    this.vBgRadiusFit = vBgRadiusFit;
    this.vBgRadiusFit2 = vBgRadiusFit2;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the View return type declared by ViewBinding to the concrete FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentWorkParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since parent.addView is called on it
   * otherwise.
   */
  @NonNull
  public static FragmentWorkParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters suited to parent while returning
    // the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_work_parent, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so a failing bind leaves the view already added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns either a complete binding or throws; views are searched by id below rootView in a
   * fixed order.
   */
  @NonNull
  public static FragmentWorkParentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any break leaves the block and falls through to the error report, with id still holding the
    // id that failed.
    missingId: {
      id = R.id.appbar;
      // If a view is found under this id but has another class, the assignment throws
      // ClassCastException instead of the missing-view message.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.classics;
      HomeRefreshHeader classics = ViewBindings.findChildViewById(rootView, id);
      if (classics == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      LinearLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.const_top;
      LinearLayout constTop = ViewBindings.findChildViewById(rootView, id);
      if (constTop == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.header;
      TwoLevelHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_indicator_more;
      ShapeImageView ivIndicatorMore = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorMore == null) {
        break missingId;
      }

      id = R.id.iv_search_top;
      ImageView ivSearchTop = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchTop == null) {
        break missingId;
      }

      id = R.id.iv_tenantLogo;
      RoundedImageView ivTenantLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTenantLogo == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.netErrorPage;
      // Looked up as a plain View because only its existence is checked here; the typed binding
      // for the included layout is built from it on the next step.
      View netErrorPage = ViewBindings.findChildViewById(rootView, id);
      if (netErrorPage == null) {
        break missingId;
      }
      // Runs only after the null check. It also runs before the remaining lookups, so if a later
      // id is missing, this nested binding is created and then dropped when bind throws.
      IncludeCommonErrorPageLayoutBinding binding_netErrorPage = IncludeCommonErrorPageLayoutBinding.bind(netErrorPage);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_tenantInfo;
      RelativeLayout rlTenantInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlTenantInfo == null) {
        break missingId;
      }

      // The root itself fills the public rootView field with no lookup; the cast throws
      // ClassCastException here, before the remaining ids are checked, if the root is not a
      // FrameLayout.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.scanIv;
      ImageView scanIv = ViewBindings.findChildViewById(rootView, id);
      if (scanIv == null) {
        break missingId;
      }

      id = R.id.scanRl;
      RelativeLayout scanRl = ViewBindings.findChildViewById(rootView, id);
      if (scanRl == null) {
        break missingId;
      }

      id = R.id.searchHintTv;
      TextView searchHintTv = ViewBindings.findChildViewById(rootView, id);
      if (searchHintTv == null) {
        break missingId;
      }

      id = R.id.second_floor;
      RelativeLayout secondFloor = ViewBindings.findChildViewById(rootView, id);
      if (secondFloor == null) {
        break missingId;
      }

      id = R.id.second_floor_content;
      FrameLayout secondFloorContent = ViewBindings.findChildViewById(rootView, id);
      if (secondFloorContent == null) {
        break missingId;
      }

      id = R.id.tabs;
      RelativeLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.titlebar;
      ConstraintLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_tenantName;
      TextView tvTenantName = ViewBindings.findChildViewById(rootView, id);
      if (tvTenantName == null) {
        break missingId;
      }

      id = R.id.tv_tenantSolgan;
      TextView tvTenantSolgan = ViewBindings.findChildViewById(rootView, id);
      if (tvTenantSolgan == null) {
        break missingId;
      }

      id = R.id.v_bg;
      ShapeFrameLayout vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_bgRadiusFit;
      // Stored as a plain View, like vBgRadiusFit2, so any view class under this id is accepted.
      View vBgRadiusFit = ViewBindings.findChildViewById(rootView, id);
      if (vBgRadiusFit == null) {
        break missingId;
      }

      id = R.id.v_bgRadiusFit2;
      View vBgRadiusFit2 = ViewBindings.findChildViewById(rootView, id);
      if (vBgRadiusFit2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      SafeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView is cast again for the first argument,
      // and rootView_ from above, the same object, goes in its matching position.
      return new FragmentWorkParentBinding((FrameLayout) rootView, appbar, classics,
          collapsingToolbar, constTop, flContent, header, indicator, ivIndicatorMore, ivSearchTop,
          ivTenantLogo, llTop, binding_netErrorPage, refreshLayout, rlTenantInfo, rootView_, scanIv,
          scanRl, searchHintTv, secondFloor, secondFloorContent, tabs, titlebar, tvTenantName,
          tvTenantSolgan, vBg, vBgRadiusFit, vBgRadiusFit2, viewPager);
    }
    // getResourceName yields the package:type/entry form, so a missing v_bg is reported as the
    // package followed by :id/v_bg; only the first absent id in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the non-null contract of bind and inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
