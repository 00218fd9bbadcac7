/*
 * Binds the item_matrix_view_layout layout, a LinearLayout root that holds one custom MatrixView.
 * inflate creates the tree and passes it to bind, which finds the MatrixView by id and wraps it
 * together with the root in the binding, or throws a NullPointerException that names the id when
 * the view is absent.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;
import com.galmero.weihai.work.view.MatrixView;

public final class ItemMatrixViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Custom view class from the app's own package, found by id like any standard widget.
   */
  @NonNull
  public final MatrixView matrixView;

  private ItemMatrixViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MatrixView matrixView) {
    this.rootView = rootView;
    this.matrixView = matrixView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatrixViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatrixViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_matrix_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatrixViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, id always names matrixView when the block is left early.
    missingId: {
      id = R.id.matrixView;
      MatrixView matrixView = ViewBindings.findChildViewById(rootView, id);
      if (matrixView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, because the cast here is unchecked.
      return new ItemMatrixViewLayoutBinding((LinearLayout) rootView, matrixView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
