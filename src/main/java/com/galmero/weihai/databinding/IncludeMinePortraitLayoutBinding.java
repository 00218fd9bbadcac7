/*
 * Binds include_mine_portrait_layout to typed fields, using the LinearLayout root as both
 * getRoot() and headerCl. bind checks eight children in alphabetical field order and builds the
 * binding once all exist. The first one missing stops it with an exception naming its id. Resource
 * ids written with underscores, such as iv_change_company, appear here as camel-case fields like
 * ivChangeCompany.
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

import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class IncludeMinePortraitLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView; bind casts the root into both.
   */
  @NonNull
  public final LinearLayout headerCl;

  @NonNull
  public final ImageView ivChangeCompany;

  /**
   * A RoundedImageView, so the view under iv_header must be of that class for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final LinearLayout leftLl;

  @NonNull
  public final ShapeTextView levelTv;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout topLl;

  @NonNull
  public final TextView tvChangeCompany;

  @NonNull
  public final TextView tvName;

  /**
   * Called only from bind, after all eight lookups return views.
   */
  private IncludeMinePortraitLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerCl, @NonNull ImageView ivChangeCompany,
      @NonNull RoundedImageView ivHeader, @NonNull LinearLayout leftLl,
      @NonNull ShapeTextView levelTv, @NonNull LinearLayout llCompany, @NonNull LinearLayout topLl,
      @NonNull TextView tvChangeCompany, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.headerCl = headerCl;
    this.ivChangeCompany = ivChangeCompany;
    this.ivHeader = ivHeader;
    this.leftLl = leftLl;
    this.levelTv = levelTv;
    this.llCompany = llCompany;
    this.topLl = topLl;
    this.tvChangeCompany = tvChangeCompany;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMinePortraitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMinePortraitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns the layout root; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.include_mine_portrait_layout, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMinePortraitLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException before the first id lookup.
      LinearLayout headerCl = (LinearLayout) rootView;

      id = R.id.iv_change_company;
      // Looked up by the underscore id iv_change_company. id is assigned first so that a null
      // result can be reported by name below.
      ImageView ivChangeCompany = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeCompany == null) {
        break missingId;
      }

      id = R.id.iv_header;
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

      id = R.id.ll_company;
      LinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.topLl;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.tv_change_company;
      TextView tvChangeCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCompany == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root again fills both the root and
      // headerCl slots.
      return new IncludeMinePortraitLayoutBinding((LinearLayout) rootView, headerCl,
          ivChangeCompany, ivHeader, leftLl, levelTv, llCompany, topLl, tvChangeCompany, tvName);
    }
    // If, say, tv_name were absent, id holds R.id.tv_name and the message names id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
