/*
 * Binds the seven views of the code-login layout to typed fields in one pass. inflate creates the
 * tree and passes it to bind. bind looks up each id under the root in a fixed order and stops at
 * the first one that is missing, so a binding that gets built never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.commonlib.widget.verifycodeview.VerificationCodeView;
import com.galmero.weihai.R;

/**
 * The binding for activity_code_login (code login): etCode is the VerificationCodeView the
 * six-digit code is typed into, tvLogin logs in, tvResend asks for a new code.
 */
public final class ActivityCodeLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvLastLogin;

  @NonNull
  public final VerificationCodeView etCode;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginType;

  private ActivityCodeLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tv1, @NonNull TextView tvLastLogin, @NonNull VerificationCodeView etCode, @NonNull TextView tvResend, @NonNull TextView tvLogin, @NonNull TextView tvLoginType) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tv1 = tv1;
    this.tvLastLogin = tvLastLogin;
    this.etCode = etCode;
    this.tvResend = tvResend;
    this.tvLogin = tvLogin;
    this.tvLoginType = tvLoginType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller adds getRoot() to a window or container itself, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout params; attaching is done in
    // the next step, and only when asked.
    View root = inflater.inflate(R.layout.activity_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeLoginBinding bind(@NonNull View rootView) {
    // This is set before every lookup, so when a break leaves the block it names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_last_login;
      TextView tvLastLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLogin == null) {
        break missingId;
      }

      id = R.id.et_code;
      // findChildViewById is generic, so its result is typed as VerificationCodeView with no
      // explicit cast. A view with this id but of another class throws ClassCastException at this
      // assignment.
      VerificationCodeView etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      TextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginType == null) {
        break missingId;
      }

      // This line runs only when all seven lookups succeeded. The root must be a LinearLayout, or
      // the cast throws.
      return new ActivityCodeLoginBinding((LinearLayout) rootView, ivBack, tv1, tvLastLogin, etCode, tvResend, tvLogin, tvLoginType);
    }
    // Turns the failing int id into its resource name for the message; for example, a missing
    // tv_resend is reported as package:id/tv_resend.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time means a layout that lacks a view fails before any field can be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
