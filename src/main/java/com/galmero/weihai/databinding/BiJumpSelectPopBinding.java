/*
 * Gives typed references to the bi_jump_select_pop layout: a ShapeLinearLayout root holding an
 * ImageView named close and three LinearLayouts, ll_drill, ll_jump and ll_link. inflate builds the
 * tree, optionally adds it to a parent, and passes the root to bind. bind checks the four ids in a
 * fixed order and returns a binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.galmero.weihai.R;

public final class BiJumpSelectPopBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * The field uses the bare id close, which BoardDetailPopBinding also looks up; each binding
   * searches only under its own root, so the shared id does not collide.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout llDrill;

  @NonNull
  public final LinearLayout llJump;

  @NonNull
  public final LinearLayout llLink;

  /**
   * Three parameters share the LinearLayout type, so a reordered call would compile but bind the
   * wrong rows; keep this order in step with the call in bind.
   */
  private BiJumpSelectPopBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout llDrill, @NonNull LinearLayout llJump, @NonNull LinearLayout llLink) {
    this.rootView = rootView;
    this.close = close;
    this.llDrill = llDrill;
    this.llJump = llJump;
    this.llLink = llLink;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BiJumpSelectPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BiJumpSelectPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the ShapeLinearLayout root itself, not parent.
    View root = inflater.inflate(R.layout.bi_jump_select_pop, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BiJumpSelectPopBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // If ll_jump and ll_link are both missing, the third check breaks first and ll_jump is the id
    // reported.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ll_drill;
      LinearLayout llDrill = ViewBindings.findChildViewById(rootView, id);
      if (llDrill == null) {
        break missingId;
      }

      id = R.id.ll_jump;
      LinearLayout llJump = ViewBindings.findChildViewById(rootView, id);
      if (llJump == null) {
        break missingId;
      }

      id = R.id.ll_link;
      LinearLayout llLink = ViewBindings.findChildViewById(rootView, id);
      if (llLink == null) {
        break missingId;
      }

      // The cast requires a ShapeLinearLayout root; it runs after all four lookups, so a wrong
      // root type throws ClassCastException.
      return new BiJumpSelectPopBinding((ShapeLinearLayout) rootView, close, llDrill, llJump,
          llLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
