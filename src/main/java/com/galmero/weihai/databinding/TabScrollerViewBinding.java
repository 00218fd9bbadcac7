/*
 * Binds tab_scroller_view: a ShapeLinearLayout root whose required children are a
 * CustomHorizontalScrollView, a LinearLayout, two RecyclerViews and a title TextView. inflate
 * creates the tree and passes it to bind. bind finds the five children by id in a fixed order,
 * casts the root and builds the binding, or throws naming the first child it could not find.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.galmero.weihai.R;
import com.galmero.weihai.work.view.tabview.CustomHorizontalScrollView;

public final class TabScrollerViewBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final CustomHorizontalScrollView horScrollview;

  @NonNull
  public final LinearLayout llTopRoot;

  /**
   * The two RecyclerView fields differ only by id: recycler_content maps to recyclerContent and
   * rv_tab_right to rvTabRight, so keep the ids in step with the fields when editing the layout.
   */
  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final RecyclerView rvTabRight;

  @NonNull
  public final TextView tvLeftTitle;

  private TabScrollerViewBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull CustomHorizontalScrollView horScrollview, @NonNull LinearLayout llTopRoot,
      @NonNull RecyclerView recyclerContent, @NonNull RecyclerView rvTabRight,
      @NonNull TextView tvLeftTitle) {
    this.rootView = rootView;
    this.horScrollview = horScrollview;
    this.llTopRoot = llTopRoot;
    this.recyclerContent = recyclerContent;
    this.rvTabRight = rvTabRight;
    this.tvLeftTitle = tvLeftTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabScrollerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is passed, so layout params from the root's XML attributes are not created
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabScrollerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from adding the view; parent only provides layout
    // params. The addView call attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_scroller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabScrollerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it identifies the single child that
    // was missing; lookups after it are skipped.
    missingId: {
      id = R.id.hor_scrollview;
      CustomHorizontalScrollView horScrollview = ViewBindings.findChildViewById(rootView, id);
      if (horScrollview == null) {
        break missingId;
      }

      id = R.id.ll_top_root;
      LinearLayout llTopRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTopRoot == null) {
        break missingId;
      }

      id = R.id.recycler_content;
      RecyclerView recyclerContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContent == null) {
        break missingId;
      }

      id = R.id.rv_tab_right;
      RecyclerView rvTabRight = ViewBindings.findChildViewById(rootView, id);
      if (rvTabRight == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      // This cast runs only after all five lookups succeed; a root that is not a ShapeLinearLayout
      // throws ClassCastException here.
      return new TabScrollerViewBinding((ShapeLinearLayout) rootView, horScrollview, llTopRoot,
          recyclerContent, rvTabRight, tvLeftTitle);
    }
    // Example: if hor_scrollview is missing, the first lookup breaks at once, id is
    // R.id.hor_scrollview, and none of the other four children is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
