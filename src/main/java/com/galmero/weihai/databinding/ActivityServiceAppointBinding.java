/*
 * Creates and holds typed references to the views of the activity_service_appoint layout, so
 * callers use fields instead of repeated id lookups. Either inflate method builds the view tree
 * and then hands its root to bind. bind looks up each required view under that root in a fixed
 * order and passes them all to the private constructor. The constructor stores each reference once
 * in a final field, and getRoot returns the top ConstraintLayout. Because bind either finds every
 * view or throws, a binding object never holds a partial set of views.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;
import com.galmero.weihai.work.view.StarTextView;
import com.galmero.weihai.work.view.TitleInputLabel;
import com.galmero.weihai.work.view.TitleTextLabel;

public final class ActivityServiceAppointBinding implements ViewBinding {
  /**
   * The layout's top view, typed as ConstraintLayout because bind casts the root it receives to
   * that class; a layout whose root is another kind of view fails that cast with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final, is set once by the constructor, and refers to the view whose
   * R.id matches its name; bind never constructs the object while any of them is absent, which is
   * what backs the NonNull mark.
   */
  @NonNull
  public final ShapeTextView addTv;

  @NonNull
  public final ShapeLinearLayout applyExtLl;

  @NonNull
  public final StarTextView applyExtTitleTv;

  @NonNull
  public final TextView applyInfoTv;

  @NonNull
  public final TitleTextLabel applyLabel;

  @NonNull
  public final ShapeLinearLayout applyLl;

  @NonNull
  public final StarTextView applyTitleTv;

  @NonNull
  public final ShapeTextView botTv;

  @NonNull
  public final TitleTextLabel brandLabel;

  @NonNull
  public final TitleInputLabel careerLabel;

  @NonNull
  public final TitleTextLabel centerLabel;

  @NonNull
  public final TextView checkTv;

  @NonNull
  public final TitleTextLabel classLabel;

  @NonNull
  public final TitleInputLabel comLabel;

  @NonNull
  public final StarTextView companyTitleTv;

  @NonNull
  public final TextView companyTv;

  @NonNull
  public final TitleInputLabel employeeLabel;

  @NonNull
  public final ShapeLinearLayout hintLl;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TitleInputLabel incomeLabel;

  @NonNull
  public final ShapeLinearLayout infoExtLl;

  @NonNull
  public final StarTextView infoExtTitleTv;

  @NonNull
  public final ShapeLinearLayout infoLl;

  @NonNull
  public final ShapeEditText introEt;

  /**
   * The field name comes from the id iv_back; ids with underscores appear here in camel case, as
   * tv_save and tv_title become tvSave and tvTitle further down.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TitleInputLabel nameLabel;

  @NonNull
  public final TitleInputLabel numLabel;

  @NonNull
  public final ShapeEditText operateEt;

  @NonNull
  public final ShapeLinearLayout operateLl;

  @NonNull
  public final StarTextView operateTitleTv;

  @NonNull
  public final TextView operateTv;

  @NonNull
  public final ShapeTextView queryTv;

  /**
   * Unlike the other fields, this holds a nested binding built over the view with id record, so
   * its inner views are reached through that object rather than by casting a View.
   */
  @NonNull
  public final LayoutRecordAppointBinding record;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleTextLabel sexLabel;

  @NonNull
  public final ImageView smartIv;

  @NonNull
  public final TitleTextLabel storeCountLabel;

  @NonNull
  public final LinearLayout submitLl;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView titleHintTv;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind or the inflate methods that call
   * it; it copies references and does no lookups or checks of its own.
   */
  private ActivityServiceAppointBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView addTv, @NonNull ShapeLinearLayout applyExtLl,
      @NonNull StarTextView applyExtTitleTv, @NonNull TextView applyInfoTv,
      @NonNull TitleTextLabel applyLabel, @NonNull ShapeLinearLayout applyLl,
      @NonNull StarTextView applyTitleTv, @NonNull ShapeTextView botTv,
      @NonNull TitleTextLabel brandLabel, @NonNull TitleInputLabel careerLabel,
      @NonNull TitleTextLabel centerLabel, @NonNull TextView checkTv,
      @NonNull TitleTextLabel classLabel, @NonNull TitleInputLabel comLabel,
      @NonNull StarTextView companyTitleTv, @NonNull TextView companyTv,
      @NonNull TitleInputLabel employeeLabel, @NonNull ShapeLinearLayout hintLl,
      @NonNull TextView hintTv, @NonNull TitleInputLabel incomeLabel,
      @NonNull ShapeLinearLayout infoExtLl, @NonNull StarTextView infoExtTitleTv,
      @NonNull ShapeLinearLayout infoLl, @NonNull ShapeEditText introEt,
      @NonNull ImageView ivBack, @NonNull TitleInputLabel nameLabel,
      @NonNull TitleInputLabel numLabel, @NonNull ShapeEditText operateEt,
      @NonNull ShapeLinearLayout operateLl, @NonNull StarTextView operateTitleTv,
      @NonNull TextView operateTv, @NonNull ShapeTextView queryTv, @NonNull LayoutRecordAppointBinding record,
      @NonNull NestedScrollView scrollView, @NonNull TitleTextLabel sexLabel,
      @NonNull ImageView smartIv, @NonNull TitleTextLabel storeCountLabel,
      @NonNull LinearLayout submitLl, @NonNull ConstraintLayout titleCl,
      @NonNull TextView titleHintTv, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addTv = addTv;
    this.applyExtLl = applyExtLl;
    this.applyExtTitleTv = applyExtTitleTv;
    this.applyInfoTv = applyInfoTv;
    this.applyLabel = applyLabel;
    this.applyLl = applyLl;
    this.applyTitleTv = applyTitleTv;
    this.botTv = botTv;
    this.brandLabel = brandLabel;
    this.careerLabel = careerLabel;
    this.centerLabel = centerLabel;
    this.checkTv = checkTv;
    this.classLabel = classLabel;
    this.comLabel = comLabel;
    this.companyTitleTv = companyTitleTv;
    this.companyTv = companyTv;
    this.employeeLabel = employeeLabel;
    this.hintLl = hintLl;
    this.hintTv = hintTv;
    this.incomeLabel = incomeLabel;
    this.infoExtLl = infoExtLl;
    this.infoExtTitleTv = infoExtTitleTv;
    this.infoLl = infoLl;
    this.introEt = introEt;
    this.ivBack = ivBack;
    this.nameLabel = nameLabel;
    this.numLabel = numLabel;
    this.operateEt = operateEt;
    this.operateLl = operateLl;
    this.operateTitleTv = operateTitleTv;
    this.operateTv = operateTv;
    this.queryTv = queryTv;
    this.record = record;
    this.scrollView = scrollView;
    this.sexLabel = sexLabel;
    this.smartIv = smartIv;
    this.storeCountLabel = storeCountLabel;
    this.submitLl = submitLl;
    this.titleCl = titleCl;
    this.titleHintTv = titleHintTv;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which an activity can pass to
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root's own layout_ attributes have no parent to turn
   * them into layout params; use the three-argument form when a parent is known.
   */
  @NonNull
  public static ActivityServiceAppointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityServiceAppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params, and attachToRoot is always false so
    // inflate returns the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_service_appoint, parent, false);
    // Attaching is done here by hand, after inflation, so the returned root is still the layout's
    // root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens whether or not the root was attached, so lookup failures surface the same
    // way in both paths.
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stops at the first one not found; if two
   * views are absent, only the one earlier in the sequence is named in the error.
   */
  @NonNull
  public static ActivityServiceAppointBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below it without
    // nesting the checks.
    missingId: {
      // id is set before each lookup so that, when the lookup fails and the block is left, id
      // still holds the id of the view that was not found.
      id = R.id.addTv;
      // findChildViewById searches the views under rootView for this id and returns null rather
      // than throwing when nothing matches.
      ShapeTextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.applyExtLl;
      ShapeLinearLayout applyExtLl = ViewBindings.findChildViewById(rootView, id);
      if (applyExtLl == null) {
        break missingId;
      }

      id = R.id.applyExtTitleTv;
      StarTextView applyExtTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (applyExtTitleTv == null) {
        break missingId;
      }

      id = R.id.applyInfoTv;
      TextView applyInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (applyInfoTv == null) {
        break missingId;
      }

      id = R.id.applyLabel;
      TitleTextLabel applyLabel = ViewBindings.findChildViewById(rootView, id);
      if (applyLabel == null) {
        break missingId;
      }

      id = R.id.applyLl;
      ShapeLinearLayout applyLl = ViewBindings.findChildViewById(rootView, id);
      if (applyLl == null) {
        break missingId;
      }

      id = R.id.applyTitleTv;
      StarTextView applyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (applyTitleTv == null) {
        break missingId;
      }

      id = R.id.botTv;
      ShapeTextView botTv = ViewBindings.findChildViewById(rootView, id);
      if (botTv == null) {
        break missingId;
      }

      id = R.id.brandLabel;
      TitleTextLabel brandLabel = ViewBindings.findChildViewById(rootView, id);
      if (brandLabel == null) {
        break missingId;
      }

      id = R.id.careerLabel;
      TitleInputLabel careerLabel = ViewBindings.findChildViewById(rootView, id);
      if (careerLabel == null) {
        break missingId;
      }

      id = R.id.centerLabel;
      TitleTextLabel centerLabel = ViewBindings.findChildViewById(rootView, id);
      if (centerLabel == null) {
        break missingId;
      }

      id = R.id.checkTv;
      TextView checkTv = ViewBindings.findChildViewById(rootView, id);
      if (checkTv == null) {
        break missingId;
      }

      id = R.id.classLabel;
      TitleTextLabel classLabel = ViewBindings.findChildViewById(rootView, id);
      if (classLabel == null) {
        break missingId;
      }

      id = R.id.comLabel;
      TitleInputLabel comLabel = ViewBindings.findChildViewById(rootView, id);
      if (comLabel == null) {
        break missingId;
      }

      id = R.id.companyTitleTv;
      StarTextView companyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (companyTitleTv == null) {
        break missingId;
      }

      id = R.id.companyTv;
      TextView companyTv = ViewBindings.findChildViewById(rootView, id);
      if (companyTv == null) {
        break missingId;
      }

      id = R.id.employeeLabel;
      TitleInputLabel employeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (employeeLabel == null) {
        break missingId;
      }

      id = R.id.hintLl;
      ShapeLinearLayout hintLl = ViewBindings.findChildViewById(rootView, id);
      if (hintLl == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.incomeLabel;
      TitleInputLabel incomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (incomeLabel == null) {
        break missingId;
      }

      id = R.id.infoExtLl;
      ShapeLinearLayout infoExtLl = ViewBindings.findChildViewById(rootView, id);
      if (infoExtLl == null) {
        break missingId;
      }

      id = R.id.infoExtTitleTv;
      StarTextView infoExtTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (infoExtTitleTv == null) {
        break missingId;
      }

      id = R.id.infoLl;
      ShapeLinearLayout infoLl = ViewBindings.findChildViewById(rootView, id);
      if (infoLl == null) {
        break missingId;
      }

      id = R.id.introEt;
      ShapeEditText introEt = ViewBindings.findChildViewById(rootView, id);
      if (introEt == null) {
        break missingId;
      }

      // The layout id iv_back is looked up here even though the field is named ivBack.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TitleInputLabel nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.numLabel;
      TitleInputLabel numLabel = ViewBindings.findChildViewById(rootView, id);
      if (numLabel == null) {
        break missingId;
      }

      id = R.id.operateEt;
      ShapeEditText operateEt = ViewBindings.findChildViewById(rootView, id);
      if (operateEt == null) {
        break missingId;
      }

      id = R.id.operateLl;
      ShapeLinearLayout operateLl = ViewBindings.findChildViewById(rootView, id);
      if (operateLl == null) {
        break missingId;
      }

      id = R.id.operateTitleTv;
      StarTextView operateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (operateTitleTv == null) {
        break missingId;
      }

      id = R.id.operateTv;
      TextView operateTv = ViewBindings.findChildViewById(rootView, id);
      if (operateTv == null) {
        break missingId;
      }

      id = R.id.queryTv;
      ShapeTextView queryTv = ViewBindings.findChildViewById(rootView, id);
      if (queryTv == null) {
        break missingId;
      }

      // This view is fetched as a plain View because only its nested binding, not the view's own
      // class, is stored.
      id = R.id.record;
      View record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it always receives a real view to
      // search.
      LayoutRecordAppointBinding binding_record = LayoutRecordAppointBinding.bind(record);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sexLabel;
      TitleTextLabel sexLabel = ViewBindings.findChildViewById(rootView, id);
      if (sexLabel == null) {
        break missingId;
      }

      id = R.id.smartIv;
      ImageView smartIv = ViewBindings.findChildViewById(rootView, id);
      if (smartIv == null) {
        break missingId;
      }

      id = R.id.storeCountLabel;
      TitleTextLabel storeCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (storeCountLabel == null) {
        break missingId;
      }

      id = R.id.submitLl;
      LinearLayout submitLl = ViewBindings.findChildViewById(rootView, id);
      if (submitLl == null) {
        break missingId;
      }

      id = R.id.titleCl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.titleHintTv;
      TextView titleHintTv = ViewBindings.findChildViewById(rootView, id);
      if (titleHintTv == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so each argument is non-null; the cast
      // needs the inflated root to be a ConstraintLayout.
      return new ActivityServiceAppointBinding((ConstraintLayout) rootView, addTv, applyExtLl,
          applyExtTitleTv, applyInfoTv, applyLabel, applyLl, applyTitleTv, botTv, brandLabel,
          careerLabel, centerLabel, checkTv, classLabel, comLabel, companyTitleTv, companyTv,
          employeeLabel, hintLl, hintTv, incomeLabel, infoExtLl, infoExtTitleTv, infoLl, introEt,
          ivBack, nameLabel, numLabel, operateEt, operateLl, operateTitleTv, operateTv, queryTv,
          binding_record, scrollView, sexLabel, smartIv, storeCountLabel, submitLl, titleCl,
          titleHintTv, tvSave, tvTitle);
    }
    // getResourceName turns the numeric id of the first view not found into its full resource
    // name, so the message names the layout entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is returned at all; for example, if applyLl is absent, the
    // loop of checks stops at it and the message ends with that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
