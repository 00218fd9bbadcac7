/*
 * Wraps a list item whose root is a RelativeLayout holding two text views, giving callers typed,
 * non-null references instead of repeated findViewById calls. Callers either inflate the layout or
 * pass an already inflated view to bind, which finds both children once and throws if either is
 * absent.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

/**
 * Instances are created only through bind, so both child fields are checked for null before the
 * private constructor runs.
 */
public final class ItemRefundStudentListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final TextView nameTv;

  private ItemRefundStudentListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mobileTv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.mobileTv = mobileTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundStudentListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundStudentListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item's own root rather than the parent,
    // which is the view bind must receive. The parent, if given, still supplies layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_refund_student_list_layout, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundStudentListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming exactly the
    // view that was absent.
    missingId: {
      id = R.id.mobileTv;
      TextView mobileTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemRefundStudentListLayoutBinding((RelativeLayout) rootView, mobileTv, nameTv);
    }
    // getResourceName turns the numeric id into its resource name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
