/*
 * Wraps one inflated instance of the include_workbench_land_service_layout resource and holds
 * typed references to its fourteen ID'd child views, so callers read fields instead of calling
 * findViewById. Both inflate overloads build the view tree and hand it to bind. bind looks each
 * child up by ID in a fixed order and calls the private constructor only when every lookup
 * succeeded. The binding keeps no state beyond these references, and each call to bind makes a new
 * object over the views it is given.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.galmero.commonlib.widget.AutoHeightViewPager;
import com.galmero.weihai.R;

public final class IncludeWorkbenchLandServiceLayoutBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed through getRoot, which returns it as a
   * ShapeLinearLayout so callers need no cast.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout endLl;

  @NonNull
  public final ConstraintLayout ll1;

  @NonNull
  public final ConstraintLayout ll2;

  @NonNull
  public final ConstraintLayout ll3;

  @NonNull
  public final TextView lookMyService;

  @NonNull
  public final ShapeLinearLayout midLl;

  @NonNull
  public final TextView sTipsTv;

  @NonNull
  public final TextView sTitleTv;

  @NonNull
  public final RelativeLayout serviceBarRl;

  @NonNull
  public final ShapeLinearLayout startLl;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final AutoHeightViewPager viewpager;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private IncludeWorkbenchLandServiceLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout endLl, @NonNull ConstraintLayout ll1,
      @NonNull ConstraintLayout ll2, @NonNull ConstraintLayout ll3,
      @NonNull TextView lookMyService, @NonNull ShapeLinearLayout midLl,
      @NonNull TextView sTipsTv, @NonNull TextView sTitleTv, @NonNull RelativeLayout serviceBarRl,
      @NonNull ShapeLinearLayout startLl, @NonNull TextView tvName1, @NonNull TextView tvName2,
      @NonNull TextView tvName3, @NonNull AutoHeightViewPager viewpager) {
    this.rootView = rootView;
    this.endLl = endLl;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.lookMyService = lookMyService;
    this.midLl = midLl;
    this.sTipsTv = sTipsTv;
    this.sTitleTv = sTitleTv;
    this.serviceBarRl = serviceBarRl;
    this.startLl = startLl;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.viewpager = viewpager;
  }

  /**
   * Narrows the ViewBinding return type to the root's concrete class.
   */
  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout params are not applied against any
   * container and the view is not attached anywhere; the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static IncludeWorkbenchLandServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWorkbenchLandServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent; parent, when given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.include_workbench_land_service_layout, parent, false);
    // Attaching is done explicitly instead; with attachToParent true, a null parent makes the
    // addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere; rootView must be a ShapeLinearLayout or the cast in
   * the return statement throws ClassCastException.
   */
  @NonNull
  public static IncludeWorkbenchLandServiceLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // IDs are checked in field order, so for a layout that has endLl and ll1 but no ll2, the block
    // exits with id holding R.id.ll2 and the later lookups never run; only that first missing view
    // is reported.
    missingId: {
      id = R.id.endLl;
      ShapeLinearLayout endLl = ViewBindings.findChildViewById(rootView, id);
      if (endLl == null) {
        break missingId;
      }

      id = R.id.ll1;
      ConstraintLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      ConstraintLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      ConstraintLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.look_my_service;
      TextView lookMyService = ViewBindings.findChildViewById(rootView, id);
      if (lookMyService == null) {
        break missingId;
      }

      id = R.id.midLl;
      ShapeLinearLayout midLl = ViewBindings.findChildViewById(rootView, id);
      if (midLl == null) {
        break missingId;
      }

      id = R.id.sTipsTv;
      TextView sTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (sTipsTv == null) {
        break missingId;
      }

      id = R.id.sTitleTv;
      TextView sTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sTitleTv == null) {
        break missingId;
      }

      id = R.id.serviceBarRl;
      RelativeLayout serviceBarRl = ViewBindings.findChildViewById(rootView, id);
      if (serviceBarRl == null) {
        break missingId;
      }

      id = R.id.startLl;
      ShapeLinearLayout startLl = ViewBindings.findChildViewById(rootView, id);
      if (startLl == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      AutoHeightViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the root cast comes after them,
      // so a root of the wrong type shows up as ClassCastException, not as a missing-ID error.
      return new IncludeWorkbenchLandServiceLayoutBinding((ShapeLinearLayout) rootView, endLl, ll1,
          ll2, ll3, lookMyService, midLl, sTipsTv, sTitleTv, serviceBarRl, startLl, tvName1, tvName2,
          tvName3, viewpager);
    }
    // id still holds the ID of the failed lookup; getResourceName turns it into a readable
    // package:type/entry name for the message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
