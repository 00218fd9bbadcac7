/*
 * Binds the views of the fragment_bi_matrix layout to typed fields. inflate builds the view tree
 * and passes its root to bind, which looks up a FlowView and a RecyclerView under that root and
 * wraps them, with the root, in one holder whose fields are final. bind either returns a holder
 * with every field set or throws a NullPointerException naming the first id it could not find.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.galmero.weihai.R;
import com.galmero.weihai.bi.view.FlowView;

public final class FragmentBiMatrixBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final FlowView flowView;

  @NonNull
  public final RecyclerView rv;

  private FragmentBiMatrixBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull FlowView flowView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.flowView = flowView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBiMatrixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiMatrixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it, while attaching is
    // left to the next step. When attachToParent is true, the parent must be non-null, or addView
    // fails.
    View root = inflater.inflate(R.layout.fragment_bi_matrix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiMatrixBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flow_view;
      FlowView flowView = ViewBindings.findChildViewById(rootView, id);
      // A miss jumps out of the labeled block with id still holding R.id.flow_view, so that id is
      // the one the error names.
      if (flowView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new FragmentBiMatrixBinding((ShapeConstraintLayout) rootView, flowView, rv);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, if rv is
    // absent, the message ends in id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
