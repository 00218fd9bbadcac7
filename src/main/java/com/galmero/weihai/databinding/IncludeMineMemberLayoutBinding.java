/*
 * Binds include_mine_member_layout, rooted at a SwipeableConstrainLayout, to typed fields. The
 * inflate overloads hand the inflated root to bind. bind looks up eleven children by id in field
 * order and assigns the root itself as memberCl between levelTv and overTv. A binding is returned
 * only when every lookup succeeds; otherwise the first missing id is reported in a
 * NullPointerException.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;
import com.galmero.weihai.widget.SwipeableConstrainLayout;

public final class IncludeMineMemberLayoutBinding implements ViewBinding {
  /**
   * The layout root; bind passes the same object as memberCl, so both fields refer to one view.
   */
  @NonNull
  private final SwipeableConstrainLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final Group group;

  @NonNull
  public final TextView growthTv;

  /**
   * guide and guide2 are typed as Guideline, so a view of another type under these ids fails with
   * ClassCastException when assigned in bind.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView levelNameTv;

  @NonNull
  public final TextView levelTv;

  @NonNull
  public final SwipeableConstrainLayout memberCl;

  @NonNull
  public final TextView overTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShapeTextView upgradeTv;

  /**
   * Private; bind is the only caller and supplies only non-null views.
   */
  private IncludeMineMemberLayoutBinding(@NonNull SwipeableConstrainLayout rootView,
      @NonNull TextView dateTv, @NonNull Group group, @NonNull TextView growthTv,
      @NonNull Guideline guide, @NonNull Guideline guide2, @NonNull ImageView iv,
      @NonNull TextView levelNameTv, @NonNull TextView levelTv,
      @NonNull SwipeableConstrainLayout memberCl, @NonNull TextView overTv,
      @NonNull ProgressBar progressBar, @NonNull ShapeTextView upgradeTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.group = group;
    this.growthTv = growthTv;
    this.guide = guide;
    this.guide2 = guide2;
    this.iv = iv;
    this.levelNameTv = levelNameTv;
    this.levelTv = levelTv;
    this.memberCl = memberCl;
    this.overTv = overTv;
    this.progressBar = progressBar;
    this.upgradeTv = upgradeTv;
  }

  @Override
  @NonNull
  public SwipeableConstrainLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMineMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place the returned root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMineMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still returns the layout root for bind, while letting the parent
    // shape its layout params.
    View root = inflater.inflate(R.layout.include_mine_member_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMineMemberLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, if the lookup yields null, the throw below
      // reports that id.
      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.growthTv;
      TextView growthTv = ViewBindings.findChildViewById(rootView, id);
      if (growthTv == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.guide2;
      Guideline guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.levelNameTv;
      TextView levelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (levelNameTv == null) {
        break missingId;
      }

      id = R.id.levelTv;
      TextView levelTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
        break missingId;
      }

      // The cast comes after eight lookups, so a root of another class is detected only once those
      // children have all been found. It then fails with ClassCastException instead of the
      // missing-view message.
      SwipeableConstrainLayout memberCl = (SwipeableConstrainLayout) rootView;

      id = R.id.overTv;
      TextView overTv = ViewBindings.findChildViewById(rootView, id);
      if (overTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.upgradeTv;
      ShapeTextView upgradeTv = ViewBindings.findChildViewById(rootView, id);
      if (upgradeTv == null) {
        break missingId;
      }

      // Reached only after all eleven lookups; the root is cast again here for the rootView
      // argument.
      return new IncludeMineMemberLayoutBinding((SwipeableConstrainLayout) rootView, dateTv, group,
          growthTv, guide, guide2, iv, levelNameTv, levelTv, memberCl, overTv, progressBar,
          upgradeTv);
    }
    // For example, if only progressBar were absent, id holds R.id.progressBar and the message ends
    // in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
