/*
 * Holds typed references to four views of the item_search_tool layout under its LinearLayout root.
 * The inflate overloads build the view tree and route it through bind, which fetches ivArrow,
 * tvToolApp, tvToolName and vLine in that order. If any of them is absent, bind throws with the
 * resource name of the first one missing.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class ItemSearchToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ShapeTextView tvToolApp;

  @NonNull
  public final TextView tvToolName;

  @NonNull
  public final View vLine;

  private ItemSearchToolBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ShapeTextView tvToolApp, @NonNull TextView tvToolName, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvToolApp = tvToolApp;
    this.tvToolName = tvToolName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root itself only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchToolBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the view that was not
    // found; the first missing view in this order is the one reported.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_tool_app;
      ShapeTextView tvToolApp = ViewBindings.findChildViewById(rootView, id);
      if (tvToolApp == null) {
        break missingId;
      }

      id = R.id.tv_tool_name;
      TextView tvToolName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolName == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Declared as a plain View, so any widget type carrying this ID satisfies the lookup.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails with a ClassCastException rather than
      // the missing-view exception.
      return new ItemSearchToolBinding((LinearLayout) rootView, ivArrow, tvToolApp, tvToolName,
          vLine);
    }
    // getResourceName throws Resources.NotFoundException if the ID has no entry, which would
    // replace the message built here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
