/*
 * Builds the typed view holder for the decoration center screen. inflate creates the layout, and
 * bind looks up eight required views under its root. These are the back icon, the title, a
 * SmartRefreshLayout, three included layouts wrapped in their own bindings, a LinearLayout
 * container and an empty-state text. Lookups run in a fixed order. The first missing view, or a
 * failure inside an included binding, throws a NullPointerException, so every field of a built
 * binding is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galmero.weihai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed handles for the views with ids in R.layout.activity_decoration_center. Instances come only from bind,
 * which fails unless every view is found.
 */
public final class ActivityDecorationCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final IncludeSkinCenterCustomLayoutBinding custom;

  @NonNull
  public final IncludeSkinCenterLxIpLayoutBinding lx;

  @NonNull
  public final IncludeSkinCenterTabLayoutBinding tab;

  @NonNull
  public final LinearLayout containerLL;

  @NonNull
  public final TextView emptyTv;

  /**
   * This constructor is private and reached only from bind, once all eight lookups and the three
   * nested binds have succeeded. The fields never change afterwards.
   */
  private ActivityDecorationCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull SmartRefreshLayout refreshLayout, @NonNull IncludeSkinCenterCustomLayoutBinding custom, @NonNull IncludeSkinCenterLxIpLayoutBinding lx, @NonNull IncludeSkinCenterTabLayoutBinding tab, @NonNull LinearLayout containerLL, @NonNull TextView emptyTv) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.refreshLayout = refreshLayout;
    this.custom = custom;
    this.lx = lx;
    this.tab = tab;
    this.containerLL = containerLL;
    this.emptyTv = emptyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDecorationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecorationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater create layout params for the root while attachToParent false keeps
    // it detached. addView attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_decoration_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecorationCenterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on break it still names the failed view. If refreshLayout
    // and emptyTv are both missing, refreshLayout is reported because it comes first.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.custom;
      // The include's root is found as a plain View and given to
      // IncludeSkinCenterCustomLayoutBinding.bind, which checks the included children and can
      // throw before lx is looked up.
      View custom_ = ViewBindings.findChildViewById(rootView, id);
      if (custom_ == null) {
        break missingId;
      }
      IncludeSkinCenterCustomLayoutBinding custom = IncludeSkinCenterCustomLayoutBinding.bind(custom_);

      id = R.id.lx;
      View lx_ = ViewBindings.findChildViewById(rootView, id);
      if (lx_ == null) {
        break missingId;
      }
      IncludeSkinCenterLxIpLayoutBinding lx = IncludeSkinCenterLxIpLayoutBinding.bind(lx_);

      id = R.id.tab;
      View tab_ = ViewBindings.findChildViewById(rootView, id);
      if (tab_ == null) {
        break missingId;
      }
      // The three includes are bound in the order custom, lx, tab. A missing child in custom is
      // therefore reported even if lx or tab is also incomplete.
      IncludeSkinCenterTabLayoutBinding tab = IncludeSkinCenterTabLayoutBinding.bind(tab_);

      id = R.id.containerLL;
      // The lookup result is cast to LinearLayout at this assignment. A view with this id but of
      // another class throws ClassCastException rather than giving null.
      LinearLayout containerLL = ViewBindings.findChildViewById(rootView, id);
      if (containerLL == null) {
        break missingId;
      }

      id = R.id.emptyTv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityDecorationCenterBinding((LinearLayout) rootView, ivBack, tvTitle, refreshLayout, custom, lx, tab, containerLL, emptyTv);
    }
    // getResourceName gives the failing id's full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
