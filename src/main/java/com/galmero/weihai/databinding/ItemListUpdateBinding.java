/*
 * Binds the item_list_update layout to a divider View and three TextView fields under a
 * ConstraintLayout root. inflate produces the tree and passes its root to bind, which checks the
 * four ids in order and returns a holder only when all are found. The first missing id ends
 * binding with a NullPointerException naming it.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class ItemListUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private and unchecked; bind only calls it after every lookup has returned a view.
   */
  private ItemListUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView tvTag, @NonNull TextView tvTime, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.line = line;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params built from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the inflater return the layout root for bind;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_list_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListUpdateBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.line;
      // Declared as plain View, so any view type carrying the line id passes; the three TextView
      // lookups fail with ClassCastException if their ids sit on other view types.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Requires a ConstraintLayout as the layout's root element for the cast to succeed.
      return new ItemListUpdateBinding((ConstraintLayout) rootView, line, tvTag, tvTime, tvVersion);
    }
    // If line is present but tv_tag is missing, id holds tv_tag and the message gives its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
