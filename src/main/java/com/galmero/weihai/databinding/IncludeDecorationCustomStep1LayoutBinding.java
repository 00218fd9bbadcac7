/*
 * Holds typed references to the children of the include_decoration_custom_step1_layout resource,
 * so callers can reach each child without their own findViewById calls. Callers either inflate the
 * layout through an inflate overload, which passes the new root to bind, or pass an already
 * inflated root straight to bind. bind looks up eleven child ids in a fixed order and builds the
 * holder only when every one is found, so a constructed binding never holds a null field.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeView;
import com.galmero.weihai.R;

public final class IncludeDecorationCustomStep1LayoutBinding implements ViewBinding {
  /**
   * The layout root is private and reached only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final ShapeView leftView;

  @NonNull
  public final ImageView plusIv;

  @NonNull
  public final TextView previewBgTv;

  @NonNull
  public final ShapeImageView previewIv;

  @NonNull
  public final TextView stepTv;

  @NonNull
  public final TextView subTv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView uploadBgTv;

  @NonNull
  public final TextView uploadTv;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private IncludeDecorationCustomStep1LayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView deleteIv, @NonNull Guideline guide, @NonNull ShapeView leftView,
      @NonNull ImageView plusIv, @NonNull TextView previewBgTv, @NonNull ShapeImageView previewIv,
      @NonNull TextView stepTv, @NonNull TextView subTv, @NonNull TextView tipsTv,
      @NonNull TextView uploadBgTv, @NonNull TextView uploadTv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.guide = guide;
    this.leftView = leftView;
    this.plusIv = plusIv;
    this.previewBgTv = previewBgTv;
    this.previewIv = previewIv;
    this.stepTv = stepTv;
    this.subTv = subTv;
    this.tipsTv = tipsTv;
    this.uploadBgTv = uploadBgTv;
    this.uploadTv = uploadTv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDecorationCustomStep1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no parent container generates layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDecorationCustomStep1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than parent. Passing
    // parent still lets the inflater build layout params for the root, and attaching happens by
    // hand below.
    View root = inflater.inflate(R.layout.include_decoration_custom_step1_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDecorationCustomStep1LayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block. Control skips the return and falls
    // through to the error path, with id still holding the identifier that failed.
    missingId: {
      id = R.id.deleteIv;
      // findChildViewById searches the children of rootView. The result is cast to the declared
      // type on assignment, so a view with this id but another class raises ClassCastException
      // instead of reaching the break.
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.leftView;
      ShapeView leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.plusIv;
      ImageView plusIv = ViewBindings.findChildViewById(rootView, id);
      if (plusIv == null) {
        break missingId;
      }

      id = R.id.previewBgTv;
      TextView previewBgTv = ViewBindings.findChildViewById(rootView, id);
      if (previewBgTv == null) {
        break missingId;
      }

      id = R.id.previewIv;
      ShapeImageView previewIv = ViewBindings.findChildViewById(rootView, id);
      if (previewIv == null) {
        break missingId;
      }

      id = R.id.stepTv;
      TextView stepTv = ViewBindings.findChildViewById(rootView, id);
      if (stepTv == null) {
        break missingId;
      }

      id = R.id.subTv;
      TextView subTv = ViewBindings.findChildViewById(rootView, id);
      if (subTv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.uploadBgTv;
      TextView uploadBgTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadBgTv == null) {
        break missingId;
      }

      id = R.id.uploadTv;
      TextView uploadTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ShapeLinearLayout. A root of any other class fails
      // here even when every child was found.
      return new IncludeDecorationCustomStep1LayoutBinding((ShapeLinearLayout) rootView, deleteIv,
          guide, leftView, plusIv, previewBgTv, previewIv, stepTv, subTv, tipsTv, uploadBgTv,
          uploadTv);
    }
    // Example: if tipsTv is absent, the eight earlier lookups succeed and id holds R.id.tipsTv.
    // getResourceName then turns it into a full name of the form package:id/tipsTv for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
