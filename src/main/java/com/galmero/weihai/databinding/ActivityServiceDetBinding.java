/*
 * Collects typed references to the twenty-five id-bearing views of the activity_service_det
 * layout, among them an AppBarLayout, a CoordinatorLayout, a NestedScrollView, a RecyclerView and
 * a WebView. inflate creates the tree and passes it to bind, which resolves every id in a fixed
 * order and only then builds the binding through the private constructor. The fields are final and
 * set once; callers read them directly and use getRoot for the top ConstraintLayout. Any single
 * missing id stops bind with an exception, so no field is null once an instance exists.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class ActivityServiceDetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView addTv;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ShapeTextView appointTv;

  @NonNull
  public final TextView botTv;

  @NonNull
  public final TextView cCountTv;

  /**
   * Typed only as View, so just the base View API such as visibility and background is available;
   * introTabDash and line are the same.
   */
  @NonNull
  public final View caseTabDash;

  @NonNull
  public final AppCompatTextView caseTabTv;

  @NonNull
  public final ImageView collectIv;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * A rounded image view subclass; the layout element must be of this type or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView imgIv;

  @NonNull
  public final View introTabDash;

  @NonNull
  public final AppCompatTextView introTabTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View line;

  @NonNull
  public final ShapeTextView midTv;

  @NonNull
  public final LinearLayout purchaseLl;

  /**
   * It shows no items until an adapter and layout manager are set, and nothing in this binding
   * sets them.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final NestedScrollView scrollView;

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
  public final ShapeRelativeLayout upRl;

  /**
   * A plain platform WebView, unlike the DWebView held by ActivityServiceCaseDetBinding.
   */
  @NonNull
  public final WebView webView;

  /**
   * Takes all twenty-five views in field order and stores each unchanged; only bind calls it,
   * after every lookup has succeeded.
   */
  private ActivityServiceDetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView addTv, @NonNull AppBarLayout appBarLayout,
      @NonNull ShapeTextView appointTv, @NonNull TextView botTv, @NonNull TextView cCountTv,
      @NonNull View caseTabDash, @NonNull AppCompatTextView caseTabTv,
      @NonNull ImageView collectIv, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RoundedImageView imgIv, @NonNull View introTabDash,
      @NonNull AppCompatTextView introTabTv, @NonNull ImageView ivBack, @NonNull View line,
      @NonNull ShapeTextView midTv, @NonNull LinearLayout purchaseLl, @NonNull RecyclerView rv,
      @NonNull NestedScrollView scrollView, @NonNull ImageView shareIv,
      @NonNull ConstraintLayout titleCl, @NonNull TextView titleTv, @NonNull ImageView topIv,
      @NonNull TextView tvTitle, @NonNull ShapeRelativeLayout upRl, @NonNull WebView webView) {
    this.rootView = rootView;
    this.addTv = addTv;
    this.appBarLayout = appBarLayout;
    this.appointTv = appointTv;
    this.botTv = botTv;
    this.cCountTv = cCountTv;
    this.caseTabDash = caseTabDash;
    this.caseTabTv = caseTabTv;
    this.collectIv = collectIv;
    this.coordinatorLayout = coordinatorLayout;
    this.imgIv = imgIv;
    this.introTabDash = introTabDash;
    this.introTabTv = introTabTv;
    this.ivBack = ivBack;
    this.line = line;
    this.midTv = midTv;
    this.purchaseLl = purchaseLl;
    this.rv = rv;
    this.scrollView = scrollView;
    this.shareIv = shareIv;
    this.titleCl = titleCl;
    this.titleTv = titleTv;
    this.topIv = topIv;
    this.tvTitle = tvTitle;
    this.upRl = upRl;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceDetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and is not attached; fits passing
    // getRoot to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, but a given parent still shapes the root's layout params;
    // when attachToParent is true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_service_det, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceDetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and each writes id first, so the break leaves id on the first
    // missing view; if addTv through cCountTv are found and caseTabDash is absent, the exception
    // names caseTabDash even if later ids are missing too.
    missingId: {
      id = R.id.addTv;
      ShapeTextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      // AppBarLayout and CoordinatorLayout are looked up like any other child; bind does not check
      // how they are nested.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appointTv;
      ShapeTextView appointTv = ViewBindings.findChildViewById(rootView, id);
      if (appointTv == null) {
        break missingId;
      }

      id = R.id.botTv;
      TextView botTv = ViewBindings.findChildViewById(rootView, id);
      if (botTv == null) {
        break missingId;
      }

      id = R.id.cCountTv;
      TextView cCountTv = ViewBindings.findChildViewById(rootView, id);
      if (cCountTv == null) {
        break missingId;
      }

      id = R.id.caseTabDash;
      // Plain View lookups need no cast, so for the three View fields only a missing id can fail.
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
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.imgIv;
      RoundedImageView imgIv = ViewBindings.findChildViewById(rootView, id);
      if (imgIv == null) {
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

      id = R.id.midTv;
      ShapeTextView midTv = ViewBindings.findChildViewById(rootView, id);
      if (midTv == null) {
        break missingId;
      }

      id = R.id.purchaseLl;
      LinearLayout purchaseLl = ViewBindings.findChildViewById(rootView, id);
      if (purchaseLl == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.upRl;
      ShapeRelativeLayout upRl = ViewBindings.findChildViewById(rootView, id);
      if (upRl == null) {
        break missingId;
      }

      id = R.id.webView;
      // The found view must be a WebView; another type under this id throws ClassCastException on
      // assignment instead of reaching the null check.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only with all twenty-five views non-null; the cast requires the layout root to be
      // a ConstraintLayout.
      return new ActivityServiceDetBinding((ConstraintLayout) rootView, addTv, appBarLayout,
          appointTv, botTv, cCountTv, caseTabDash, caseTabTv, collectIv, coordinatorLayout, imgIv,
          introTabDash, introTabTv, ivBack, line, midTv, purchaseLl, rv, scrollView, shareIv,
          titleCl, titleTv, topIv, tvTitle, upRl, webView);
    }
    // Turns the numeric id into its package:type/entry name so the error points at the layout
    // element to add back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
