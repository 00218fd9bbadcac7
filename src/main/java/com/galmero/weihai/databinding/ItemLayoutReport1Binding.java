/*
 * Binds the item_layout_report1 layout, whose root is a ShapeLinearLayout, to three child views
 * found by id: a ShapeTextView and two TextViews. inflate builds the tree and calls bind. bind
 * checks the views in the order tv_bus_line, tv_creator, tv_name and stops at the first one
 * missing.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class ItemLayoutReport1Binding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView tvBusLine;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvName;

  private ItemLayoutReport1Binding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView tvBusLine, @NonNull TextView tvCreator, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvBusLine = tvBusLine;
    this.tvCreator = tvCreator;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutReport1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutReport1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and then calling addView makes bind receive the inflated root,
    // since with attachment on the inflater would return the parent. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_layout_report1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutReport1Binding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // Example: with tv_bus_line present and tv_creator absent, id equals R.id.tv_creator at the
    // break. The thrown message then names tv_creator whether or not tv_name exists.
    missingId: {
      id = R.id.tv_bus_line;
      ShapeTextView tvBusLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBusLine == null) {
        break missingId;
      }

      id = R.id.tv_creator;
      TextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting to ShapeLinearLayout means a root of any other type throws ClassCastException even
      // if all three children were found.
      return new ItemLayoutReport1Binding((ShapeLinearLayout) rootView, tvBusLine, tvCreator,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
