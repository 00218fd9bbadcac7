/*
 * Gives typed access to the views of include_skin_center_tab_layout: a ShapeLinearLayout root
 * holding left and right halves. Each half is a ShapeRelativeLayout with an ImageView and a
 * ShapeTextView. Inflating with either overload ends in bind, which resolves all six views by ID
 * and returns a holder whose final fields keep the left and right pairs side by side. A missing
 * view fails the whole bind, so callers never see a partly filled binding.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class IncludeSkinCenterTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final ShapeRelativeLayout leftLl;

  @NonNull
  public final ShapeTextView leftTv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final ShapeRelativeLayout rightLl;

  @NonNull
  public final ShapeTextView rightTv;

  /**
   * Private, so every instance comes from bind with all six views already checked.
   */
  private IncludeSkinCenterTabLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView leftIv, @NonNull ShapeRelativeLayout leftLl,
      @NonNull ShapeTextView leftTv, @NonNull ImageView rightIv,
      @NonNull ShapeRelativeLayout rightLl, @NonNull ShapeTextView rightTv) {
    this.rootView = rootView;
    this.leftIv = leftIv;
    this.leftLl = leftLl;
    this.leftTv = leftTv;
    this.rightIv = rightIv;
    this.rightLl = rightLl;
    this.rightTv = rightTv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSkinCenterTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from its XML layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSkinCenterTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so root is the layout's own root. The parent, if given, only provides
    // layout parameters, and the addView below attaches it.
    View root = inflater.inflate(R.layout.include_skin_center_tab_layout, parent, false);
    // attachToParent true with a null parent cannot work, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSkinCenterTabLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The left views are looked up before the right ones. Each step records its ID in id before
    // searching, so the first miss breaks out with id naming that view.
    missingId: {
      id = R.id.leftIv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.leftLl;
      ShapeRelativeLayout leftLl = ViewBindings.findChildViewById(rootView, id);
      if (leftLl == null) {
        break missingId;
      }

      id = R.id.leftTv;
      ShapeTextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.rightLl;
      ShapeRelativeLayout rightLl = ViewBindings.findChildViewById(rootView, id);
      if (rightLl == null) {
        break missingId;
      }

      id = R.id.rightTv;
      ShapeTextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      // The root is cast to ShapeLinearLayout only after all lookups succeed. A root of another
      // type throws ClassCastException here.
      return new IncludeSkinCenterTabLayoutBinding((ShapeLinearLayout) rootView, leftIv, leftLl,
          leftTv, rightIv, rightLl, rightTv);
    }
    // Example: if rightLl is absent, the message ends in ":id/rightLl". If leftIv is also absent,
    // only leftIv is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
