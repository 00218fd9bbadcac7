/*
 * Binds the item_filter_app_layout view, a LinearLayout root holding a ShapeLinearLayout, a
 * TextView and an ImageView. Callers inflate through either overload or call bind on an existing
 * tree. bind resolves the three ids in order and throws, naming the first one it can't find.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.galmero.weihai.R;

public final class ItemFilterAppLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout llBg;

  @NonNull
  public final TextView tvName;

  /**
   * Despite the tv prefix this is an ImageView, and the lookup result is cast to ImageView at
   * assignment; treat it as an image when changing code.
   */
  @NonNull
  public final ImageView tvTip;

  private ItemFilterAppLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout llBg, @NonNull TextView tvName, @NonNull ImageView tvTip) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.tvName = tvName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the real attach happens afterwards, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter_app_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterAppLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups go ll_bg, tv_name, tv_tip; the first null breaks out with id still holding that
    // resource for the error message.
    missingId: {
      id = R.id.ll_bg;
      ShapeLinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      ImageView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new ItemFilterAppLayoutBinding((LinearLayout) rootView, llBg, tvName, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
