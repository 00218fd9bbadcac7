/*
 * Builds the typed view holder for the custom decoration screen. inflate creates the layout and
 * passes its root to bind. bind finds the back icon, the title and an intro text, then two
 * included step layouts, each turned into its own nested binding, and finally two ShapeTextViews.
 * All of these go to the private constructor. A missing view, or a failure inside a nested bind,
 * throws a NullPointerException before any binding is built.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galmero.weihai.R;
import com.hjq.shape.view.ShapeTextView;

/**
 * Typed handles for the views with ids in R.layout.activity_custom_decoration. Instances come only from bind,
 * which fails unless every view is found.
 */
public final class ActivityCustomDecorationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView introTv;

  @NonNull
  public final IncludeDecorationCustomStep1LayoutBinding step1;

  @NonNull
  public final IncludeDecorationCustomStep2LayoutBinding step2;

  @NonNull
  public final ShapeTextView previewTv;

  @NonNull
  public final ShapeTextView decorateTv;

  /**
   * This constructor is private, so only bind creates instances, after every lookup and both
   * nested binds have succeeded.
   */
  private ActivityCustomDecorationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull TextView introTv, @NonNull IncludeDecorationCustomStep1LayoutBinding step1, @NonNull IncludeDecorationCustomStep2LayoutBinding step2, @NonNull ShapeTextView previewTv, @NonNull ShapeTextView decorateTv) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.introTv = introTv;
    this.step1 = step1;
    this.step2 = step2;
    this.previewTv = previewTv;
    this.decorateTv = decorateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached. It is attached only by
    // addView when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_custom_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomDecorationBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id names the view not found. The order
    // also decides the report: with introTv and decorateTv both missing, introTv is named.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.introTv;
      TextView introTv = ViewBindings.findChildViewById(rootView, id);
      if (introTv == null) {
        break missingId;
      }

      id = R.id.step1;
      // The include's root is looked up as a plain View and then handed to
      // IncludeDecorationCustomStep1LayoutBinding.bind. That call checks the included children and
      // may throw its own NullPointerException before step2 is looked up.
      View step1_ = ViewBindings.findChildViewById(rootView, id);
      if (step1_ == null) {
        break missingId;
      }
      IncludeDecorationCustomStep1LayoutBinding step1 = IncludeDecorationCustomStep1LayoutBinding.bind(step1_);

      id = R.id.step2;
      View step2_ = ViewBindings.findChildViewById(rootView, id);
      if (step2_ == null) {
        break missingId;
      }
      // step2 is bound only after step1 and its children were found, so a failure inside step1's
      // layout is always reported first.
      IncludeDecorationCustomStep2LayoutBinding step2 = IncludeDecorationCustomStep2LayoutBinding.bind(step2_);

      id = R.id.previewTv;
      // The generic lookup is cast to ShapeTextView at this assignment. A view of another class
      // with this id throws ClassCastException instead of giving null.
      ShapeTextView previewTv = ViewBindings.findChildViewById(rootView, id);
      if (previewTv == null) {
        break missingId;
      }

      id = R.id.decorateTv;
      ShapeTextView decorateTv = ViewBindings.findChildViewById(rootView, id);
      if (decorateTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCustomDecorationBinding((LinearLayout) rootView, ivBack, tvTitle, introTv, step1, step2, previewTv, decorateTv);
    }
    // The message carries the failing id's resource name, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
