/*
 * Binds the activity_priacy_web layout: the inflate overloads build its view tree and pass the
 * root to bind, which looks up eight required descendant views by id in a fixed order. Only bind
 * constructs an instance, and only after every lookup has succeeded, so each public field of a
 * returned binding is non-null. Otherwise bind throws, naming the first id it failed to find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galmero.weihai.R;

public final class ActivityPriacyWebBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a layout whose root has another type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linButton;

  @NonNull
  public final ConstraintLayout titlebar;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvNoAgree;

  @NonNull
  public final TextView tvPriacy;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final ViewPager viewPager;

  private ActivityPriacyWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout linButton, @NonNull ConstraintLayout titlebar,
      @NonNull TextView tvAgree, @NonNull TextView tvNoAgree, @NonNull TextView tvPriacy,
      @NonNull TextView tvUser, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.linButton = linButton;
    this.titlebar = titlebar;
    this.tvAgree = tvAgree;
    this.tvNoAgree = tvNoAgree;
    this.tvPriacy = tvPriacy;
    this.tvUser = tvUser;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriacyWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriacyWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is passed only so the inflater can give the root
    // layout params suited to it, and attaching, if requested, happens through addView below.
    View root = inflater.inflate(R.layout.activity_priacy_web, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriacyWebBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A break leaves id at the view that failed, because id is set before each search. If both
    // tv_agree and view_pager were absent, only tv_agree would be reported, since lookups stop at
    // the first miss.
    missingId: {
      id = R.id.iv_back;
      // The view type is inferred from the variable, so a view with this id that is not an
      // ImageView causes ClassCastException rather than a null.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lin_button;
      LinearLayout linButton = ViewBindings.findChildViewById(rootView, id);
      if (linButton == null) {
        break missingId;
      }

      id = R.id.titlebar;
      ConstraintLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_no_agree;
      TextView tvNoAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAgree == null) {
        break missingId;
      }

      id = R.id.tv_priacy;
      TextView tvPriacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPriacy == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPriacyWebBinding((ConstraintLayout) rootView, ivBack, linButton, titlebar,
          tvAgree, tvNoAgree, tvPriacy, tvUser, viewPager);
    }
    // Converts the numeric id into its package:id/name form, such as one ending in id/tv_user.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
