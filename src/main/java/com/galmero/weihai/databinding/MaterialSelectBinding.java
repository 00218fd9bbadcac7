/*
 * Wraps R.layout.material_select, a FrameLayout root containing one required Spinner, sp. inflate
 * builds the view tree and calls bind. bind finds sp and constructs the instance, or throws naming
 * the missing id.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class MaterialSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Spinner sp;

  private MaterialSelectBinding(@NonNull FrameLayout rootView, @NonNull Spinner sp) {
    this.rootView = rootView;
    this.sp = sp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is workable only with attachToParent false, since attaching calls
    // parent.addView.
    View root = inflater.inflate(R.layout.material_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialSelectBinding bind(@NonNull View rootView) {
    // Returns the binding once every required child is found; otherwise reports the first missing id.
    int id;
    missingId: {
      id = R.id.sp;
      // The Spinner is searched for among rootView's descendants only; the root view itself is
      // never a candidate.
      Spinner sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new MaterialSelectBinding((FrameLayout) rootView, sp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
