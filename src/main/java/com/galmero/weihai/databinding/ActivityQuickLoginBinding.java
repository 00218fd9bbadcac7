/*
 * Binds the activity_quick_login layout, holding its ConstraintLayout root and seven required
 * child views as final fields. Both inflate overloads end in bind, which can also be called on an
 * already inflated root. bind looks up the seven ids in a fixed order and creates the binding only
 * when all are present; otherwise it throws NullPointerException naming the first missing one.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class ActivityQuickLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvLoginOther;

  @NonNull
  public final TextView tvPhone;

  /**
   * A ShapeTextView, unlike the other text fields, so the layout must declare this id on that
   * class.
   */
  @NonNull
  public final ShapeTextView tvQuickLogin;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvTip;

  private ActivityQuickLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAgree,
      @NonNull TextView tvAgreement, @NonNull TextView tvLoginOther, @NonNull TextView tvPhone,
      @NonNull ShapeTextView tvQuickLogin, @NonNull TextView tvSlogan, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivAgree = ivAgree;
    this.tvAgreement = tvAgreement;
    this.tvLoginOther = tvLoginOther;
    this.tvPhone = tvPhone;
    this.tvQuickLogin = tvQuickLogin;
    this.tvSlogan = tvSlogan;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. If attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_quick_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickLoginBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A found view falls through to the next lookup, and a null breaks out with id still set for
    // it. If only tv_slogan were missing, five lookups succeed, the sixth breaks, and the message
    // names tv_slogan.
    missingId: {
      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_login_other;
      TextView tvLoginOther = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOther == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_quick_login;
      ShapeTextView tvQuickLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickLogin == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Runs only when all seven were found. A root that is not a ConstraintLayout fails this
      // cast.
      return new ActivityQuickLoginBinding((ConstraintLayout) rootView, ivAgree, tvAgreement,
          tvLoginOther, tvPhone, tvQuickLogin, tvSlogan, tvTip);
    }
    // The resource name gives the message a readable id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
