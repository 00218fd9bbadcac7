/*
 * Connects the activity_cetify_submit layout to typed references: inflate builds the view tree,
 * bind looks up each required view by id and passes them to the private constructor, and the
 * result exposes them as final fields. Six of the fields hold bindings of included layouts, each
 * built by passing the included root view to that layout's own binding class. If any required id
 * is absent, bind stops at the first one and throws instead of returning a partly filled object,
 * so every field of a returned instance is set.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

/**
 * Every field is final, so an instance stays tied to the one view tree it was bound to.
 */
public final class ActivityCetifySubmitBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot with the ConstraintLayout type that bind casts the
   * root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout botLl;

  @NonNull
  public final LinearLayout container;

  /**
   * Holds the object built by IncludeCerWayEmailLayoutBinding.bind from the included view with id
   * email, not the View itself; notice, qysqs, review, sbjnzm and yyzz are held the same way.
   */
  @NonNull
  public final IncludeCerWayEmailLayoutBinding email;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout linTitle;

  @NonNull
  public final IncludeCerWayNoticeLayoutBinding notice;

  @NonNull
  public final ShapeTextView otherTv;

  @NonNull
  public final ImageView privateIv;

  @NonNull
  public final LinearLayout privateLl;

  @NonNull
  public final TextView privateTv;

  @NonNull
  public final IncludeCerWayQysqsLayoutBinding qysqs;

  @NonNull
  public final IncludeCerWayInReviewLayoutBinding review;

  @NonNull
  public final IncludeCerWaySbjnzmLayoutBinding sbjnzm;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShapeTextView submitTv;

  @NonNull
  public final ShapeTextView tipsTv;

  @NonNull
  public final RelativeLayout titleCl;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final IncludeCerWayYyzzLayoutBinding yyzz;

  /**
   * Private, so bind is the only way to get an instance; it only stores arguments that bind has
   * already checked for null.
   */
  private ActivityCetifySubmitBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout botLl,
      @NonNull LinearLayout container, @NonNull IncludeCerWayEmailLayoutBinding email,
      @NonNull ImageView ivBack, @NonNull ImageView ivClear, @NonNull LinearLayout linTitle,
      @NonNull IncludeCerWayNoticeLayoutBinding notice, @NonNull ShapeTextView otherTv,
      @NonNull ImageView privateIv, @NonNull LinearLayout privateLl, @NonNull TextView privateTv,
      @NonNull IncludeCerWayQysqsLayoutBinding qysqs, @NonNull IncludeCerWayInReviewLayoutBinding review,
      @NonNull IncludeCerWaySbjnzmLayoutBinding sbjnzm, @NonNull NestedScrollView scrollView,
      @NonNull ShapeTextView submitTv, @NonNull ShapeTextView tipsTv, @NonNull RelativeLayout titleCl,
      @NonNull TextView tvTitle, @NonNull IncludeCerWayYyzzLayoutBinding yyzz) {
    this.rootView = rootView;
    this.botLl = botLl;
    this.container = container;
    this.email = email;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.linTitle = linTitle;
    this.notice = notice;
    this.otherTv = otherTv;
    this.privateIv = privateIv;
    this.privateLl = privateLl;
    this.privateTv = privateTv;
    this.qysqs = qysqs;
    this.review = review;
    this.sbjnzm = sbjnzm;
    this.scrollView = scrollView;
    this.submitTv = submitTv;
    this.tipsTv = tipsTv;
    this.titleCl = titleCl;
    this.tvTitle = tvTitle;
    this.yyzz = yyzz;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout params from the XML are not applied against any
   * container; use the three-argument form when the view goes into one.
   */
  @NonNull
  public static ActivityCetifySubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The XML is inflated with attachToRoot false so LayoutInflater returns the layout's own root
   * rather than the parent, which bind needs for its lookups and cast; attaching is then done by
   * hand. When attachToParent is true the parent must be non-null because addView is called on it,
   * and the root is already attached if bind then throws.
   */
  @NonNull
  public static ActivityCetifySubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cetify_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in alphabetical order of their id names and reports only the first absent
   * one: with both iv_back and notice missing, the exception names iv_back. Lookups search the
   * descendants of rootView, so it must be the root of this layout, and it must be a
   * ConstraintLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityCetifySubmitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break,
    // skipping all later lookups and the constructor call.
    missingId: {
      id = R.id.botLl;
      LinearLayout botLl = ViewBindings.findChildViewById(rootView, id);
      if (botLl == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.email;
      // Included layouts are found as plain Views and wrapped only after this null check, so their
      // binding classes are never handed a missing root.
      View email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }
      IncludeCerWayEmailLayoutBinding binding_email = IncludeCerWayEmailLayoutBinding.bind(email);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.lin_title;
      LinearLayout linTitle = ViewBindings.findChildViewById(rootView, id);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.notice;
      View notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }
      IncludeCerWayNoticeLayoutBinding binding_notice = IncludeCerWayNoticeLayoutBinding.bind(notice);

      id = R.id.otherTv;
      ShapeTextView otherTv = ViewBindings.findChildViewById(rootView, id);
      if (otherTv == null) {
        break missingId;
      }

      id = R.id.privateIv;
      ImageView privateIv = ViewBindings.findChildViewById(rootView, id);
      if (privateIv == null) {
        break missingId;
      }

      id = R.id.privateLl;
      LinearLayout privateLl = ViewBindings.findChildViewById(rootView, id);
      if (privateLl == null) {
        break missingId;
      }

      id = R.id.privateTv;
      TextView privateTv = ViewBindings.findChildViewById(rootView, id);
      if (privateTv == null) {
        break missingId;
      }

      id = R.id.qysqs;
      View qysqs = ViewBindings.findChildViewById(rootView, id);
      if (qysqs == null) {
        break missingId;
      }
      IncludeCerWayQysqsLayoutBinding binding_qysqs = IncludeCerWayQysqsLayoutBinding.bind(qysqs);

      id = R.id.review;
      View review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }
      IncludeCerWayInReviewLayoutBinding binding_review = IncludeCerWayInReviewLayoutBinding.bind(review);

      id = R.id.sbjnzm;
      View sbjnzm = ViewBindings.findChildViewById(rootView, id);
      if (sbjnzm == null) {
        break missingId;
      }
      IncludeCerWaySbjnzmLayoutBinding binding_sbjnzm = IncludeCerWaySbjnzmLayoutBinding.bind(sbjnzm);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submitTv;
      ShapeTextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      ShapeTextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.titleCl;
      RelativeLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.yyzz;
      View yyzz = ViewBindings.findChildViewById(rootView, id);
      if (yyzz == null) {
        break missingId;
      }
      IncludeCerWayYyzzLayoutBinding binding_yyzz = IncludeCerWayYyzzLayoutBinding.bind(yyzz);

      // Reached only when all twenty lookups succeed, so no null reaches the constructor.
      return new ActivityCetifySubmitBinding((ConstraintLayout) rootView, botLl, container,
          binding_email, ivBack, ivClear, linTitle, binding_notice, otherTv, privateIv,
          privateLl, privateTv, binding_qysqs, binding_review, binding_sbjnzm, scrollView, submitTv,
          tipsTv, titleCl, tvTitle, binding_yyzz);
    }
    // id still holds the failed lookup. getResourceName gives the package:type/entry form, for
    // example "com.galmero.weihai:id/botLl" when botLl is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type and prefix are used for every missing id, so callers can tell which
    // view failed only from the resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
