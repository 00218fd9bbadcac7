/*
 * Binds msg_tab, whose LinearLayout root holds a single TableView from the project's widget
 * package. inflate builds the layout and calls bind. bind looks up that one child by id and either
 * returns the binding or throws an exception naming the id.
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
import com.galmero.weihai.widget.TableView;

public final class MsgTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableView tableView;

  private MsgTabBinding(@NonNull LinearLayout rootView, @NonNull TableView tableView) {
    this.rootView = rootView;
    this.tableView = tableView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached, then attaches by hand only on request; a true flag with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.msg_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // With only one lookup, the exception can only ever name tableView.
      id = R.id.tableView;
      TableView tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      // Requires the root element to be a LinearLayout, matching getRoot's return type.
      return new MsgTabBinding((LinearLayout) rootView, tableView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
