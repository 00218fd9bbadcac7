/*
 * Holds the views of the item_ai_list_footer_view layout: a LinearLayout root and one TextView,
 * tvBottomHint. inflate builds the tree and delegates to bind. bind looks up tv_bottomHint and
 * returns the binding, or throws naming that ID when it is absent.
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

public final class ItemAiListFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBottomHint;

  private ItemAiListFooterViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBottomHint) {
    this.rootView = rootView;
    this.tvBottomHint = tvBottomHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiListFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout attributes are ignored, so the returned root has no
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiListFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields parent-derived layout params without attaching; a true
    // attachToParent adds the root below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_list_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiListFooterViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The search covers the root's descendants only, so the ID must be on a child view.
      id = R.id.tv_bottomHint;
      TextView tvBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomHint == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException here.
      return new ItemAiListFooterViewBinding((LinearLayout) rootView, tvBottomHint);
    }
    // id holds tv_bottomHint's ID here, the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
