/*
 * Binds the views of the R.layout.activity_login layout to typed public fields, so callers reach
 * them without searching the tree again. Both inflate overloads build the tree and pass its root
 * to bind, and bind can also be called directly on a tree that already exists. bind looks up
 * nineteen child ids in a fixed order and builds the object only when every one is found;
 * otherwise it throws, naming the first absent id. Every field is final and is set once by the
 * private constructor, so an instance keeps the same views for its whole life.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.galmero.weihai.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout areaCodeLl;

  @NonNull
  public final TextView areaCodeTv;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChangeCompany;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView lanTv;

  @NonNull
  public final LinearLayout linInput;

  @NonNull
  public final TextView onKeyTv;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final ShapeLinearLayout switchLl;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvChangePhone;

  @NonNull
  public final TextView tvLastLogin;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNotify;

  /**
   * Typed ImageView, so the view under R.id.tv_tip must be an ImageView or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView tvTip;

  /**
   * Private, so every instance comes from bind after all nineteen lookups have succeeded and each
   * argument is already known to be non-null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout areaCodeLl,
      @NonNull TextView areaCodeTv, @NonNull EditText etInput, @NonNull ImageView ivAgree,
      @NonNull ImageView ivBack, @NonNull ImageView ivChangeCompany, @NonNull ImageView ivDelete,
      @NonNull TextView lanTv, @NonNull LinearLayout linInput, @NonNull TextView onKeyTv,
      @NonNull RelativeLayout relTitle, @NonNull ShapeLinearLayout switchLl, @NonNull TextView tv1,
      @NonNull TextView tvAgreement, @NonNull TextView tvChangePhone,
      @NonNull TextView tvLastLogin, @NonNull TextView tvNext, @NonNull TextView tvNotify,
      @NonNull ImageView tvTip) {
    this.rootView = rootView;
    this.areaCodeLl = areaCodeLl;
    this.areaCodeTv = areaCodeTv;
    this.etInput = etInput;
    this.ivAgree = ivAgree;
    this.ivBack = ivBack;
    this.ivChangeCompany = ivChangeCompany;
    this.ivDelete = ivDelete;
    this.lanTv = lanTv;
    this.linInput = linInput;
    this.onKeyTv = onKeyTv;
    this.relTitle = relTitle;
    this.switchLl = switchLl;
    this.tv1 = tv1;
    this.tvAgreement = tvAgreement;
    this.tvChangePhone = tvChangePhone;
    this.tvLastLogin = tvLastLogin;
    this.tvNext = tvNext;
    this.tvNotify = tvNotify;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view given to bind, which is the top of the tree the other fields were
    // found in.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is used only to build the root's layout parameters during
   * inflation; attaching is left to the addView step. Passing attachToParent true with a null
   * parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing id throws with the root already added
    // to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout holding these ids. A root of another type
   * makes the cast in the final return throw ClassCastException.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both areaCodeLl and tv_next are absent, the
      // message names areaCodeLl, because the block exits at its check first.
      id = R.id.areaCodeLl;
      // findChildViewById has a generic return type, so a view of the wrong class under this id
      // fails with ClassCastException on assignment instead of taking the missing-view path.
      LinearLayout areaCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeLl == null) {
        break missingId;
      }

      id = R.id.areaCodeTv;
      TextView areaCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeTv == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_change_company;
      ImageView ivChangeCompany = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeCompany == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.lanTv;
      TextView lanTv = ViewBindings.findChildViewById(rootView, id);
      if (lanTv == null) {
        break missingId;
      }

      id = R.id.lin_input;
      LinearLayout linInput = ViewBindings.findChildViewById(rootView, id);
      if (linInput == null) {
        break missingId;
      }

      id = R.id.onKeyTv;
      TextView onKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (onKeyTv == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.switchLl;
      ShapeLinearLayout switchLl = ViewBindings.findChildViewById(rootView, id);
      if (switchLl == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_change_phone;
      TextView tvChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhone == null) {
        break missingId;
      }

      id = R.id.tv_last_login;
      TextView tvLastLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLogin == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_notify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      ImageView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the cast to ConstraintLayout is
      // the last check made on rootView.
      return new ActivityLoginBinding((ConstraintLayout) rootView, areaCodeLl, areaCodeTv, etInput,
          ivAgree, ivBack, ivChangeCompany, ivDelete, lanTv, linInput, onKeyTv, relTitle, switchLl,
          tv1, tvAgreement, tvChangePhone, tvLastLogin, tvNext, tvNotify, tvTip);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a layout that lacks a required view as this NullPointerException, not as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
