/*
 * Binds the views of R.layout.activity_account_manage to twenty typed fields, following an
 * inflate-then-bind flow. inflate builds the tree and may add it to a parent, and bind fetches
 * each id in order, stopping at the first absent view. The binding either holds every listed view
 * or is never created, so no public field is null. Several fields use view classes from the shape,
 * refresh-layout and RecyclerView libraries, and the layout must declare compatible classes at
 * those ids.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmero.weihai.R;

/**
 * Constructed only inside bind, so callers obtain it through inflate or bind.
 */
public final class ActivityAccountManageBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot; every child below sits somewhere under it, including
   * titleCl, which is a ConstraintLayout of its own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout accountCl;

  @NonNull
  public final TextView availableTv;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final ShapeLinearLayout chargeLl;

  @NonNull
  public final TextView chargeTv;

  @NonNull
  public final ShapeTextView confirmTv;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final ImageView detIv;

  @NonNull
  public final TextView detTv;

  @NonNull
  public final ShapeView div;

  @NonNull
  public final ShapeEditText et;

  @NonNull
  public final TextView frozenTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView prefixTv;

  @NonNull
  public final TextView privateTv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the already-checked views; no validation happens here.
   */
  private ActivityAccountManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout accountCl, @NonNull TextView availableTv,
      @NonNull TextView balanceTv, @NonNull ShapeLinearLayout chargeLl, @NonNull TextView chargeTv,
      @NonNull ShapeTextView confirmTv, @NonNull LinearLayout contentLl, @NonNull ImageView detIv,
      @NonNull TextView detTv, @NonNull ShapeView div, @NonNull ShapeEditText et,
      @NonNull TextView frozenTv, @NonNull ImageView ivBack, @NonNull TextView prefixTv,
      @NonNull TextView privateTv, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rv, @NonNull ConstraintLayout titleCl, @NonNull TextView totalTv,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.accountCl = accountCl;
    this.availableTv = availableTv;
    this.balanceTv = balanceTv;
    this.chargeLl = chargeLl;
    this.chargeTv = chargeTv;
    this.confirmTv = confirmTv;
    this.contentLl = contentLl;
    this.detIv = detIv;
    this.detTv = detTv;
    this.div = div;
    this.et = et;
    this.frozenTv = frozenTv;
    this.ivBack = ivBack;
    this.prefixTv = prefixTv;
    this.privateTv = privateTv;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.titleCl = titleCl;
    this.totalTv = totalTv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; the caller adds getRoot() wherever the screen needs it.
   */
  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because the addView call below is made on
   * it without a check.
   */
  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so a true attachToParent results in exactly one addView
    // below rather than two.
    View root = inflater.inflate(R.layout.activity_account_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants carry all twenty ids; the cast into the
   * constructor happens only after every lookup has passed.
   */
  @NonNull
  public static ActivityAccountManageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still in "id" for the error message.
    int id;
    // Any break skips the return and falls through to the throw, with the failing id still held in
    // id.
    missingId: {
      id = R.id.accountCl;
      ShapeConstraintLayout accountCl = ViewBindings.findChildViewById(rootView, id);
      if (accountCl == null) {
        break missingId;
      }

      id = R.id.availableTv;
      TextView availableTv = ViewBindings.findChildViewById(rootView, id);
      if (availableTv == null) {
        break missingId;
      }

      id = R.id.balanceTv;
      TextView balanceTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.chargeLl;
      ShapeLinearLayout chargeLl = ViewBindings.findChildViewById(rootView, id);
      if (chargeLl == null) {
        break missingId;
      }

      id = R.id.chargeTv;
      TextView chargeTv = ViewBindings.findChildViewById(rootView, id);
      if (chargeTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      ShapeTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.contentLl;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.detIv;
      ImageView detIv = ViewBindings.findChildViewById(rootView, id);
      if (detIv == null) {
        break missingId;
      }

      id = R.id.detTv;
      TextView detTv = ViewBindings.findChildViewById(rootView, id);
      if (detTv == null) {
        break missingId;
      }

      id = R.id.div;
      ShapeView div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.et;
      ShapeEditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.frozenTv;
      TextView frozenTv = ViewBindings.findChildViewById(rootView, id);
      if (frozenTv == null) {
        break missingId;
      }

      // The id iv_back is snake case while the field and local are ivBack; tv_title and tvTitle
      // further down follow the same pattern, so searching the layout by the field name will not
      // find the id.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.prefixTv;
      TextView prefixTv = ViewBindings.findChildViewById(rootView, id);
      if (prefixTv == null) {
        break missingId;
      }

      id = R.id.privateTv;
      TextView privateTv = ViewBindings.findChildViewById(rootView, id);
      if (privateTv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      // The generic lookup is cast to RecyclerView at this assignment, so a view of another class
      // at id rv raises ClassCastException here rather than giving null.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.titleCl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.totalTv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; many are TextView, so a mix-up
      // compiles but binds the wrong views.
      return new ActivityAccountManageBinding((ConstraintLayout) rootView, accountCl, availableTv,
          balanceTv, chargeLl, chargeTv, confirmTv, contentLl, detIv, detTv, div, et, frozenTv,
          ivBack, prefixTv, privateTv, refreshLayout, rv, titleCl, totalTv, tvTitle);
    }
    // For example if every view through detTv is found but div is absent, id is R.id.div and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
