/*
 * Inflates item_bi_all_view and binds its linear-layout root with a filter view, a title text view
 * and an inner item container. The root is also exposed as llBiAll. The other three are searched
 * for in order (filter, title, container), and the first not found is named in the thrown
 * NullPointerException.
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
import com.galmero.weihai.widget.FilterView;

public final class ItemBiAllViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterView filter;

  @NonNull
  public final TextView itemTitle;

  /**
   * Same object as rootView, taken by cast because findChildViewById searches only under the root.
   */
  @NonNull
  public final LinearLayout llBiAll;

  @NonNull
  public final LinearLayout llItemView;

  private ItemBiAllViewBinding(@NonNull LinearLayout rootView, @NonNull FilterView filter,
      @NonNull TextView itemTitle, @NonNull LinearLayout llBiAll,
      @NonNull LinearLayout llItemView) {
    this.rootView = rootView;
    this.filter = filter;
    this.itemTitle = itemTitle;
    this.llBiAll = llBiAll;
    this.llItemView = llItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBiAllViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBiAllViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent while attach stays off. addView below attaches only on
    // request, and only with a non-null parent.
    View root = inflater.inflate(R.layout.item_bi_all_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBiAllViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter;
      FilterView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Taken between the title and container lookups. It uses no ID, so id keeps R.id.item_title
      // until the next assignment.
      LinearLayout llBiAll = (LinearLayout) rootView;

      id = R.id.ll_item_view;
      // If only this lookup fails, the message names ll_item_view, since id was set just before
      // it.
      LinearLayout llItemView = ViewBindings.findChildViewById(rootView, id);
      if (llItemView == null) {
        break missingId;
      }

      return new ItemBiAllViewBinding((LinearLayout) rootView, filter, itemTitle, llBiAll,
          llItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
