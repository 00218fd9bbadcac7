/*
 * Binds the views of include_mine_account_2_layout to typed final fields. Both inflate overloads
 * produce the layout root and pass it to bind. bind resolves nine children by id in a fixed order
 * and builds the instance only when all are found; otherwise it throws. The root ConstraintLayout
 * is both getRoot() and balanceCl, so those two name one view.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.galmero.weihai.R;

public final class IncludeMineAccount2LayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout balanceCl;

  @NonNull
  public final View bot;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView countValueTv;

  @NonNull
  public final Group group;

  @NonNull
  public final View guide;

  @NonNull
  public final ShapeLinearLayout manageLl;

  @NonNull
  public final TextView manageTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView unitTv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private IncludeMineAccount2LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout balanceCl, @NonNull View bot, @NonNull TextView countTv,
      @NonNull TextView countValueTv, @NonNull Group group, @NonNull View guide,
      @NonNull ShapeLinearLayout manageLl, @NonNull TextView manageTv, @NonNull TextView stateTv,
      @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.balanceCl = balanceCl;
    this.bot = bot;
    this.countTv = countTv;
    this.countValueTv = countValueTv;
    this.group = group;
    this.guide = guide;
    this.manageLl = manageLl;
    this.manageTv = manageTv;
    this.stateTv = stateTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMineAccount2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container, so the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMineAccount2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent generate the root's layout params.
    // The call still returns the layout root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.include_mine_account_2_layout, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMineAccount2LayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any id
      // lookup.
      ConstraintLayout balanceCl = (ConstraintLayout) rootView;

      id = R.id.bot;
      // id is set before each lookup so that, on a null result, the message below names the view
      // that was missing.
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

      id = R.id.guide;
      View guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.manageLl;
      ShapeLinearLayout manageLl = ViewBindings.findChildViewById(rootView, id);
      if (manageLl == null) {
        break missingId;
      }

      id = R.id.manageTv;
      TextView manageTv = ViewBindings.findChildViewById(rootView, id);
      if (manageTv == null) {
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

      // rootView goes in twice, once as the root and once as balanceCl.
      return new IncludeMineAccount2LayoutBinding((ConstraintLayout) rootView, balanceCl, bot,
          countTv, countValueTv, group, guide, manageLl, manageTv, stateTv, unitTv);
    }
    // For example, a missing bot view gives the name com.galmero.weihai:id/bot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
