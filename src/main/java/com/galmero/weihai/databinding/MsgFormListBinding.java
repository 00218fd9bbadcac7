/*
 * Binds msg_form_list, an image and a text view inside a ShapeRelativeLayout root, to typed
 * fields. inflate creates the tree and passes its root to bind. bind checks iv, takes the root as
 * srlContainer, checks tv, and builds an object that holds the root twice, once as rootView and
 * once as srlContainer. The first required child that is absent stops binding with a
 * NullPointerException naming its id.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.galmero.weihai.R;

public final class MsgFormListBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * Same object as rootView, because bind assigns it from the root cast rather than from a lookup.
   */
  @NonNull
  public final ShapeRelativeLayout srlContainer;

  @NonNull
  public final TextView tv;

  private MsgFormListBinding(@NonNull ShapeRelativeLayout rootView, @NonNull ImageView iv,
      @NonNull ShapeRelativeLayout srlContainer, @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.srlContainer = srlContainer;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static MsgFormListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgFormListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_form_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFormListBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // Order matters for the error: with both iv and tv absent, the break happens here and the
      // message names iv, not tv.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // This cast runs only after iv is found. A root of the wrong type that also lacks iv
      // therefore reports the missing iv instead of throwing ClassCastException.
      ShapeRelativeLayout srlContainer = (ShapeRelativeLayout) rootView;

      id = R.id.tv;
      // The lookup starts from rootView, so tv may sit at any depth below the root, but never be
      // the root itself.
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new MsgFormListBinding((ShapeRelativeLayout) rootView, iv, srlContainer, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
