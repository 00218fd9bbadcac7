/*
 * Inflates a LinearLayout-rooted pop-up with three TextViews and binds them to final fields. Both
 * inflate paths hand the inflated root to bind, which builds the binding only when all three
 * children exist.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class PopFileTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView captureTv;

  @NonNull
  public final TextView galleryTv;

  private PopFileTypeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView captureTv, @NonNull TextView galleryTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.captureTv = captureTv;
    this.galleryTv = galleryTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFileTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFileTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false; attaching happens on the next lines, so bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.pop_file_type_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFileTypeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.captureTv;
      TextView captureTv = ViewBindings.findChildViewById(rootView, id);
      if (captureTv == null) {
        break missingId;
      }

      id = R.id.galleryTv;
      TextView galleryTv = ViewBindings.findChildViewById(rootView, id);
      if (galleryTv == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast fails with ClassCastException.
      return new PopFileTypeLayoutBinding((LinearLayout) rootView, cancelTv, captureTv, galleryTv);
    }
    // Reached only through a break. For example, when captureTv is missing, cancelTv is found and
    // id becomes R.id.captureTv. getResourceName turns that ID into the readable name shown in the
    // message, and galleryTv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
