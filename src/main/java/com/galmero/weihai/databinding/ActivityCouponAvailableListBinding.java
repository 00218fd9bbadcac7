/*
 * Binds the views of the activity_coupon_available_list layout to final, typed fields. inflate
 * creates the layout and forwards its top view to bind. bind resolves ten child views by id, stops
 * at the first missing one, and only when all are found builds the binding through the private
 * constructor. bind also works on any view already inflated from this layout. The returned object
 * holds only view references and keeps no other state.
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

import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmero.weihai.R;

public final class ActivityCouponAvailableListBinding implements ViewBinding {
  /**
   * Top ConstraintLayout of the layout, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout purchaseLl;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ShapeTextView submitTv;

  @NonNull
  public final RelativeLayout sumLl;

  @NonNull
  public final TextView sumTv;

  @NonNull
  public final TextView sumValueTv;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView tvTitle;

  private ActivityCouponAvailableListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout purchaseLl,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull ShapeTextView submitTv, @NonNull RelativeLayout sumLl, @NonNull TextView sumTv,
      @NonNull TextView sumValueTv, @NonNull ConstraintLayout titleCl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.purchaseLl = purchaseLl;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.submitTv = submitTv;
    this.sumLl = sumLl;
    this.sumTv = sumTv;
    this.sumValueTv = sumValueTv;
    this.titleCl = titleCl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponAvailableListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is neither attached nor given layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponAvailableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted. Attaching is done by addView below, so that
    // this call returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_coupon_available_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponAvailableListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, starting with iv_back, so when several views are missing only
      // the first of them appears in the error.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.purchaseLl;
      LinearLayout purchaseLl = ViewBindings.findChildViewById(rootView, id);
      if (purchaseLl == null) {
        break missingId;
      }

      // Each lookup searches the descendants of rootView, not only its direct children, so rv is
      // found by its own id even if it sits inside refreshLayout.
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

      id = R.id.submitTv;
      ShapeTextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.sumLl;
      RelativeLayout sumLl = ViewBindings.findChildViewById(rootView, id);
      if (sumLl == null) {
        break missingId;
      }

      id = R.id.sumTv;
      TextView sumTv = ViewBindings.findChildViewById(rootView, id);
      if (sumTv == null) {
        break missingId;
      }

      id = R.id.sumValueTv;
      TextView sumValueTv = ViewBindings.findChildViewById(rootView, id);
      if (sumValueTv == null) {
        break missingId;
      }

      id = R.id.titleCl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown after every lookup has passed.
      return new ActivityCouponAvailableListBinding((ConstraintLayout) rootView, ivBack, purchaseLl,
          refreshLayout, rv, submitTv, sumLl, sumTv, sumValueTv, titleCl, tvTitle);
    }
    // Reached only through a break, since the block's normal exit is the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
