/*
 * Binds the activity_wh_service_list layout, including an included error page, to typed fields.
 * bind looks up eight ids in order. For errorPage it finds the include's root view and hands it to
 * IncludeCommonErrorPageLayoutBinding.bind, so that field holds a nested binding rather than a
 * View. The first id not found ends bind with a NullPointerException naming it. Otherwise the
 * constructor receives the root, the nested binding and the seven other views.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmero.weihai.R;

public final class ActivityWhServiceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding, not a view, so the included page's parts are reached through that binding's
   * own fields and its getRoot.
   */
  @NonNull
  public final IncludeCommonErrorPageLayoutBinding errorPage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeLinearLayout ll;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private ActivityWhServiceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeCommonErrorPageLayoutBinding errorPage, @NonNull ImageView ivBack,
      @NonNull ShapeLinearLayout ll, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rv, @NonNull ConstraintLayout titleCl, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.errorPage = errorPage;
    this.ivBack = ivBack;
    this.ll = ll;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.titleCl = titleCl;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent below only when asked; asking with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_wh_service_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhServiceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorPage;
      // Looked up as a plain View because the nested bind on the next line handles the include's
      // contents.
      View errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }
      // Runs before the remaining ids are checked, so if the nested bind throws, that exception
      // surfaces before any check of iv_back or the later views.
      IncludeCommonErrorPageLayoutBinding binding_errorPage = IncludeCommonErrorPageLayoutBinding.bind(errorPage);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll;
      ShapeLinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.titleCl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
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

      // Reached only after all eight lookups return non-null. The root is cast to ConstraintLayout
      // for the private field and throws ClassCastException if it is another type.
      return new ActivityWhServiceListBinding((ConstraintLayout) rootView, binding_errorPage, ivBack,
          ll, refreshLayout, rv, titleCl, tvSave, tvTitle);
    }
    // id still holds the value assigned just before the failed lookup, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
