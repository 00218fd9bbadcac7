/*
 * Binds the item_search_history layout, whose ShapeLinearLayout root holds an ImageView and a
 * TextView, to a holder that exposes both as public final fields. inflate passes the new view to
 * bind, and bind throws if either child id is absent.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.galmero.weihai.R;

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvTag;

  /**
   * Private; reached only from bind after both lookups succeed.
   */
  private ItemSearchHistoryBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView ivDel,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported below.
    int id;
    // If iv_del is absent, the block ends at once with id set to it, so tv_tag is never searched;
    // only one missing id is reported per call.
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // A root that is not a ShapeLinearLayout throws ClassCastException here.
      return new ItemSearchHistoryBinding((ShapeLinearLayout) rootView, ivDel, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
