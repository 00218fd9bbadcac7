/*
 * Gives typed, final references to the LinearLayout root of the activity_buy_ai layout and 33 of
 * its descendant views, so a screen can read and change them without repeated ID lookups. An
 * instance comes only from bind, called either directly on an existing view tree or through
 * inflate. inflate first builds the tree from the layout resource and may attach it to a parent
 * before binding. bind resolves each required ID in a fixed order and throws on the first one it
 * cannot find, so a returned binding never holds a null view. All fields point into that one tree,
 * so changes made through them show wherever getRoot has been added.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;
import com.galmero.weihai.work.view.PayTypeView;

public final class ActivityBuyAiBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot. bind casts the view it is given to LinearLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor. Only bind calls that constructor, after
   * its null checks, so every field stays non-null for the binding's lifetime.
   */
  @NonNull
  public final LinearLayout botLl;

  @NonNull
  public final ShapeTextView btnCheckSubmit;

  @NonNull
  public final ShapeEditText etTokenCount1;

  @NonNull
  public final ShapeEditText etTokenCount2;

  @NonNull
  public final ImageView ivAddAiCount;

  @NonNull
  public final ImageView ivAddCloudStoreCount;

  @NonNull
  public final ImageView ivAddTokenItem;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBrandLogo;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivMinusAiCount;

  @NonNull
  public final ImageView ivMinusCloudStoreCount;

  @NonNull
  public final ImageView ivMinusTokenCount1;

  @NonNull
  public final ImageView ivMinusTokenCount2;

  /**
   * pubPt, walletPt, weChatPt and zfbPt share the PayTypeView type, so which view each field holds
   * is fixed only by the ID bind looks it up with.
   */
  @NonNull
  public final PayTypeView pubPt;

  @NonNull
  public final ShapeLinearLayout sllDiscounts;

  @NonNull
  public final Spinner spToken1;

  @NonNull
  public final Spinner spToken2;

  @NonNull
  public final LinearLayout sumLl;

  @NonNull
  public final TextView sumTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvAiCount;

  @NonNull
  public final TextView tvAiPrice;

  @NonNull
  public final TextView tvCheckPrice1;

  @NonNull
  public final TextView tvCloudStorePrice;

  @NonNull
  public final TextView tvDiscountedPrice;

  @NonNull
  public final TextView tvDiscountsPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTokenPrice1;

  @NonNull
  public final TextView tvTokenPrice2;

  @NonNull
  public final PayTypeView walletPt;

  @NonNull
  public final PayTypeView weChatPt;

  @NonNull
  public final PayTypeView zfbPt;

  /**
   * Private, so every instance passes through bind's null checks. Arguments arrive in field
   * declaration order, and swapping two of the same type, such as two ImageViews, would still
   * compile but bind the wrong view.
   */
  private ActivityBuyAiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout botLl,
      @NonNull ShapeTextView btnCheckSubmit, @NonNull ShapeEditText etTokenCount1,
      @NonNull ShapeEditText etTokenCount2, @NonNull ImageView ivAddAiCount,
      @NonNull ImageView ivAddCloudStoreCount, @NonNull ImageView ivAddTokenItem,
      @NonNull ImageView ivBack, @NonNull ImageView ivBrandLogo, @NonNull ImageView ivCoupon,
      @NonNull ImageView ivMinusAiCount, @NonNull ImageView ivMinusCloudStoreCount,
      @NonNull ImageView ivMinusTokenCount1, @NonNull ImageView ivMinusTokenCount2,
      @NonNull PayTypeView pubPt, @NonNull ShapeLinearLayout sllDiscounts,
      @NonNull Spinner spToken1, @NonNull Spinner spToken2, @NonNull LinearLayout sumLl,
      @NonNull TextView sumTv, @NonNull TextView titleTv, @NonNull TextView tvAiCount,
      @NonNull TextView tvAiPrice, @NonNull TextView tvCheckPrice1,
      @NonNull TextView tvCloudStorePrice, @NonNull TextView tvDiscountedPrice,
      @NonNull TextView tvDiscountsPrice, @NonNull TextView tvProductName,
      @NonNull TextView tvTokenPrice1, @NonNull TextView tvTokenPrice2,
      @NonNull PayTypeView walletPt, @NonNull PayTypeView weChatPt, @NonNull PayTypeView zfbPt) {
    this.rootView = rootView;
    this.botLl = botLl;
    this.btnCheckSubmit = btnCheckSubmit;
    this.etTokenCount1 = etTokenCount1;
    this.etTokenCount2 = etTokenCount2;
    this.ivAddAiCount = ivAddAiCount;
    this.ivAddCloudStoreCount = ivAddCloudStoreCount;
    this.ivAddTokenItem = ivAddTokenItem;
    this.ivBack = ivBack;
    this.ivBrandLogo = ivBrandLogo;
    this.ivCoupon = ivCoupon;
    this.ivMinusAiCount = ivMinusAiCount;
    this.ivMinusCloudStoreCount = ivMinusCloudStoreCount;
    this.ivMinusTokenCount1 = ivMinusTokenCount1;
    this.ivMinusTokenCount2 = ivMinusTokenCount2;
    this.pubPt = pubPt;
    this.sllDiscounts = sllDiscounts;
    this.spToken1 = spToken1;
    this.spToken2 = spToken2;
    this.sumLl = sumLl;
    this.sumTv = sumTv;
    this.titleTv = titleTv;
    this.tvAiCount = tvAiCount;
    this.tvAiPrice = tvAiPrice;
    this.tvCheckPrice1 = tvCheckPrice1;
    this.tvCloudStorePrice = tvCloudStorePrice;
    this.tvDiscountedPrice = tvDiscountedPrice;
    this.tvDiscountsPrice = tvDiscountsPrice;
    this.tvProductName = tvProductName;
    this.tvTokenPrice1 = tvTokenPrice1;
    this.tvTokenPrice2 = tvTokenPrice2;
    this.walletPt = walletPt;
    this.weChatPt = weChatPt;
    this.zfbPt = zfbPt;
  }

  /**
   * Returns the LinearLayout stored at construction, the same object on every call; that is the
   * view to hand to setContentView or addView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no
   * parent-derived layout params and the caller must add it somewhere, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityBuyAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even without attaching so the inflater can build LayoutParams suited to
    // it. attachToRoot stays false so the returned view is the layout's own top view rather than
    // the parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_buy_ai, parent, false);
    // Calling addView on parent means a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing ID throws only after the tree has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere, so it must carry every ID checked below and have a
   * LinearLayout at its top.
   */
  @NonNull
  public static ActivityBuyAiBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw with id
    // still set. Lookup order decides which ID is reported when several are missing: with both
    // botLl and sumTv absent, botLl is named because it is checked first.
    missingId: {
      // id is set before every lookup so that, on a break, it names exactly the view that was not
      // found.
      id = R.id.botLl;
      LinearLayout botLl = ViewBindings.findChildViewById(rootView, id);
      if (botLl == null) {
        // Breaking here leaves every later lookup unrun.
        break missingId;
      }

      id = R.id.btn_check_submit;
      ShapeTextView btnCheckSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckSubmit == null) {
        break missingId;
      }

      id = R.id.et_tokenCount1;
      ShapeEditText etTokenCount1 = ViewBindings.findChildViewById(rootView, id);
      if (etTokenCount1 == null) {
        break missingId;
      }

      id = R.id.et_tokenCount2;
      ShapeEditText etTokenCount2 = ViewBindings.findChildViewById(rootView, id);
      if (etTokenCount2 == null) {
        break missingId;
      }

      id = R.id.iv_addAiCount;
      ImageView ivAddAiCount = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAiCount == null) {
        break missingId;
      }

      id = R.id.iv_addCloudStoreCount;
      ImageView ivAddCloudStoreCount = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCloudStoreCount == null) {
        break missingId;
      }

      id = R.id.iv_addTokenItem;
      ImageView ivAddTokenItem = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTokenItem == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_brandLogo;
      ImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      id = R.id.iv_coupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.iv_minusAiCount;
      ImageView ivMinusAiCount = ViewBindings.findChildViewById(rootView, id);
      if (ivMinusAiCount == null) {
        break missingId;
      }

      id = R.id.iv_minusCloudStoreCount;
      ImageView ivMinusCloudStoreCount = ViewBindings.findChildViewById(rootView, id);
      if (ivMinusCloudStoreCount == null) {
        break missingId;
      }

      id = R.id.iv_minusTokenCount1;
      ImageView ivMinusTokenCount1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMinusTokenCount1 == null) {
        break missingId;
      }

      id = R.id.iv_minusTokenCount2;
      ImageView ivMinusTokenCount2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMinusTokenCount2 == null) {
        break missingId;
      }

      id = R.id.pubPt;
      PayTypeView pubPt = ViewBindings.findChildViewById(rootView, id);
      if (pubPt == null) {
        break missingId;
      }

      id = R.id.sll_discounts;
      ShapeLinearLayout sllDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (sllDiscounts == null) {
        break missingId;
      }

      id = R.id.sp_token1;
      Spinner spToken1 = ViewBindings.findChildViewById(rootView, id);
      if (spToken1 == null) {
        break missingId;
      }

      id = R.id.sp_token2;
      Spinner spToken2 = ViewBindings.findChildViewById(rootView, id);
      if (spToken2 == null) {
        break missingId;
      }

      id = R.id.sumLl;
      LinearLayout sumLl = ViewBindings.findChildViewById(rootView, id);
      if (sumLl == null) {
        break missingId;
      }

      id = R.id.sumTv;
      TextView sumTv = ViewBindings.findChildViewById(rootView, id);
      if (sumTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_aiCount;
      TextView tvAiCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAiCount == null) {
        break missingId;
      }

      id = R.id.tv_aiPrice;
      TextView tvAiPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAiPrice == null) {
        break missingId;
      }

      id = R.id.tv_check_price_1;
      TextView tvCheckPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_cloudStorePrice;
      TextView tvCloudStorePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudStorePrice == null) {
        break missingId;
      }

      id = R.id.tv_discountedPrice;
      TextView tvDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountedPrice == null) {
        break missingId;
      }

      id = R.id.tv_discountsPrice;
      TextView tvDiscountsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountsPrice == null) {
        break missingId;
      }

      id = R.id.tv_productName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_tokenPrice1;
      TextView tvTokenPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_tokenPrice2;
      TextView tvTokenPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenPrice2 == null) {
        break missingId;
      }

      id = R.id.walletPt;
      PayTypeView walletPt = ViewBindings.findChildViewById(rootView, id);
      if (walletPt == null) {
        break missingId;
      }

      id = R.id.weChatPt;
      PayTypeView weChatPt = ViewBindings.findChildViewById(rootView, id);
      if (weChatPt == null) {
        break missingId;
      }

      id = R.id.zfbPt;
      PayTypeView zfbPt = ViewBindings.findChildViewById(rootView, id);
      if (zfbPt == null) {
        break missingId;
      }

      // Reached only when all 33 lookups found a view. The cast throws ClassCastException if the
      // tree's top is a ViewGroup of another class.
      return new ActivityBuyAiBinding((LinearLayout) rootView, botLl, btnCheckSubmit, etTokenCount1,
          etTokenCount2, ivAddAiCount, ivAddCloudStoreCount, ivAddTokenItem, ivBack, ivBrandLogo,
          ivCoupon, ivMinusAiCount, ivMinusCloudStoreCount, ivMinusTokenCount1, ivMinusTokenCount2,
          pubPt, sllDiscounts, spToken1, spToken2, sumLl, sumTv, titleTv, tvAiCount, tvAiPrice,
          tvCheckPrice1, tvCloudStorePrice, tvDiscountedPrice, tvDiscountsPrice, tvProductName,
          tvTokenPrice1, tvTokenPrice2, walletPt, weChatPt, zfbPt);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    // getResourceName gives the package:type/entry form, for example
    // com.galmero.weihai:id/sumTv, so the message names the XML ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves both bind and inflate, so a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
