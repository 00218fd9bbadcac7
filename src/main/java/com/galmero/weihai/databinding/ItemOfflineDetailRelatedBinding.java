/*
 * Holds the views of the item_offline_detail_related layout: the LinearLayout root, a nested
 * LinearLayout ll_related_item and the text view tv_related_name. inflate creates the tree from
 * the layout and delegates to bind, which is also the entry point for a view that is already
 * inflated. The resulting holder keeps final references to exactly those views.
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

public final class ItemOfflineDetailRelatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRelatedItem;

  @NonNull
  public final TextView tvRelatedName;

  private ItemOfflineDetailRelatedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRelatedItem, @NonNull TextView tvRelatedName) {
    this.rootView = rootView;
    this.llRelatedItem = llRelatedItem;
    this.tvRelatedName = tvRelatedName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineDetailRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineDetailRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_offline_detail_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads go through bind, so a layout missing either child fails at inflation time
    // rather than later on field access.
    return bind(root);
  }

  @NonNull
  public static ItemOfflineDetailRelatedBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.ll_related_item;
      LinearLayout llRelatedItem = ViewBindings.findChildViewById(rootView, id);
      if (llRelatedItem == null) {
        break missingId;
      }

      // Reached only when ll_related_item was found. Reassigning id before each lookup is what
      // makes the final exception name the view that failed.
      id = R.id.tv_related_name;
      TextView tvRelatedName = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedName == null) {
        break missingId;
      }

      return new ItemOfflineDetailRelatedBinding((LinearLayout) rootView, llRelatedItem,
          tvRelatedName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
