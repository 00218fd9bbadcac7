/*
 * Binds the activity_reset_pwd layout, exposing ten required views, including an EditText, beneath
 * a ConstraintLayout root. The inflate overloads create the tree and pass its root to bind. bind
 * resolves every id in a fixed sequence and constructs the binding only when each lookup returns a
 * view, so no field of a returned binding is null. A missing id stops the sequence and surfaces as
 * a NullPointerException carrying that id's resource name.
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

import com.galmero.weihai.R;

public final class ActivityResetPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout areaCodeLl;

  @NonNull
  public final TextView areaCodeTv;

  /**
   * Must be an EditText or a subclass in the layout, or the lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linInput;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvChangePhone;

  @NonNull
  public final TextView tvLastLogin;

  @NonNull
  public final TextView tvNext;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private ActivityResetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout areaCodeLl, @NonNull TextView areaCodeTv, @NonNull EditText etPhone,
      @NonNull ImageView ivBack, @NonNull LinearLayout linInput, @NonNull RelativeLayout relTitle,
      @NonNull TextView tv1, @NonNull TextView tvChangePhone, @NonNull TextView tvLastLogin,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.areaCodeLl = areaCodeLl;
    this.areaCodeTv = areaCodeTv;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.linInput = linInput;
    this.relTitle = relTitle;
    this.tv1 = tv1;
    this.tvChangePhone = tvChangePhone;
    this.tvLastLogin = tvLastLogin;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. parent is given so the root gets matching layout
    // params, and attachment is done by addView.
    View root = inflater.inflate(R.layout.activity_reset_pwd, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPwdBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Ten lookups run in sequence, each setting id before searching, so a break leaves id at the
    // failed one. If et_phone were absent, areaCodeLl and areaCodeTv are found first, then the
    // third lookup breaks and et_phone is reported.
    missingId: {
      id = R.id.areaCodeLl;
      LinearLayout areaCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeLl == null) {
        break missingId;
      }

      id = R.id.areaCodeTv;
      TextView areaCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeTv == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lin_input;
      LinearLayout linInput = ViewBindings.findChildViewById(rootView, id);
      if (linInput == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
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

      // The cast here requires the view given to bind to be a ConstraintLayout.
      return new ActivityResetPwdBinding((ConstraintLayout) rootView, areaCodeLl, areaCodeTv,
          etPhone, ivBack, linInput, relTitle, tv1, tvChangePhone, tvLastLogin, tvNext);
    }
    // For a missing tv_next, the message ends with the readable name id/tv_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
