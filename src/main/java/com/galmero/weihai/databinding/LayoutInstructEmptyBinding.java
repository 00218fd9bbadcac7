/*
 * Binds an empty-state layout under a FrameLayout root that holds a create container and two text
 * views. Both inflate methods produce the tree and call bind. bind looks up the three children in
 * a fixed order and builds the binding only if every one is found. A missing child ends the search
 * and raises a NullPointerException with that child's resource name.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class LayoutInstructEmptyBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot() can return it without a cast; bind sets it by casting the
   * view it receives.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llCreateInstruct;

  @NonNull
  public final TextView tvCreateInstructForEmpty;

  @NonNull
  public final TextView tvNoInstructForEmpty;

  private LayoutInstructEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llCreateInstruct, @NonNull TextView tvCreateInstructForEmpty,
      @NonNull TextView tvNoInstructForEmpty) {
    this.rootView = rootView;
    this.llCreateInstruct = llCreateInstruct;
    this.tvCreateInstructForEmpty = tvCreateInstructForEmpty;
    this.tvNoInstructForEmpty = tvNoInstructForEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInstructEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInstructEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the FrameLayout root is returned; attaching is done by the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_instruct_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInstructEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is ll_createInstruct, tv_createInstructForEmpty, tv_noInstructForEmpty; if the
    // first is missing, the other two are never searched and the message names ll_createInstruct.
    missingId: {
      id = R.id.ll_createInstruct;
      LinearLayout llCreateInstruct = ViewBindings.findChildViewById(rootView, id);
      if (llCreateInstruct == null) {
        break missingId;
      }

      id = R.id.tv_createInstructForEmpty;
      TextView tvCreateInstructForEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateInstructForEmpty == null) {
        break missingId;
      }

      id = R.id.tv_noInstructForEmpty;
      TextView tvNoInstructForEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInstructForEmpty == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another root type fails here with
      // ClassCastException, not with the missing-view message.
      return new LayoutInstructEmptyBinding((FrameLayout) rootView, llCreateInstruct,
          tvCreateInstructForEmpty, tvNoInstructForEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
