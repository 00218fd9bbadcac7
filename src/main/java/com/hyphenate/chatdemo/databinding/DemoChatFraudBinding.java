/*
 * Wraps the views of the demo_chat_fraud layout, a ConstraintLayout root with two ImageViews and a
 * TextView. Both inflate overloads end in bind, which can also be called on a tree inflated
 * elsewhere. bind resolves every child before constructing, so the public fields are set once and
 * are never null.
 */
package com.hyphenate.chatdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.chatdemo.R;

public final class DemoChatFraudBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFraudExit;

  @NonNull
  public final ImageView ivFraudIcon;

  @NonNull
  public final TextView tvFraud;

  private DemoChatFraudBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFraudExit,
      @NonNull ImageView ivFraudIcon, @NonNull TextView tvFraud) {
    this.rootView = rootView;
    this.ivFraudExit = ivFraudExit;
    this.ivFraudIcon = ivFraudIcon;
    this.tvFraud = tvFraud;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoChatFraudBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes have no container to resolve against, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoChatFraudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params, and attaching happens
    // below. An attachToParent of true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.demo_chat_fraud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoChatFraudBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_fraud_exit;
      ImageView ivFraudExit = ViewBindings.findChildViewById(rootView, id);
      if (ivFraudExit == null) {
        break missingId;
      }

      id = R.id.iv_fraud_icon;
      ImageView ivFraudIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFraudIcon == null) {
        break missingId;
      }

      id = R.id.tv_fraud;
      TextView tvFraud = ViewBindings.findChildViewById(rootView, id);
      if (tvFraud == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DemoChatFraudBinding((ConstraintLayout) rootView, ivFraudExit, ivFraudIcon,
          tvFraud);
    }
    // id holds the failed lookup. With both iv_fraud_icon and tv_fraud absent, the message names
    // iv_fraud_icon, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
