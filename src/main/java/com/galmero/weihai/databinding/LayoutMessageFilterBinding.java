/*
 * Wraps the inflated layout_message_filter tree and holds a typed reference to the root and to
 * each of its nineteen id-bearing children. Both inflate overloads funnel into bind, which looks
 * up every child id in a fixed order and builds the object only once all of them are found. A
 * missing id stops the lookup at once and throws, so a returned instance never holds a null view.
 * The layout's root must be a LinearLayout, because bind casts to that class.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.commonlib.widget.NewRadioButton;
import com.galmero.commonlib.widget.NewRadioGroup;
import com.galmero.weihai.R;

public final class LayoutMessageFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot and kept private so callers reach it only there; it is typed as
   * LinearLayout because bind casts the passed view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llApp1;

  /**
   * Bound from rg_apply and rg_apply_time; this class only holds the two groups and leaves any
   * checked-state handling to callers.
   */
  @NonNull
  public final NewRadioGroup rgApply;

  @NonNull
  public final NewRadioGroup rgApplyTime;

  /**
   * Bound from rv_app; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvApp;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final NewRadioButton tvApply1;

  @NonNull
  public final NewRadioButton tvApply2;

  @NonNull
  public final NewRadioButton tvApply3;

  @NonNull
  public final ShapeTextView tvCommit;

  @NonNull
  public final NewRadioButton tvCurMonth;

  @NonNull
  public final NewRadioButton tvCurWeek;

  @NonNull
  public final NewRadioButton tvLastMonth;

  @NonNull
  public final NewRadioButton tvLastWeek;

  @NonNull
  public final View vblack;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private LayoutMessageFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull View line, @NonNull LinearLayout llApp1, @NonNull NewRadioGroup rgApply,
      @NonNull NewRadioGroup rgApplyTime, @NonNull RecyclerView rvApp, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull NewRadioButton tvApply1, @NonNull NewRadioButton tvApply2,
      @NonNull NewRadioButton tvApply3, @NonNull ShapeTextView tvCommit,
      @NonNull NewRadioButton tvCurMonth, @NonNull NewRadioButton tvCurWeek,
      @NonNull NewRadioButton tvLastMonth, @NonNull NewRadioButton tvLastWeek,
      @NonNull View vblack) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.line = line;
    this.llApp1 = llApp1;
    this.rgApply = rgApply;
    this.rgApplyTime = rgApplyTime;
    this.rvApp = rvApp;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvApply1 = tvApply1;
    this.tvApply2 = tvApply2;
    this.tvApply3 = tvApply3;
    this.tvCommit = tvCommit;
    this.tvCurMonth = tvCurMonth;
    this.tvCurWeek = tvCurWeek;
    this.tvLastMonth = tvLastMonth;
    this.tvLastWeek = tvLastWeek;
    this.vblack = vblack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout attributes on the XML root have nothing to resolve against, and
   * the view stays detached until the caller adds it.
   */
  @NonNull
  public static LayoutMessageFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // that suit parent without adding the view. Attaching happens below instead, so bind always
    // receives the inflated root rather than the parent that a true flag would return.
    View root = inflater.inflate(R.layout.layout_message_filter, parent, false);
    // When attachToParent is true, parent must be non-null. The one-argument overload passes
    // false, so its null parent is never used here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every id is assigned before its lookup, so the check order decides what is reported. For
    // example, if iv_close resolves but line does not, id holds R.id.line when control reaches the
    // throw, and a later id such as rg_apply is never tried.
    missingId: {
      id = R.id.iv_close;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none of them carries the id.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_app1;
      LinearLayout llApp1 = ViewBindings.findChildViewById(rootView, id);
      if (llApp1 == null) {
        break missingId;
      }

      id = R.id.rg_apply;
      NewRadioGroup rgApply = ViewBindings.findChildViewById(rootView, id);
      if (rgApply == null) {
        break missingId;
      }

      id = R.id.rg_apply_time;
      NewRadioGroup rgApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (rgApplyTime == null) {
        break missingId;
      }

      id = R.id.rv_app;
      RecyclerView rvApp = ViewBindings.findChildViewById(rootView, id);
      if (rvApp == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_apply1;
      NewRadioButton tvApply1 = ViewBindings.findChildViewById(rootView, id);
      if (tvApply1 == null) {
        break missingId;
      }

      id = R.id.tv_apply2;
      NewRadioButton tvApply2 = ViewBindings.findChildViewById(rootView, id);
      if (tvApply2 == null) {
        break missingId;
      }

      id = R.id.tv_apply3;
      NewRadioButton tvApply3 = ViewBindings.findChildViewById(rootView, id);
      if (tvApply3 == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      ShapeTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_cur_month;
      NewRadioButton tvCurMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCurMonth == null) {
        break missingId;
      }

      id = R.id.tv_cur_week;
      NewRadioButton tvCurWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvCurWeek == null) {
        break missingId;
      }

      id = R.id.tv_last_month;
      NewRadioButton tvLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonth == null) {
        break missingId;
      }

      id = R.id.tv_last_week;
      NewRadioButton tvLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvLastWeek == null) {
        break missingId;
      }

      id = R.id.vblack;
      View vblack = ViewBindings.findChildViewById(rootView, id);
      if (vblack == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new LayoutMessageFilterBinding((LinearLayout) rootView, ivClose, line, llApp1, rgApply,
          rgApplyTime, rvApp, tv1, tv2, tv3, tv4, tvApply1, tvApply2, tvApply3, tvCommit,
          tvCurMonth, tvCurWeek, tvLastMonth, tvLastWeek, vblack);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by this exception rather than a null return, so a caller that wants to
    // tolerate a missing view has to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
