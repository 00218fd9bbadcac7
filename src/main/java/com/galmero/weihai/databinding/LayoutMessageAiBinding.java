/*
 * Binds R.layout.layout_message_ai, a LinearLayout root with an ImageView, a ConstraintLayout and
 * two TextViews, to typed fields. inflate creates the tree and passes it to bind. bind looks up
 * the four children in a fixed order and calls the private constructor only when all are found;
 * otherwise it throws with the first missing ID's name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class LayoutMessageAiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ConstraintLayout linConnect;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private LayoutMessageAiBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ConstraintLayout linConnect, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.iv = iv;
    this.linConnect = linConnect;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still applying parent's
    // layout parameters. The addView below attaches it only on request, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_message_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageAiBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each lookup first stores its ID in id, so a break carries the failing ID out of the block.
    // If iv is present but lin_connect is missing, the message names lin_connect.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.lin_connect;
      ConstraintLayout linConnect = ViewBindings.findChildViewById(rootView, id);
      if (linConnect == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. tv1 and tv2 share a type, so their
      // argument order must match the constructor's parameter order.
      return new LayoutMessageAiBinding((LinearLayout) rootView, iv, linConnect, tv1, tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
