/*
 * Binds the item_product_llm_info_layout layout, whose ShapeRelativeLayout root holds one
 * TextView, tv. The inflate overloads and bind follow one path: inflate, optionally attach, then
 * look up tv and wrap both views. A missing tv ends in a NullPointerException naming its ID.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.galmero.weihai.R;

public final class ItemProductLlmInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final TextView tv;

  private ItemProductLlmInfoLayoutBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductLlmInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductLlmInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent without
    // adding it to parent.
    View root = inflater.inflate(R.layout.item_product_llm_info_layout, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductLlmInfoLayoutBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its ID is reported.
    int id;
    // id is set just before the single lookup, so on a break it equals R.id.tv and the message
    // names that entry.
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast requires rootView to be a ShapeRelativeLayout; any other root type throws
      // ClassCastException.
      return new ItemProductLlmInfoLayoutBinding((ShapeRelativeLayout) rootView, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
