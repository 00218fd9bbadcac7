/*
 * Binds the item_search_course layout to a holder with typed references to its ConstraintLayout
 * root and seventeen child views. Callers either inflate the layout through one of the two inflate
 * overloads or pass an existing view to bind. Both paths end in bind, which looks up every child
 * by id and builds the holder through the private constructor. After that, the views are reached
 * as public final fields and getRoot returns the root, so callers can reuse the references without
 * repeating lookups.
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

import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class ItemSearchCourseBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, kept private and exposed only through getRoot as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is set once from a lookup in bind that succeeded, so none is ever
   * null; being final, a binding always points at the views of one inflated layout.
   */
  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final ConstraintLayout llOffline;

  @NonNull
  public final ConstraintLayout llOnline;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final ShapeTextView tvCity;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDelPrice2;

  @NonNull
  public final TextView tvDelPrice3;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvInfo3;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice3;

  @NonNull
  public final ShapeTextView tvSlogan;

  @NonNull
  public final ShapeTextView tvStage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes a non-null reference for each argument
   * in the order of its lookups.
   */
  private ItemSearchCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull ImageView ivType,
      @NonNull ConstraintLayout llOffline, @NonNull ConstraintLayout llOnline,
      @NonNull LinearLayout llService, @NonNull ShapeTextView tvCity, @NonNull TextView tvCount,
      @NonNull TextView tvDelPrice2, @NonNull TextView tvDelPrice3, @NonNull TextView tvInfo1,
      @NonNull TextView tvInfo2, @NonNull TextView tvInfo3, @NonNull TextView tvPrice2,
      @NonNull TextView tvPrice3, @NonNull ShapeTextView tvSlogan, @NonNull ShapeTextView tvStage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivType = ivType;
    this.llOffline = llOffline;
    this.llOnline = llOnline;
    this.llService = llService;
    this.tvCity = tvCity;
    this.tvCount = tvCount;
    this.tvDelPrice2 = tvDelPrice2;
    this.tvDelPrice3 = tvDelPrice3;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvInfo3 = tvInfo3;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvSlogan = tvSlogan;
    this.tvStage = tvStage;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the LayoutParams declared on the XML root are not applied, and the returned
   * view is left detached for the caller to add.
   */
  @NonNull
  public static ItemSearchCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build LayoutParams suited to
    // parent without adding the view; attaching happens just below, and only when asked.
    View root = inflater.inflate(R.layout.item_search_course, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // when it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so a layout that lacks any expected id fails right after inflation.
    return bind(root);
  }

  @NonNull
  public static ItemSearchCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported below.
    int id;
    // Lookups run in a fixed order and stop at the first null; for example, if iv_cover and
    // iv_type are found but ll_offline is not, id still holds R.id.ll_offline at the break, the
    // message names that entry, and the fourteen later ids are never searched.
    missingId: {
      id = R.id.iv_cover;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns the match cast to the declared type.
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_offline;
      ConstraintLayout llOffline = ViewBindings.findChildViewById(rootView, id);
      if (llOffline == null) {
        break missingId;
      }

      id = R.id.ll_online;
      ConstraintLayout llOnline = ViewBindings.findChildViewById(rootView, id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.tv_city;
      ShapeTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_del_price2;
      TextView tvDelPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDelPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_del_price3;
      TextView tvDelPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDelPrice3 == null) {
        break missingId;
      }

      id = R.id.tv_info1;
      TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_info2;
      TextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_info3;
      TextView tvInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo3 == null) {
        break missingId;
      }

      id = R.id.tv_price2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_price3;
      TextView tvPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice3 == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      ShapeTextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_stage;
      ShapeTextView tvStage = ViewBindings.findChildViewById(rootView, id);
      if (tvStage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after every child was found; a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ItemSearchCourseBinding((ConstraintLayout) rootView, ivCover, ivType, llOffline,
          llOnline, llService, tvCity, tvCount, tvDelPrice2, tvDelPrice3, tvInfo1, tvInfo2, tvInfo3,
          tvPrice2, tvPrice3, tvSlogan, tvStage, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so the message names the absent view by
    // its id name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
