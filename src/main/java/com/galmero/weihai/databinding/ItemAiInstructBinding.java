/*
 * Holds the item_ai_instruct layout's FrameLayout root and its single TextView, tvInstruct. Both
 * inflate methods create the tree and pass it to bind. bind throws an exception naming tv_instruct
 * if that child is absent; otherwise it returns a binding whose references are never null.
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

public final class ItemAiInstructBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvInstruct;

  private ItemAiInstructBinding(@NonNull FrameLayout rootView, @NonNull TextView tvInstruct) {
    this.rootView = rootView;
    this.tvInstruct = tvInstruct;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiInstructBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the XML root's layout attributes do not become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiInstructBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attaching happens below only when requested, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.item_ai_instruct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiInstructBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Searched among the root's descendants, so the ID must sit on a child, not on the
      // FrameLayout.
      id = R.id.tv_instruct;
      TextView tvInstruct = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruct == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new ItemAiInstructBinding((FrameLayout) rootView, tvInstruct);
    }
    // Reached only when tv_instruct was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
