/*
 * Binds the item_matrix_bi_layout layout, a ShapeConstraintLayout root that holds two text views.
 * inflate creates the tree and passes it to bind, which finds midTv and then topTv by id and
 * builds the binding, or throws a NullPointerException that names the first id it did not find.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.galmero.weihai.R;

public final class ItemMatrixBiLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView midTv;

  @NonNull
  public final TextView topTv;

  private ItemMatrixBiLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView midTv, @NonNull TextView topTv) {
    this.rootView = rootView;
    this.midTv = midTv;
    this.topTv = topTv;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatrixBiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatrixBiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attachment is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_matrix_bi_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatrixBiLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // midTv is looked up first, so if both views are missing the message reports midTv.
    missingId: {
      id = R.id.midTv;
      TextView midTv = ViewBindings.findChildViewById(rootView, id);
      if (midTv == null) {
        break missingId;
      }

      id = R.id.topTv;
      TextView topTv = ViewBindings.findChildViewById(rootView, id);
      if (topTv == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ShapeConstraintLayout.
      return new ItemMatrixBiLayoutBinding((ShapeConstraintLayout) rootView, midTv, topTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
