/*
 * Gives typed access to the views of the guide_company_change_layout resource: a ConstraintLayout
 * root and ten child views, each held in a final public field. Both inflate overloads end in bind.
 * bind finds each child by ID and throws a NullPointerException naming the first one that is
 * absent. Only when all ten are found does it build the binding through the private constructor.
 * The fields are set once and never change, so a binding always points at the views of one
 * inflated tree.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class GuideCompanyChangeLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to ConstraintLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView certifyTv;

  @NonNull
  public final ShapeRelativeLayout guideRl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View line;

  @NonNull
  public final ShapeTextView nextTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout titlebar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is bind, and bind calls this only after every
   * child lookup has returned non-null.
   */
  private GuideCompanyChangeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView certifyTv, @NonNull ShapeRelativeLayout guideRl,
      @NonNull ImageView ivBack, @NonNull View line, @NonNull ShapeTextView nextTv,
      @NonNull TextView titleTv, @NonNull ConstraintLayout titlebar, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.certifyTv = certifyTv;
    this.guideRl = guideRl;
    this.ivBack = ivBack;
    this.line = line;
    this.nextTv = nextTv;
    this.titleTv = titleTv;
    this.titlebar = titlebar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is not attached anywhere and gets no layout params from a
   * parent; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static GuideCompanyChangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideCompanyChangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach here. parent only lets it build layout params for the
    // root, and attaching is done by hand below. With attachToParent true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.guide_company_change_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideCompanyChangeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported by name.
    int id;
    // Any failed lookup jumps past the constructor call while id still holds the ID it was looking
    // for. If certifyTv is found but guideRl is not, the exception names guideRl, and tv1, tv2 and
    // the rest are never searched.
    missingId: {
      id = R.id.certifyTv;
      ShapeTextView certifyTv = ViewBindings.findChildViewById(rootView, id);
      if (certifyTv == null) {
        break missingId;
      }

      id = R.id.guideRl;
      ShapeRelativeLayout guideRl = ViewBindings.findChildViewById(rootView, id);
      if (guideRl == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nextTv;
      ShapeTextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.titlebar;
      ConstraintLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found, so a missing child is reported
      // before a wrong root type.
      return new GuideCompanyChangeLayoutBinding((ConstraintLayout) rootView, certifyTv, guideRl,
          ivBack, line, nextTv, titleTv, titlebar, tv1, tv2, tvTitle);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "com.galmero.weihai:id/certifyTv".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure always comes as an exception, never as a null return, so callers of bind and inflate
    // get either a full binding or a throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
