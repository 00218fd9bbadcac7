/*
 * Binds the views of the item_legend_view layout. inflate builds the view tree and hands its root
 * to bind, which looks up the image and name views by id and wraps them, with the root, in one
 * holder whose fields are final. llItemLegend is the root view itself rather than a looked-up
 * child. A missing child makes bind throw instead of returning a partial holder.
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

import com.hjq.shape.view.ShapeImageView;
import com.galmero.weihai.R;

public final class ItemLegendViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeImageView imgLegend;

  @NonNull
  public final LinearLayout llItemLegend;

  @NonNull
  public final TextView tvLegendName;

  private ItemLegendViewBinding(@NonNull LinearLayout rootView, @NonNull ShapeImageView imgLegend,
      @NonNull LinearLayout llItemLegend, @NonNull TextView tvLegendName) {
    this.rootView = rootView;
    this.imgLegend = imgLegend;
    this.llItemLegend = llItemLegend;
    this.tvLegendName = tvLegendName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLegendViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLegendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params; the view is
    // added by hand only when asked, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.item_legend_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLegendViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Each lookup breaks out of the labeled block on null, so the first missing view in this order
    // is the one reported and later lookups are skipped.
    missingId: {
      id = R.id.img_legend;
      ShapeImageView imgLegend = ViewBindings.findChildViewById(rootView, id);
      if (imgLegend == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root is taken directly here; a
      // root that is not a LinearLayout fails with ClassCastException before tv_legend_name is
      // looked up.
      LinearLayout llItemLegend = (LinearLayout) rootView;

      id = R.id.tv_legend_name;
      TextView tvLegendName = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendName == null) {
        break missingId;
      }

      return new ItemLegendViewBinding((LinearLayout) rootView, imgLegend, llItemLegend,
          tvLegendName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
