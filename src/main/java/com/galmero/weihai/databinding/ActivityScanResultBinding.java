/*
 * Wraps the view tree of the activity_scan_result layout, a ConstraintLayout root with five
 * required children, in typed, final fields. Both inflate overloads end in bind, which finds each
 * child by id. It builds the instance only if all are present and otherwise throws, naming the
 * absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class ActivityScanResultBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout when the instance is built, and getRoot
   * returns it with that narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView backTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView tvTitle;

  private ActivityScanResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView backTv, @NonNull ImageView ivBack, @NonNull TextView resultTv,
      @NonNull RelativeLayout titleRl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.ivBack = ivBack;
    this.resultTv = resultTv;
    this.titleRl = titleRl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the parent, if any, only shapes the layout params, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups stop at the first null, leaving its id in id. With resultTv missing, backTv
    // and iv_back have been found, and titleRl and tv_title are never searched.
    missingId: {
      id = R.id.backTv;
      ShapeTextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.resultTv;
      TextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.titleRl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityScanResultBinding((ConstraintLayout) rootView, backTv, ivBack, resultTv,
          titleRl, tvTitle);
    }
    // A NullPointerException carrying the resource name, such as one ending in id/resultTv, is
    // what callers of inflate or bind get for an incomplete layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
