/*
 * Inflates or binds the demo_badge_home layout, holding its ConstraintLayout root and the TextView
 * with id tv_main_home_msg. Both inflate overloads end in bind, which resolves that one child.
 * bind throws a NullPointerException naming tv_main_home_msg when the child is absent.
 */
package com.hyphenate.chatdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.chatdemo.R;

public final class DemoBadgeHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMainHomeMsg;

  private DemoBadgeHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMainHomeMsg) {
    this.rootView = rootView;
    this.tvMainHomeMsg = tvMainHomeMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoBadgeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoBadgeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent, while still letting
    // parent supply layout params.
    View root = inflater.inflate(R.layout.demo_badge_home, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoBadgeHomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_main_home_msg;
      // The result is cast to TextView at this assignment, so a view with this id of an unrelated
      // class throws ClassCastException.
      TextView tvMainHomeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMainHomeMsg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException here.
      return new DemoBadgeHomeBinding((ConstraintLayout) rootView, tvMainHomeMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
