/*
 * Binds a layout whose root is a ShapeLinearLayout, holding fifteen typed view references plus the
 * private root. inflate builds the view tree and passes it to bind. bind checks, in declaration
 * order, each descendant that must be found by ID, and takes infoLl directly from the root instead
 * of searching for it. All lookups must succeed before the private constructor runs; the first
 * missing ID stops the sequence with an exception that carries that ID's resource name.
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
import com.galmero.weihai.R;

public final class IncludeServiceBillInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final View divBotView;

  @NonNull
  public final View divTopView;

  @NonNull
  public final ShapeLinearLayout infoLl;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView noTv;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final TextView signTv;

  @NonNull
  public final TextView timesTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final TextView totalValueTv;

  /**
   * Called only from bind with views that are already confirmed non-null; the fields never change
   * afterwards.
   */
  private IncludeServiceBillInfoLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView contentTv, @NonNull TextView countTv, @NonNull View divBotView,
      @NonNull View divTopView, @NonNull ShapeLinearLayout infoLl, @NonNull TextView infoTv,
      @NonNull TextView moreTv, @NonNull TextView nameTv, @NonNull TextView noTv,
      @NonNull TextView payTypeTv, @NonNull TextView signTv, @NonNull TextView timesTv,
      @NonNull TextView titleTv, @NonNull TextView totalTv, @NonNull TextView totalValueTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.countTv = countTv;
    this.divBotView = divBotView;
    this.divTopView = divTopView;
    this.infoLl = infoLl;
    this.infoTv = infoTv;
    this.moreTv = moreTv;
    this.nameTv = nameTv;
    this.noTv = noTv;
    this.payTypeTv = payTypeTv;
    this.signTv = signTv;
    this.timesTv = timesTv;
    this.titleTv = titleTv;
    this.totalTv = totalTv;
    this.totalValueTv = totalValueTv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeServiceBillInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not turn the root's XML layout_ attributes into
    // LayoutParams, so whoever adds the returned root to a container supplies the params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeServiceBillInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams that match the
    // parent, and addView below does the attach. A true attachToParent with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.include_service_bill_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeServiceBillInfoLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned just before each lookup, so after any break it names the view that was
    // missing, which the message after the block relies on.
    int id;
    missingId: {
      id = R.id.contentTv;
      // findChildViewById searches rootView's children rather than rootView itself; a null result
      // skips the remaining lookups and the return.
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.divBotView;
      View divBotView = ViewBindings.findChildViewById(rootView, id);
      if (divBotView == null) {
        break missingId;
      }

      id = R.id.divTopView;
      View divTopView = ViewBindings.findChildViewById(rootView, id);
      if (divTopView == null) {
        break missingId;
      }

      // infoLl is the root view of this layout
      ShapeLinearLayout infoLl = (ShapeLinearLayout) rootView;

      // infoLl was just taken from rootView because a child search would not match the root.
      // Lookups resume here with the remaining descendants.
      id = R.id.infoTv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.noTv;
      TextView noTv = ViewBindings.findChildViewById(rootView, id);
      if (noTv == null) {
        break missingId;
      }

      id = R.id.payTypeTv;
      TextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.signTv;
      TextView signTv = ViewBindings.findChildViewById(rootView, id);
      if (signTv == null) {
        break missingId;
      }

      id = R.id.timesTv;
      TextView timesTv = ViewBindings.findChildViewById(rootView, id);
      if (timesTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.totalTv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      id = R.id.totalValueTv;
      TextView totalValueTv = ViewBindings.findChildViewById(rootView, id);
      if (totalValueTv == null) {
        break missingId;
      }

      // rootView and infoLl are the same object, so getRoot() and infoLl both reach one layout.
      // The cast throws a ClassCastException if the root is not a ShapeLinearLayout, even when
      // every child was found.
      return new IncludeServiceBillInfoLayoutBinding((ShapeLinearLayout) rootView, contentTv,
          countTv, divBotView, divTopView, infoLl, infoTv, moreTv, nameTv, noTv, payTypeTv, signTv,
          timesTv, titleTv, totalTv, totalValueTv);
    }
    // Reached only by a break. For example, if the lookups up to noTv succeed but payTypeTv is
    // absent, id equals R.id.payTypeTv, the message ends with its full resource name, and signTv
    // through totalValueTv are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
