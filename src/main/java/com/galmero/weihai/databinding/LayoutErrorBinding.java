/*
 * Gives typed access to the error layout's image, text and root container so callers do not repeat
 * view lookups. Both inflate methods build the view tree and pass its root to bind. bind resolves
 * each required child by id and throws if one is absent. The references are stored in final fields
 * by the private constructor, so a binding always points at the one tree it was built from.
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

import com.galmero.weihai.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgError;

  /**
   * Refers to the same object that getRoot() returns, because bind casts the root view to fill it
   * instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout rootError;

  @NonNull
  public final TextView tvError;

  private LayoutErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgError,
      @NonNull ConstraintLayout rootError, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.imgError = imgError;
    this.rootError = rootError;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout's params can be resolved against it; attaching
    // happens separately below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id variable is reassigned before each lookup, so leaving the block early leaves it
    // naming the view that was missing.
    missingId: {
      id = R.id.img_error;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      // This cast is not checked first: a root that is not a ConstraintLayout fails here with
      // ClassCastException, not with the missing-view message.
      ConstraintLayout rootError = (ConstraintLayout) rootView;

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new LayoutErrorBinding((ConstraintLayout) rootView, imgError, rootError, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
