/*
 * Holds typed references to the views of the activity_new_pwd layout: two password inputs with
 * their check boxes, the title bar and the text views. The inflate methods build the tree and pass
 * its root to bind. bind requires every view to be present before calling the private constructor,
 * and otherwise throws, naming the first missing ID.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivityNewPwdBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed by getRoot; bind casts the root to ConstraintLayout, so
   * the layout's top-level view must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CheckBox checkBox1;

  /**
   * etPwd1 and etPwd2 are separate EditText fields, each required by bind; any comparison between
   * their contents happens outside this class.
   */
  @NonNull
  public final EditText etPwd1;

  @NonNull
  public final EditText etPwd2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linCheckpwd;

  @NonNull
  public final LinearLayout linInput;

  @NonNull
  public final LinearLayout linInput1;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvLastLogin;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so bind is the only way to build an instance. Arguments arrive in field order, and
   * each is stored without checks.
   */
  private ActivityNewPwdBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull CheckBox checkBox1, @NonNull EditText etPwd1, @NonNull EditText etPwd2,
      @NonNull ImageView ivBack, @NonNull LinearLayout linCheckpwd, @NonNull LinearLayout linInput,
      @NonNull LinearLayout linInput1, @NonNull RelativeLayout relTitle, @NonNull TextView tv1,
      @NonNull TextView tvCommit, @NonNull TextView tvLastLogin, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBox1 = checkBox1;
    this.etPwd1 = etPwd1;
    this.etPwd2 = etPwd2;
    this.ivBack = ivBack;
    this.linCheckpwd = linCheckpwd;
    this.linInput = linInput;
    this.linInput1 = linInput1;
    this.relTitle = relTitle;
    this.tv1 = tv1;
    this.tvCommit = tvCommit;
    this.tvLastLogin = tvLastLogin;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only for its layout parameters and attaches the root by hand when
   * asked. A true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ActivityNewPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required views one after another in the order listed. The first lookup that returns
   * null ends the search and leads to the exception below.
   */
  @NonNull
  public static ActivityNewPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id keeps the ID of the lookup in progress, so after a break it names the view that was
      // missing.
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.check_box1;
      CheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.et_pwd1;
      EditText etPwd1 = ViewBindings.findChildViewById(rootView, id);
      if (etPwd1 == null) {
        break missingId;
      }

      id = R.id.et_pwd2;
      EditText etPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (etPwd2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lin_checkpwd;
      LinearLayout linCheckpwd = ViewBindings.findChildViewById(rootView, id);
      if (linCheckpwd == null) {
        break missingId;
      }

      id = R.id.lin_input;
      LinearLayout linInput = ViewBindings.findChildViewById(rootView, id);
      if (linInput == null) {
        break missingId;
      }

      id = R.id.lin_input1;
      LinearLayout linInput1 = ViewBindings.findChildViewById(rootView, id);
      if (linInput1 == null) {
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

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_last_login;
      TextView tvLastLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLogin == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view. The cast throws a
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityNewPwdBinding((ConstraintLayout) rootView, checkBox, checkBox1, etPwd1,
          etPwd2, ivBack, linCheckpwd, linInput, linInput1, relTitle, tv1, tvCommit, tvLastLogin,
          tvTip);
    }
    // Builds the error from the resource name of the failed ID, so the message names the view
    // instead of its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
