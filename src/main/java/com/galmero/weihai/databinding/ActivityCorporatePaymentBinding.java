/*
 * Holds typed references to the views of the activity_corporate_payment layout, so callers need no
 * findViewById calls of their own. Either inflate overload creates the layout and hands its top
 * view to bind. bind looks up thirteen child views by id in a fixed order and then passes them all
 * to the private constructor. bind can also be called directly on a view inflated elsewhere. All
 * fields are final and set once, so a binding never changes after it is built, and a layout
 * missing any listed id yields an exception instead of a binding.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;
import com.galmero.weihai.work.view.StarTextView;

public final class ActivityCorporatePaymentBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and exposed through getRoot, whose return type
   * narrows View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView cancelTv;

  @NonNull
  public final ShapeTextView copyTv;

  @NonNull
  public final ShapeTextView doneTv;

  @NonNull
  public final AppCompatTextView infoHintTv;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final StarTextView publicTitleTv;

  @NonNull
  public final AppCompatTextView timeHintTv;

  @NonNull
  public final ShapeConstraintLayout timeLl;

  @NonNull
  public final AppCompatTextView timeTitleTv;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityCorporatePaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView cancelTv, @NonNull ShapeTextView copyTv,
      @NonNull ShapeTextView doneTv, @NonNull AppCompatTextView infoHintTv,
      @NonNull TextView infoTv, @NonNull ImageView ivBack, @NonNull StarTextView publicTitleTv,
      @NonNull AppCompatTextView timeHintTv, @NonNull ShapeConstraintLayout timeLl,
      @NonNull AppCompatTextView timeTitleTv, @NonNull AppCompatTextView timeTv,
      @NonNull ConstraintLayout titleCl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.copyTv = copyTv;
    this.doneTv = doneTv;
    this.infoHintTv = infoHintTv;
    this.infoTv = infoTv;
    this.ivBack = ivBack;
    this.publicTitleTv = publicTitleTv;
    this.timeHintTv = timeHintTv;
    this.timeLl = timeLl;
    this.timeTitleTv = timeTitleTv;
    this.timeTv = timeTv;
    this.titleCl = titleCl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCorporatePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout
    // parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorporatePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters for root. Attaching is
    // always false here, because attaching would make inflate return parent instead of the new
    // view that bind needs.
    View root = inflater.inflate(R.layout.activity_corporate_payment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCorporatePaymentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup skip the constructor call and fall through to the
    // shared error path below it.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. For
      // example, if cancelTv is found but copyTv is missing, id becomes R.id.copyTv, the lookup
      // returns null, and the message names copyTv.
      id = R.id.cancelTv;
      ShapeTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.copyTv;
      ShapeTextView copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.doneTv;
      ShapeTextView doneTv = ViewBindings.findChildViewById(rootView, id);
      if (doneTv == null) {
        break missingId;
      }

      id = R.id.infoHintTv;
      AppCompatTextView infoHintTv = ViewBindings.findChildViewById(rootView, id);
      if (infoHintTv == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      // The XML id is iv_back while the field is ivBack, so the lookup has to use the XML name.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.publicTitleTv;
      StarTextView publicTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (publicTitleTv == null) {
        break missingId;
      }

      id = R.id.timeHintTv;
      AppCompatTextView timeHintTv = ViewBindings.findChildViewById(rootView, id);
      if (timeHintTv == null) {
        break missingId;
      }

      id = R.id.timeLl;
      ShapeConstraintLayout timeLl = ViewBindings.findChildViewById(rootView, id);
      if (timeLl == null) {
        break missingId;
      }

      id = R.id.timeTitleTv;
      AppCompatTextView timeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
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

      // Casts rootView to RelativeLayout, so the layout's top element must be one; any other type
      // raises ClassCastException here, after all lookups have succeeded.
      return new ActivityCorporatePaymentBinding((RelativeLayout) rootView, cancelTv, copyTv,
          doneTv, infoHintTv, infoTv, ivBack, publicTitleTv, timeHintTv, timeLl, timeTitleTv,
          timeTv, titleCl, tvTitle);
    }
    // Turns the numeric id into its "package:id/name" form, e.g. "com.galmero.weihai:id/timeTv",
    // so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
