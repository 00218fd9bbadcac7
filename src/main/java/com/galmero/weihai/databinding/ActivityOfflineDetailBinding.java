/*
 * Holds typed references to the views of the activity_offline_detail layout that bind looks up, so
 * callers use fields instead of repeated id searches. inflate turns the layout resource into a
 * view tree and hands its root to bind. bind searches for each required id under that root in a
 * fixed order, builds the nested binding for the evalue include, and passes every result to the
 * private constructor. A binding is created only when every lookup succeeds: the first missing id
 * ends the search and is thrown as a NullPointerException naming that id. After construction the
 * fields are final, and getRoot returns the root RelativeLayout for the caller to place.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;
import com.galmero.weihai.widget.UpFilpperView;

/**
 * Implements ViewBinding by returning the stored root from getRoot. The class is final and its
 * only constructor is private, so every instance comes from bind, either directly or through one
 * of the two inflate overloads.
 */
public final class ActivityOfflineDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot. bind casts the view
   * passed to it to RelativeLayout before storing it, so a layout whose root is another class
   * fails there with ClassCastException, not at some later use.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is assigned once in the constructor from a lookup that
   * bind has already checked against null. Callers can use it without a null test for the life of
   * this binding.
   */
  @NonNull
  public final ShapeTextView addTv;

  @NonNull
  public final LinearLayout addressLl;

  @NonNull
  public final TextView addressTv;

  /**
   * Bound to R.id.app_bar_layout. Field names here are camel-cased forms of layout ids that mix
   * underscore and camel styles, so trace a field back to the layout through the id constant used
   * in bind.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ShapeTextView appointTv;

  @NonNull
  public final TextView cCountTv;

  @NonNull
  public final ImageView collectIv;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ShapeRelativeLayout discountNoticeRl;

  @NonNull
  public final TextView discountNoticeTv;

  @NonNull
  public final FrameLayout evaFrameLayout;

  /**
   * Declared as plain View because bind looks it up as View, so no subtype method is available on
   * it without a cast.
   */
  @NonNull
  public final View evaluateLineView;

  @NonNull
  public final AppCompatTextView evaluateTv;

  /**
   * Unlike its neighbours, this field holds a binding object rather than a view. bind finds the
   * view with id evalue and passes it to IncludeOfflineEvaluateAreaLayoutBinding.bind, and the
   * object that call returns is stored here.
   */
  @NonNull
  public final IncludeOfflineEvaluateAreaLayoutBinding evalue;

  @NonNull
  public final FrameLayout flOfflineBrand;

  @NonNull
  public final FrameLayout flOfflineDate;

  @NonNull
  public final TextView introTitleTv;

  @NonNull
  public final TextView introTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDetail1;

  @NonNull
  public final ImageView ivDetail2;

  @NonNull
  public final ImageView ivDetail3;

  @NonNull
  public final ImageView ivDetail4;

  @NonNull
  public final ImageView ivDetail5;

  @NonNull
  public final ImageView ivLocation;

  /**
   * Typed as RoundedImageView, so bind's lookup succeeds only if the view inflated under
   * iv_offline_cover is that class or a subclass. A plain ImageView there would throw
   * ClassCastException inside bind.
   */
  @NonNull
  public final RoundedImageView ivOfflineCover;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final LinearLayout llEarlybird;

  @NonNull
  public final LinearLayout llOfflineBrand;

  @NonNull
  public final LinearLayout llOfflineInfo;

  @NonNull
  public final LinearLayout llOfflineTeachers;

  @NonNull
  public final TextView operateTv;

  @NonNull
  public final LinearLayout purchaseLl;

  /**
   * Declared as ShapeRecyclerView, while rvRelevance and rvScene are plain RecyclerView. Changing
   * the widget class in the layout for any one of them means changing the matching field type here
   * and the local type in bind.
   */
  @NonNull
  public final ShapeRecyclerView rvPast;

  @NonNull
  public final RecyclerView rvRelevance;

  @NonNull
  public final RecyclerView rvScene;

  @NonNull
  public final LinearLayout signDateLl;

  @NonNull
  public final TextView signDateTv;

  @NonNull
  public final TextView signDateValueTv;

  @NonNull
  public final TextView signTv;

  @NonNull
  public final TextView specialTv;

  @NonNull
  public final HorizontalScrollView tabScrollView;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBrandTip;

  /**
   * tvEndTimeD, tvEndTimeH, tvEndTimeM and tvEndTimeS are separate TextViews, each looked up on
   * its own. This class writes no text into them, so whatever fills them does so through these
   * references after bind returns.
   */
  @NonNull
  public final TextView tvEndTimeD;

  @NonNull
  public final TextView tvEndTimeDay;

  @NonNull
  public final TextView tvEndTimeH;

  @NonNull
  public final TextView tvEndTimeM;

  @NonNull
  public final TextView tvEndTimeS;

  @NonNull
  public final TextView tvOfflineDelPrice;

  @NonNull
  public final TextView tvOfflineDetailCourse;

  @NonNull
  public final TextView tvOfflineDetailCourse1;

  @NonNull
  public final TextView tvOfflineDetailCourse2;

  @NonNull
  public final TextView tvOfflineDetailCourse3;

  @NonNull
  public final TextView tvOfflineDetailCourse4;

  @NonNull
  public final TextView tvOfflineDetailCourse5;

  @NonNull
  public final TextView tvOfflinePrice;

  @NonNull
  public final TextView tvOfflinePrice1;

  @NonNull
  public final TextView tvOfflineTip;

  @NonNull
  public final TextView tvOfflineTitle;

  @NonNull
  public final TextView tvShowEarlybird;

  @NonNull
  public final TextView tvStartTime;

  /**
   * tvTabCourse, tvTabPast, tvTabRelevance and tvTabScene are AppCompatTextView, matching the type
   * bind requests for their ids. The viewLine fields with the same suffixes are plain View and are
   * looked up separately, so the binding itself does not tie a label to a line.
   */
  @NonNull
  public final AppCompatTextView tvTabCourse;

  @NonNull
  public final AppCompatTextView tvTabPast;

  @NonNull
  public final AppCompatTextView tvTabRelevance;

  @NonNull
  public final AppCompatTextView tvTabScene;

  /**
   * Bound to R.id.up_filpper with the type UpFilpperView. The field, the id and the type keep this
   * spelling, so a rename has to be made in the layout, here and in bind together.
   */
  @NonNull
  public final UpFilpperView upFilpper;

  @NonNull
  public final ShapeRelativeLayout upRl;

  @NonNull
  public final View viewLineCourse;

  @NonNull
  public final View viewLinePast;

  @NonNull
  public final View viewLineRelevance;

  @NonNull
  public final View viewLineScene;

  /**
   * Bound to R.id.webView_course, the only id here that mixes camel case with an underscore. The
   * WebView it holds comes from layout inflation; this class does not create it.
   */
  @NonNull
  public final WebView webViewCourse;

  /**
   * Takes the root plus one argument per public field, in the same order as the field
   * declarations. bind is the only caller and passes arguments in that order, so adding or
   * removing a view means editing the parameter list, the assignments and the call in bind
   * together.
   */
  private ActivityOfflineDetailBinding(@NonNull RelativeLayout rootView, @NonNull ShapeTextView addTv,
      @NonNull LinearLayout addressLl, @NonNull TextView addressTv,
      @NonNull AppBarLayout appBarLayout, @NonNull ShapeTextView appointTv,
      @NonNull TextView cCountTv, @NonNull ImageView collectIv,
      @NonNull NestedScrollView contentScroll, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ShapeRelativeLayout discountNoticeRl, @NonNull TextView discountNoticeTv,
      @NonNull FrameLayout evaFrameLayout, @NonNull View evaluateLineView,
      @NonNull AppCompatTextView evaluateTv,
      @NonNull IncludeOfflineEvaluateAreaLayoutBinding evalue,
      @NonNull FrameLayout flOfflineBrand, @NonNull FrameLayout flOfflineDate,
      @NonNull TextView introTitleTv, @NonNull TextView introTv, @NonNull ImageView ivBack,
      @NonNull ImageView ivDetail1, @NonNull ImageView ivDetail2, @NonNull ImageView ivDetail3,
      @NonNull ImageView ivDetail4, @NonNull ImageView ivDetail5, @NonNull ImageView ivLocation,
      @NonNull RoundedImageView ivOfflineCover, @NonNull ImageView ivShare,
      @NonNull LinearLayout llCourse, @NonNull LinearLayout llEarlybird,
      @NonNull LinearLayout llOfflineBrand, @NonNull LinearLayout llOfflineInfo,
      @NonNull LinearLayout llOfflineTeachers, @NonNull TextView operateTv,
      @NonNull LinearLayout purchaseLl, @NonNull ShapeRecyclerView rvPast,
      @NonNull RecyclerView rvRelevance, @NonNull RecyclerView rvScene,
      @NonNull LinearLayout signDateLl, @NonNull TextView signDateTv,
      @NonNull TextView signDateValueTv, @NonNull TextView signTv, @NonNull TextView specialTv,
      @NonNull HorizontalScrollView tabScrollView, @NonNull ConstraintLayout titleCl,
      @NonNull TextView titleTv, @NonNull ImageView topIv, @NonNull TextView tvAddTime,
      @NonNull TextView tvAddress, @NonNull TextView tvBrandTip, @NonNull TextView tvEndTimeD,
      @NonNull TextView tvEndTimeDay, @NonNull TextView tvEndTimeH, @NonNull TextView tvEndTimeM,
      @NonNull TextView tvEndTimeS, @NonNull TextView tvOfflineDelPrice,
      @NonNull TextView tvOfflineDetailCourse, @NonNull TextView tvOfflineDetailCourse1,
      @NonNull TextView tvOfflineDetailCourse2, @NonNull TextView tvOfflineDetailCourse3,
      @NonNull TextView tvOfflineDetailCourse4, @NonNull TextView tvOfflineDetailCourse5,
      @NonNull TextView tvOfflinePrice, @NonNull TextView tvOfflinePrice1,
      @NonNull TextView tvOfflineTip, @NonNull TextView tvOfflineTitle,
      @NonNull TextView tvShowEarlybird, @NonNull TextView tvStartTime,
      @NonNull AppCompatTextView tvTabCourse, @NonNull AppCompatTextView tvTabPast,
      @NonNull AppCompatTextView tvTabRelevance, @NonNull AppCompatTextView tvTabScene,
      @NonNull UpFilpperView upFilpper, @NonNull ShapeRelativeLayout upRl,
      @NonNull View viewLineCourse, @NonNull View viewLinePast, @NonNull View viewLineRelevance,
      @NonNull View viewLineScene, @NonNull WebView webViewCourse) {
    // Plain assignments with no lookups or null checks. The @NonNull annotations are not enforced
    // at run time, so the guarantee that no field is null rests entirely on bind having checked
    // each value before this call.
    this.rootView = rootView;
    this.addTv = addTv;
    this.addressLl = addressLl;
    this.addressTv = addressTv;
    this.appBarLayout = appBarLayout;
    this.appointTv = appointTv;
    this.cCountTv = cCountTv;
    this.collectIv = collectIv;
    this.contentScroll = contentScroll;
    this.coordinatorLayout = coordinatorLayout;
    this.discountNoticeRl = discountNoticeRl;
    this.discountNoticeTv = discountNoticeTv;
    this.evaFrameLayout = evaFrameLayout;
    this.evaluateLineView = evaluateLineView;
    this.evaluateTv = evaluateTv;
    // Stores the nested binding built in bind. The include's root view itself is not kept in any
    // field of this class.
    this.evalue = evalue;
    this.flOfflineBrand = flOfflineBrand;
    this.flOfflineDate = flOfflineDate;
    this.introTitleTv = introTitleTv;
    this.introTv = introTv;
    this.ivBack = ivBack;
    this.ivDetail1 = ivDetail1;
    this.ivDetail2 = ivDetail2;
    this.ivDetail3 = ivDetail3;
    this.ivDetail4 = ivDetail4;
    this.ivDetail5 = ivDetail5;
    this.ivLocation = ivLocation;
    this.ivOfflineCover = ivOfflineCover;
    this.ivShare = ivShare;
    this.llCourse = llCourse;
    this.llEarlybird = llEarlybird;
    this.llOfflineBrand = llOfflineBrand;
    this.llOfflineInfo = llOfflineInfo;
    this.llOfflineTeachers = llOfflineTeachers;
    this.operateTv = operateTv;
    this.purchaseLl = purchaseLl;
    this.rvPast = rvPast;
    this.rvRelevance = rvRelevance;
    this.rvScene = rvScene;
    this.signDateLl = signDateLl;
    this.signDateTv = signDateTv;
    this.signDateValueTv = signDateValueTv;
    this.signTv = signTv;
    this.specialTv = specialTv;
    this.tabScrollView = tabScrollView;
    this.titleCl = titleCl;
    this.titleTv = titleTv;
    this.topIv = topIv;
    this.tvAddTime = tvAddTime;
    this.tvAddress = tvAddress;
    this.tvBrandTip = tvBrandTip;
    this.tvEndTimeD = tvEndTimeD;
    this.tvEndTimeDay = tvEndTimeDay;
    this.tvEndTimeH = tvEndTimeH;
    this.tvEndTimeM = tvEndTimeM;
    this.tvEndTimeS = tvEndTimeS;
    this.tvOfflineDelPrice = tvOfflineDelPrice;
    this.tvOfflineDetailCourse = tvOfflineDetailCourse;
    this.tvOfflineDetailCourse1 = tvOfflineDetailCourse1;
    this.tvOfflineDetailCourse2 = tvOfflineDetailCourse2;
    this.tvOfflineDetailCourse3 = tvOfflineDetailCourse3;
    this.tvOfflineDetailCourse4 = tvOfflineDetailCourse4;
    this.tvOfflineDetailCourse5 = tvOfflineDetailCourse5;
    this.tvOfflinePrice = tvOfflinePrice;
    this.tvOfflinePrice1 = tvOfflinePrice1;
    this.tvOfflineTip = tvOfflineTip;
    this.tvOfflineTitle = tvOfflineTitle;
    this.tvShowEarlybird = tvShowEarlybird;
    this.tvStartTime = tvStartTime;
    this.tvTabCourse = tvTabCourse;
    this.tvTabPast = tvTabPast;
    this.tvTabRelevance = tvTabRelevance;
    this.tvTabScene = tvTabScene;
    this.upFilpper = upFilpper;
    this.upRl = upRl;
    this.viewLineCourse = viewLineCourse;
    this.viewLinePast = viewLinePast;
    this.viewLineRelevance = viewLineRelevance;
    this.viewLineScene = viewLineScene;
    this.webViewCourse = webViewCourse;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the root's own class
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object that was passed to bind, so repeated calls yield one instance.
    // This is the view to place in a window or parent when inflate was called without attaching.
    return rootView;
  }

  /**
   * Shortcut for callers with no parent, equivalent to inflate(inflater, null, false). The root is
   * therefore created without layout parameters from any parent and is left unattached.
   */
  @NonNull
  public static ActivityOfflineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because the root is then
   * added with parent.addView. With a null parent and true, this call fails with
   * NullPointerException before any binding exists.
   */
  @NonNull
  public static ActivityOfflineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, even when attaching is requested, so the returned
    // view is the layout's own root and not parent. A non-null parent still lets the inflater
    // build layout parameters for the root that fit the parent's type.
    View root = inflater.inflate(R.layout.activity_offline_detail, parent, false);
    // Attaching is done by hand after inflation, so bind below always receives the layout's own
    // root whichever way attachToParent is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a required view is missing, the root has already
    // been added to parent by the time the NullPointerException is thrown.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id, whether it came from inflate or from
   * an existing hierarchy. ViewBindings.findChildViewById searches the children of rootView and
   * their descendants, and the method returns only when every lookup succeeds.
   */
  @NonNull
  public static ActivityOfflineDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. Each step writes it before searching, so when a break
    // leaves the block it still names the view that was not found, and the code after the block
    // turns it into the error message.
    int id;
    // Labeled block used as an early exit. Any null lookup breaks out, skipping the constructor
    // call, and control falls through to the throw at the end; a successful run leaves through the
    // return inside the block.
    missingId: {
      // Lookups run in this fixed order and the first null stops the rest, so when several views
      // are absent only the earliest in this sequence is reported. For example, if iv_detail3 is
      // missing, addTv through ivDetail2 succeed, id becomes R.id.iv_detail3, the next check
      // breaks, and the message names iv_detail3.
      id = R.id.addTv;
      // findChildViewById is generic, so its result is cast to ShapeTextView at this assignment.
      // If the view under addTv has another class, this throws ClassCastException instead of
      // taking the missing-id path.
      ShapeTextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.addressLl;
      LinearLayout addressLl = ViewBindings.findChildViewById(rootView, id);
      if (addressLl == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appointTv;
      ShapeTextView appointTv = ViewBindings.findChildViewById(rootView, id);
      if (appointTv == null) {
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

      id = R.id.contentScroll;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      // coordinator_layout is found anywhere below rootView, not only among its direct children,
      // because the search descends into each child's subtree.
      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.discountNoticeRl;
      ShapeRelativeLayout discountNoticeRl = ViewBindings.findChildViewById(rootView, id);
      if (discountNoticeRl == null) {
        break missingId;
      }

      id = R.id.discountNoticeTv;
      TextView discountNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (discountNoticeTv == null) {
        break missingId;
      }

      id = R.id.evaFrameLayout;
      FrameLayout evaFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaFrameLayout == null) {
        break missingId;
      }

      id = R.id.evaluateLineView;
      View evaluateLineView = ViewBindings.findChildViewById(rootView, id);
      if (evaluateLineView == null) {
        break missingId;
      }

      id = R.id.evaluateTv;
      AppCompatTextView evaluateTv = ViewBindings.findChildViewById(rootView, id);
      if (evaluateTv == null) {
        break missingId;
      }

      // Looked up as a plain View because the include is only handed on to the nested binding and
      // is not stored directly.
      id = R.id.evalue;
      View evalue = ViewBindings.findChildViewById(rootView, id);
      // A missing include is reported like any other view, with evalue in the message. This check
      // runs before the nested bind, so that call never receives null.
      if (evalue == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining lookups.
      // Anything it throws leaves this method at once; otherwise its result reaches the
      // constructor as binding_evalue.
      IncludeOfflineEvaluateAreaLayoutBinding binding_evalue = IncludeOfflineEvaluateAreaLayoutBinding.bind(evalue);

      id = R.id.fl_offline_brand;
      FrameLayout flOfflineBrand = ViewBindings.findChildViewById(rootView, id);
      if (flOfflineBrand == null) {
        break missingId;
      }

      id = R.id.fl_offline_date;
      FrameLayout flOfflineDate = ViewBindings.findChildViewById(rootView, id);
      if (flOfflineDate == null) {
        break missingId;
      }

      id = R.id.introTitleTv;
      TextView introTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (introTitleTv == null) {
        break missingId;
      }

      id = R.id.introTv;
      TextView introTv = ViewBindings.findChildViewById(rootView, id);
      if (introTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_detail1;
      ImageView ivDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail1 == null) {
        break missingId;
      }

      id = R.id.iv_detail2;
      ImageView ivDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail2 == null) {
        break missingId;
      }

      id = R.id.iv_detail3;
      ImageView ivDetail3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail3 == null) {
        break missingId;
      }

      id = R.id.iv_detail4;
      ImageView ivDetail4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail4 == null) {
        break missingId;
      }

      id = R.id.iv_detail5;
      ImageView ivDetail5 = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail5 == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_offline_cover;
      RoundedImageView ivOfflineCover = ViewBindings.findChildViewById(rootView, id);
      if (ivOfflineCover == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // ll_course, ll_earlybird and the other ll_ ids are fetched as LinearLayout. Switching one
      // of them to another layout class in the XML needs this local type and the field type
      // updated together.
      id = R.id.ll_course;
      LinearLayout llCourse = ViewBindings.findChildViewById(rootView, id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.ll_earlybird;
      LinearLayout llEarlybird = ViewBindings.findChildViewById(rootView, id);
      if (llEarlybird == null) {
        break missingId;
      }

      id = R.id.ll_offline_brand;
      LinearLayout llOfflineBrand = ViewBindings.findChildViewById(rootView, id);
      if (llOfflineBrand == null) {
        break missingId;
      }

      id = R.id.ll_offline_info;
      LinearLayout llOfflineInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOfflineInfo == null) {
        break missingId;
      }

      id = R.id.ll_offline_teachers;
      LinearLayout llOfflineTeachers = ViewBindings.findChildViewById(rootView, id);
      if (llOfflineTeachers == null) {
        break missingId;
      }

      id = R.id.operateTv;
      TextView operateTv = ViewBindings.findChildViewById(rootView, id);
      if (operateTv == null) {
        break missingId;
      }

      id = R.id.purchaseLl;
      LinearLayout purchaseLl = ViewBindings.findChildViewById(rootView, id);
      if (purchaseLl == null) {
        break missingId;
      }

      // rv_past is requested as ShapeRecyclerView, while the next two lists are requested as plain
      // RecyclerView, matching their field types.
      id = R.id.rv_past;
      ShapeRecyclerView rvPast = ViewBindings.findChildViewById(rootView, id);
      if (rvPast == null) {
        break missingId;
      }

      id = R.id.rv_relevance;
      RecyclerView rvRelevance = ViewBindings.findChildViewById(rootView, id);
      if (rvRelevance == null) {
        break missingId;
      }

      id = R.id.rv_scene;
      RecyclerView rvScene = ViewBindings.findChildViewById(rootView, id);
      if (rvScene == null) {
        break missingId;
      }

      id = R.id.signDateLl;
      LinearLayout signDateLl = ViewBindings.findChildViewById(rootView, id);
      if (signDateLl == null) {
        break missingId;
      }

      id = R.id.signDateTv;
      TextView signDateTv = ViewBindings.findChildViewById(rootView, id);
      if (signDateTv == null) {
        break missingId;
      }

      id = R.id.signDateValueTv;
      TextView signDateValueTv = ViewBindings.findChildViewById(rootView, id);
      if (signDateValueTv == null) {
        break missingId;
      }

      id = R.id.signTv;
      TextView signTv = ViewBindings.findChildViewById(rootView, id);
      if (signTv == null) {
        break missingId;
      }

      id = R.id.specialTv;
      TextView specialTv = ViewBindings.findChildViewById(rootView, id);
      if (specialTv == null) {
        break missingId;
      }

      id = R.id.tabScrollView;
      HorizontalScrollView tabScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tabScrollView == null) {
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

      id = R.id.tv_add_time;
      TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_brand_tip;
      TextView tvBrandTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandTip == null) {
        break missingId;
      }

      // The end-time ids d, day, h, m and s are each checked on their own, so dropping any one
      // from the layout makes bind fail even if the others remain.
      id = R.id.tv_end_time_d;
      TextView tvEndTimeD = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeD == null) {
        break missingId;
      }

      id = R.id.tv_end_time_day;
      TextView tvEndTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeDay == null) {
        break missingId;
      }

      id = R.id.tv_end_time_h;
      TextView tvEndTimeH = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeH == null) {
        break missingId;
      }

      id = R.id.tv_end_time_m;
      TextView tvEndTimeM = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeM == null) {
        break missingId;
      }

      id = R.id.tv_end_time_s;
      TextView tvEndTimeS = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeS == null) {
        break missingId;
      }

      id = R.id.tv_offline_del_price;
      TextView tvOfflineDelPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineDelPrice == null) {
        break missingId;
      }

      id = R.id.tv_offline_detail_course;
      TextView tvOfflineDetailCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineDetailCourse == null) {
        break missingId;
      }

      id = R.id.tv_offline_detail_course1;
      TextView tvOfflineDetailCourse1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineDetailCourse1 == null) {
        break missingId;
      }

      id = R.id.tv_offline_detail_course2;
      TextView tvOfflineDetailCourse2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineDetailCourse2 == null) {
        break missingId;
      }

      id = R.id.tv_offline_detail_course3;
      TextView tvOfflineDetailCourse3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineDetailCourse3 == null) {
        break missingId;
      }

      id = R.id.tv_offline_detail_course4;
      TextView tvOfflineDetailCourse4 = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineDetailCourse4 == null) {
        break missingId;
      }

      id = R.id.tv_offline_detail_course5;
      TextView tvOfflineDetailCourse5 = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineDetailCourse5 == null) {
        break missingId;
      }

      id = R.id.tv_offline_price;
      TextView tvOfflinePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflinePrice == null) {
        break missingId;
      }

      id = R.id.tv_offline_price1;
      TextView tvOfflinePrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflinePrice1 == null) {
        break missingId;
      }

      id = R.id.tv_offline_tip;
      TextView tvOfflineTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineTip == null) {
        break missingId;
      }

      id = R.id.tv_offline_title;
      TextView tvOfflineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineTitle == null) {
        break missingId;
      }

      id = R.id.tv_show_earlybird;
      TextView tvShowEarlybird = ViewBindings.findChildViewById(rootView, id);
      if (tvShowEarlybird == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_tab_course;
      AppCompatTextView tvTabCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCourse == null) {
        break missingId;
      }

      id = R.id.tv_tab_past;
      AppCompatTextView tvTabPast = ViewBindings.findChildViewById(rootView, id);
      if (tvTabPast == null) {
        break missingId;
      }

      id = R.id.tv_tab_relevance;
      AppCompatTextView tvTabRelevance = ViewBindings.findChildViewById(rootView, id);
      if (tvTabRelevance == null) {
        break missingId;
      }

      id = R.id.tv_tab_scene;
      AppCompatTextView tvTabScene = ViewBindings.findChildViewById(rootView, id);
      if (tvTabScene == null) {
        break missingId;
      }

      id = R.id.up_filpper;
      UpFilpperView upFilpper = ViewBindings.findChildViewById(rootView, id);
      if (upFilpper == null) {
        break missingId;
      }

      id = R.id.upRl;
      ShapeRelativeLayout upRl = ViewBindings.findChildViewById(rootView, id);
      if (upRl == null) {
        break missingId;
      }

      id = R.id.view_line_course;
      View viewLineCourse = ViewBindings.findChildViewById(rootView, id);
      if (viewLineCourse == null) {
        break missingId;
      }

      id = R.id.view_line_past;
      View viewLinePast = ViewBindings.findChildViewById(rootView, id);
      if (viewLinePast == null) {
        break missingId;
      }

      id = R.id.view_line_relevance;
      View viewLineRelevance = ViewBindings.findChildViewById(rootView, id);
      if (viewLineRelevance == null) {
        break missingId;
      }

      id = R.id.view_line_scene;
      View viewLineScene = ViewBindings.findChildViewById(rootView, id);
      if (viewLineScene == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local passed to the constructor below is known to be
      // non-null.
      id = R.id.webView_course;
      WebView webViewCourse = ViewBindings.findChildViewById(rootView, id);
      if (webViewCourse == null) {
        break missingId;
      }

      // Reached only when no check above has broken out. Casts rootView to RelativeLayout and
      // passes the arguments in the constructor's parameter order, with binding_evalue in the
      // evalue slot.
      return new ActivityOfflineDetailBinding((RelativeLayout) rootView, addTv, addressLl,
          addressTv, appBarLayout, appointTv, cCountTv, collectIv, contentScroll, coordinatorLayout,
          discountNoticeRl, discountNoticeTv, evaFrameLayout, evaluateLineView, evaluateTv,
          binding_evalue, flOfflineBrand, flOfflineDate, introTitleTv, introTv, ivBack, ivDetail1,
          ivDetail2, ivDetail3, ivDetail4, ivDetail5, ivLocation, ivOfflineCover, ivShare,
          llCourse, llEarlybird, llOfflineBrand, llOfflineInfo, llOfflineTeachers, operateTv,
          purchaseLl, rvPast, rvRelevance, rvScene, signDateLl, signDateTv, signDateValueTv,
          signTv, specialTv, tabScrollView, titleCl, titleTv, topIv, tvAddTime, tvAddress,
          tvBrandTip, tvEndTimeD, tvEndTimeDay, tvEndTimeH, tvEndTimeM, tvEndTimeS,
          tvOfflineDelPrice, tvOfflineDetailCourse, tvOfflineDetailCourse1, tvOfflineDetailCourse2,
          tvOfflineDetailCourse3, tvOfflineDetailCourse4, tvOfflineDetailCourse5, tvOfflinePrice,
          tvOfflinePrice1, tvOfflineTip, tvOfflineTitle, tvShowEarlybird, tvStartTime, tvTabCourse,
          tvTabPast, tvTabRelevance, tvTabScene, upFilpper, upRl, viewLineCourse, viewLinePast,
          viewLineRelevance, viewLineScene, webViewCourse);
    }
    // Reached only through a break, so id holds the lookup that failed. getResourceName turns it
    // into the full name in package:type/entry form; for example, a missing addressTv gives a name
    // ending in id/addressTv.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks a required view as a NullPointerException carrying that name. No
    // partial binding is returned, so callers either get every field set or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
