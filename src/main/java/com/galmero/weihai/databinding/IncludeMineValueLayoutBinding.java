/*
 * Holds typed references to the views of the include_mine_value_layout layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the inflate overloads or pass an
 * already inflated root to bind, and both paths end in bind. bind looks up every child by ID and
 * only then builds the object. The fields are set once in the private constructor and never
 * change, so a binding stays tied to the one view tree it was made from.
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

import com.galmero.weihai.R;

public final class IncludeMineValueLayoutBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awaitCountTv;

  @NonNull
  public final ConstraintLayout courseLl;

  @NonNull
  public final TextView courseTv;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final TextView nearTv;

  @NonNull
  public final ConstraintLayout orderLl;

  @NonNull
  public final TextView orderTv;

  @NonNull
  public final ImageView rightIv;

  private IncludeMineValueLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView awaitCountTv, @NonNull ConstraintLayout courseLl, @NonNull TextView courseTv,
      @NonNull ImageView leftIv, @NonNull TextView nearTv, @NonNull ConstraintLayout orderLl,
      @NonNull TextView orderTv, @NonNull ImageView rightIv) {
    this.rootView = rootView;
    this.awaitCountTv = awaitCountTv;
    this.courseLl = courseLl;
    this.courseTv = courseTv;
    this.leftIv = leftIv;
    this.nearTv = nearTv;
    this.orderLl = orderLl;
    this.orderTv = orderTv;
    this.rightIv = rightIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static IncludeMineValueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so it returns the layout's own root rather than parent, which
   * bind needs for its cast; attaching is then done by addView. When attachToParent is true,
   * parent must be non-null.
   */
  @NonNull
  public static IncludeMineValueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_mine_value_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eight children in a fixed order and stops at the first one not found. id always
   * holds the last ID tried, so the exception names exactly that view: if awaitCountTv and
   * courseLl are found but courseTv is not, the break leaves id at R.id.courseTv.
   */
  @NonNull
  public static IncludeMineValueLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.awaitCountTv;
      TextView awaitCountTv = ViewBindings.findChildViewById(rootView, id);
      if (awaitCountTv == null) {
        break missingId;
      }

      id = R.id.courseLl;
      ConstraintLayout courseLl = ViewBindings.findChildViewById(rootView, id);
      if (courseLl == null) {
        break missingId;
      }

      id = R.id.courseTv;
      TextView courseTv = ViewBindings.findChildViewById(rootView, id);
      if (courseTv == null) {
        break missingId;
      }

      id = R.id.leftIv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.nearTv;
      TextView nearTv = ViewBindings.findChildViewById(rootView, id);
      if (nearTv == null) {
        break missingId;
      }

      id = R.id.orderLl;
      ConstraintLayout orderLl = ViewBindings.findChildViewById(rootView, id);
      if (orderLl == null) {
        break missingId;
      }

      id = R.id.orderTv;
      TextView orderTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTv == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; rootView must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new IncludeMineValueLayoutBinding((LinearLayout) rootView, awaitCountTv, courseLl,
          courseTv, leftIv, nearTv, orderLl, orderTv, rightIv);
    }
    // The name has the form package:id/entry, e.g. com.galmero.weihai:id/courseLl.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
