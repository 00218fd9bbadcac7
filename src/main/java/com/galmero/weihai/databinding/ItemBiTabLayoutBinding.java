/*
 * Inflates item_bi_tab_layout and binds a linear-layout root holding a tab text view and a shape
 * view under R.id.view. bind checks the text first and the shape view second. If either is
 * missing, it aborts with a NullPointerException whose message carries the resource name of the
 * view not found.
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

import com.hjq.shape.view.ShapeView;
import com.galmero.weihai.R;

public final class ItemBiTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabText;

  @NonNull
  public final ShapeView view;

  private ItemBiTabLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tabText,
      @NonNull ShapeView view) {
    this.rootView = rootView;
    this.tabText = tabText;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBiTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBiTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached. Attaching through addView
    // follows only when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bi_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBiTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from inside this block skips the return and lands on the shared throw, with id set
    // to whichever lookup was last tried.
    missingId: {
      id = R.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      id = R.id.view;
      ShapeView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemBiTabLayoutBinding((LinearLayout) rootView, tabText, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
