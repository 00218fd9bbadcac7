/*
 * Binds a list item row under a LinearLayout root: a left title text, a custom horizontal scroll
 * view and a RecyclerView on the right. inflate builds the tree and hands it to bind. bind
 * searches for the three children in a fixed order, and each must be present for a binding to be
 * returned. The first one absent is reported by resource name in a NullPointerException.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;
import com.galmero.weihai.work.view.tabview.CustomHorizontalScrollView;

public final class LayoutItemContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the project's own scroll view type, so the view found under that id must be of
   * that class or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CustomHorizontalScrollView horItemScrollview;

  @NonNull
  public final RecyclerView rvItemRight;

  @NonNull
  public final TextView tvLeftTitle;

  private LayoutItemContentBinding(@NonNull LinearLayout rootView,
      @NonNull CustomHorizontalScrollView horItemScrollview, @NonNull RecyclerView rvItemRight,
      @NonNull TextView tvLeftTitle) {
    this.rootView = rootView;
    this.horItemScrollview = horItemScrollview;
    this.rvItemRight = rvItemRight;
    this.tvLeftTitle = tvLeftTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; attaching happens in
    // the next step and needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run scroll view, RecyclerView, title; for example, a missing rv_item_right leaves id
    // on it and skips the tv_left_title search.
    missingId: {
      id = R.id.hor_item_scrollview;
      CustomHorizontalScrollView horItemScrollview = ViewBindings.findChildViewById(rootView, id);
      if (horItemScrollview == null) {
        break missingId;
      }

      id = R.id.rv_item_right;
      RecyclerView rvItemRight = ViewBindings.findChildViewById(rootView, id);
      if (rvItemRight == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the cast assumes the layout's root is
      // a LinearLayout.
      return new LayoutItemContentBinding((LinearLayout) rootView, horItemScrollview, rvItemRight,
          tvLeftTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
