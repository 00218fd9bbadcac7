/*
 * Provides typed access to a layout with a ShapeLinearLayout root and ten required descendants,
 * among them two ShapeRelativeLayout containers, a ShapeEditText and a StarTextView. inflate
 * builds the view tree and calls bind. bind searches the descendants by ID in alphabetical field
 * order and stops at the first miss. Only when all ten are found does the private constructor
 * store them in final public fields.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeEditText;
import com.galmero.weihai.R;
import com.galmero.weihai.work.view.StarTextView;

public final class IncludeServiceInfoPersonalLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView addrSelectTv;

  @NonNull
  public final ShapeRelativeLayout addressRl;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ShapeRelativeLayout dateLl;

  @NonNull
  public final TextView dateSelectTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView personalDescTv;

  @NonNull
  public final ShapeEditText remarkEt;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final StarTextView titleTv;

  /**
   * Private so that instances exist only after bind has confirmed every view, leaving every field
   * non-null.
   */
  private IncludeServiceInfoPersonalLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView addrSelectTv, @NonNull ShapeRelativeLayout addressRl,
      @NonNull TextView addressTv, @NonNull ShapeRelativeLayout dateLl,
      @NonNull TextView dateSelectTv, @NonNull TextView dateTv, @NonNull TextView personalDescTv,
      @NonNull ShapeEditText remarkEt, @NonNull TextView remarkTv,
      @NonNull StarTextView titleTv) {
    this.rootView = rootView;
    this.addrSelectTv = addrSelectTv;
    this.addressRl = addressRl;
    this.addressTv = addressTv;
    this.dateLl = dateLl;
    this.dateSelectTv = dateSelectTv;
    this.dateTv = dateTv;
    this.personalDescTv = personalDescTv;
    this.remarkEt = remarkEt;
    this.remarkTv = remarkTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeServiceInfoPersonalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from its XML layout_ attributes until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeServiceInfoPersonalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams, but the attach happens through addView. If attachToParent
    // is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.include_service_info_personal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeServiceInfoPersonalLayoutBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so after a break the exception can report the exact
    // view that was absent.
    int id;
    missingId: {
      id = R.id.addrSelectTv;
      TextView addrSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (addrSelectTv == null) {
        break missingId;
      }

      id = R.id.addressRl;
      ShapeRelativeLayout addressRl = ViewBindings.findChildViewById(rootView, id);
      if (addressRl == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.dateLl;
      ShapeRelativeLayout dateLl = ViewBindings.findChildViewById(rootView, id);
      if (dateLl == null) {
        break missingId;
      }

      id = R.id.dateSelectTv;
      TextView dateSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.personalDescTv;
      TextView personalDescTv = ViewBindings.findChildViewById(rootView, id);
      if (personalDescTv == null) {
        break missingId;
      }

      id = R.id.remarkEt;
      // The generic lookup's result is cast to ShapeEditText on assignment, so a view with this ID
      // of another class throws a ClassCastException rather than reaching the missing-ID message.
      ShapeEditText remarkEt = ViewBindings.findChildViewById(rootView, id);
      if (remarkEt == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      StarTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the inflated or supplied root is not a
      // ShapeLinearLayout, even after all ten children were found.
      return new IncludeServiceInfoPersonalLayoutBinding((ShapeLinearLayout) rootView, addrSelectTv,
          addressRl, addressTv, dateLl, dateSelectTv, dateTv, personalDescTv, remarkEt, remarkTv,
          titleTv);
    }
    // For example, if dateLl is absent, the lookups from addrSelectTv to addressTv succeed, id
    // equals R.id.dateLl, and the message ends with that resource name while dateSelectTv onward
    // are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
