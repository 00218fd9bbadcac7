/*
 * Binds the views of the layout_purchase_process_state_view layout to typed fields, so callers
 * reach them without repeated lookups. A caller gets an instance from inflate, which builds the
 * layout and passes its root to bind, or by calling bind on a root that already exists. bind looks
 * up all thirteen children in a fixed order and casts the root to ShapeLinearLayout. Only then
 * does it call the private constructor, so every public field of a returned instance is non-null.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.galmero.weihai.R;

public final class LayoutPurchaseProcessStateViewBinding implements ViewBinding {
  /**
   * Kept private and typed as ShapeLinearLayout, so getRoot can return that narrower type instead
   * of a plain View.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView endIv;

  @NonNull
  public final View endLeftView;

  @NonNull
  public final ConstraintLayout endRl;

  @NonNull
  public final TextView endTv;

  @NonNull
  public final ImageView midIv;

  @NonNull
  public final View midLeftView;

  @NonNull
  public final View midRightView;

  @NonNull
  public final ConstraintLayout midRl;

  @NonNull
  public final TextView midTv;

  @NonNull
  public final ImageView startIv;

  @NonNull
  public final View startRightView;

  @NonNull
  public final ConstraintLayout startRl;

  @NonNull
  public final TextView startTv;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private LayoutPurchaseProcessStateViewBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView endIv, @NonNull View endLeftView, @NonNull ConstraintLayout endRl,
      @NonNull TextView endTv, @NonNull ImageView midIv, @NonNull View midLeftView,
      @NonNull View midRightView, @NonNull ConstraintLayout midRl, @NonNull TextView midTv,
      @NonNull ImageView startIv, @NonNull View startRightView, @NonNull ConstraintLayout startRl,
      @NonNull TextView startTv) {
    this.rootView = rootView;
    this.endIv = endIv;
    this.endLeftView = endLeftView;
    this.endRl = endRl;
    this.endTv = endTv;
    this.midIv = midIv;
    this.midLeftView = midLeftView;
    this.midRightView = midRightView;
    this.midRl = midRl;
    this.midTv = midTv;
    this.startIv = startIv;
    this.startRightView = startRightView;
    this.startRl = startRl;
    this.startTv = startTv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPurchaseProcessStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPurchaseProcessStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent,
    // which bind needs. A parent, if given, only supplies layout params here, and attaching is
    // left to the addView below.
    View root = inflater.inflate(R.layout.layout_purchase_process_state_view, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPurchaseProcessStateViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so when a lookup fails the break leaves it naming
    // the missing view for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and control reaches
    // the return only when all thirteen views are found.
    missingId: {
      // Lookups run in this order, so only the first missing ID is reported. For example, with
      // endIv and endLeftView present but endRl absent, id is R.id.endRl at the break, the message
      // names that resource, and the ten later views are never looked up.
      id = R.id.endIv;
      ImageView endIv = ViewBindings.findChildViewById(rootView, id);
      if (endIv == null) {
        break missingId;
      }

      id = R.id.endLeftView;
      View endLeftView = ViewBindings.findChildViewById(rootView, id);
      if (endLeftView == null) {
        break missingId;
      }

      id = R.id.endRl;
      ConstraintLayout endRl = ViewBindings.findChildViewById(rootView, id);
      if (endRl == null) {
        break missingId;
      }

      id = R.id.endTv;
      TextView endTv = ViewBindings.findChildViewById(rootView, id);
      if (endTv == null) {
        break missingId;
      }

      id = R.id.midIv;
      ImageView midIv = ViewBindings.findChildViewById(rootView, id);
      if (midIv == null) {
        break missingId;
      }

      id = R.id.midLeftView;
      View midLeftView = ViewBindings.findChildViewById(rootView, id);
      if (midLeftView == null) {
        break missingId;
      }

      id = R.id.midRightView;
      View midRightView = ViewBindings.findChildViewById(rootView, id);
      if (midRightView == null) {
        break missingId;
      }

      id = R.id.midRl;
      ConstraintLayout midRl = ViewBindings.findChildViewById(rootView, id);
      if (midRl == null) {
        break missingId;
      }

      id = R.id.midTv;
      TextView midTv = ViewBindings.findChildViewById(rootView, id);
      if (midTv == null) {
        break missingId;
      }

      id = R.id.startIv;
      ImageView startIv = ViewBindings.findChildViewById(rootView, id);
      if (startIv == null) {
        break missingId;
      }

      id = R.id.startRightView;
      View startRightView = ViewBindings.findChildViewById(rootView, id);
      if (startRightView == null) {
        break missingId;
      }

      id = R.id.startRl;
      ConstraintLayout startRl = ViewBindings.findChildViewById(rootView, id);
      if (startRl == null) {
        break missingId;
      }

      id = R.id.startTv;
      TextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root isn't a ShapeLinearLayout.
      return new LayoutPurchaseProcessStateViewBinding((ShapeLinearLayout) rootView, endIv,
          endLeftView, endRl, endTv, midIv, midLeftView, midRightView, midRl, midTv, startIv,
          startRightView, startRl, startTv);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, matching the non-null contract of the fields that could not
    // be filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
