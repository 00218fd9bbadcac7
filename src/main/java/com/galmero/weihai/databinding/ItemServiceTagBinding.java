/*
 * Holds the one TextView of the item_service_tag layout, found by bind under a LinearLayout root
 * once either inflate overload has created the view tree.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class ItemServiceTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain TextView here, while the deadline tag binding types its tv_tag as ShapeTextView; the
   * two bindings share the ID, but each reads it from its own layout.
   */
  @NonNull
  public final TextView tvTag;

  private ItemServiceTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent and does not attach, so the caller must place getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, and only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_service_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceTagBinding bind(@NonNull View rootView) {
    // A single lookup: if tv_tag is absent, bind throws at once with its resource name.
    int id = R.id.tv_tag;
    TextView tvTag = ViewBindings.findChildViewById(rootView, id);
    if (tvTag == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws a ClassCastException after the lookup
    // has succeeded.
    return new ItemServiceTagBinding((LinearLayout) rootView, tvTag);
  }
}
