/*
 * Binds the include_member_task_layout tree, whose root is a ShapeLinearLayout, to a "more" text,
 * a task RecyclerView, a ShapeView and a title text. The root is exposed as both getRoot and the
 * public root field. inflate hands the inflated root to bind, which checks the four child ids in
 * order. bind throws a NullPointerException naming the first id it cannot find; otherwise it
 * returns the holder.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeView;
import com.galmero.weihai.R;

public final class IncludeMemberTaskLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView moreTv;

  /**
   * The same object as the private rootView, since bind casts rootView itself rather than looking
   * up a child.
   */
  @NonNull
  public final ShapeLinearLayout root;

  @NonNull
  public final RecyclerView taskRv;

  @NonNull
  public final ShapeView taskStartView;

  @NonNull
  public final TextView titleTv;

  private IncludeMemberTaskLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView moreTv, @NonNull ShapeLinearLayout root, @NonNull RecyclerView taskRv,
      @NonNull ShapeView taskStartView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.moreTv = moreTv;
    this.root = root;
    this.taskRv = taskRv;
    this.taskStartView = taskStartView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMemberTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMemberTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so bind always gets this layout's root. addView
    // then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_member_task_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMemberTaskLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the failing id in place. For example,
      // if moreTv and taskRv are found but taskStartView is not, the message names
      // R.id.taskStartView.
      id = R.id.moreTv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ShapeLinearLayout throws
      // ClassCastException after moreTv is found but before taskRv is checked.
      ShapeLinearLayout root = (ShapeLinearLayout) rootView;

      id = R.id.taskRv;
      RecyclerView taskRv = ViewBindings.findChildViewById(rootView, id);
      if (taskRv == null) {
        break missingId;
      }

      id = R.id.taskStartView;
      ShapeView taskStartView = ViewBindings.findChildViewById(rootView, id);
      if (taskStartView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is passed as both the private root and the public root field.
      return new IncludeMemberTaskLayoutBinding((ShapeLinearLayout) rootView, moreTv, root, taskRv,
          taskStartView, titleTv);
    }
    // Only the first id in check order that could not be found appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
