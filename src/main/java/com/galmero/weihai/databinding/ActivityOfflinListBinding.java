/*
 * Binds the activity_offlin_list layout: a ConstraintLayout root with an EditText, several
 * LinearLayout rows, a SmartRefreshLayout, a RecyclerView and an included error page. bind walks
 * twenty child ids in order. For the netErrorPage include it wraps the found view in
 * IncludeCommonErrorPageLayoutBinding, so callers reach that page's children through a nested
 * binding instead of a plain View. The object is built only after every lookup passes, and both
 * inflate overloads end in bind, so all public fields are non-null. The first absent id stops the
 * walk and is reported by name in a NullPointerException.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmero.weihai.R;

public final class ActivityOfflinListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ShapeLinearLayout ll;

  @NonNull
  public final LinearLayout llApplyStatus;

  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final LinearLayout llOfflineTop;

  @NonNull
  public final LinearLayout llOpenCity;

  /**
   * Unlike the other fields this holds a nested binding, not a view; its root is the view bind
   * found for the netErrorPage id, and its own fields reach the children inside that include.
   */
  @NonNull
  public final IncludeCommonErrorPageLayoutBinding netErrorPage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rel2;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ShapeConstraintLayout search;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView tvApplyStatus;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvOpenCity;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes nineteen views plus the nested error-page binding in declaration order; only bind calls
   * it, after every argument has been resolved.
   */
  private ActivityOfflinListBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView iv, @NonNull ImageView ivBack, @NonNull ImageView ivDel,
      @NonNull ShapeLinearLayout ll, @NonNull LinearLayout llApplyStatus,
      @NonNull LinearLayout llCourse, @NonNull LinearLayout llOfflineTop,
      @NonNull LinearLayout llOpenCity, @NonNull IncludeCommonErrorPageLayoutBinding netErrorPage,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rel2,
      @NonNull RecyclerView rv, @NonNull ShapeConstraintLayout search,
      @NonNull ConstraintLayout titleCl, @NonNull TextView tvApplyStatus,
      @NonNull TextView tvCourse, @NonNull TextView tvOpenCity, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ivDel = ivDel;
    this.ll = ll;
    this.llApplyStatus = llApplyStatus;
    this.llCourse = llCourse;
    this.llOfflineTop = llOfflineTop;
    this.llOpenCity = llOpenCity;
    this.netErrorPage = netErrorPage;
    this.refreshLayout = refreshLayout;
    this.rel2 = rel2;
    this.rv = rv;
    this.search = search;
    this.titleCl = titleCl;
    this.tvApplyStatus = tvApplyStatus;
    this.tvCourse = tvCourse;
    this.tvOpenCity = tvOpenCity;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflinListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from the inflater, and the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than parent;
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_offlin_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call, so callers that attach must
      // pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflinListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ll;
      ShapeLinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_apply_status;
      LinearLayout llApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (llApplyStatus == null) {
        break missingId;
      }

      id = R.id.ll_course;
      LinearLayout llCourse = ViewBindings.findChildViewById(rootView, id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.ll_offline_top;
      LinearLayout llOfflineTop = ViewBindings.findChildViewById(rootView, id);
      if (llOfflineTop == null) {
        break missingId;
      }

      id = R.id.ll_open_city;
      LinearLayout llOpenCity = ViewBindings.findChildViewById(rootView, id);
      if (llOpenCity == null) {
        break missingId;
      }

      id = R.id.netErrorPage;
      // The include is found as a plain View and only then handed to the nested binding's bind,
      // which resolves the include's own children.
      View netErrorPage = ViewBindings.findChildViewById(rootView, id);
      if (netErrorPage == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so if a later id such as rv is
      // absent, this binding is simply dropped when the error is thrown.
      IncludeCommonErrorPageLayoutBinding binding_netErrorPage = IncludeCommonErrorPageLayoutBinding.bind(netErrorPage);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rel2;
      RelativeLayout rel2 = ViewBindings.findChildViewById(rootView, id);
      if (rel2 == null) {
        break missingId;
      }

      id = R.id.rv;
      // rv and refreshLayout are each checked only for presence under rootView, not for any
      // parent-child relation between them.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search;
      ShapeConstraintLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.titleCl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.tv_apply_status;
      TextView tvApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyStatus == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_open_city;
      TextView tvOpenCity = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCity == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twenty checks pass; the cast assumes a ConstraintLayout root and
      // throws ClassCastException for any other root type.
      return new ActivityOfflinListBinding((ConstraintLayout) rootView, etSearch, iv, ivBack, ivDel,
          ll, llApplyStatus, llCourse, llOfflineTop, llOpenCity, binding_netErrorPage, refreshLayout,
          rel2, rv, search, titleCl, tvApplyStatus, tvCourse, tvOpenCity, tvSave, tvTitle);
    }
    // id holds the last id assigned, which is the failed one: if etSearch through ivDel are found
    // but ll is not, the message names ll and the fifteen lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
