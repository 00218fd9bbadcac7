/*
 * Binds the activity_course_det layout to its ConstraintLayout root plus 26 typed child views,
 * each held in a public final field. Callers either use inflate, which builds the view tree and
 * passes it to bind, or call bind on a tree they already have. bind looks each child up by ID in a
 * fixed order and stops at the first one it cannot find, throwing with that ID's resource name. A
 * returned instance therefore never holds a null field, and its fields never change after the
 * private constructor runs.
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
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

/**
 * Only bind creates instances, and only after every lookup has succeeded. Each field is found by
 * the layout ID it mirrors: iv_back is stored as ivBack and app_bar_layout as appBarLayout. An ID
 * renamed in the layout therefore makes bind throw until its lookup here is changed to match.
 */
public final class ActivityCourseDetBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout, and getRoot hands
   * it back out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView cCountTv;

  @NonNull
  public final ImageView collectIv;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final View dirDash;

  @NonNull
  public final AppCompatTextView dirTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final View introTabDash;

  @NonNull
  public final AppCompatTextView introTabTv;

  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View line;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final LinearLayout purchaseLl;

  @NonNull
  public final ShapeTextView purchaseTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView shareIv;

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

  @NonNull
  public final ShapeTextView wxActionTv;

  @NonNull
  public final ShapeRelativeLayout wxAddRL;

  @NonNull
  public final TextView wxTv;

  /**
   * Arguments are positional and follow the field order. Many share a type, so swapping two
   * TextView or ImageView arguments still compiles but wires the wrong views. A new view must go
   * in the same slot in the parameters, the assignments and the call at the end of bind.
   */
  private ActivityCourseDetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView cCountTv,
      @NonNull ImageView collectIv, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView countTv, @NonNull View dirDash, @NonNull AppCompatTextView dirTv,
      @NonNull ImageView iconIv, @NonNull View introTabDash, @NonNull AppCompatTextView introTabTv,
      @NonNull RoundedImageView iv, @NonNull ImageView ivBack, @NonNull View line,
      @NonNull TextView priceTv, @NonNull LinearLayout purchaseLl, @NonNull ShapeTextView purchaseTv,
      @NonNull RecyclerView rv, @NonNull ImageView shareIv, @NonNull ConstraintLayout titleCl,
      @NonNull TextView titleTv, @NonNull ImageView topIv, @NonNull TextView tvTitle,
      @NonNull WebView webView, @NonNull ShapeTextView wxActionTv,
      @NonNull ShapeRelativeLayout wxAddRL, @NonNull TextView wxTv) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cCountTv = cCountTv;
    this.collectIv = collectIv;
    this.coordinatorLayout = coordinatorLayout;
    this.countTv = countTv;
    this.dirDash = dirDash;
    this.dirTv = dirTv;
    this.iconIv = iconIv;
    this.introTabDash = introTabDash;
    this.introTabTv = introTabTv;
    this.iv = iv;
    this.ivBack = ivBack;
    this.line = line;
    this.priceTv = priceTv;
    this.purchaseLl = purchaseLl;
    this.purchaseTv = purchaseTv;
    this.rv = rv;
    this.shareIv = shareIv;
    this.titleCl = titleCl;
    this.titleTv = titleTv;
    this.topIv = topIv;
    this.tvTitle = tvTitle;
    this.webView = webView;
    this.wxActionTv = wxActionTv;
    this.wxAddRL = wxAddRL;
    this.wxTv = wxTv;
  }

  /**
   * Returns the root of the whole tree, not one of the children; every child field sits somewhere
   * beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment. With no container, the inflater applies no layout
   * params from one to the root. Callers that need them should use the three-argument form.
   */
  @NonNull
  public static ActivityCourseDetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards. With attachment,
    // LayoutInflater.inflate returns the parent instead of the layout's root, and bind must
    // receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_course_det, parent, false);
    // When attachToParent is true, parent must not be null, or addView fails with a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is assigned to its declared type. A view that is found under the right ID
   * but has another class therefore fails with ClassCastException, not with the missing-view
   * message below.
   */
  @NonNull
  public static ActivityCourseDetBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child so its ID can be reported.
    int id;
    // Every step sets id before searching, so after a break id still names the view that was
    // absent. Only the first gap in this order is reported: if iv and wxTv are both missing, the
    // message names iv.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cCountTv;
      TextView cCountTv = ViewBindings.findChildViewById(rootView, id);
      if (cCountTv == null) {
        break missingId;
      }

      id = R.id.collectIv;
      ImageView collectIv = ViewBindings.findChildViewById(rootView, id);
      if (collectIv == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.dirDash;
      View dirDash = ViewBindings.findChildViewById(rootView, id);
      if (dirDash == null) {
        break missingId;
      }

      id = R.id.dirTv;
      AppCompatTextView dirTv = ViewBindings.findChildViewById(rootView, id);
      if (dirTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.introTabDash;
      View introTabDash = ViewBindings.findChildViewById(rootView, id);
      if (introTabDash == null) {
        break missingId;
      }

      id = R.id.introTabTv;
      AppCompatTextView introTabTv = ViewBindings.findChildViewById(rootView, id);
      if (introTabTv == null) {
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

      id = R.id.purchaseLl;
      LinearLayout purchaseLl = ViewBindings.findChildViewById(rootView, id);
      if (purchaseLl == null) {
        break missingId;
      }

      id = R.id.purchaseTv;
      ShapeTextView purchaseTv = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTv == null) {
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

      id = R.id.wxActionTv;
      ShapeTextView wxActionTv = ViewBindings.findChildViewById(rootView, id);
      if (wxActionTv == null) {
        break missingId;
      }

      id = R.id.wxAddRL;
      ShapeRelativeLayout wxAddRL = ViewBindings.findChildViewById(rootView, id);
      if (wxAddRL == null) {
        break missingId;
      }

      id = R.id.wxTv;
      TextView wxTv = ViewBindings.findChildViewById(rootView, id);
      if (wxTv == null) {
        break missingId;
      }

      // This is reached only when all 26 lookups succeed. The root is cast only here, so a root
      // that is not a ConstraintLayout gets through every lookup and then fails with
      // ClassCastException.
      return new ActivityCourseDetBinding((ConstraintLayout) rootView, appBarLayout, cCountTv,
          collectIv, coordinatorLayout, countTv, dirDash, dirTv, iconIv, introTabDash, introTabTv,
          iv, ivBack, line, priceTv, purchaseLl, purchaseTv, rv, shareIv, titleCl, titleTv, topIv,
          tvTitle, webView, wxActionTv, wxAddRL, wxTv);
    }
    // getResourceName turns the integer ID into its package:type/entry form, such as
    // <package>:id/wxTv, so the message names the view readably rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
