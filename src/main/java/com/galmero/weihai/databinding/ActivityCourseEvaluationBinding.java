/*
 * Binds the activity_course_evaluation layout: a ConstraintLayout root, six children found
 * directly, and three included sub-layouts, each wrapped in its own binding class. bind searches
 * for every child by ID in a fixed order and passes each include's view to that include's bind. It
 * throws with the resource name of the first missing ID. inflate builds the tree detached,
 * attaches it if asked, then calls bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class ActivityCourseEvaluationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout botLl;

  /**
   * Holds the binding of the included brief sub-layout, not a plain View, so its children are
   * reached through this object; evaluation and remark below work the same way.
   */
  @NonNull
  public final IncludeCourseBriefLayoutBinding brief;

  @NonNull
  public final IncludeCourseEvaluationLayoutBinding evaluation;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeTextView leftTv;

  /**
   * bind gives this field the root itself instead of searching for it, so main and getRoot()
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final IncludeCourseRemarkLayoutBinding remark;

  @NonNull
  public final ShapeTextView rightTv;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView tvTitle;

  private ActivityCourseEvaluationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout botLl, @NonNull IncludeCourseBriefLayoutBinding brief,
      @NonNull IncludeCourseEvaluationLayoutBinding evaluation, @NonNull ImageView ivBack,
      @NonNull ShapeTextView leftTv, @NonNull ConstraintLayout main,
      @NonNull IncludeCourseRemarkLayoutBinding remark, @NonNull ShapeTextView rightTv,
      @NonNull ConstraintLayout titleCl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.botLl = botLl;
    this.brief = brief;
    this.evaluation = evaluation;
    this.ivBack = ivBack;
    this.leftTv = leftTv;
    this.main = main;
    this.remark = remark;
    this.rightTv = rightTv;
    this.titleCl = titleCl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached for the same reason as the other inflate methods: bind needs the layout's
    // root, not the parent. A true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_course_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseEvaluationBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child so its ID can be reported.
    int id;
    missingId: {
      id = R.id.botLl;
      LinearLayout botLl = ViewBindings.findChildViewById(rootView, id);
      if (botLl == null) {
        break missingId;
      }

      id = R.id.brief;
      View brief = ViewBindings.findChildViewById(rootView, id);
      if (brief == null) {
        break missingId;
      }
      // The include's view goes straight to its own binding's bind before the next lookup runs.
      // Anything that call throws therefore surfaces before the later IDs are checked.
      IncludeCourseBriefLayoutBinding binding_brief = IncludeCourseBriefLayoutBinding.bind(brief);

      id = R.id.evaluation;
      View evaluation = ViewBindings.findChildViewById(rootView, id);
      if (evaluation == null) {
        break missingId;
      }
      IncludeCourseEvaluationLayoutBinding binding_evaluation = IncludeCourseEvaluationLayoutBinding.bind(evaluation);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.leftTv;
      ShapeTextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      // The cast happens partway through the lookups. A root that is not a ConstraintLayout fails
      // here with ClassCastException once botLl through leftTv have been found, before remark is
      // searched.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.remark;
      View remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }
      IncludeCourseRemarkLayoutBinding binding_remark = IncludeCourseRemarkLayoutBinding.bind(remark);

      id = R.id.rightTv;
      ShapeTextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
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

      // The cast root and main are the same object, so it is passed twice: once as rootView and
      // once as main.
      return new ActivityCourseEvaluationBinding((ConstraintLayout) rootView, botLl, binding_brief,
          binding_evaluation, ivBack, leftTv, main, binding_remark, rightTv, titleCl, tvTitle);
    }
    // If remark is absent, id still holds R.id.remark, and the message ends in id/remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
