/*
 * Binds the activity_course_refund layout: a ConstraintLayout root, eleven children found
 * directly, and four included sub-layouts (brief, pubPayment, steps, student), each wrapped in its
 * own binding class. inflate builds the tree detached, optionally adds it to a parent, then calls
 * bind. bind searches for children by ID in a fixed order, passes each include's view to that
 * include's bind, and throws with the resource name of the first ID it cannot find. A returned
 * instance therefore has every field set, and its fields never change afterwards.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.galmero.weihai.R;

/**
 * Instances come only from bind. Each field mirrors its layout ID in camel case: iv_order_qrCode
 * is stored as ivOrderQrCode and tv_order_userName as tvOrderUserName.
 */
public final class ActivityCourseRefundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds an include binding, not a raw View, like pubPayment, steps and student. The views inside
   * the include are reached through it.
   */
  @NonNull
  public final IncludeCourseBriefLayoutBinding brief;

  @NonNull
  public final ShapeLinearLayout guessLl;

  @NonNull
  public final TextView guessTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeImageView ivOrderAvatar;

  @NonNull
  public final ShapeImageView ivOrderQrCode;

  @NonNull
  public final LinearLayout llInterested;

  @NonNull
  public final ShapeLinearLayout llOrderWechatQrcode;

  /**
   * This is the root itself, not a searched child, so it is the same object as rootView and as the
   * value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final IncludePublicPaymentStepLayoutBinding pubPayment;

  @NonNull
  public final IncludeRefundStep2LayoutBinding steps;

  @NonNull
  public final IncludeRefundStudentInfoLayoutBinding student;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView tvOrderScan;

  @NonNull
  public final TextView tvOrderUserName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView walletTv;

  @NonNull
  public final TextView wxTipsTv;

  /**
   * Arguments are positional and follow the field order. Seven of them are TextView, plus several
   * ShapeImageView and layout pairs, so a swap still compiles but binds the wrong view. Keep the
   * parameters, the assignments and the call in bind in step.
   */
  private ActivityCourseRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeCourseBriefLayoutBinding brief, @NonNull ShapeLinearLayout guessLl,
      @NonNull TextView guessTv, @NonNull ImageView ivBack,
      @NonNull ShapeImageView ivOrderAvatar, @NonNull ShapeImageView ivOrderQrCode,
      @NonNull LinearLayout llInterested, @NonNull ShapeLinearLayout llOrderWechatQrcode,
      @NonNull ConstraintLayout main, @NonNull IncludePublicPaymentStepLayoutBinding pubPayment,
      @NonNull IncludeRefundStep2LayoutBinding steps,
      @NonNull IncludeRefundStudentInfoLayoutBinding student, @NonNull ConstraintLayout titleCl,
      @NonNull TextView tvOrderScan, @NonNull TextView tvOrderUserName, @NonNull TextView tvTitle,
      @NonNull TextView walletTv, @NonNull TextView wxTipsTv) {
    this.rootView = rootView;
    this.brief = brief;
    this.guessLl = guessLl;
    this.guessTv = guessTv;
    this.ivBack = ivBack;
    this.ivOrderAvatar = ivOrderAvatar;
    this.ivOrderQrCode = ivOrderQrCode;
    this.llInterested = llInterested;
    this.llOrderWechatQrcode = llOrderWechatQrcode;
    this.main = main;
    this.pubPayment = pubPayment;
    this.steps = steps;
    this.student = student;
    this.titleCl = titleCl;
    this.tvOrderScan = tvOrderScan;
    this.tvOrderUserName = tvOrderUserName;
    this.tvTitle = tvTitle;
    this.walletTv = walletTv;
    this.wxTipsTv = wxTipsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind receives the layout's root and not the
    // parent. attachToParent set to true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_course_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseRefundBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child so its ID can be reported.
    int id;
    // Each step sets id before searching, so a break leaves id naming the missing view. Lookups
    // run top to bottom, and only the first gap is ever reported.
    missingId: {
      id = R.id.brief;
      View brief = ViewBindings.findChildViewById(rootView, id);
      if (brief == null) {
        break missingId;
      }
      // The include binding is built right after its view is found, before the next lookup runs.
      IncludeCourseBriefLayoutBinding binding_brief = IncludeCourseBriefLayoutBinding.bind(brief);

      id = R.id.guessLl;
      ShapeLinearLayout guessLl = ViewBindings.findChildViewById(rootView, id);
      if (guessLl == null) {
        break missingId;
      }

      id = R.id.guessTv;
      TextView guessTv = ViewBindings.findChildViewById(rootView, id);
      if (guessTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_order_avatar;
      ShapeImageView ivOrderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderAvatar == null) {
        break missingId;
      }

      id = R.id.iv_order_qrCode;
      ShapeImageView ivOrderQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderQrCode == null) {
        break missingId;
      }

      id = R.id.ll_interested;
      LinearLayout llInterested = ViewBindings.findChildViewById(rootView, id);
      if (llInterested == null) {
        break missingId;
      }

      id = R.id.ll_order_wechat_qrcode;
      ShapeLinearLayout llOrderWechatQrcode = ViewBindings.findChildViewById(rootView, id);
      if (llOrderWechatQrcode == null) {
        break missingId;
      }

      // The cast happens partway through the lookups. A root that is not a ConstraintLayout fails
      // here with ClassCastException after brief through llOrderWechatQrcode are found, before
      // pubPayment is searched.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.pubPayment;
      View pubPayment = ViewBindings.findChildViewById(rootView, id);
      if (pubPayment == null) {
        break missingId;
      }
      // If pubPayment is present but steps is absent, this call has already run, and the break
      // from the steps check reports id/steps.
      IncludePublicPaymentStepLayoutBinding binding_pubPayment = IncludePublicPaymentStepLayoutBinding.bind(pubPayment);

      id = R.id.steps;
      View steps = ViewBindings.findChildViewById(rootView, id);
      if (steps == null) {
        break missingId;
      }
      IncludeRefundStep2LayoutBinding binding_steps = IncludeRefundStep2LayoutBinding.bind(steps);

      id = R.id.student;
      View student = ViewBindings.findChildViewById(rootView, id);
      if (student == null) {
        break missingId;
      }
      IncludeRefundStudentInfoLayoutBinding binding_student = IncludeRefundStudentInfoLayoutBinding.bind(student);

      id = R.id.titleCl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.tv_order_scan;
      TextView tvOrderScan = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderScan == null) {
        break missingId;
      }

      id = R.id.tv_order_userName;
      TextView tvOrderUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderUserName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.walletTv;
      TextView walletTv = ViewBindings.findChildViewById(rootView, id);
      if (walletTv == null) {
        break missingId;
      }

      id = R.id.wxTipsTv;
      TextView wxTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (wxTipsTv == null) {
        break missingId;
      }

      // This is reached only when all lookups succeed. The cast root goes in twice: once as
      // rootView and once as main.
      return new ActivityCourseRefundBinding((ConstraintLayout) rootView, binding_brief, guessLl,
          guessTv, ivBack, ivOrderAvatar, ivOrderQrCode, llInterested, llOrderWechatQrcode,
          main, binding_pubPayment, binding_steps, binding_student, titleCl, tvOrderScan,
          tvOrderUserName, tvTitle, walletTv, wxTipsTv);
    }
    // getResourceName gives the package:type/entry form, such as <package>:id/wxTipsTv, when
    // wxTipsTv is the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
