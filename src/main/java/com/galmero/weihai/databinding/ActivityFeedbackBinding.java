/*
 * Binds the activity_feedback layout. inflate builds the view tree, bind looks up its 22 child
 * views by id, and the private constructor stores them with the LinearLayout root in final fields.
 * An instance exists only when every lookup has found its view; otherwise bind throws a
 * NullPointerException naming the first id it missed. The imgShow, imgFeedback and
 * imgFeedbackDelelte fields each come in three, named with no suffix, 2 and 3, and each maps to
 * its own id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

/**
 * All references are final and refer to the one tree given to bind, so a re-inflated layout needs
 * a fresh binding.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnCommit;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView imgFeedback;

  @NonNull
  public final ImageView imgFeedback2;

  @NonNull
  public final ImageView imgFeedback3;

  @NonNull
  public final ImageView imgFeedbackDelelte;

  @NonNull
  public final ImageView imgFeedbackDelelte2;

  @NonNull
  public final ImageView imgFeedbackDelelte3;

  @NonNull
  public final ConstraintLayout imgShow;

  @NonNull
  public final ConstraintLayout imgShow2;

  @NonNull
  public final ConstraintLayout imgShow3;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView uploadTv;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnCommit, @NonNull TextView desTv, @NonNull EditText etFeedback,
      @NonNull EditText etPhone, @NonNull ImageView imgFeedback, @NonNull ImageView imgFeedback2,
      @NonNull ImageView imgFeedback3, @NonNull ImageView imgFeedbackDelelte,
      @NonNull ImageView imgFeedbackDelelte2, @NonNull ImageView imgFeedbackDelelte3,
      @NonNull ConstraintLayout imgShow, @NonNull ConstraintLayout imgShow2,
      @NonNull ConstraintLayout imgShow3, @NonNull ImageView ivAdd, @NonNull ImageView ivBack,
      @NonNull ImageView ivClearPhone, @NonNull TextView mobileTv,
      @NonNull RelativeLayout relTitle, @NonNull TextView rightTv, @NonNull TextView tipsTv,
      @NonNull TextView tvTitle, @NonNull TextView uploadTv) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.desTv = desTv;
    this.etFeedback = etFeedback;
    this.etPhone = etPhone;
    this.imgFeedback = imgFeedback;
    this.imgFeedback2 = imgFeedback2;
    this.imgFeedback3 = imgFeedback3;
    this.imgFeedbackDelelte = imgFeedbackDelelte;
    this.imgFeedbackDelelte2 = imgFeedbackDelelte2;
    this.imgFeedbackDelelte3 = imgFeedbackDelelte3;
    this.imgShow = imgShow;
    this.imgShow2 = imgShow2;
    this.imgShow3 = imgShow3;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivClearPhone = ivClearPhone;
    this.mobileTv = mobileTv;
    this.relTitle = relTitle;
    this.rightTv = rightTv;
    this.tipsTv = tipsTv;
    this.tvTitle = tvTitle;
    this.uploadTv = uploadTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the layout root itself; with true it
    // would return parent, which bind cannot use.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Adding happens before binding, so a failed lookup leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup keeps it equal to the view being sought, which is what the
      // message needs after a break.
      id = R.id.btn_commit;
      // findChildViewById looks under each child of rootView, not at rootView itself, and returns
      // null when nothing has the id. A view with this id of another type throws
      // ClassCastException at this assignment.
      ShapeTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.desTv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.img_feedback;
      ImageView imgFeedback = ViewBindings.findChildViewById(rootView, id);
      if (imgFeedback == null) {
        break missingId;
      }

      id = R.id.img_feedback2;
      ImageView imgFeedback2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFeedback2 == null) {
        break missingId;
      }

      id = R.id.img_feedback3;
      ImageView imgFeedback3 = ViewBindings.findChildViewById(rootView, id);
      if (imgFeedback3 == null) {
        break missingId;
      }

      id = R.id.img_feedback_delelte;
      ImageView imgFeedbackDelelte = ViewBindings.findChildViewById(rootView, id);
      if (imgFeedbackDelelte == null) {
        break missingId;
      }

      id = R.id.img_feedback_delelte2;
      ImageView imgFeedbackDelelte2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFeedbackDelelte2 == null) {
        break missingId;
      }

      id = R.id.img_feedback_delelte3;
      ImageView imgFeedbackDelelte3 = ViewBindings.findChildViewById(rootView, id);
      if (imgFeedbackDelelte3 == null) {
        break missingId;
      }

      id = R.id.img_show;
      ConstraintLayout imgShow = ViewBindings.findChildViewById(rootView, id);
      if (imgShow == null) {
        break missingId;
      }

      id = R.id.img_show2;
      ConstraintLayout imgShow2 = ViewBindings.findChildViewById(rootView, id);
      if (imgShow2 == null) {
        break missingId;
      }

      id = R.id.img_show3;
      ConstraintLayout imgShow3 = ViewBindings.findChildViewById(rootView, id);
      if (imgShow3 == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      // R.id.iv_back and R.id.tv_title are also looked up by the e-sign binding; each search is
      // confined to the rootView it is given, so a shared id does not reach across layouts.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clearPhone;
      ImageView ivClearPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPhone == null) {
        break missingId;
      }

      id = R.id.mobileTv;
      TextView mobileTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileTv == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.rightTv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.uploadTv;
      TextView uploadTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadTv == null) {
        break missingId;
      }

      // Reached only when all 22 views were found; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityFeedbackBinding((LinearLayout) rootView, btnCommit, desTv, etFeedback,
          etPhone, imgFeedback, imgFeedback2, imgFeedback3, imgFeedbackDelelte, imgFeedbackDelelte2,
          imgFeedbackDelelte3, imgShow, imgShow2, imgShow3, ivAdd, ivBack, ivClearPhone, mobileTv,
          relTitle, rightTv, tipsTv, tvTitle, uploadTv);
    }
    // Gives the full name, for example "com.galmero.weihai:id/uploadTv", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends here with an exception; bind never returns a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
