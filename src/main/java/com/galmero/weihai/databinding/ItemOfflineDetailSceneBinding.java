/*
 * Binds the item_offline_detail_scene layout: a LinearLayout root containing a title text view, a
 * RecyclerView and a child typed only as View. inflate creates the views, and bind collects the
 * three children or throws NullPointerException with the resource name of the first absent one.
 * Nothing here sets an adapter or layout manager on the RecyclerView, so the caller must configure
 * it before it shows items.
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

public final class ItemOfflineDetailSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View imgBottomLine;

  @NonNull
  public final RecyclerView rvItemScene;

  @NonNull
  public final TextView tvItemTitle;

  private ItemOfflineDetailSceneBinding(@NonNull LinearLayout rootView,
      @NonNull View imgBottomLine, @NonNull RecyclerView rvItemScene,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.imgBottomLine = imgBottomLine;
    this.rvItemScene = rvItemScene;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineDetailSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineDetailSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_offline_detail_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. When attaching, the row is therefore already in the parent even
    // if bind then throws.
    return bind(root);
  }

  @NonNull
  public static ItemOfflineDetailSceneBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.img_bottom_line;
      // img_bottom_line is typed as View, so any widget under that id is accepted. A child of
      // another class under rv_item_scene or tv_item_title would fail the assignment with
      // ClassCastException instead of producing null.
      View imgBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomLine == null) {
        break missingId;
      }

      id = R.id.rv_item_scene;
      RecyclerView rvItemScene = ViewBindings.findChildViewById(rootView, id);
      if (rvItemScene == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new ItemOfflineDetailSceneBinding((LinearLayout) rootView, imgBottomLine, rvItemScene,
          tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
