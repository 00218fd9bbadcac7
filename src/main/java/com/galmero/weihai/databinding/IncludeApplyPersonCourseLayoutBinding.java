/*
 * Binds the sixteen required child views of include_apply_person_course_layout, along with its
 * ShapeLinearLayout root, to public final fields. The inflate overloads build the tree from the
 * resource and pass the root to bind. bind searches for each child by id in field order and throws
 * at the first one that is absent. Otherwise it hands every view to the private constructor.
 * Several fields use this app's own view classes, so the layout must declare those exact types, or
 * subclasses, under the matching ids.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.galmero.weihai.R;
import com.galmero.weihai.work.view.StarTextView;
import com.galmero.weihai.work.view.TitleInputLabel;
import com.galmero.weihai.work.view.TitleTextLabel;

public final class IncludeApplyPersonCourseLayoutBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns the ShapeLinearLayout type rather than a
   * bare View.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final TitleTextLabel brandLabel;

  /**
   * Declared as EditText, so the view under this id must be an EditText or a subclass, or bind
   * fails.
   */
  @NonNull
  public final EditText countEt;

  @NonNull
  public final ShapeRelativeLayout countRl;

  @NonNull
  public final StarTextView countTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView memberTitleTv;

  @NonNull
  public final ImageView minusIv;

  @NonNull
  public final LinearLayout minusLl;

  @NonNull
  public final TitleInputLabel nameLabel;

  @NonNull
  public final TitleInputLabel phoneLabel;

  @NonNull
  public final ImageView plusIv;

  @NonNull
  public final LinearLayout plusLl;

  @NonNull
  public final TextView subTv;

  @NonNull
  public final TextView tipsTv;

  /**
   * Declared as StarTextView, so a plain TextView under this id would fail the cast in bind.
   */
  @NonNull
  public final StarTextView titleTv;

  private IncludeApplyPersonCourseLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView actionTv, @NonNull TitleTextLabel brandLabel, @NonNull EditText countEt,
      @NonNull ShapeRelativeLayout countRl, @NonNull StarTextView countTv, @NonNull TextView hintTv,
      @NonNull TextView memberTitleTv, @NonNull ImageView minusIv, @NonNull LinearLayout minusLl,
      @NonNull TitleInputLabel nameLabel, @NonNull TitleInputLabel phoneLabel,
      @NonNull ImageView plusIv, @NonNull LinearLayout plusLl, @NonNull TextView subTv,
      @NonNull TextView tipsTv, @NonNull StarTextView titleTv) {
    // Only bind reaches this constructor, after every lookup has returned a view.
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.brandLabel = brandLabel;
    this.countEt = countEt;
    this.countRl = countRl;
    this.countTv = countTv;
    this.hintTv = hintTv;
    this.memberTitleTv = memberTitleTv;
    this.minusIv = minusIv;
    this.minusLl = minusLl;
    this.nameLabel = nameLabel;
    this.phoneLabel = phoneLabel;
    this.plusIv = plusIv;
    this.plusLl = plusLl;
    this.subTv = subTv;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeApplyPersonCourseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root element are not turned into layout parameters,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeApplyPersonCourseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given, so inflate returns the layout's
    // own root. Attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.include_apply_person_course_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeApplyPersonCourseLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step records its id before searching, so a break leaves id on the view that was not
    // found. For example, if phoneLabel is the first absent view, the ten views before it are
    // found, id equals R.id.phoneLabel, and the remaining five are never searched.
    missingId: {
      id = R.id.actionTv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.brandLabel;
      TitleTextLabel brandLabel = ViewBindings.findChildViewById(rootView, id);
      if (brandLabel == null) {
        break missingId;
      }

      id = R.id.countEt;
      EditText countEt = ViewBindings.findChildViewById(rootView, id);
      if (countEt == null) {
        break missingId;
      }

      id = R.id.countRl;
      ShapeRelativeLayout countRl = ViewBindings.findChildViewById(rootView, id);
      if (countRl == null) {
        break missingId;
      }

      id = R.id.countTv;
      // The result is cast to StarTextView on assignment, so a view of a different class under
      // this id throws ClassCastException rather than being reported as missing.
      StarTextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.memberTitleTv;
      TextView memberTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (memberTitleTv == null) {
        break missingId;
      }

      id = R.id.minusIv;
      ImageView minusIv = ViewBindings.findChildViewById(rootView, id);
      if (minusIv == null) {
        break missingId;
      }

      id = R.id.minusLl;
      LinearLayout minusLl = ViewBindings.findChildViewById(rootView, id);
      if (minusLl == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TitleInputLabel nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.phoneLabel;
      TitleInputLabel phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.plusIv;
      ImageView plusIv = ViewBindings.findChildViewById(rootView, id);
      if (plusIv == null) {
        break missingId;
      }

      id = R.id.plusLl;
      LinearLayout plusLl = ViewBindings.findChildViewById(rootView, id);
      if (plusLl == null) {
        break missingId;
      }

      id = R.id.subTv;
      TextView subTv = ViewBindings.findChildViewById(rootView, id);
      if (subTv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      StarTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new IncludeApplyPersonCourseLayoutBinding((ShapeLinearLayout) rootView, actionTv,
          brandLabel, countEt, countRl, countTv, hintTv, memberTitleTv, minusIv, minusLl, nameLabel,
          phoneLabel, plusIv, plusLl, subTv, tipsTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named. Once it is added, bind may stop at a later one on the
    // next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
