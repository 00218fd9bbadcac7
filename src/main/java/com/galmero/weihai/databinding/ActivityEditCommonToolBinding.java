/*
 * Wraps the activity_edit_common_tool layout so callers reach its views through typed final fields
 * instead of repeated lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind finds each required view under the root, in a fixed order, and the private constructor
 * stores them. bind can also be called on a tree that is already inflated.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class ActivityEditCommonToolBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the root to ConstraintLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyLl;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final TextView funTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final RecyclerView rvTools;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private ActivityEditCommonToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyLl, @NonNull TextView emptyTv, @NonNull TextView funTv,
      @NonNull ImageView ivBack, @NonNull ImageView ivIcon, @NonNull RelativeLayout relTitle,
      @NonNull RecyclerView rvTools, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.emptyLl = emptyLl;
    this.emptyTv = emptyTv;
    this.funTv = funTv;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.relTitle = relTitle;
    this.rvTools = rvTools;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCommonToolBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCommonToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root. A parent, if
    // given, only supplies layout params, and the adding happens in the next step.
    View root = inflater.inflate(R.layout.activity_edit_common_tool, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCommonToolBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id holding the view that
    // was not found. For example, if funTv is missing, emptyLl and emptyTv resolve first, then id
    // equals R.id.funTv when the code after the block reports it.
    missingId: {
      id = R.id.emptyLl;
      LinearLayout emptyLl = ViewBindings.findChildViewById(rootView, id);
      if (emptyLl == null) {
        break missingId;
      }

      id = R.id.emptyTv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.funTv;
      TextView funTv = ViewBindings.findChildViewById(rootView, id);
      if (funTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.rv_tools;
      RecyclerView rvTools = ViewBindings.findChildViewById(rootView, id);
      if (rvTools == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ActivityEditCommonToolBinding((ConstraintLayout) rootView, emptyLl, emptyTv,
          funTv, ivBack, ivIcon, relTitle, rvTools, tvSave, tvTitle);
    }
    // getResourceName returns the package:type/entry form, so a missing funTv yields a message
    // ending in com.galmero.weihai:id/funTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
