/*
 * Holds typed references to six views of the item_service_det_case_layout layout, whose root is a
 * ShapeConstraintLayout rather than a LinearLayout. The inflate overloads create the view tree and
 * pass it to bind. bind looks up dateTv, iv, line, subTv, titleTv and topCl in that order and
 * throws naming the first one missing. When all six are present, it returns them with the cast
 * root.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class ItemServiceDetCaseLayoutBinding implements ViewBinding {
  /**
   * Typed as ShapeConstraintLayout, so getRoot returns that type and the cast in bind requires the
   * layout's root to be one.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final RoundedImageView iv;

  /**
   * A plain View, so the lookup accepts any widget carrying this ID.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView subTv;

  @NonNull
  public final TextView titleTv;

  /**
   * A nested ConstraintLayout found among the root's descendants; it is a separate object from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout topCl;

  private ItemServiceDetCaseLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView dateTv, @NonNull RoundedImageView iv, @NonNull View line,
      @NonNull TextView subTv, @NonNull TextView titleTv, @NonNull ConstraintLayout topCl) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.iv = iv;
    this.line = line;
    this.subTv = subTv;
    this.titleTv = titleTv;
    this.topCl = topCl;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceDetCaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceDetCaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added only when attachToParent is true, and parent
    // must then be non-null for addView.
    View root = inflater.inflate(R.layout.item_service_det_case_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceDetCaseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is assigned before its lookup, so when a lookup returns null and breaks out, id
    // still identifies that view for the message below.
    missingId: {
      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundedImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.subTv;
      TextView subTv = ViewBindings.findChildViewById(rootView, id);
      if (subTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topCl;
      ConstraintLayout topCl = ViewBindings.findChildViewById(rootView, id);
      if (topCl == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; a root that is not a ShapeConstraintLayout throws a
      // ClassCastException here.
      return new ItemServiceDetCaseLayoutBinding((ShapeConstraintLayout) rootView, dateTv, iv, line,
          subTv, titleTv, topCl);
    }
    // getResourceName maps the numeric ID to its resource name, and throws
    // Resources.NotFoundException itself if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
