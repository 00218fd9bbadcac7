/*
 * Binds msg_form_order, a FrameLayout root with a status frame and six text views, to typed
 * fields. inflate creates the tree and passes it to bind. bind looks up the seven required
 * children one by one in a fixed order, stops at the first one that is absent, and on success
 * passes all of them with the root to the private constructor. Because the lookups run in
 * sequence, the error always names the earliest missing id in that order, never a later one.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class MsgFormOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found below the root, so it is a different FrameLayout from rootView.
   */
  @NonNull
  public final FrameLayout flWorkOrderStatusName;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProcessing;

  @NonNull
  public final TextView tvResolved;

  @NonNull
  public final TextView tvTime;

  /**
   * Bound like the others: bind fails if the layout lacks tv_workOrderStatusName_wait, so a layout
   * change that drops this view breaks binding.
   */
  @NonNull
  public final TextView tvWorkOrderStatusNameWait;

  /**
   * Parameter order must match the call at the end of bind, since six of the arguments share the
   * TextView type and a swap would still compile.
   */
  private MsgFormOrderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flWorkOrderStatusName, @NonNull TextView tvEvaluate,
      @NonNull TextView tvName, @NonNull TextView tvProcessing, @NonNull TextView tvResolved,
      @NonNull TextView tvTime, @NonNull TextView tvWorkOrderStatusNameWait) {
    this.rootView = rootView;
    this.flWorkOrderStatusName = flWorkOrderStatusName;
    this.tvEvaluate = tvEvaluate;
    this.tvName = tvName;
    this.tvProcessing = tvProcessing;
    this.tvResolved = tvResolved;
    this.tvTime = tvTime;
    this.tvWorkOrderStatusNameWait = tvWorkOrderStatusNameWait;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static MsgFormOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgFormOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_form_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFormOrderBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in this order: status frame, evaluate, name, processing, resolved, time, wait.
      // For example, with tv_processing and tv_time both absent, the first three succeed, the
      // break happens at tv_processing, and tv_time is never tried.
      id = R.id.fl_workOrderStatusName;
      FrameLayout flWorkOrderStatusName = ViewBindings.findChildViewById(rootView, id);
      if (flWorkOrderStatusName == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      TextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_processing;
      TextView tvProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessing == null) {
        break missingId;
      }

      id = R.id.tv_resolved;
      TextView tvResolved = ViewBindings.findChildViewById(rootView, id);
      if (tvResolved == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means every earlier id was found.
      id = R.id.tv_workOrderStatusName_wait;
      TextView tvWorkOrderStatusNameWait = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkOrderStatusNameWait == null) {
        break missingId;
      }

      // The FrameLayout cast of the root comes last, so a wrong root type is seen only when all
      // seven children exist.
      return new MsgFormOrderBinding((FrameLayout) rootView, flWorkOrderStatusName, tvEvaluate,
          tvName, tvProcessing, tvResolved, tvTime, tvWorkOrderStatusNameWait);
    }
    // For the example above, the message becomes the prefix followed by the package name and
    // id/tv_processing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
