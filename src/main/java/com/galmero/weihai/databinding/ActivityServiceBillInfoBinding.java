/*
 * Gives typed, final references to the views of the activity_service_bill_info layout so callers
 * avoid repeated id lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind finds each required child by id, wraps the two included sections in their own binding
 * objects, and then calls the private constructor. Fields are assigned once there and never
 * change, and getRoot hands back the top ConstraintLayout, typically used as the screen's content
 * view. If any listed id is absent, bind throws rather than returning a partly filled binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class ActivityServiceBillInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding for the included personal section rather than a raw view, so its inner views
   * are reached through this object; infoLl works the same way.
   */
  @NonNull
  public final IncludeServiceBillPersonalLayoutBinding addressLl;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final IncludeServiceBillInfoLayoutBinding infoLl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView tvTitle;

  private ActivityServiceBillInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeServiceBillPersonalLayoutBinding addressLl, @NonNull LinearLayout contentLl,
      @NonNull IncludeServiceBillInfoLayoutBinding infoLl, @NonNull ImageView ivBack,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout titleCl,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addressLl = addressLl;
    this.contentLl = contentLl;
    this.infoLl = infoLl;
    this.ivBack = ivBack;
    this.scrollView = scrollView;
    this.titleCl = titleCl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceBillInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root carries no parent layout params until it is
    // added somewhere, which suits handing getRoot to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceBillInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching, yet a non-null parent still supplies layout params
    // for the root; the attach happens just below by hand, and with attachToParent true a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_service_bill_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceBillInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup stores its id before testing the result, so after a break id still names the
    // first missing view in this order; if addressLl and contentLl are found but infoLl is not,
    // the message names the infoLl id.
    missingId: {
      id = R.id.addressLl;
      View addressLl = ViewBindings.findChildViewById(rootView, id);
      if (addressLl == null) {
        break missingId;
      }
      IncludeServiceBillPersonalLayoutBinding binding_addressLl = IncludeServiceBillPersonalLayoutBinding.bind(addressLl);

      id = R.id.contentLl;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.infoLl;
      View infoLl = ViewBindings.findChildViewById(rootView, id);
      if (infoLl == null) {
        break missingId;
      }
      IncludeServiceBillInfoLayoutBinding binding_infoLl = IncludeServiceBillInfoLayoutBinding.bind(infoLl);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleCl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assumes the layout's top element is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityServiceBillInfoBinding((ConstraintLayout) rootView, binding_addressLl,
          contentLl, binding_infoLl, ivBack, scrollView, titleCl, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so the message points at the exact layout
    // id to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
