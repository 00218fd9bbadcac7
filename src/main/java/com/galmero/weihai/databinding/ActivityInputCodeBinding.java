/*
 * Binds the activity_input_code layout, whose root is a ConstraintLayout, to eight typed fields: a
 * back ImageView, a VerificationCodeView, a title RelativeLayout and five TextViews. Both inflate
 * overloads end in bind, which resolves each id under the root in order. bind returns a fully
 * populated instance, or throws for the first id it cannot find.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.commonlib.widget.verifycodeview.VerificationCodeView;
import com.galmero.weihai.R;

public final class ActivityInputCodeBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. No other field refers to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as the commonlib VerificationCodeView. The view with this id must be that class, or the
   * lookup's cast throws.
   */
  @NonNull
  public final VerificationCodeView linInput;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvLastLogin;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvResetNext;

  /**
   * Reachable only from bind, once every argument has been checked for null.
   */
  private ActivityInputCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull VerificationCodeView linInput, @NonNull RelativeLayout relTitle,
      @NonNull TextView tv1, @NonNull TextView tvLastLogin, @NonNull TextView tvNext,
      @NonNull TextView tvResend, @NonNull TextView tvResetNext) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.linInput = linInput;
    this.relTitle = relTitle;
    this.tv1 = tv1;
    this.tvLastLogin = tvLastLogin;
    this.tvNext = tvNext;
    this.tvResend = tvResend;
    this.tvResetNext = tvResetNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller must place getRoot() itself, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root that bind expects.
    // When requested, attaching happens on the next line instead.
    View root = inflater.inflate(R.layout.activity_input_code, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputCodeBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so the error path can report which view was missing.
    int id;
    // A failed lookup breaks out of this block. Falling through every check is the only way to
    // reach the constructor call.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById returns null when no descendant of rootView has this id, and that null
      // triggers the break.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lin_input;
      VerificationCodeView linInput = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_reset_next;
      TextView tvResetNext = ViewBindings.findChildViewById(rootView, id);
      if (tvResetNext == null) {
        break missingId;
      }

      // Every field is non-null here. The root cast throws ClassCastException if the layout is not
      // rooted in a ConstraintLayout.
      return new ActivityInputCodeBinding((ConstraintLayout) rootView, ivBack, linInput, relTitle,
          tv1, tvLastLogin, tvNext, tvResend, tvResetNext);
    }
    // Converts the failing id to its resource name. For example, a layout without tv_resend gives
    // a message naming the tv_resend entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
