/*
 * Holds typed references to the sixteen child views of the item_list_course layout under a
 * LinearLayout root: six ShapeTextViews, a RoundedImageView, a plain View, two LinearLayouts and
 * six TextViews. inflate turns the layout into a view tree, optionally adds it to a parent, and
 * hands the root to bind. bind looks up every child by id in a fixed order and builds the binding
 * only when all sixteen are present; otherwise it throws a NullPointerException naming the first
 * absent id. All fields are final, so one binding stays tied to one inflated tree.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class ItemListCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnCourseCertificate;

  @NonNull
  public final ShapeTextView btnCourseDetail;

  @NonNull
  public final ShapeTextView btnCourseSurvey;

  @NonNull
  public final ShapeTextView btnCourseTicket;

  @NonNull
  public final ShapeTextView evaluationTv;

  @NonNull
  public final RoundedImageView ivCourseCover;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llCourseDown;

  @NonNull
  public final LinearLayout llCourseTag;

  @NonNull
  public final ShapeTextView refundTv;

  @NonNull
  public final TextView tvCourseAddress;

  @NonNull
  public final TextView tvCourseChangetype;

  @NonNull
  public final TextView tvCourseDate;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseStauts;

  @NonNull
  public final TextView tvCourseStudycount;

  /**
   * Parameters come in the same order bind finds the views. Six share ShapeTextView and six share
   * TextView, so swapping two of the same type would still compile but would bind the wrong views.
   */
  private ItemListCourseBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnCourseCertificate, @NonNull ShapeTextView btnCourseDetail,
      @NonNull ShapeTextView btnCourseSurvey, @NonNull ShapeTextView btnCourseTicket,
      @NonNull ShapeTextView evaluationTv, @NonNull RoundedImageView ivCourseCover,
      @NonNull View line, @NonNull LinearLayout llCourseDown, @NonNull LinearLayout llCourseTag,
      @NonNull ShapeTextView refundTv, @NonNull TextView tvCourseAddress,
      @NonNull TextView tvCourseChangetype, @NonNull TextView tvCourseDate,
      @NonNull TextView tvCourseName, @NonNull TextView tvCourseStauts,
      @NonNull TextView tvCourseStudycount) {
    this.rootView = rootView;
    this.btnCourseCertificate = btnCourseCertificate;
    this.btnCourseDetail = btnCourseDetail;
    this.btnCourseSurvey = btnCourseSurvey;
    this.btnCourseTicket = btnCourseTicket;
    this.evaluationTv = evaluationTv;
    this.ivCourseCover = ivCourseCover;
    this.line = line;
    this.llCourseDown = llCourseDown;
    this.llCourseTag = llCourseTag;
    this.refundTv = refundTv;
    this.tvCourseAddress = tvCourseAddress;
    this.tvCourseChangetype = tvCourseChangetype;
    this.tvCourseDate = tvCourseDate;
    this.tvCourseName = tvCourseName;
    this.tvCourseStauts = tvCourseStauts;
    this.tvCourseStudycount = tvCourseStudycount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only provides layout params for the root; adding the root to it is
    // a separate step guarded by attachToParent.
    View root = inflater.inflate(R.layout.item_list_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCourseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Each of the sixteen lookups sets id before searching, so a break always leaves id on the
    // view just found missing. For example, if every view up to iv_course_cover exists but line
    // does not, id equals R.id.line and the ten later lookups are skipped.
    missingId: {
      id = R.id.btn_course_certificate;
      ShapeTextView btnCourseCertificate = ViewBindings.findChildViewById(rootView, id);
      if (btnCourseCertificate == null) {
        break missingId;
      }

      id = R.id.btn_course_detail;
      ShapeTextView btnCourseDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnCourseDetail == null) {
        break missingId;
      }

      id = R.id.btn_course_survey;
      ShapeTextView btnCourseSurvey = ViewBindings.findChildViewById(rootView, id);
      if (btnCourseSurvey == null) {
        break missingId;
      }

      id = R.id.btn_course_ticket;
      ShapeTextView btnCourseTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnCourseTicket == null) {
        break missingId;
      }

      id = R.id.evaluationTv;
      ShapeTextView evaluationTv = ViewBindings.findChildViewById(rootView, id);
      if (evaluationTv == null) {
        break missingId;
      }

      id = R.id.iv_course_cover;
      RoundedImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      // line is typed as a plain View, so any view type with this id is accepted. R.id.line is
      // also looked up by the item_list_apply binding, but each search is limited to its own root,
      // so the two layouts do not interfere.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_course_down;
      LinearLayout llCourseDown = ViewBindings.findChildViewById(rootView, id);
      if (llCourseDown == null) {
        break missingId;
      }

      id = R.id.ll_course_tag;
      LinearLayout llCourseTag = ViewBindings.findChildViewById(rootView, id);
      if (llCourseTag == null) {
        break missingId;
      }

      // refundTv and evaluationTv keep their own id spelling, so a renamed id in the layout must
      // be matched here and in the field name.
      id = R.id.refundTv;
      ShapeTextView refundTv = ViewBindings.findChildViewById(rootView, id);
      if (refundTv == null) {
        break missingId;
      }

      id = R.id.tv_course_address;
      TextView tvCourseAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseAddress == null) {
        break missingId;
      }

      id = R.id.tv_course_changetype;
      TextView tvCourseChangetype = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseChangetype == null) {
        break missingId;
      }

      id = R.id.tv_course_date;
      TextView tvCourseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDate == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_stauts;
      TextView tvCourseStauts = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStauts == null) {
        break missingId;
      }

      id = R.id.tv_course_studycount;
      TextView tvCourseStudycount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStudycount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found; a root of any other
      // type then fails with ClassCastException instead of the missing-view error.
      return new ItemListCourseBinding((LinearLayout) rootView, btnCourseCertificate, btnCourseDetail,
          btnCourseSurvey, btnCourseTicket, evaluationTv, ivCourseCover, line, llCourseDown,
          llCourseTag, refundTv, tvCourseAddress, tvCourseChangetype, tvCourseDate, tvCourseName,
          tvCourseStauts, tvCourseStudycount);
    }
    // Converts the last id tried into its resource name for the message, so the error names the
    // exact layout entry bind could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
