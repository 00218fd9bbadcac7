/*
 * Holds the item_new_ai_instruct tree, a FrameLayout root around one ShapeTextView, so callers
 * skip manual lookups. Both inflate overloads lead into bind, the only place that checks the child
 * exists and builds the binding.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class ItemNewAiInstructBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeTextView tvInstruct;

  private ItemNewAiInstructBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView tvInstruct) {
    this.rootView = rootView;
    this.tvInstruct = tvInstruct;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewAiInstructBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attach and no container-derived layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewAiInstructBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_ai_instruct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewAiInstructBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The lookup searches the root's children, not the root itself, so a root that itself
      // carries tv_instruct would not satisfy it.
      id = R.id.tv_instruct;
      ShapeTextView tvInstruct = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruct == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new ItemNewAiInstructBinding((FrameLayout) rootView, tvInstruct);
    }
    // The thrown NullPointerException carries the resource name, not the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
