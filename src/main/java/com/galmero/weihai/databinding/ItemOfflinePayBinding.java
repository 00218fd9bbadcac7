/*
 * Binds the item_offline_pay layout, a LinearLayout root with an image and a text view. bind looks
 * up the two children by id and takes llOfflineFlow from the root itself. It then returns a holder
 * or throws NullPointerException naming the first missing id.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class ItemOfflinePayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgFlow;

  @NonNull
  public final LinearLayout llOfflineFlow;

  @NonNull
  public final TextView tv;

  private ItemOfflinePayBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgFlow, @NonNull LinearLayout llOfflineFlow,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.imgFlow = imgFlow;
    this.llOfflineFlow = llOfflineFlow;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflinePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the row is created detached, and the caller
    // decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflinePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_offline_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflinePayBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.img_flow;
      RoundedImageView imgFlow = ViewBindings.findChildViewById(rootView, id);
      if (imgFlow == null) {
        break missingId;
      }

      // No lookup happens here. llOfflineFlow is the root view cast to LinearLayout, so it and
      // getRoot return the same object, and changes through either one affect the whole row.
      LinearLayout llOfflineFlow = (LinearLayout) rootView;

      // id is reassigned only for tv, so a missing tv reports R.id.tv. If img_flow is missing,
      // this lookup is skipped entirely.
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemOfflinePayBinding((LinearLayout) rootView, imgFlow, llOfflineFlow, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
