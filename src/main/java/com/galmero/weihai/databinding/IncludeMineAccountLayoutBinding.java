/*
 * Binds the views of include_mine_account_layout to typed final fields, with a LinearLayout as
 * root. The inflate overloads inflate the layout without attaching it, optionally add it to the
 * parent, and hand the root to bind. bind finds eight children by id in field order, balanceCl
 * first. It either returns a complete binding or throws naming the first id it could not find.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.galmero.weihai.R;

public final class IncludeMineAccountLayoutBinding implements ViewBinding {
  /**
   * This is the layout root returned by getRoot(), unlike balanceCl, which is a separate child
   * found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeConstraintLayout balanceCl;

  @NonNull
  public final View bot;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView countValueTv;

  @NonNull
  public final Group group;

  @NonNull
  public final ShapeLinearLayout manageLl;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView unitTv;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private IncludeMineAccountLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeConstraintLayout balanceCl, @NonNull View bot, @NonNull TextView countTv,
      @NonNull TextView countValueTv, @NonNull Group group, @NonNull ShapeLinearLayout manageLl,
      @NonNull TextView stateTv, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.balanceCl = balanceCl;
    this.bot = bot;
    this.countTv = countTv;
    this.countValueTv = countValueTv;
    this.group = group;
    this.manageLl = manageLl;
    this.stateTv = stateTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMineAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMineAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only supplies layout params,
    // and the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.include_mine_account_layout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMineAccountLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.balanceCl;
      // Returns null when the id is absent under rootView, which sends control to the throw with
      // id still holding R.id.balanceCl.
      ShapeConstraintLayout balanceCl = ViewBindings.findChildViewById(rootView, id);
      if (balanceCl == null) {
        break missingId;
      }

      id = R.id.bot;
      View bot = ViewBindings.findChildViewById(rootView, id);
      if (bot == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.countValueTv;
      TextView countValueTv = ViewBindings.findChildViewById(rootView, id);
      if (countValueTv == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.manageLl;
      ShapeLinearLayout manageLl = ViewBindings.findChildViewById(rootView, id);
      if (manageLl == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eight lookups succeed, so a mismatched root type
      // shows up as ClassCastException rather than the missing-view message.
      return new IncludeMineAccountLayoutBinding((LinearLayout) rootView, balanceCl, bot, countTv,
          countValueTv, group, manageLl, stateTv, unitTv);
    }
    // Turns the numeric id into its resource name so the exception names the view, such as
    // id/unitTv if only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
