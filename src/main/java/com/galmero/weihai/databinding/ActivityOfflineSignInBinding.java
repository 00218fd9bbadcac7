/*
 * Binds the views of the activity_offline_sign_in layout to typed fields so that callers do not
 * have to look each one up. Either inflate method builds the view tree and passes it to bind. bind
 * finds every required child by id, wraps the two included layouts in their own binding objects,
 * and hands everything to the private constructor. getRoot returns the top ConstraintLayout. An
 * absent id stops binding with a NullPointerException that names the id, so the layout file and
 * this class must list the same ids.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmero.weihai.R;

public final class ActivityOfflineSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final ImageView bgIv;

  /**
   * A nested binding for an included layout, not a view: its child views are reached through this
   * object's own fields, and its root is the view found under R.id.brief.
   */
  @NonNull
  public final IncludeCourseBriefLayoutBinding brief;

  /**
   * Another nested binding, built from the view found under R.id.check, in the same way as brief.
   */
  @NonNull
  public final IncludeSignInCheckLayoutBinding check;

  @NonNull
  public final RelativeLayout checkRl;

  @NonNull
  public final TextView checkTv;

  @NonNull
  public final ShapeTextView confirmTv;

  @NonNull
  public final ShapeRelativeLayout contactRl;

  @NonNull
  public final TextView contactTv;

  @NonNull
  public final LinearLayout docLl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeImageView ivOrderAvatar;

  @NonNull
  public final ShapeImageView ivOrderQrCode;

  @NonNull
  public final ShapeLinearLayout llOrderWechatQrcode;

  @NonNull
  public final ShapeConstraintLayout nameCl;

  @NonNull
  public final RoundedImageView personIv;

  @NonNull
  public final TextView personTv;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final LinearLayout selectLl;

  @NonNull
  public final TextView subTv;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView tvOrderScan;

  @NonNull
  public final TextView tvOrderUserName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  private ActivityOfflineSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementTv, @NonNull ImageView bgIv,
      @NonNull IncludeCourseBriefLayoutBinding brief,
      @NonNull IncludeSignInCheckLayoutBinding check, @NonNull RelativeLayout checkRl,
      @NonNull TextView checkTv, @NonNull ShapeTextView confirmTv,
      @NonNull ShapeRelativeLayout contactRl, @NonNull TextView contactTv,
      @NonNull LinearLayout docLl, @NonNull ImageView ivBack,
      @NonNull ShapeImageView ivOrderAvatar, @NonNull ShapeImageView ivOrderQrCode,
      @NonNull ShapeLinearLayout llOrderWechatQrcode, @NonNull ShapeConstraintLayout nameCl,
      @NonNull RoundedImageView personIv, @NonNull TextView personTv,
      @NonNull SmartRefreshLayout refresh, @NonNull ImageView selectIv,
      @NonNull LinearLayout selectLl, @NonNull TextView subTv, @NonNull ConstraintLayout titleCl,
      @NonNull TextView tvOrderScan, @NonNull TextView tvOrderUserName, @NonNull TextView tvTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.agreementTv = agreementTv;
    this.bgIv = bgIv;
    this.brief = brief;
    this.check = check;
    this.checkRl = checkRl;
    this.checkTv = checkTv;
    this.confirmTv = confirmTv;
    this.contactRl = contactRl;
    this.contactTv = contactTv;
    this.docLl = docLl;
    this.ivBack = ivBack;
    this.ivOrderAvatar = ivOrderAvatar;
    this.ivOrderQrCode = ivOrderQrCode;
    this.llOrderWechatQrcode = llOrderWechatQrcode;
    this.nameCl = nameCl;
    this.personIv = personIv;
    this.personTv = personTv;
    this.refresh = refresh;
    this.selectIv = selectIv;
    this.selectLl = selectLl;
    this.subTv = subTv;
    this.titleCl = titleCl;
    this.tvOrderScan = tvOrderScan;
    this.tvOrderUserName = tvOrderUserName;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same view that was passed to bind, cast to ConstraintLayout, so an activity can hand it
    // to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityOfflineSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned tree is detached, and LayoutInflater ignores the root element's
    // layout params because it has nothing to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted, because LayoutInflater
    // returns the parent rather than the inflated root when it attaches; the parent is still
    // passed so the root's layout params are generated for that parent's type.
    View root = inflater.inflate(R.layout.activity_offline_sign_in, parent, false);
    // If attachToParent is true while parent is null, addView is called on null and throws, so
    // callers must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineSignInBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    // Labeled block: every failed lookup breaks out with id still holding the id that failed, and
    // only a run with no failures reaches the return inside. For example, if the layout lacks
    // checkRl, id is set to R.id.checkRl, the lookup returns null, and control jumps past the
    // block to the error report.
    missingId: {
      id = R.id.agreementTv;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself, and
      // returns null instead of throwing when nothing matches.
      TextView agreementTv = ViewBindings.findChildViewById(rootView, id);
      if (agreementTv == null) {
        break missingId;
      }

      id = R.id.bgIv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.brief;
      View brief = ViewBindings.findChildViewById(rootView, id);
      if (brief == null) {
        break missingId;
      }
      // The included layout is bound at once, so an id missing inside it makes that nested bind
      // throw before any of the later lookups here run.
      IncludeCourseBriefLayoutBinding briefBinding = IncludeCourseBriefLayoutBinding.bind(brief);

      id = R.id.check;
      View check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }
      // Same pattern as brief: a failure inside the included layout surfaces from
      // IncludeSignInCheckLayoutBinding.bind, not from this method's report.
      IncludeSignInCheckLayoutBinding checkBinding = IncludeSignInCheckLayoutBinding.bind(check);

      id = R.id.checkRl;
      RelativeLayout checkRl = ViewBindings.findChildViewById(rootView, id);
      if (checkRl == null) {
        break missingId;
      }

      id = R.id.checkTv;
      TextView checkTv = ViewBindings.findChildViewById(rootView, id);
      if (checkTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      ShapeTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.contactRl;
      ShapeRelativeLayout contactRl = ViewBindings.findChildViewById(rootView, id);
      if (contactRl == null) {
        break missingId;
      }

      id = R.id.contactTv;
      TextView contactTv = ViewBindings.findChildViewById(rootView, id);
      if (contactTv == null) {
        break missingId;
      }

      id = R.id.docLl;
      LinearLayout docLl = ViewBindings.findChildViewById(rootView, id);
      if (docLl == null) {
        break missingId;
      }

      // Layout ids written with underscores keep their spelling in R.id, while the matching Java
      // locals and fields use camel case.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_order_avatar;
      ShapeImageView ivOrderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderAvatar == null) {
        break missingId;
      }

      id = R.id.iv_order_qrCode;
      ShapeImageView ivOrderQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderQrCode == null) {
        break missingId;
      }

      id = R.id.ll_order_wechat_qrcode;
      ShapeLinearLayout llOrderWechatQrcode = ViewBindings.findChildViewById(rootView, id);
      if (llOrderWechatQrcode == null) {
        break missingId;
      }

      id = R.id.nameCl;
      ShapeConstraintLayout nameCl = ViewBindings.findChildViewById(rootView, id);
      if (nameCl == null) {
        break missingId;
      }

      id = R.id.personIv;
      RoundedImageView personIv = ViewBindings.findChildViewById(rootView, id);
      if (personIv == null) {
        break missingId;
      }

      id = R.id.personTv;
      TextView personTv = ViewBindings.findChildViewById(rootView, id);
      if (personTv == null) {
        break missingId;
      }

      // The refresh container is looked up like any other view; finding it does not configure or
      // start any refresh behaviour.
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.selectLl;
      LinearLayout selectLl = ViewBindings.findChildViewById(rootView, id);
      if (selectLl == null) {
        break missingId;
      }

      id = R.id.subTv;
      TextView subTv = ViewBindings.findChildViewById(rootView, id);
      if (subTv == null) {
        break missingId;
      }

      id = R.id.titleCl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.tv_order_scan;
      TextView tvOrderScan = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderScan == null) {
        break missingId;
      }

      id = R.id.tv_order_userName;
      TextView tvOrderUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderUserName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; the checks run in field order, so when several ids are absent only the first
      // one in this sequence is reported.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException even when every child id is present.
      return new ActivityOfflineSignInBinding((ConstraintLayout) rootView, agreementTv, bgIv,
          briefBinding, checkBinding, checkRl, checkTv, confirmTv, contactRl, contactTv, docLl,
          ivBack, ivOrderAvatar, ivOrderQrCode, llOrderWechatQrcode, nameCl, personIv, personTv,
          refresh, selectIv, selectLl, subTv, titleCl, tvOrderScan, tvOrderUserName, tvTitle,
          webView);
    }
    // Reached only through a break, and turns the numeric id into its resource name so that the
    // message names the missing view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never receives a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
