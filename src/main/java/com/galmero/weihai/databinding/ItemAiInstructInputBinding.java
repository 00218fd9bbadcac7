/*
 * Gives typed access to the item_ai_instruct_input layout: a FrameLayout root and one EditText,
 * etInput. Either inflate method builds the tree and passes it to bind. bind returns a binding
 * only when et_input is found and throws naming it otherwise.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class ItemAiInstructInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etInput;

  private ItemAiInstructInputBinding(@NonNull FrameLayout rootView, @NonNull EditText etInput) {
    this.rootView = rootView;
    this.etInput = etInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiInstructInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout params from the XML root are not created for the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiInstructInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built detached; it joins parent only in the branch below, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.item_ai_instruct_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiInstructInputBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Only descendants of the root are searched, so et_input must be on a child view.
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException here.
      return new ItemAiInstructInputBinding((FrameLayout) rootView, etInput);
    }
    // Reached only when et_input was not found; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
