/*
 * Wraps the view tree of the activity_scene_beauty_det layout, whose root is a ConstraintLayout,
 * in twenty-one public, final fields plus the root. One of those fields is a nested binding for an
 * included layout. inflate builds the tree and passes it to bind, which looks up each id among the
 * root's children in a fixed order and stops at the first one absent. Only when every lookup
 * succeeds does the private constructor receive all the views.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class ActivitySceneBeautyDetBinding implements ViewBinding {
  /**
   * Not looked up by id: it is the view given to bind, cast to ConstraintLayout only in the return
   * statement, after every child lookup has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView addTv;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView cCountTv;

  /**
   * Typed as plain View, so any kind of view carrying the caseTabDash id satisfies bind, and the
   * same holds for detTabDash and line.
   */
  @NonNull
  public final View caseTabDash;

  @NonNull
  public final AppCompatTextView caseTabTv;

  @NonNull
  public final ImageView collectIv;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View detTabDash;

  @NonNull
  public final AppCompatTextView detTabTv;

  /**
   * A binding, not a view. bind finds the view under introLl and wraps it with
   * IncludeBeautyServiceDetLayoutBinding.bind, so the included section's own children are reached
   * through this field.
   */
  @NonNull
  public final IncludeBeautyServiceDetLayoutBinding introLl;

  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout purchaseLl;

  @NonNull
  public final ShapeTextView purchaseTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView shareIv;

  /**
   * Found by id among the root's children, so it is not the root itself, although both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the argument order in bind's return statement. Several neighbours
   * share a type, such as the View fields or the ImageView ones, so a swapped pair would still
   * compile and bind the wrong view.
   */
  private ActivitySceneBeautyDetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView addTv, @NonNull AppBarLayout appBarLayout, @NonNull TextView cCountTv,
      @NonNull View caseTabDash, @NonNull AppCompatTextView caseTabTv, @NonNull ImageView collectIv,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull View detTabDash,
      @NonNull AppCompatTextView detTabTv, @NonNull IncludeBeautyServiceDetLayoutBinding introLl,
      @NonNull RoundedImageView iv, @NonNull ImageView ivBack, @NonNull View line,
      @NonNull LinearLayout purchaseLl, @NonNull ShapeTextView purchaseTv, @NonNull RecyclerView rv,
      @NonNull ImageView shareIv, @NonNull ConstraintLayout titleCl, @NonNull TextView titleTv,
      @NonNull ImageView topIv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addTv = addTv;
    this.appBarLayout = appBarLayout;
    this.cCountTv = cCountTv;
    this.caseTabDash = caseTabDash;
    this.caseTabTv = caseTabTv;
    this.collectIv = collectIv;
    this.coordinatorLayout = coordinatorLayout;
    this.detTabDash = detTabDash;
    this.detTabTv = detTabTv;
    this.introLl = introLl;
    this.iv = iv;
    this.ivBack = ivBack;
    this.line = line;
    this.purchaseLl = purchaseLl;
    this.purchaseTv = purchaseTv;
    this.rv = rv;
    this.shareIv = shareIv;
    this.titleCl = titleCl;
    this.titleTv = titleTv;
    this.topIv = topIv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneBeautyDetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place getRoot in a
    // container or activity.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneBeautyDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scene_beauty_det, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneBeautyDetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each block sets id, searches, and breaks on null, so after a break id names the first
    // missing view. For example, if detTabTv is absent, the eight lookups before it succeeded and
    // the twelve after it never ran.
    missingId: {
      id = R.id.addTv;
      ShapeTextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cCountTv;
      TextView cCountTv = ViewBindings.findChildViewById(rootView, id);
      if (cCountTv == null) {
        break missingId;
      }

      id = R.id.caseTabDash;
      View caseTabDash = ViewBindings.findChildViewById(rootView, id);
      if (caseTabDash == null) {
        break missingId;
      }

      id = R.id.caseTabTv;
      AppCompatTextView caseTabTv = ViewBindings.findChildViewById(rootView, id);
      if (caseTabTv == null) {
        break missingId;
      }

      id = R.id.collectIv;
      ImageView collectIv = ViewBindings.findChildViewById(rootView, id);
      if (collectIv == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.detTabDash;
      View detTabDash = ViewBindings.findChildViewById(rootView, id);
      if (detTabDash == null) {
        break missingId;
      }

      id = R.id.detTabTv;
      AppCompatTextView detTabTv = ViewBindings.findChildViewById(rootView, id);
      if (detTabTv == null) {
        break missingId;
      }

      id = R.id.introLl;
      View introLl = ViewBindings.findChildViewById(rootView, id);
      if (introLl == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found, before the remaining lookups,
      // so any failure raised by that nested bind surfaces ahead of a missing iv or later id.
      IncludeBeautyServiceDetLayoutBinding binding_introLl = IncludeBeautyServiceDetLayoutBinding.bind(introLl);

      id = R.id.iv;
      RoundedImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.purchaseLl;
      LinearLayout purchaseLl = ViewBindings.findChildViewById(rootView, id);
      if (purchaseLl == null) {
        break missingId;
      }

      id = R.id.purchaseTv;
      ShapeTextView purchaseTv = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.shareIv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.titleCl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topIv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null views, and the root cast here
      // is the last step that can still fail.
      return new ActivitySceneBeautyDetBinding((ConstraintLayout) rootView, addTv, appBarLayout,
          cCountTv, caseTabDash, caseTabTv, collectIv, coordinatorLayout, detTabDash, detTabTv,
          binding_introLl, iv, ivBack, line, purchaseLl, purchaseTv, rv, shareIv, titleCl, titleTv,
          topIv, tvTitle);
    }
    // Turns the integer id left by the break into its package:type/entry name, so a missing
    // purchaseTv is reported with a name ending in id/purchaseTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
