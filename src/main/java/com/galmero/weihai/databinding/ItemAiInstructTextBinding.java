/*
 * Binds the item_ai_instruct_text layout, whose FrameLayout root is exposed both through getRoot
 * and as the public field flRootView. Next to it sits a single TextView, tvText. inflate creates
 * the tree and passes it to bind. bind takes the root itself as flRootView and looks up only
 * tvText by ID.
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

public final class ItemAiInstructTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final FrameLayout flRootView;

  @NonNull
  public final TextView tvText;

  private ItemAiInstructTextBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.flRootView = flRootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiInstructTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the XML root's layout attributes do not become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiInstructTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; attaching below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_ai_instruct_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiInstructTextBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    FrameLayout flRootView = (FrameLayout) rootView;

    // The root was cast just above, so a non-FrameLayout root throws ClassCastException before
    // tv_text is searched. The root needs no lookup because findChildViewById only searches its
    // descendants.
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as flRootView.
      return new ItemAiInstructTextBinding((FrameLayout) rootView, flRootView, tvText);
    }
    // Reached only when tv_text was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
