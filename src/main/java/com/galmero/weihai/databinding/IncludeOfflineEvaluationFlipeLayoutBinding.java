/*
 * Binds include_offline_evaluation_flipe_layout, a LinearLayout root with a ShapeRelativeLayout
 * and three TextViews. Both inflate overloads inflate the layout and pass its root to bind. bind
 * finds the four children by ID and either builds the binding or throws naming the first one it
 * could not find.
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

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.galmero.weihai.R;

public final class IncludeOfflineEvaluationFlipeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeRelativeLayout contentLl;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView personTv;

  @NonNull
  public final TextView positionTv;

  private IncludeOfflineEvaluationFlipeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeRelativeLayout contentLl, @NonNull TextView contentTv,
      @NonNull TextView personTv, @NonNull TextView positionTv) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.contentTv = contentTv;
    this.personTv = personTv;
    this.positionTv = positionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the new root is neither given container layout params nor attached.
   */
  @NonNull
  public static IncludeOfflineEvaluationFlipeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach so it returns the layout root itself; addView does the
   * attaching when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static IncludeOfflineEvaluationFlipeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_offline_evaluation_flipe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is contentLl, contentTv, personTv, positionTv. id is updated before each
   * search, so after a break it points at the view that was missing.
   */
  @NonNull
  public static IncludeOfflineEvaluationFlipeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentLl;
      ShapeRelativeLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.personTv;
      TextView personTv = ViewBindings.findChildViewById(rootView, id);
      if (personTv == null) {
        break missingId;
      }

      id = R.id.positionTv;
      TextView positionTv = ViewBindings.findChildViewById(rootView, id);
      if (positionTv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new IncludeOfflineEvaluationFlipeLayoutBinding((LinearLayout) rootView, contentLl,
          contentTv, personTv, positionTv);
    }
    // The message gives the full resource name, e.g. com.galmero.weihai:id/personTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
