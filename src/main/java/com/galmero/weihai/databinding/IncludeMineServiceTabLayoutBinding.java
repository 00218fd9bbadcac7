/*
 * Binds include_mine_service_tab_layout, a LinearLayout root holding con1, rv and tv1, to typed
 * fields. The inflate overloads pass the inflated root to bind. bind looks up the three children
 * in order and either returns a binding or throws naming the first missing id.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class IncludeMineServiceTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout con1;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tv1;

  private IncludeMineServiceTabLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout con1, @NonNull RecyclerView rv, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.con1 = con1;
    this.rv = rv;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMineServiceTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMineServiceTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.include_mine_service_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMineServiceTabLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so a null result leaves it naming the missing view for the
      // throw below.
      id = R.id.con1;
      ConstraintLayout con1 = ViewBindings.findChildViewById(rootView, id);
      if (con1 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all three lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new IncludeMineServiceTabLayoutBinding((LinearLayout) rootView, con1, rv, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout that has con1 but lacks rv gives a message ending in id/rv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
