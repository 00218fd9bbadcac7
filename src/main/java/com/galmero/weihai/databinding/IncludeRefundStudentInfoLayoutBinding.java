/*
 * Inflates or wraps a layout and holds typed references to its ShapeLinearLayout root and six of
 * its descendant views. Both inflate overloads lead into bind, which looks up each required child
 * by ID in a fixed order. When every lookup succeeds, bind builds the binding through the private
 * constructor; otherwise it throws and names the first ID it could not find. The fields are final
 * and set once, so a binding never changes after it is built.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.galmero.weihai.R;
import com.galmero.weihai.work.view.StarTextView;

public final class IncludeRefundStudentInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final StarTextView amountTv;

  @NonNull
  public final TextView amountValueTv;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final RelativeLayout studentRl;

  @NonNull
  public final StarTextView studentTv;

  @NonNull
  public final TextView studentValueTv;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so every field is
   * non-null for the life of the binding.
   */
  private IncludeRefundStudentInfoLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull StarTextView amountTv, @NonNull TextView amountValueTv, @NonNull ImageView arrowIv,
      @NonNull RelativeLayout studentRl, @NonNull StarTextView studentTv,
      @NonNull TextView studentValueTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.amountValueTv = amountValueTv;
    this.arrowIv = arrowIv;
    this.studentRl = studentRl;
    this.studentTv = studentTv;
    this.studentValueTv = studentValueTv;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower ShapeLinearLayout return type, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRefundStudentInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRefundStudentInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build LayoutParams that
    // suit the parent while the attach is left to the explicit addView below. If attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.include_refund_student_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRefundStudentInfoLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and control breaks out of the labeled
    // block, id still holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.amountTv;
      StarTextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.amountValueTv;
      TextView amountValueTv = ViewBindings.findChildViewById(rootView, id);
      if (amountValueTv == null) {
        break missingId;
      }

      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.studentRl;
      RelativeLayout studentRl = ViewBindings.findChildViewById(rootView, id);
      if (studentRl == null) {
        break missingId;
      }

      id = R.id.studentTv;
      StarTextView studentTv = ViewBindings.findChildViewById(rootView, id);
      if (studentTv == null) {
        break missingId;
      }

      id = R.id.studentValueTv;
      TextView studentValueTv = ViewBindings.findChildViewById(rootView, id);
      if (studentValueTv == null) {
        break missingId;
      }

      return new IncludeRefundStudentInfoLayoutBinding((ShapeLinearLayout) rootView, amountTv,
          amountValueTv, arrowIv, studentRl, studentTv, studentValueTv);
    }
    // Reached only through a break. For example, if amountTv and amountValueTv are found but
    // arrowIv is not, id equals R.id.arrowIv and the message ends with that ID's full resource
    // name; studentRl and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
