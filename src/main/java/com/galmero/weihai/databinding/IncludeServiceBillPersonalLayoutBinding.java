/*
 * Gives typed access to a layout with a ShapeLinearLayout root and nine required descendants,
 * including a ShapeConstraintLayout and a StarTextView. inflate creates the view tree and hands it
 * to bind. bind searches for each descendant by ID in a fixed order and either builds an immutable
 * binding or throws for the first ID it cannot find. Callers get the root through getRoot() and
 * the descendants through public final fields.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.galmero.weihai.R;
import com.galmero.weihai.work.view.StarTextView;

public final class IncludeServiceBillPersonalLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeConstraintLayout addressCl;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView dateTitleTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final View divTopView;

  @NonNull
  public final StarTextView infoTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView remarkTitleTv;

  @NonNull
  public final TextView remarkTv;

  /**
   * Private so that bind, which first confirms each view exists, is the only way to build an
   * instance.
   */
  private IncludeServiceBillPersonalLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeConstraintLayout addressCl, @NonNull TextView addressTv,
      @NonNull TextView dateTitleTv, @NonNull TextView dateTv, @NonNull View divTopView,
      @NonNull StarTextView infoTv, @NonNull TextView nameTv, @NonNull TextView remarkTitleTv,
      @NonNull TextView remarkTv) {
    this.rootView = rootView;
    this.addressCl = addressCl;
    this.addressTv = addressTv;
    this.dateTitleTv = dateTitleTv;
    this.dateTv = dateTv;
    this.divTopView = divTopView;
    this.infoTv = infoTv;
    this.nameTv = nameTv;
    this.remarkTitleTv = remarkTitleTv;
    this.remarkTv = remarkTv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeServiceBillPersonalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built from the root's layout_ attributes; the
    // caller's container supplies them when the root is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeServiceBillPersonalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for LayoutParams but attach stays false, and addView does the attach.
    // This path needs a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.include_service_bill_personal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeServiceBillPersonalLayoutBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so a break leaves it pointing at the
    // missing view.
    int id;
    missingId: {
      id = R.id.addressCl;
      // The generic lookup casts its result to the declared type, so a view with this ID but
      // another class fails with a ClassCastException at this assignment rather than a null.
      ShapeConstraintLayout addressCl = ViewBindings.findChildViewById(rootView, id);
      if (addressCl == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.dateTitleTv;
      TextView dateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTitleTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.divTopView;
      View divTopView = ViewBindings.findChildViewById(rootView, id);
      if (divTopView == null) {
        break missingId;
      }

      id = R.id.infoTv;
      StarTextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.remarkTitleTv;
      TextView remarkTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitleTv == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      // The cast of rootView throws a ClassCastException if the root is not a ShapeLinearLayout.
      return new IncludeServiceBillPersonalLayoutBinding((ShapeLinearLayout) rootView, addressCl,
          addressTv, dateTitleTv, dateTv, divTopView, infoTv, nameTv, remarkTitleTv, remarkTv);
    }
    // For example, if remarkTitleTv is missing, every lookup up to nameTv succeeds, id equals
    // R.id.remarkTitleTv, and remarkTv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
