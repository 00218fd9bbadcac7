/*
 * Binds the item5 layout, whose root LinearLayout is itself exposed as llItemType5 next to one
 * inner LinearLayout and three TextViews. inflate builds the tree and calls bind. bind looks up
 * the four children by ID and throws a NullPointerException naming the first one it cannot find.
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

public final class Item5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object that getRoot returns; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout llItemType5;

  @NonNull
  public final LinearLayout llType5Bottom;

  @NonNull
  public final TextView tvType5Col;

  @NonNull
  public final TextView tvType5Num;

  @NonNull
  public final TextView tvType5NumBottom;

  private Item5Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItemType5,
      @NonNull LinearLayout llType5Bottom, @NonNull TextView tvType5Col,
      @NonNull TextView tvType5Num, @NonNull TextView tvType5NumBottom) {
    this.rootView = rootView;
    this.llItemType5 = llItemType5;
    this.llType5Bottom = llType5Bottom;
    this.tvType5Col = tvType5Col;
    this.tvType5Num = tvType5Num;
    this.tvType5NumBottom = tvType5NumBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the item's root is returned; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item5Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // No lookup for llItemType5: the root is cast and reused, so id is never set for it and it
      // can never be the reported missing view. A root that is not a LinearLayout throws
      // ClassCastException here, before any child lookup.
      LinearLayout llItemType5 = (LinearLayout) rootView;
      id = R.id.ll_type5_bottom;
      LinearLayout llType5Bottom = ViewBindings.findChildViewById(rootView, id);
      if (llType5Bottom == null) {
        break missingId;
      }

      id = R.id.tv_type5_col;
      TextView tvType5Col = ViewBindings.findChildViewById(rootView, id);
      if (tvType5Col == null) {
        break missingId;
      }

      id = R.id.tv_type5_num;
      TextView tvType5Num = ViewBindings.findChildViewById(rootView, id);
      if (tvType5Num == null) {
        break missingId;
      }

      id = R.id.tv_type5_num_bottom;
      TextView tvType5NumBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvType5NumBottom == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and llItemType5 hold the same
      // object.
      return new Item5Binding((LinearLayout) rootView, llItemType5, llType5Bottom, tvType5Col,
          tvType5Num, tvType5NumBottom);
    }
    // If, say, tv_type5_col is absent, id still equals R.id.tv_type5_col and the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
