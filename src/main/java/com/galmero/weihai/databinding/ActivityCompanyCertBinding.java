/*
 * Binds the company certification layout to typed fields. This includes three included
 * sub-layouts, each of which gets its own binding. inflate builds the tree and calls bind, which
 * walks the ten ids in order. For an include, bind finds the include's root view and passes it to
 * that layout's own bind, so the views inside each include are left to the nested binding.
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
 * Typed handles for the views with ids in R.layout.activity_company_cert. Instances come only from bind,
 * which fails unless every view is found.
 */
public final class ActivityCompanyCertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * This is the nested binding for the baseLl include; its views are reached as fields of baseLl.
   */
  @NonNull
  public final IncludeCertBaseInfoBinding baseLl;

  @NonNull
  public final IncludeCertDetLayoutBinding detLl;

  @NonNull
  public final IncludeCerWayLayoutBinding wayLl;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final LinearLayout docLl;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView privateTv;

  @NonNull
  public final ShapeTextView botTv;

  private ActivityCompanyCertBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull IncludeCertBaseInfoBinding baseLl, @NonNull IncludeCertDetLayoutBinding detLl, @NonNull IncludeCerWayLayoutBinding wayLl, @NonNull TextView tipsTv, @NonNull LinearLayout docLl, @NonNull ImageView selectIv, @NonNull TextView privateTv, @NonNull ShapeTextView botTv) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.baseLl = baseLl;
    this.detLl = detLl;
    this.wayLl = wayLl;
    this.tipsTv = tipsTv;
    this.docLl = docLl;
    this.selectIv = selectIv;
    this.privateTv = privateTv;
    this.botTv = botTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyCertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_company_cert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyCertBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break, it is the id reported as missing.
    int id;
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

      id = R.id.baseLl;
      // Found as a plain View because only the include's root is needed here; the typed wrapper
      // comes from the nested bind below.
      View baseLl_ = ViewBindings.findChildViewById(rootView, id);
      if (baseLl_ == null) {
        break missingId;
      }
      // Reached only once the include root exists; the nested binding then resolves the
      // sub-layout's own views under baseLl_.
      IncludeCertBaseInfoBinding baseLl = IncludeCertBaseInfoBinding.bind(baseLl_);

      id = R.id.detLl;
      View detLl_ = ViewBindings.findChildViewById(rootView, id);
      if (detLl_ == null) {
        break missingId;
      }
      // Same two steps as for baseLl: check that the include root exists, then bind its
      // sub-layout.
      IncludeCertDetLayoutBinding detLl = IncludeCertDetLayoutBinding.bind(detLl_);

      id = R.id.wayLl;
      View wayLl_ = ViewBindings.findChildViewById(rootView, id);
      if (wayLl_ == null) {
        break missingId;
      }
      // Same two steps again for the wayLl include.
      IncludeCerWayLayoutBinding wayLl = IncludeCerWayLayoutBinding.bind(wayLl_);

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.docLl;
      LinearLayout docLl = ViewBindings.findChildViewById(rootView, id);
      if (docLl == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.privateTv;
      TextView privateTv = ViewBindings.findChildViewById(rootView, id);
      if (privateTv == null) {
        break missingId;
      }

      id = R.id.botTv;
      ShapeTextView botTv = ViewBindings.findChildViewById(rootView, id);
      if (botTv == null) {
        break missingId;
      }

      // All ten lookups succeeded; the cast requires the root to be a LinearLayout.
      return new ActivityCompanyCertBinding((LinearLayout) rootView, ivBack, tvTitle, baseLl, detLl, wayLl, tipsTv, docLl, selectIv, privateTv, botTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here stops a partly bound screen from being used; for example, a layout without
    // botTv is reported as package:id/botTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
