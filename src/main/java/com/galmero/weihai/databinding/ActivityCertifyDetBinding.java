/*
 * Gives typed, final references to the ConstraintLayout root of the activity_certify_det layout
 * and 20 of its descendant views. Instances come only from bind, called directly or through
 * inflate, which builds the tree, optionally adds it to a parent, and then binds it. bind checks
 * each ID in a fixed order and throws on the first missing one, so no field of a returned binding
 * is null.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;
import com.galmero.weihai.work.view.StarTextView;
import com.galmero.weihai.work.view.TitleTextLabel;

public final class ActivityCertifyDetBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. bind casts its argument to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout baseLl;

  @NonNull
  public final LinearLayout botLl;

  /**
   * Typed as plain View, so any view class under this ID is accepted; reviewDivider is typed the
   * same way.
   */
  @NonNull
  public final View codeDivider;

  @NonNull
  public final TitleTextLabel companyLabel;

  /**
   * Typed as LinearLayout, while companyLabel, personLabel, personReviewLabel and tinLabel are
   * TitleTextLabel. The declared type is what bind's lookup result must match.
   */
  @NonNull
  public final LinearLayout infoLabel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout linTitle;

  @NonNull
  public final StarTextView managerTv;

  @NonNull
  public final ShapeTextView passTv;

  @NonNull
  public final TitleTextLabel personLabel;

  @NonNull
  public final TitleTextLabel personReviewLabel;

  @NonNull
  public final ShapeTextView rejectTv;

  @NonNull
  public final View reviewDivider;

  @NonNull
  public final TextView reviewTv;

  @NonNull
  public final TitleTextLabel tinLabel;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final RelativeLayout titleCl;

  /**
   * titleTv and tvTitle are separate views bound from the distinct IDs titleTv and tv_title.
   */
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance exists only after all 20 lookups in bind succeed. Arguments are stored
   * in field declaration order.
   */
  private ActivityCertifyDetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout baseLl, @NonNull LinearLayout botLl, @NonNull View codeDivider,
      @NonNull TitleTextLabel companyLabel, @NonNull LinearLayout infoLabel,
      @NonNull ImageView ivBack, @NonNull ImageView ivClear, @NonNull LinearLayout linTitle,
      @NonNull StarTextView managerTv, @NonNull ShapeTextView passTv,
      @NonNull TitleTextLabel personLabel, @NonNull TitleTextLabel personReviewLabel,
      @NonNull ShapeTextView rejectTv, @NonNull View reviewDivider, @NonNull TextView reviewTv,
      @NonNull TitleTextLabel tinLabel, @NonNull TextView tipsTv, @NonNull RelativeLayout titleCl,
      @NonNull TextView titleTv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.baseLl = baseLl;
    this.botLl = botLl;
    this.codeDivider = codeDivider;
    this.companyLabel = companyLabel;
    this.infoLabel = infoLabel;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.linTitle = linTitle;
    this.managerTv = managerTv;
    this.passTv = passTv;
    this.personLabel = personLabel;
    this.personReviewLabel = personReviewLabel;
    this.rejectTv = rejectTv;
    this.reviewDivider = reviewDivider;
    this.reviewTv = reviewTv;
    this.tinLabel = tinLabel;
    this.tipsTv = tipsTv;
    this.titleCl = titleCl;
    this.titleTv = titleTv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertifyDetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertifyDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own top view; when asked, attaching
    // is done just below.
    View root = inflater.inflate(R.layout.activity_certify_det, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById is generic and its result is cast to each local's declared type. A view of
   * the wrong class under an ID therefore throws ClassCastException instead of taking the
   * missing-ID path.
   */
  @NonNull
  public static ActivityCertifyDetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the return and leaves id at the failed lookup. With lin_title and tipsTv both
    // absent, lin_title is reported because it is checked first.
    missingId: {
      id = R.id.baseLl;
      LinearLayout baseLl = ViewBindings.findChildViewById(rootView, id);
      if (baseLl == null) {
        break missingId;
      }

      id = R.id.botLl;
      LinearLayout botLl = ViewBindings.findChildViewById(rootView, id);
      if (botLl == null) {
        break missingId;
      }

      id = R.id.codeDivider;
      View codeDivider = ViewBindings.findChildViewById(rootView, id);
      if (codeDivider == null) {
        break missingId;
      }

      id = R.id.companyLabel;
      TitleTextLabel companyLabel = ViewBindings.findChildViewById(rootView, id);
      if (companyLabel == null) {
        break missingId;
      }

      id = R.id.infoLabel;
      LinearLayout infoLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoLabel == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.lin_title;
      LinearLayout linTitle = ViewBindings.findChildViewById(rootView, id);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.managerTv;
      StarTextView managerTv = ViewBindings.findChildViewById(rootView, id);
      if (managerTv == null) {
        break missingId;
      }

      id = R.id.passTv;
      ShapeTextView passTv = ViewBindings.findChildViewById(rootView, id);
      if (passTv == null) {
        break missingId;
      }

      id = R.id.personLabel;
      TitleTextLabel personLabel = ViewBindings.findChildViewById(rootView, id);
      if (personLabel == null) {
        break missingId;
      }

      id = R.id.personReviewLabel;
      TitleTextLabel personReviewLabel = ViewBindings.findChildViewById(rootView, id);
      if (personReviewLabel == null) {
        break missingId;
      }

      id = R.id.rejectTv;
      ShapeTextView rejectTv = ViewBindings.findChildViewById(rootView, id);
      if (rejectTv == null) {
        break missingId;
      }

      id = R.id.reviewDivider;
      View reviewDivider = ViewBindings.findChildViewById(rootView, id);
      if (reviewDivider == null) {
        break missingId;
      }

      id = R.id.reviewTv;
      TextView reviewTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewTv == null) {
        break missingId;
      }

      id = R.id.tinLabel;
      TitleTextLabel tinLabel = ViewBindings.findChildViewById(rootView, id);
      if (tinLabel == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.titleCl;
      RelativeLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The ConstraintLayout cast fails if the
      // tree's top is a ViewGroup of another class.
      return new ActivityCertifyDetBinding((ConstraintLayout) rootView, baseLl, botLl, codeDivider,
          companyLabel, infoLabel, ivBack, ivClear, linTitle, managerTv, passTv, personLabel,
          personReviewLabel, rejectTv, reviewDivider, reviewTv, tinLabel, tipsTv, titleCl, titleTv,
          tvTitle);
    }
    // id names the lookup that broke out of the block. The message carries the resource entry
    // name, such as com.galmero.weihai:id/titleCl.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind and out of inflate as well, so no partial binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
