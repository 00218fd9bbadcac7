/*
 * Gives typed access to the five views of include_skin_center_custom_layout, whose root is a
 * ShapeConstraintLayout: a content container, title and subtitle text, a tips label and a confirm
 * label. Inflating through either overload always goes through bind. bind checks each ID in turn
 * and fails with the name of the first one it cannot find, so a returned binding always has all
 * five views.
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
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class IncludeSkinCenterCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView confirmTv;

  @NonNull
  public final ShapeRelativeLayout contentRl;

  @NonNull
  public final TextView subTv;

  @NonNull
  public final ShapeTextView tipsTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so bind is the only way to build an instance with all of its views resolved.
   */
  private IncludeSkinCenterCustomLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView confirmTv, @NonNull ShapeRelativeLayout contentRl,
      @NonNull TextView subTv, @NonNull ShapeTextView tipsTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.contentRl = contentRl;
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
  public static IncludeSkinCenterCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the layout_ attributes on the XML root are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSkinCenterCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, parent must be non-null
    // because addView is called on it next.
    View root = inflater.inflate(R.layout.include_skin_center_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSkinCenterCustomLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and each first stores its ID in id. On the first miss, the
    // break skips the rest of the block and id names that view.
    missingId: {
      id = R.id.confirmTv;
      ShapeTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.contentRl;
      ShapeRelativeLayout contentRl = ViewBindings.findChildViewById(rootView, id);
      if (contentRl == null) {
        break missingId;
      }

      id = R.id.subTv;
      TextView subTv = ViewBindings.findChildViewById(rootView, id);
      if (subTv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      ShapeTextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to ShapeConstraintLayout only after every lookup succeeds, so a wrong
      // root type surfaces as ClassCastException and a missing child as the exception below.
      return new IncludeSkinCenterCustomLayoutBinding((ShapeConstraintLayout) rootView, confirmTv,
          contentRl, subTv, tipsTv, titleTv);
    }
    // Example: with tipsTv absent, id equals R.id.tipsTv and the thrown message ends in
    // ":id/tipsTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
