/*
 * Wraps a layout holding a TextView and a plain View, inflated directly into a supplied parent
 * that then becomes the root. bind looks up tv_item, then tv_tag_view, and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class ViewTagTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvItem;

  /**
   * Typed only as View, so just the generic View operations are available here without a cast.
   */
  @NonNull
  public final View tvTagView;

  private ViewTagTextBinding(@NonNull View rootView, @NonNull TextView tvItem,
      @NonNull View tvTagView) {
    this.rootView = rootView;
    this.tvItem = tvItem;
    this.tvTagView = tvTagView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This runs at runtime because @NonNull is not enforced, and the parent is later kept as the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_tag_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTagTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // Looked up second; if both views are missing, the message names tv_item, because the first
      // failure ends the search.
      id = R.id.tv_tag_view;
      View tvTagView = ViewBindings.findChildViewById(rootView, id);
      if (tvTagView == null) {
        break missingId;
      }

      return new ViewTagTextBinding(rootView, tvItem, tvTagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
