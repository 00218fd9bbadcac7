/*
 * Binds fragment_key_table, a ShapeLinearLayout that also serves as the tab container, with a
 * table view inside it. bind reuses the root for llTab and then looks up only the table, so
 * rootView and llTab always refer to the same object.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.galmero.weihai.R;
import com.galmero.weihai.bi.view.SmartTableView;

public final class FragmentKeyTableBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout llTab;

  @NonNull
  public final SmartTableView table;

  private FragmentKeyTableBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout llTab, @NonNull SmartTableView table) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.table = table;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeyTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeyTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_key_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeyTableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself serves as llTab.
      ShapeLinearLayout llTab = (ShapeLinearLayout) rootView;

      // table is the only lookup by id, so it is the only name the error below can report.
      id = R.id.table;
      SmartTableView table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      return new FragmentKeyTableBinding((ShapeLinearLayout) rootView, llTab, table);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
