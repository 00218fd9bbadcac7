/*
 * Binds activity_use_instruct: a close button, a title, an edit button, a RecyclerView, a
 * ShapeRelativeLayout and a send TextView, all under a LinearLayout root. The types are written
 * fully qualified, so the imports cover only the inflation and binding classes. inflate produces
 * the tree and passes it to bind, which checks six ids in a fixed order and either fills the final
 * fields or throws with the name of the first id not found.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

/**
 * Holds the views of R.layout.activity_use_instruct.
 */
public final class ActivityUseInstructBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.ImageView ivEdit;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.hjq.shape.layout.ShapeRelativeLayout rlSend;

  @NonNull
  public final android.widget.TextView tvSend;

  /**
   * Takes the views bind has already found; because it is private, bind is the only way to get an
   * instance.
   */
  private ActivityUseInstructBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivClose, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.ImageView ivEdit, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull com.hjq.shape.layout.ShapeRelativeLayout rlSend, @NonNull android.widget.TextView tvSend) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.ivEdit = ivEdit;
    this.recyclerView = recyclerView;
    this.rlSend = rlSend;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUseInstructBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUseInstructBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so attaching happens only in the branch below and
    // only once.
    View root = inflater.inflate(R.layout.activity_use_instruct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseInstructBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      android.widget.ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      android.widget.ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // As with every lookup here, a view with this id but of another class fails with a
      // ClassCastException at this assignment.
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_send;
      com.hjq.shape.layout.ShapeRelativeLayout rlSend = ViewBindings.findChildViewById(rootView, id);
      if (rlSend == null) {
        break missingId;
      }

      id = R.id.tv_send;
      android.widget.TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views; the root cast fails if the
      // layout's top view is not a LinearLayout.
      return new ActivityUseInstructBinding((android.widget.LinearLayout) rootView, ivClose, tvTitle, ivEdit, recyclerView, rlSend, tvSend);
    }
    // A layout without rl_send is reported as package:id/rl_send, and tv_send is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
