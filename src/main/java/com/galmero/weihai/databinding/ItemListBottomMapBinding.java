/*
 * Gives typed access to the five child views of the item_list_bottom_map layout, whose root is a
 * LinearLayout. inflate creates the tree, optionally adds it to a parent, and passes the root to
 * bind. bind finds each child by id beneath the root and either returns a complete holder or
 * throws naming the first id it could not find. Fields are final and none is null once the
 * constructor runs.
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

public final class ItemListBottomMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View imgBottomLine;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeYear;

  @NonNull
  public final TextView tvTitle;

  private ItemListBottomMapBinding(@NonNull LinearLayout rootView, @NonNull View imgBottomLine,
      @NonNull TextView tvDes, @NonNull TextView tvTime, @NonNull TextView tvTimeYear,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBottomLine = imgBottomLine;
    this.tvDes = tvDes;
    this.tvTime = tvTime;
    this.tvTimeYear = tvTimeYear;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListBottomMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBottomMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; it is attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_bottom_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBottomMapBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // The lookup order is img_bottom_line, tv_des, tv_time, tv_time_year, tv_title; a layout
    // lacking both tv_time and tv_title reports only tv_time, because the break happens at the
    // first gap.
    missingId: {
      id = R.id.img_bottom_line;
      // imgBottomLine is typed as a plain View, so any view type carrying this id satisfies the
      // lookup.
      View imgBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomLine == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_year;
      TextView tvTimeYear = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeYear == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all five lookups succeed; a root of
      // another type fails with ClassCastException.
      return new ItemListBottomMapBinding((LinearLayout) rootView, imgBottomLine, tvDes, tvTime,
          tvTimeYear, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
