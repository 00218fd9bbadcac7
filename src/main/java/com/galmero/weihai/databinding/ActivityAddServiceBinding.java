/*
 * Gives typed, null-checked access to the views of the add-service screen, which holds a title
 * bar, a refresh container and two lists with their headers. Callers inflate through one of the
 * two inflate overloads, or bind an existing tree, and both paths end in bind. bind resolves
 * fourteen child ids in turn, keeps the last id tried in a shared local and, on the first miss,
 * throws with that id's resource name. The result is immutable and holds no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmero.weihai.R;

public final class ActivityAddServiceBinding implements ViewBinding {
  /**
   * The layout's top view, typed as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutBuy;

  @NonNull
  public final ConstraintLayout layoutRecommend;

  /**
   * Declared as a plain View, so any widget carrying the id satisfies the lookup and no narrower
   * API is exposed to callers.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llService;

  /**
   * The refresh container from the SmartRefresh library. Pull and load listeners are wired
   * elsewhere, not by this binding.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final RecyclerView rvBuy;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the call at the end of bind, which lists the views in the same
   * order they are looked up.
   */
  private ActivityAddServiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout layoutBuy, @NonNull ConstraintLayout layoutRecommend,
      @NonNull View line, @NonNull LinearLayout llService,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relTitle,
      @NonNull RecyclerView rvBuy, @NonNull RecyclerView rvRecommend, @NonNull TextView title,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView tvManage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutBuy = layoutBuy;
    this.layoutRecommend = layoutRecommend;
    this.line = line;
    this.llService = llService;
    this.refreshLayout = refreshLayout;
    this.relTitle = relTitle;
    this.rvBuy = rvBuy;
    this.rvRecommend = rvRecommend;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
    this.tvManage = tvManage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until someone adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding manually afterwards lets bind always receive
    // the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.activity_add_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddServiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets every failed check share a single exit, with id holding whichever
    // lookup was the last to run.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_buy;
      ConstraintLayout layoutBuy = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuy == null) {
        break missingId;
      }

      id = R.id.layout_recommend;
      ConstraintLayout layoutRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommend == null) {
        break missingId;
      }

      // The id line maps to a field of the same name. Because the type is View, this check only
      // proves the id is present.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      // Each lookup's declared type is the target of an unchecked generic cast, so a view of
      // another class under this id fails with ClassCastException on assignment rather than taking
      // the null branch.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.rv_buy;
      RecyclerView rvBuy = ViewBindings.findChildViewById(rootView, id);
      if (rvBuy == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      // The three title views are checked separately. Missing title2 while title and title1 are
      // present reports title2, since the earlier checks pass.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout assumes the layout's top element is that class or a subclass
      // of it.
      return new ActivityAddServiceBinding((LinearLayout) rootView, ivBack, layoutBuy,
          layoutRecommend, line, llService, refreshLayout, relTitle, rvBuy, rvRecommend, title,
          title1, title2, tvManage, tvTitle);
    }
    // getResourceName yields the package:type/entry form of the id, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
