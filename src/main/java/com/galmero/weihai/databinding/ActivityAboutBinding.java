/*
 * Binds the activity_about layout's views to typed final fields. Either inflate method creates the
 * layout's root and bind looks up twelve children by id in order, throwing a NullPointerException
 * that names the first one missing. The root must be a RelativeLayout because bind casts it to
 * that type.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.commonlib.widget.GlideTextView;
import com.galmero.weihai.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot as a RelativeLayout without a cast at the call
   * site.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackBlack;

  @NonNull
  public final LinearLayout linHonor;

  /**
   * Typed LinearLayout, so the view under R.id.rel_title must be one or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout relTitle;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  /**
   * title, title1 and title3 are separate children found by the ids title, title1 and title3; this
   * class has no title2 field.
   */
  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title3;

  /**
   * The view under R.id.tv_about must be a GlideTextView from the common library, not a plain
   * TextView, or bind fails with ClassCastException.
   */
  @NonNull
  public final GlideTextView tvAbout;

  @NonNull
  public final TextView tvExpand;

  /**
   * Found by R.id.tv_title, unlike the tvTitle field of AccountReceiveViewBinding, which uses
   * R.id.tvTitle.
   */
  @NonNull
  public final TextView tvTitle;

  private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackBlack, @NonNull LinearLayout linHonor,
      @NonNull LinearLayout relTitle, @NonNull RecyclerView rvHistory,
      @NonNull NestedScrollView scrollView, @NonNull TextView title, @NonNull TextView title1,
      @NonNull TextView title3, @NonNull GlideTextView tvAbout, @NonNull TextView tvExpand,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBackBlack = ivBackBlack;
    this.linHonor = linHonor;
    this.relTitle = relTitle;
    this.rvHistory = rvHistory;
    this.scrollView = scrollView;
    this.title = title;
    this.title1 = title1;
    this.title3 = title3;
    this.tvAbout = tvAbout;
    this.tvExpand = tvExpand;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root itself, which bind casts; parent, when given,
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error message.
    int id;
    // id is set before each lookup so the message after the block reports the first child not
    // found; later lookups are skipped.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_black;
      ImageView ivBackBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivBackBlack == null) {
        break missingId;
      }

      id = R.id.lin_honor;
      LinearLayout linHonor = ViewBindings.findChildViewById(rootView, id);
      if (linHonor == null) {
        break missingId;
      }

      id = R.id.rel_title;
      LinearLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.tv_about;
      GlideTextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all twelve lookups returned non-null.
      return new ActivityAboutBinding((RelativeLayout) rootView, ivBack, ivBackBlack, linHonor,
          relTitle, rvHistory, scrollView, title, title1, title3, tvAbout, tvExpand, tvTitle);
    }
    // Yields the package:type/entry name, for example one ending in :id/scrollView when that view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
