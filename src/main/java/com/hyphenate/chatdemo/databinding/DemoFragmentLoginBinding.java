/*
 * Wraps the views of the demo_fragment_login layout, a ConstraintLayout root with an
 * AppCompatButton, a CheckBox, two EditTexts, a RelativeLayout and five TextViews. Callers get an
 * instance from inflate, which inflates and delegates, or from bind on an existing tree. bind
 * resolves the ten children in a fixed order and constructs only when all are present, so the
 * public final fields need no null checks.
 */
package com.hyphenate.chatdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.chatdemo.R;

public final class DemoFragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final EditText etLoginCode;

  @NonNull
  public final EditText etLoginPhone;

  @NonNull
  public final RelativeLayout llLoginCode;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLoginDeveloper;

  @NonNull
  public final TextView tvLoginIm;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private: bind is the only caller, and it passes views it has already checked for null.
   */
  private DemoFragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull CheckBox cbSelect, @NonNull EditText etLoginCode,
      @NonNull EditText etLoginPhone, @NonNull RelativeLayout llLoginCode,
      @NonNull TextView tvAgreement, @NonNull TextView tvGetCode,
      @NonNull TextView tvLoginDeveloper, @NonNull TextView tvLoginIm, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbSelect = cbSelect;
    this.etLoginCode = etLoginCode;
    this.etLoginPhone = etLoginPhone;
    this.llLoginCode = llLoginCode;
    this.tvAgreement = tvAgreement;
    this.tvGetCode = tvGetCode;
    this.tvLoginDeveloper = tvLoginDeveloper;
    this.tvLoginIm = tvLoginIm;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no container-based layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and attachment is done by hand below. An attachToParent of
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.demo_fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoFragmentLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_login;
      // findChildViewById returns a generic type, so a btn_login view that is not an
      // AppCompatButton throws ClassCastException at this assignment instead of breaking out.
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.et_login_code;
      EditText etLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (etLoginCode == null) {
        break missingId;
      }

      id = R.id.et_login_phone;
      EditText etLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPhone == null) {
        break missingId;
      }

      id = R.id.ll_login_code;
      RelativeLayout llLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (llLoginCode == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login_developer;
      TextView tvLoginDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDeveloper == null) {
        break missingId;
      }

      id = R.id.tv_login_im;
      TextView tvLoginIm = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginIm == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      // Final lookup; a failure here means the nine earlier views were all present.
      if (tvVersion == null) {
        break missingId;
      }

      // All ten found; the root cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new DemoFragmentLoginBinding((ConstraintLayout) rootView, btnLogin, cbSelect,
          etLoginCode, etLoginPhone, llLoginCode, tvAgreement, tvGetCode, tvLoginDeveloper,
          tvLoginIm, tvVersion);
    }
    // id keeps the id that failed. With et_login_code and tv_version both missing, only
    // et_login_code is reported, since it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
