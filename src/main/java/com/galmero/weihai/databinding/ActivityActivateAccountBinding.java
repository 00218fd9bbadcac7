/*
 * Binds R.layout.activity_activate_account, whose fields include two nested bindings for included
 * layouts alongside plain views. bind checks nine ids in order. For the include ids base and
 * upload it first finds the included root as a plain View, then hands it to the included layout's
 * own binding class and stores that binding instead of the view. The first missing id ends the
 * lookup with a NullPointerException naming it.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class ActivityActivateAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding for the include with id base, not the view itself; the include's views are
   * reached through that binding's fields.
   */
  @NonNull
  public final IncludeInfoActivateResultLayoutBinding base;

  @NonNull
  public final LinearLayout botLl;

  @NonNull
  public final ShapeTextView cancelTv;

  @NonNull
  public final ShapeTextView doneTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final IncludeActivateUploadLayoutBinding upload;

  private ActivityActivateAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeInfoActivateResultLayoutBinding base, @NonNull LinearLayout botLl,
      @NonNull ShapeTextView cancelTv, @NonNull ShapeTextView doneTv, @NonNull ImageView ivBack,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout titleCl,
      @NonNull TextView tvTitle, @NonNull IncludeActivateUploadLayoutBinding upload) {
    this.rootView = rootView;
    this.base = base;
    this.botLl = botLl;
    this.cancelTv = cancelTv;
    this.doneTv = doneTv;
    this.ivBack = ivBack;
    this.scrollView = scrollView;
    this.titleCl = titleCl;
    this.tvTitle = tvTitle;
    this.upload = upload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds to parent only when asked, which requires a non-null
   * parent, and finally binds.
   */
  @NonNull
  public static ActivityActivateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_activate_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.base;
      // Looked up as a plain View; checking the types of the include's contents is left to the
      // nested bind call that follows.
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The nested bind runs at once, before botLl and later ids are checked, so any failure it
      // raises inside the include surfaces ahead of missing outer ids.
      IncludeInfoActivateResultLayoutBinding baseBinding = IncludeInfoActivateResultLayoutBinding.bind(base);

      id = R.id.botLl;
      LinearLayout botLl = ViewBindings.findChildViewById(rootView, id);
      if (botLl == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      ShapeTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.doneTv;
      ShapeTextView doneTv = ViewBindings.findChildViewById(rootView, id);
      if (doneTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.upload;
      View upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }
      // Same two-step binding for the upload include, done last, so a missing upload id is
      // reported only after all earlier ids were found.
      IncludeActivateUploadLayoutBinding uploadBinding = IncludeActivateUploadLayoutBinding.bind(upload);

      return new ActivityActivateAccountBinding((ConstraintLayout) rootView, baseBinding, botLl,
          cancelTv, doneTv, ivBack, scrollView, titleCl, tvTitle, uploadBinding);
    }
    // If upload is the only missing id, id is R.id.upload here and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
