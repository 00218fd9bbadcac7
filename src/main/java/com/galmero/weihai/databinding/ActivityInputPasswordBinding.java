/*
 * Builds the typed view holder for the password login screen. inflate creates the layout and
 * passes its root to bind. bind looks up nine required views by id, in a fixed order: a back icon,
 * several TextViews, an EditText, a LinearLayout and a CheckBox. It hands them to the private
 * constructor. The first missing view ends in a NullPointerException naming its id, so a built
 * binding has no null fields.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

/**
 * The binding for activity_input_password (password login): etPwd takes the password,
 * checkBox (tapped through checkLl) shows it in clear, tvLogin logs in.
 */
public final class ActivityInputPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvLastLogin;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final LinearLayout checkLl;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginType;

  /**
   * This constructor is private, so instances exist only after bind has found all nine views. Each
   * field keeps its view for the life of the binding.
   */
  private ActivityInputPasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tv1, @NonNull TextView tvLastLogin, @NonNull EditText etPwd, @NonNull LinearLayout checkLl, @NonNull CheckBox checkBox, @NonNull TextView tvReset, @NonNull TextView tvLogin, @NonNull TextView tvLoginType) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tv1 = tv1;
    this.tvLastLogin = tvLastLogin;
    this.etPwd = etPwd;
    this.checkLl = checkLl;
    this.checkBox = checkBox;
    this.tvReset = tvReset;
    this.tvLogin = tvLogin;
    this.tvLoginType = tvLoginType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root parent-based layout params without
    // attaching it. addView attaches it when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_input_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so after a break id names the view not found. With
    // et_pwd and tv_login both absent, et_pwd is reported because it is checked earlier.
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

      id = R.id.et_pwd;
      // The lookup result is cast to EditText at this assignment. A view with this id but of
      // another class throws ClassCastException instead of giving null.
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.check_ll;
      LinearLayout checkLl = ViewBindings.findChildViewById(rootView, id);
      if (checkLl == null) {
        break missingId;
      }

      id = R.id.check_box;
      // check_ll and check_box are looked up separately and both are required. The check box is
      // searched from the root, not from inside checkLl.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityInputPasswordBinding((LinearLayout) rootView, ivBack, tv1, tvLastLogin, etPwd, checkLl, checkBox, tvReset, tvLogin, tvLoginType);
    }
    // The failing id is turned into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
