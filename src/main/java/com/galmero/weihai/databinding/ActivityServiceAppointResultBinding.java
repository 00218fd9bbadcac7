/*
 * Creates and holds typed references to the views of the activity_service_appoint_result layout.
 * inflate builds the view tree and passes its root to bind, which finds each required view in a
 * fixed order and either builds the binding with all of them or throws naming the first view it
 * could not find. getRoot returns the top ConstraintLayout for the activity to show.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class ActivityServiceAppointResultBinding implements ViewBinding {
  /**
   * The top view, which bind casts to ConstraintLayout; another root type would fail that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final, set once by the constructor, and never null because bind refuses
   * to build the object while a view is absent.
   */
  @NonNull
  public final ShapeConstraintLayout appointLl;

  @NonNull
  public final LinearLayout botLl;

  @NonNull
  public final ShapeTextView botTv;

  @NonNull
  public final ShapeLinearLayout codeLl;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final ImageView endIv;

  @NonNull
  public final TextView endTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView qrIv;

  @NonNull
  public final ImageView startIv;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final TextView successTv;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind; it stores references without any lookups or checks.
   */
  private ActivityServiceAppointResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout appointLl, @NonNull LinearLayout botLl,
      @NonNull ShapeTextView botTv, @NonNull ShapeLinearLayout codeLl, @NonNull TextView dateTv,
      @NonNull TextView desTv, @NonNull ImageView endIv, @NonNull TextView endTv,
      @NonNull TextView hintTv, @NonNull ImageView ivBack, @NonNull ImageView qrIv,
      @NonNull ImageView startIv, @NonNull TextView startTv, @NonNull TextView successTv,
      @NonNull ConstraintLayout titleCl, @NonNull TextView titleTv, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appointLl = appointLl;
    this.botLl = botLl;
    this.botTv = botTv;
    this.codeLl = codeLl;
    this.dateTv = dateTv;
    this.desTv = desTv;
    this.endIv = endIv;
    this.endTv = endTv;
    this.hintTv = hintTv;
    this.ivBack = ivBack;
    this.qrIv = qrIv;
    this.startIv = startIv;
    this.startTv = startTv;
    this.successTv = successTv;
    this.titleCl = titleCl;
    this.titleTv = titleTv;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root view bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes cannot be turned into layout params.
   */
  @NonNull
  public static ActivityServiceAppointResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityServiceAppointResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, not the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_service_appoint_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in a fixed order and stops at the first absent one, so only that view is reported
   * even when several are absent.
   */
  @NonNull
  public static ActivityServiceAppointResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.appointLl;
      ShapeConstraintLayout appointLl = ViewBindings.findChildViewById(rootView, id);
      if (appointLl == null) {
        break missingId;
      }

      id = R.id.botLl;
      LinearLayout botLl = ViewBindings.findChildViewById(rootView, id);
      if (botLl == null) {
        break missingId;
      }

      id = R.id.botTv;
      ShapeTextView botTv = ViewBindings.findChildViewById(rootView, id);
      if (botTv == null) {
        break missingId;
      }

      id = R.id.codeLl;
      ShapeLinearLayout codeLl = ViewBindings.findChildViewById(rootView, id);
      if (codeLl == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.desTv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.endIv;
      ImageView endIv = ViewBindings.findChildViewById(rootView, id);
      if (endIv == null) {
        break missingId;
      }

      id = R.id.endTv;
      TextView endTv = ViewBindings.findChildViewById(rootView, id);
      if (endTv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      // The layout id iv_back backs the field named ivBack; tv_save and tv_title map to tvSave and
      // tvTitle the same way.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.qrIv;
      ImageView qrIv = ViewBindings.findChildViewById(rootView, id);
      if (qrIv == null) {
        break missingId;
      }

      id = R.id.startIv;
      ImageView startIv = ViewBindings.findChildViewById(rootView, id);
      if (startIv == null) {
        break missingId;
      }

      id = R.id.startTv;
      TextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      id = R.id.successTv;
      TextView successTv = ViewBindings.findChildViewById(rootView, id);
      if (successTv == null) {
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

      // Reached only when every lookup succeeded, so no argument is null.
      return new ActivityServiceAppointResultBinding((ConstraintLayout) rootView, appointLl, botLl,
          botTv, codeLl, dateTv, desTv, endIv, endTv, hintTv, ivBack, qrIv, startIv, startTv,
          successTv, titleCl, titleTv, tvSave, tvTitle);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
