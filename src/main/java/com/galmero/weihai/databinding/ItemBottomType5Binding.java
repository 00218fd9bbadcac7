/*
 * Gives typed access to the four child views of the item_bottom_type5 layout under a LinearLayout
 * root. inflate builds the layout, optionally attaches it, and passes the root to bind. bind looks
 * up img_source, img_tip, tv_sub and tv_title in that order. It either returns a binding holding
 * all four or throws, naming the first one not found.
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

import com.galmero.weihai.R;

public final class ItemBottomType5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSource;

  @NonNull
  public final ImageView imgTip;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  private ItemBottomType5Binding(@NonNull LinearLayout rootView, @NonNull ImageView imgSource,
      @NonNull ImageView imgTip, @NonNull TextView tvSub, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgSource = imgSource;
    this.imgTip = imgTip;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomType5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomType5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root the parent's layout params.
    // The add happens only when asked for, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bottom_type5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomType5Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The block is left early on the first null lookup, with id still holding that view's id.
    // Falling through to the return means all four views were found.
    missingId: {
      id = R.id.img_source;
      ImageView imgSource = ViewBindings.findChildViewById(rootView, id);
      if (imgSource == null) {
        break missingId;
      }

      id = R.id.img_tip;
      ImageView imgTip = ViewBindings.findChildViewById(rootView, id);
      if (imgTip == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root other than a LinearLayout throws
      // ClassCastException even when every child exists.
      return new ItemBottomType5Binding((LinearLayout) rootView, imgSource, imgTip, tvSub, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
