/*
 * Binds msg_form_status, a LinearLayout root with an evaluate text and a status text, to typed
 * fields. inflate creates the tree and passes it to bind. bind looks up tv_evaluate and then
 * tv_status below the root, and builds the binding only when both exist. Otherwise it throws a
 * NullPointerException that names the first absent one.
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

import com.galmero.weihai.R;

public final class MsgFormStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required. A layout variant without tv_evaluate cannot be bound by this class at all.
   */
  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvStatus;

  private MsgFormStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEvaluate,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvEvaluate = tvEvaluate;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static MsgFormStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgFormStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_form_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFormStatusBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // Checked before tv_status. With both absent, the message names tv_evaluate.
      id = R.id.tv_evaluate;
      TextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a non-LinearLayout root shows up as
      // ClassCastException only when both children are present.
      return new MsgFormStatusBinding((LinearLayout) rootView, tvEvaluate, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
