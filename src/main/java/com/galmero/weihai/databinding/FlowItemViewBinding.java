/*
 * Binds a small item layout to typed fields: an image and a name label under a LinearLayout root.
 * inflate creates flow_item_view and binds it, and bind can also wrap a root that was inflated
 * elsewhere.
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

public final class FlowItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flowItemImg;

  @NonNull
  public final TextView flowItemName;

  private FlowItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView flowItemImg,
      @NonNull TextView flowItemName) {
    this.rootView = rootView;
    this.flowItemImg = flowItemImg;
    this.flowItemName = flowItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because attaching is done by addView
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.flow_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If flow_item_img is found but flow_item_name is not, id ends as flow_item_name's ID and the
    // exception reports that name.
    missingId: {
      id = R.id.flow_item_img;
      ImageView flowItemImg = ViewBindings.findChildViewById(rootView, id);
      if (flowItemImg == null) {
        break missingId;
      }

      id = R.id.flow_item_name;
      TextView flowItemName = ViewBindings.findChildViewById(rootView, id);
      if (flowItemName == null) {
        break missingId;
      }

      // Reached only when both children exist; a root that is not a LinearLayout throws
      // ClassCastException.
      return new FlowItemViewBinding((LinearLayout) rootView, flowItemImg, flowItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
