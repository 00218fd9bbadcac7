/*
 * Binds the item_ai_instruct_dropdown layout, a FrameLayout root around one CustomSpinner child,
 * sp. inflate creates the tree and hands it to bind, which finds the spinner by ID and wraps both
 * views. A tree without that child makes bind throw a NullPointerException naming the ID.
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

import com.galmero.weihai.R;
import com.galmero.weihai.widget.CustomSpinner;

public final class ItemAiInstructDropdownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view with ID sp must be a CustomSpinner or a subclass of it. findChildViewById's generic
   * result is cast at assignment, so any other view class throws ClassCastException in bind.
   */
  @NonNull
  public final CustomSpinner sp;

  private ItemAiInstructDropdownBinding(@NonNull FrameLayout rootView,
      @NonNull CustomSpinner sp) {
    this.rootView = rootView;
    this.sp = sp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiInstructDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root's layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiInstructDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the root stays detached; a true attachToParent adds it
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_instruct_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiInstructDropdownBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sp;
      // A null result means no descendant carries the sp ID; the root itself is not searched.
      CustomSpinner sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
        break missingId;
      }

      // Another root type throws ClassCastException here.
      return new ItemAiInstructDropdownBinding((FrameLayout) rootView, sp);
    }
    // id holds R.id.sp, the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
