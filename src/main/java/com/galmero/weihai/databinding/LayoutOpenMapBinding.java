/*
 * Binds layout_open_map, whose ShapeLinearLayout root holds three TextViews. inflate creates the
 * tree and passes it to bind, which finds tv_amap, tv_bdMap and tv_cancel in that order. It stops
 * with an exception naming the first id it cannot find.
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
import com.galmero.weihai.R;

public final class LayoutOpenMapBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvAmap;

  @NonNull
  public final TextView tvBdMap;

  @NonNull
  public final TextView tvCancel;

  private LayoutOpenMapBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView tvAmap,
      @NonNull TextView tvBdMap, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvAmap = tvAmap;
    this.tvBdMap = tvBdMap;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call. With attachToParent true, the root is added to
    // parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_open_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenMapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With three lookups, a missing tv_bdMap is reported even if tv_cancel is also missing,
    // because the block breaks at the first null.
    missingId: {
      id = R.id.tv_amap;
      TextView tvAmap = ViewBindings.findChildViewById(rootView, id);
      if (tvAmap == null) {
        break missingId;
      }

      id = R.id.tv_bdMap;
      TextView tvBdMap = ViewBindings.findChildViewById(rootView, id);
      if (tvBdMap == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ShapeLinearLayout; any other root class throws
      // ClassCastException here.
      return new LayoutOpenMapBinding((ShapeLinearLayout) rootView, tvAmap, tvBdMap, tvCancel);
    }
    // getResourceName converts the int id into a readable name for the exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
