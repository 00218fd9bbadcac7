/*
 * Wraps the root of the include_decoration_ip_custom_step2_layout resource in a holder whose
 * public fields point at its eight child views. Both inflate overloads end in bind. bind looks up
 * each id under the root, stops at the first id it cannot find and reports that id by name, and
 * builds the holder only when every lookup succeeds. The root must be a ShapeLinearLayout, because
 * bind casts it to that type.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.galmero.weihai.R;

public final class IncludeDecorationIpCustomStep2LayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeView defIv;

  @NonNull
  public final ShapeImageView leftIv;

  @NonNull
  public final ShapeRelativeLayout leftRl;

  @NonNull
  public final ShapeTextView leftTv;

  @NonNull
  public final ShapeImageView rightIv;

  @NonNull
  public final ShapeRelativeLayout rightRl;

  @NonNull
  public final ShapeView rightStateIv;

  @NonNull
  public final ShapeTextView rightTv;

  private IncludeDecorationIpCustomStep2LayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeView defIv, @NonNull ShapeImageView leftIv, @NonNull ShapeRelativeLayout leftRl,
      @NonNull ShapeTextView leftTv, @NonNull ShapeImageView rightIv,
      @NonNull ShapeRelativeLayout rightRl, @NonNull ShapeView rightStateIv,
      @NonNull ShapeTextView rightTv) {
    this.rootView = rootView;
    this.defIv = defIv;
    this.leftIv = leftIv;
    this.leftRl = leftRl;
    this.leftTv = leftTv;
    this.rightIv = rightIv;
    this.rightRl = rightRl;
    this.rightStateIv = rightStateIv;
    this.rightTv = rightTv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDecorationIpCustomStep2LayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDecorationIpCustomStep2LayoutBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to addView below, so bind always receives the layout's own root rather than the parent.
    // If attachToParent is true, parent must not be null, or the addView call fails.
    View root = inflater.inflate(R.layout.include_decoration_ip_custom_step2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDecorationIpCustomStep2LayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after a break it
    // still holds the id that was not found. For example, if defIv and leftIv are found but leftRl
    // is not, id equals R.id.leftRl when control reaches the throw.
    int id;
    missingId: {
      id = R.id.defIv;
      ShapeView defIv = ViewBindings.findChildViewById(rootView, id);
      if (defIv == null) {
        break missingId;
      }

      id = R.id.leftIv;
      ShapeImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.leftRl;
      ShapeRelativeLayout leftRl = ViewBindings.findChildViewById(rootView, id);
      if (leftRl == null) {
        break missingId;
      }

      id = R.id.leftTv;
      ShapeTextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ShapeImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.rightRl;
      ShapeRelativeLayout rightRl = ViewBindings.findChildViewById(rootView, id);
      if (rightRl == null) {
        break missingId;
      }

      id = R.id.rightStateIv;
      ShapeView rightStateIv = ViewBindings.findChildViewById(rootView, id);
      if (rightStateIv == null) {
        break missingId;
      }

      id = R.id.rightTv;
      ShapeTextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null. The cast throws ClassCastException
      // if rootView is not a ShapeLinearLayout.
      return new IncludeDecorationIpCustomStep2LayoutBinding((ShapeLinearLayout) rootView, defIv,
          leftIv, leftRl, leftTv, rightIv, rightRl, rightStateIv, rightTv);
    }
    // Converts the numeric id into its resource name for the message. Only the first absent id in
    // check order is reported; later ids are never examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
