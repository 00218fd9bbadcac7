/*
 * Binds msg_form_list_multiple_item, a ShapeRelativeLayout root around one text view, to typed
 * fields. inflate creates the tree and passes its root to bind. bind takes the root as
 * srlContainer, looks up tv below it, and returns an object holding the root twice and the text
 * view once. Callers reading srlContainer and getRoot get the same view.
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

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.galmero.weihai.R;

public final class MsgFormListMultipleItemBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  /**
   * Holds the very object that rootView holds, because bind fills both from the same cast.
   */
  @NonNull
  public final ShapeRelativeLayout srlContainer;

  @NonNull
  public final TextView tv;

  private MsgFormListMultipleItemBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ShapeRelativeLayout srlContainer, @NonNull TextView tv) {
    this.rootView = rootView;
    this.srlContainer = srlContainer;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static MsgFormListMultipleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgFormListMultipleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater still uses parent for layout params. This keeps
    // sizing correct when the root is added to a list or container later.
    View root = inflater.inflate(R.layout.msg_form_list_multiple_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only tv is required. The message carries its full resource name, for example
   * com.galmero.weihai:id/tv.
   */
  @NonNull
  public static MsgFormListMultipleItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // Runs before the tv lookup, so a root that is not a ShapeRelativeLayout throws
      // ClassCastException even when tv is missing too.
      ShapeRelativeLayout srlContainer = (ShapeRelativeLayout) rootView;

      id = R.id.tv;
      // A child with id tv that is not a TextView fails with ClassCastException here, because the
      // generic lookup result is cast at assignment.
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new MsgFormListMultipleItemBinding((ShapeRelativeLayout) rootView, srlContainer, tv);
    }
    // id can only be R.id.tv on this path, since it is the sole lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
