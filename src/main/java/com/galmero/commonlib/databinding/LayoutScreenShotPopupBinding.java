/*
 * Binds the layout_screen_shot_popup layout, whose root is a ConstraintLayout. It exposes that
 * root as cl, plus two LinearLayouts, a ShapeableImageView and a TextView. bind() casts the root
 * first, then looks up four children in a fixed order and throws naming the first one missing.
 * inflate() produces the view that bind() wraps.
 */
package com.galmero.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.galmero.commonlib.R;

public final class LayoutScreenShotPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final LinearLayout containerLl;

  @NonNull
  public final ShapeableImageView iv;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tv;

  private LayoutScreenShotPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull LinearLayout containerLl,
      @NonNull ShapeableImageView iv, @NonNull LinearLayout ll, @NonNull TextView tv) {
    this.rootView = rootView;
    this.cl = cl;
    this.containerLl = containerLl;
    this.iv = iv;
    this.ll = ll;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScreenShotPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScreenShotPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned binding wraps the popup's own root;
    // attaching happens manually if requested.
    View root = inflater.inflate(R.layout.layout_screen_shot_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScreenShotPopupBinding bind(@NonNull View rootView) {
    // cl is the root view itself, so cl and getRoot() return the same object. Because the cast
    // happens before any lookup, a root of another type fails with ClassCastException before the
    // missing-ID check.
    ConstraintLayout cl = (ConstraintLayout) rootView;

    int id;
    // Children are checked in the order containerLl, iv, ll, tv. A break leaves id at the failing
    // ID. For example, if containerLl and iv exist but ll does not, the exception names ll even
    // when tv is missing too.
    missingId: {
      id = R.id.containerLl;
      LinearLayout containerLl = ViewBindings.findChildViewById(rootView, id);
      if (containerLl == null) {
        break missingId;
      }

      id = R.id.iv;
      ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Only reached when all four children were found.
      return new LayoutScreenShotPopupBinding((ConstraintLayout) rootView, cl, containerLl, iv, ll,
          tv);
    }
    // The exception message ends with the full resource name of the missing ID, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
