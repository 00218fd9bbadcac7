/*
 * Wraps the activity_drills_view layout in final view fields. These include a SmartTable from the
 * com.bin.david.form library and the app's own FilterView. inflate builds the tree and passes its
 * root to bind. bind resolves five ids in a fixed order and returns an instance only when all are
 * found; otherwise it throws, naming the first absent id. The root must be a ConstraintLayout.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bin.david.form.core.SmartTable;
import com.galmero.weihai.R;
import com.galmero.weihai.widget.FilterView;

public final class ActivityDrillsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backLl;

  /**
   * FilterView and SmartTable reach bind through the unchecked generic cast in findChildViewById,
   * so a view of another class under these ids throws ClassCastException there rather than giving
   * a null.
   */
  @NonNull
  public final FilterView filter;

  @NonNull
  public final SmartTable table;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topRl;

  /**
   * Private, so every instance comes from bind after all five lookups have succeeded.
   */
  private ActivityDrillsViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backLl,
      @NonNull FilterView filter, @NonNull SmartTable table, @NonNull TextView titleTv,
      @NonNull RelativeLayout topRl) {
    this.rootView = rootView;
    this.backLl = backLl;
    this.filter = filter;
    this.table = table;
    this.titleTv = titleTv;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrillsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrillsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, a given parent only supplies LayoutParams for the root; adding to it is
    // the next step.
    View root = inflater.inflate(R.layout.activity_drills_view, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrillsViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run from backLl to topRl. The first null result exits the block with id still
    // holding that id. If table is absent, for example, the error names table, and titleTv and
    // topRl are never looked up.
    missingId: {
      id = R.id.backLl;
      ImageView backLl = ViewBindings.findChildViewById(rootView, id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.filter;
      FilterView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.table;
      SmartTable table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topRl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityDrillsViewBinding((ConstraintLayout) rootView, backLl, filter, table,
          titleTv, topRl);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
