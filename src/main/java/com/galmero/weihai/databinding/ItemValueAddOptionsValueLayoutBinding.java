/*
 * Gives typed access to the seven views of R.layout.item_value_add_options_value_layout under its
 * LinearLayout root, among them an EditText, a ShapeRelativeLayout and several TextViews. inflate
 * builds the tree and hands its root to bind. bind looks up every view by id and only then calls
 * the private constructor, so a binding never holds a null field. Callers read the public final
 * fields, and nothing is cached or shared between instances.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.galmero.weihai.R;

public final class ItemValueAddOptionsValueLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView dTv;

  @NonNull
  public final RelativeLayout deleteRl;

  @NonNull
  public final ShapeRelativeLayout leftRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final EditText valueEt;

  private ItemValueAddOptionsValueLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowIv, @NonNull TextView countTv, @NonNull TextView dTv,
      @NonNull RelativeLayout deleteRl, @NonNull ShapeRelativeLayout leftRl,
      @NonNull TextView titleTv, @NonNull EditText valueEt) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.countTv = countTv;
    this.dTv = dTv;
    this.deleteRl = deleteRl;
    this.leftRl = leftRl;
    this.titleTv = titleTv;
    this.valueEt = valueEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemValueAddOptionsValueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemValueAddOptionsValueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, so parent only contributes
    // layout params here and the explicit addView below does the attaching. A null parent with
    // attachToParent true fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_value_add_options_value_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemValueAddOptionsValueLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, with id
    // still naming that view. Lookups run in field order, so only the first missing view is
    // reported. For example, if arrowIv and countTv are found but dTv is absent, the break leaves
    // id at R.id.dTv and the later views are never searched.
    missingId: {
      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.dTv;
      TextView dTv = ViewBindings.findChildViewById(rootView, id);
      if (dTv == null) {
        break missingId;
      }

      id = R.id.deleteRl;
      RelativeLayout deleteRl = ViewBindings.findChildViewById(rootView, id);
      if (deleteRl == null) {
        break missingId;
      }

      id = R.id.leftRl;
      ShapeRelativeLayout leftRl = ViewBindings.findChildViewById(rootView, id);
      if (leftRl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.valueEt;
      EditText valueEt = ViewBindings.findChildViewById(rootView, id);
      if (valueEt == null) {
        break missingId;
      }

      return new ItemValueAddOptionsValueLayoutBinding((LinearLayout) rootView, arrowIv, countTv,
          dTv, deleteRl, leftRl, titleTv, valueEt);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // view, for example ending in id/dTv, instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
