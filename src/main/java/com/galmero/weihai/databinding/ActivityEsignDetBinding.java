/*
 * Holds typed references to the views of the activity_esign_det layout, so callers can reach them
 * without their own lookups. Either inflate method builds the view tree from that layout and
 * passes its root to bind. bind looks up thirty child views by id and hands them, with the root,
 * to the private constructor. An instance is created only when every lookup succeeds, so each
 * public field refers to a view in that one tree. If any id is not found, bind throws a
 * NullPointerException that names the first id it could not find.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the tree it was
 * built from; a new tree needs a new bind call.
 */
public final class ActivityEsignDetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ShapeLinearLayout belongLl;

  @NonNull
  public final TextView belongTv;

  @NonNull
  public final LinearLayout botLl;

  @NonNull
  public final ShapeTextView buyNoticeTv;

  @NonNull
  public final TextView buyTipsTv;

  @NonNull
  public final TextView cCountTv;

  @NonNull
  public final View caseTabDash;

  @NonNull
  public final AppCompatTextView caseTabTv;

  @NonNull
  public final ImageView collectIv;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View detTabDash;

  @NonNull
  public final AppCompatTextView detTabTv;

  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeTextView leftTv;

  @NonNull
  public final View line;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ShapeTextView rightTv;

  @NonNull
  public final ShapeLinearLayout ruleLl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final ShapeLinearLayout stageContainerLl;

  @NonNull
  public final TextView subTv;

  @NonNull
  public final ShapeTextView sysTv;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the parameters follow the field order.
   */
  private ActivityEsignDetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ShapeLinearLayout belongLl,
      @NonNull TextView belongTv, @NonNull LinearLayout botLl,
      @NonNull ShapeTextView buyNoticeTv, @NonNull TextView buyTipsTv, @NonNull TextView cCountTv,
      @NonNull View caseTabDash, @NonNull AppCompatTextView caseTabTv,
      @NonNull ImageView collectIv, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull View detTabDash, @NonNull AppCompatTextView detTabTv, @NonNull RoundedImageView iv,
      @NonNull ImageView ivBack, @NonNull ShapeTextView leftTv, @NonNull View line,
      @NonNull TextView priceTv, @NonNull ShapeTextView rightTv,
      @NonNull ShapeLinearLayout ruleLl, @NonNull RecyclerView rv, @NonNull ImageView shareIv,
      @NonNull ShapeLinearLayout stageContainerLl, @NonNull TextView subTv,
      @NonNull ShapeTextView sysTv, @NonNull ConstraintLayout titleCl, @NonNull TextView titleTv,
      @NonNull ImageView topIv, @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.belongLl = belongLl;
    this.belongTv = belongTv;
    this.botLl = botLl;
    this.buyNoticeTv = buyNoticeTv;
    this.buyTipsTv = buyTipsTv;
    this.cCountTv = cCountTv;
    this.caseTabDash = caseTabDash;
    this.caseTabTv = caseTabTv;
    this.collectIv = collectIv;
    this.coordinatorLayout = coordinatorLayout;
    this.detTabDash = detTabDash;
    this.detTabTv = detTabTv;
    this.iv = iv;
    this.ivBack = ivBack;
    this.leftTv = leftTv;
    this.line = line;
    this.priceTv = priceTv;
    this.rightTv = rightTv;
    this.ruleLl = ruleLl;
    this.rv = rv;
    this.shareIv = shareIv;
    this.stageContainerLl = stageContainerLl;
    this.subTv = subTv;
    this.sysTv = sysTv;
    this.titleCl = titleCl;
    this.titleTv = titleTv;
    this.topIv = topIv;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEsignDetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEsignDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build the root's layout params. Attaching is
    // left false here because inflate with attach true returns the parent instead of the layout
    // root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_esign_det, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a view is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEsignDetBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it names the view just sought rather
      // than the one before it.
      id = R.id.app_bar_layout;
      // findChildViewById searches under each child of rootView in turn and returns null when none
      // has the id; the root view itself is never matched.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.belongLl;
      ShapeLinearLayout belongLl = ViewBindings.findChildViewById(rootView, id);
      if (belongLl == null) {
        break missingId;
      }

      id = R.id.belongTv;
      TextView belongTv = ViewBindings.findChildViewById(rootView, id);
      if (belongTv == null) {
        break missingId;
      }

      id = R.id.botLl;
      LinearLayout botLl = ViewBindings.findChildViewById(rootView, id);
      if (botLl == null) {
        break missingId;
      }

      id = R.id.buyNoticeTv;
      ShapeTextView buyNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (buyNoticeTv == null) {
        break missingId;
      }

      id = R.id.buyTipsTv;
      TextView buyTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (buyTipsTv == null) {
        break missingId;
      }

      id = R.id.cCountTv;
      TextView cCountTv = ViewBindings.findChildViewById(rootView, id);
      if (cCountTv == null) {
        break missingId;
      }

      id = R.id.caseTabDash;
      View caseTabDash = ViewBindings.findChildViewById(rootView, id);
      if (caseTabDash == null) {
        break missingId;
      }

      id = R.id.caseTabTv;
      AppCompatTextView caseTabTv = ViewBindings.findChildViewById(rootView, id);
      if (caseTabTv == null) {
        break missingId;
      }

      id = R.id.collectIv;
      ImageView collectIv = ViewBindings.findChildViewById(rootView, id);
      if (collectIv == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      // The return type is inferred from the variable, so a view with this id that is not a
      // CoordinatorLayout fails with ClassCastException at this assignment instead of yielding
      // null.
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.detTabDash;
      View detTabDash = ViewBindings.findChildViewById(rootView, id);
      if (detTabDash == null) {
        break missingId;
      }

      id = R.id.detTabTv;
      AppCompatTextView detTabTv = ViewBindings.findChildViewById(rootView, id);
      if (detTabTv == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundedImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.leftTv;
      ShapeTextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.rightTv;
      ShapeTextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.ruleLl;
      ShapeLinearLayout ruleLl = ViewBindings.findChildViewById(rootView, id);
      if (ruleLl == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.shareIv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.stageContainerLl;
      ShapeLinearLayout stageContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (stageContainerLl == null) {
        break missingId;
      }

      id = R.id.subTv;
      TextView subTv = ViewBindings.findChildViewById(rootView, id);
      if (subTv == null) {
        break missingId;
      }

      id = R.id.sysTv;
      ShapeTextView sysTv = ViewBindings.findChildViewById(rootView, id);
      if (sysTv == null) {
        break missingId;
      }

      id = R.id.titleCl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topIv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all thirty lookups have found a view. The cast requires the layout root
      // to be a ConstraintLayout; any other root type throws ClassCastException here.
      return new ActivityEsignDetBinding((ConstraintLayout) rootView, appBarLayout, belongLl,
          belongTv, botLl, buyNoticeTv, buyTipsTv, cCountTv, caseTabDash, caseTabTv, collectIv,
          coordinatorLayout, detTabDash, detTabTv, iv, ivBack, leftTv, line, priceTv, rightTv,
          ruleLl, rv, shareIv, stageContainerLl, subTv, sysTv, titleCl, titleTv, topIv, tvTitle,
          webView);
    }
    // Turns the numeric id into its full resource name, for example
    // "com.galmero.weihai:id/webView", so the message names the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // On this path no binding object is returned; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
