/*
 * Gives typed access to the six views of include_skin_center_lx_ip_layout, a ShapeConstraintLayout
 * root holding a content container, a RoundedImageView, title and subtitle text, a tips label and
 * a confirm label. Both inflate overloads inflate the layout without attaching it, optionally add
 * it to the parent, and then call bind. bind resolves every child by ID in a fixed order and
 * builds the holder through the private constructor, whose final fields are set only once.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class IncludeSkinCenterLxIpLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView confirmTv;

  @NonNull
  public final ShapeRelativeLayout contentRl;

  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final TextView subTv;

  @NonNull
  public final ShapeTextView tipsTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; only bind calls it, and only after all six lookups have returned non-null views.
   */
  private IncludeSkinCenterLxIpLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView confirmTv, @NonNull ShapeRelativeLayout contentRl,
      @NonNull RoundedImageView iv, @NonNull TextView subTv, @NonNull ShapeTextView tipsTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.contentRl = contentRl;
    this.iv = iv;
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
  public static IncludeSkinCenterLxIpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes are ignored and
    // the caller must place the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSkinCenterLxIpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own root view; attaching is a separate
    // step below.
    View root = inflater.inflate(R.layout.include_skin_center_lx_ip_layout, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSkinCenterLxIpLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is assigned
    // before each search, so it always holds the ID of the lookup that failed.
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

      id = R.id.iv;
      RoundedImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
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

      // Only reached when all six views exist. The root cast throws ClassCastException if the
      // layout root is not a ShapeConstraintLayout.
      return new IncludeSkinCenterLxIpLayoutBinding((ShapeConstraintLayout) rootView, confirmTv,
          contentRl, iv, subTv, tipsTv, titleTv);
    }
    // For instance, a missing iv leaves id as R.id.iv, and the message becomes "Missing required
    // view with ID: <package>:id/iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
