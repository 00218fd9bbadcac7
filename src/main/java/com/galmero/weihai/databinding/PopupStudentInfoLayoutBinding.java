/*
 * Holds typed references to the children of popup_student_info_layout: the same set as the input
 * popup binding plus a tipsTv text view. An inflate overload inflates the resource and gives the
 * tree to bind. bind looks up ten children in a fixed order, casts the root, and builds the
 * binding through the private constructor. A missing child makes bind throw rather than return a
 * partly filled binding.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;
import com.galmero.weihai.work.view.TitleTextLabel;

public final class PopupStudentInfoLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also stores this same object in the public root field.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final LinearLayout botLl;

  @NonNull
  public final TitleTextLabel brandLabel;

  @NonNull
  public final RelativeLayout closeRl;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ShapeTextView leftTv;

  @NonNull
  public final ShapeTextView rightTv;

  /**
   * Filled with rootView after a cast, not with a looked-up child, so it refers to the same view
   * as getRoot().
   */
  @NonNull
  public final ShapeConstraintLayout root;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ShapeTextView subTv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView titleTv;

  private PopupStudentInfoLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull LinearLayout botLl, @NonNull TitleTextLabel brandLabel,
      @NonNull RelativeLayout closeRl, @NonNull ImageView iconIv, @NonNull ShapeTextView leftTv,
      @NonNull ShapeTextView rightTv, @NonNull ShapeConstraintLayout root,
      @NonNull RecyclerView rv, @NonNull ShapeTextView subTv, @NonNull TextView tipsTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.botLl = botLl;
    this.brandLabel = brandLabel;
    this.closeRl = closeRl;
    this.iconIv = iconIv;
    this.leftTv = leftTv;
    this.rightTv = rightTv;
    this.root = root;
    this.rv = rv;
    this.subTv = subTv;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupStudentInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from its XML attributes until
    // a caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupStudentInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params without adding the view.
    // attaching happens only through addView below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.popup_student_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupStudentInfoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first writes its id into id, so after a break it names exactly the child that
    // came back null; later children are not checked.
    missingId: {
      id = R.id.botLl;
      LinearLayout botLl = ViewBindings.findChildViewById(rootView, id);
      if (botLl == null) {
        break missingId;
      }

      id = R.id.brandLabel;
      TitleTextLabel brandLabel = ViewBindings.findChildViewById(rootView, id);
      if (brandLabel == null) {
        break missingId;
      }

      id = R.id.closeRl;
      RelativeLayout closeRl = ViewBindings.findChildViewById(rootView, id);
      if (closeRl == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.leftTv;
      ShapeTextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.rightTv;
      ShapeTextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root that is not a ShapeConstraintLayout throws
      // ClassCastException even if rv, subTv, tipsTv or titleTv is also missing.
      ShapeConstraintLayout root = (ShapeConstraintLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.subTv;
      ShapeTextView subTv = ViewBindings.findChildViewById(rootView, id);
      if (subTv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new PopupStudentInfoLayoutBinding((ShapeConstraintLayout) rootView, botLl, brandLabel,
          closeRl, iconIv, leftTv, rightTv, root, rv, subTv, tipsTv, titleTv);
    }
    // Example: if only tipsTv is missing, every earlier lookup succeeds, id stays R.id.tipsTv, and
    // getResourceName turns it into the name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
