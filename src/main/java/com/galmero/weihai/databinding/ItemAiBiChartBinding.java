/*
 * Exposes the views of the item_ai_bi_chart layout. Its LinearLayout root doubles as the container
 * field llBiChartContainer, next to a placeholder RelativeLayout and a loading TextView. inflate
 * creates the tree and passes it to bind, which takes the root itself as the container and looks
 * up the other two views by ID. A returned instance has all four references set, with getRoot and
 * llBiChartContainer pointing at the same object.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class ItemAiBiChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not through a lookup.
   */
  @NonNull
  public final LinearLayout llBiChartContainer;

  @NonNull
  public final RelativeLayout rlMaterialPlaceHolder;

  @NonNull
  public final TextView tvLoadingText;

  private ItemAiBiChartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBiChartContainer,
      @NonNull RelativeLayout rlMaterialPlaceHolder, @NonNull TextView tvLoadingText) {
    this.rootView = rootView;
    this.llBiChartContainer = llBiChartContainer;
    this.rlMaterialPlaceHolder = rlMaterialPlaceHolder;
    this.tvLoadingText = tvLoadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiBiChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiBiChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent-derived layout params; addView below runs only for a true
    // attachToParent and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_bi_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiBiChartBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    LinearLayout llBiChartContainer = (LinearLayout) rootView;

    int id;
    // The root was cast to LinearLayout just above, so a layout with another root type fails with
    // ClassCastException before any child lookup. The container needs no lookup because
    // findChildViewById searches only below the root.
    missingId: {
      // rl_materialPlaceHolder is checked before tv_loadingText, so it is the one named when both
      // are absent.
      id = R.id.rl_materialPlaceHolder;
      RelativeLayout rlMaterialPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (rlMaterialPlaceHolder == null) {
        break missingId;
      }

      id = R.id.tv_loadingText;
      TextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llBiChartContainer.
      return new ItemAiBiChartBinding((LinearLayout) rootView, llBiChartContainer,
          rlMaterialPlaceHolder, tvLoadingText);
    }
    // id holds whichever of the two IDs failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
