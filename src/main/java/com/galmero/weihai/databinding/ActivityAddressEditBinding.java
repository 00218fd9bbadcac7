/*
 * Binds the address-edit form, with its name, phone, area and location inputs, the default toggle
 * row and the save and cancel actions, into twenty typed fields. The inflate overloads create the
 * tree and pass its root to bind, which looks up each required child in declaration order. bind
 * keeps the last id tried and converts the first miss into a NullPointerException carrying that
 * id's name. After construction the object is immutable, and the views it holds are the same ones
 * in the inflated tree.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class ActivityAddressEditBinding implements ViewBinding {
  /**
   * The screen's top-level ConstraintLayout, returned by getRoot for setContentView or adding to a
   * container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView areaTitleTv;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final ShapeTextView cancelTv;

  @NonNull
  public final ImageView defIv;

  @NonNull
  public final RelativeLayout defRl;

  @NonNull
  public final TextView defTv;

  @NonNull
  public final TextView detTitleTv;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as ShapeEditText while nameEt and mobileEt are plain EditText. Changing a widget's
   * class in the layout needs the matching field type here, or bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeEditText locEt;

  @NonNull
  public final ImageView locIv;

  @NonNull
  public final RelativeLayout locRl;

  @NonNull
  public final EditText mobileEt;

  @NonNull
  public final TextView mobileTitleTv;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextView nameTitleTv;

  @NonNull
  public final ShapeTextView saveTv;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Twenty views plus the root, assigned one to one. The order must stay in step with the
   * constructor call in bind, because several arguments share a type and a swap would still
   * compile.
   */
  private ActivityAddressEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView areaTitleTv, @NonNull TextView areaTv, @NonNull ShapeTextView cancelTv,
      @NonNull ImageView defIv, @NonNull RelativeLayout defRl, @NonNull TextView defTv,
      @NonNull TextView detTitleTv, @NonNull TextView info, @NonNull ImageView ivBack,
      @NonNull ShapeEditText locEt, @NonNull ImageView locIv, @NonNull RelativeLayout locRl,
      @NonNull EditText mobileEt, @NonNull TextView mobileTitleTv, @NonNull EditText nameEt,
      @NonNull TextView nameTitleTv, @NonNull ShapeTextView saveTv,
      @NonNull ConstraintLayout titleCl, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.areaTitleTv = areaTitleTv;
    this.areaTv = areaTv;
    this.cancelTv = cancelTv;
    this.defIv = defIv;
    this.defRl = defRl;
    this.defTv = defTv;
    this.detTitleTv = detTitleTv;
    this.info = info;
    this.ivBack = ivBack;
    this.locEt = locEt;
    this.locIv = locIv;
    this.locRl = locRl;
    this.mobileEt = mobileEt;
    this.mobileTitleTv = mobileTitleTv;
    this.nameEt = nameEt;
    this.nameTitleTv = nameTitleTv;
    this.saveTv = saveTv;
    this.titleCl = titleCl;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the second overload skips the addView step.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed, so each inflate creates a fresh, unattached tree that bind
    // then checks.
    View root = inflater.inflate(R.layout.activity_address_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Fields are filled only after every lookup succeeds, so a caller never sees a binding with a
    // null view.
    missingId: {
      id = R.id.areaTitleTv;
      TextView areaTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTitleTv == null) {
        break missingId;
      }

      id = R.id.areaTv;
      TextView areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      ShapeTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.defIv;
      ImageView defIv = ViewBindings.findChildViewById(rootView, id);
      if (defIv == null) {
        break missingId;
      }

      id = R.id.defRl;
      RelativeLayout defRl = ViewBindings.findChildViewById(rootView, id);
      if (defRl == null) {
        break missingId;
      }

      // defIv, defRl and defTv are looked up independently, so a layout that nests them still
      // passes as long as each id exists somewhere under the root.
      id = R.id.defTv;
      TextView defTv = ViewBindings.findChildViewById(rootView, id);
      if (defTv == null) {
        break missingId;
      }

      id = R.id.detTitleTv;
      TextView detTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (detTitleTv == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The resource id iv_back maps to the camel-case field ivBack, the same as tv_save to tvSave
      // and tv_title to tvTitle below.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.locEt;
      ShapeEditText locEt = ViewBindings.findChildViewById(rootView, id);
      if (locEt == null) {
        break missingId;
      }

      id = R.id.locIv;
      ImageView locIv = ViewBindings.findChildViewById(rootView, id);
      if (locIv == null) {
        break missingId;
      }

      id = R.id.locRl;
      RelativeLayout locRl = ViewBindings.findChildViewById(rootView, id);
      if (locRl == null) {
        break missingId;
      }

      id = R.id.mobileEt;
      EditText mobileEt = ViewBindings.findChildViewById(rootView, id);
      if (mobileEt == null) {
        break missingId;
      }

      id = R.id.mobileTitleTv;
      TextView mobileTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileTitleTv == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.nameTitleTv;
      TextView nameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleTv == null) {
        break missingId;
      }

      id = R.id.saveTv;
      ShapeTextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      // titleCl is a ConstraintLayout nested under a root of the same class. The lookup searches
      // under rootView, so it finds the child container rather than the root.
      id = R.id.titleCl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      // tvSave and saveTv are separate views with separate ids, and both must be present for bind
      // to succeed.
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

      // Reached only when all twenty lookups have returned non-null. The root cast requires the
      // layout's top view to be a ConstraintLayout.
      return new ActivityAddressEditBinding((ConstraintLayout) rootView, areaTitleTv, areaTv,
          cancelTv, defIv, defRl, defTv, detTitleTv, info, ivBack, locEt, locIv, locRl, mobileEt,
          mobileTitleTv, nameEt, nameTitleTv, saveTv, titleCl, tvSave, tvTitle);
    }
    // The id still holds the value set just before the failed check. A missing mobileEt, for
    // example, is reported by its resource name, not by its int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
