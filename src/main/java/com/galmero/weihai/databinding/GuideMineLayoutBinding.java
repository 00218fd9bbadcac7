/*
 * Gives typed access to guide_mine_layout: a ConstraintLayout root and fourteen child views, each
 * in a final public field. A binding can come from either inflate overload or from passing an
 * already inflated tree to bind, and every path ends in bind. bind looks the IDs up in declaration
 * order and never builds a partial binding. Nothing changes after construction, so the binding and
 * the view tree it came from stay paired.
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
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class GuideMineLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView companyTv;

  @NonNull
  public final ShapeRelativeLayout firstRl;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ImageView ivChangeCompany;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final LinearLayout leftLl;

  @NonNull
  public final ShapeTextView levelTv;

  @NonNull
  public final View line;

  @NonNull
  public final ShapeLinearLayout llCompany;

  @NonNull
  public final LinearLayout maskTop;

  @NonNull
  public final ShapeTextView nextTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout topLl;

  @NonNull
  public final TextView tvName;

  /**
   * Reached only from bind after all fourteen lookups succeed, so none of these fields is ever
   * null.
   */
  private GuideMineLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView companyTv,
      @NonNull ShapeRelativeLayout firstRl, @NonNull TextView hintTv,
      @NonNull ImageView ivChangeCompany, @NonNull RoundedImageView ivHeader,
      @NonNull LinearLayout leftLl, @NonNull ShapeTextView levelTv, @NonNull View line,
      @NonNull ShapeLinearLayout llCompany, @NonNull LinearLayout maskTop,
      @NonNull ShapeTextView nextTv, @NonNull TextView titleTv, @NonNull LinearLayout topLl,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.companyTv = companyTv;
    this.firstRl = firstRl;
    this.hintTv = hintTv;
    this.ivChangeCompany = ivChangeCompany;
    this.ivHeader = ivHeader;
    this.leftLl = leftLl;
    this.levelTv = levelTv;
    this.line = line;
    this.llCompany = llCompany;
    this.maskTop = maskTop;
    this.nextTv = nextTv;
    this.titleTv = titleTv;
    this.topLl = topLl;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root has no parent-derived layout params and no parent until the caller
   * adds getRoot() somewhere.
   */
  @NonNull
  public static GuideMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. parent is used only for layout params, and addView below does the
    // attaching, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.guide_mine_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideMineLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported by name.
    int id;
    // At each break, id still holds the ID that failed. If companyTv through iv_header are found
    // but leftLl is missing, id is R.id.leftLl, the lookups from levelTv onward never run, and
    // leftLl is the name in the exception.
    missingId: {
      id = R.id.companyTv;
      TextView companyTv = ViewBindings.findChildViewById(rootView, id);
      if (companyTv == null) {
        break missingId;
      }

      id = R.id.firstRl;
      ShapeRelativeLayout firstRl = ViewBindings.findChildViewById(rootView, id);
      if (firstRl == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.iv_change_company;
      ImageView ivChangeCompany = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeCompany == null) {
        break missingId;
      }

      id = R.id.iv_header;
      // The result is cast to the declared type of the local. A view that has this ID but an
      // unrelated class fails with ClassCastException, not the missing-view message.
      RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.leftLl;
      LinearLayout leftLl = ViewBindings.findChildViewById(rootView, id);
      if (leftLl == null) {
        break missingId;
      }

      id = R.id.levelTv;
      ShapeTextView levelTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_company;
      ShapeLinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.maskTop;
      LinearLayout maskTop = ViewBindings.findChildViewById(rootView, id);
      if (maskTop == null) {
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

      id = R.id.topLl;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only once every child exists, so a missing child is reported ahead of a
      // wrong root type.
      return new GuideMineLayoutBinding((ConstraintLayout) rootView, companyTv, firstRl, hintTv,
          ivChangeCompany, ivHeader, leftLl, levelTv, line, llCompany, maskTop, nextTv, titleTv,
          topLl, tvName);
    }
    // Produces a message such as "Missing required view with ID: com.galmero.weihai:id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore never get a null or a partly filled binding: either all fourteen views are
    // bound or this is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
