/*
 * Wraps R.layout.msg_form_confirm, a FrameLayout root with one required TextView, tvConfirm.
 * Whether an instance is created through inflate or through bind directly, bind performs the
 * single lookup and the root cast before the private constructor runs.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class MsgFormConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  private MsgFormConfirmBinding(@NonNull FrameLayout rootView, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgFormConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: there is no parent, so no parent-based LayoutParams and nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgFormConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so that the inflated FrameLayout, not parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.msg_form_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFormConfirmBinding bind(@NonNull View rootView) {
    // Returns the binding once every required child is found; otherwise reports the first missing id.
    int id;
    missingId: {
      id = R.id.tv_confirm;
      // Only descendants of rootView are searched; a view of another type with this id fails the
      // implicit cast instead of returning null.
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new MsgFormConfirmBinding((FrameLayout) rootView, tvConfirm);
    }
    // The only id that can reach this point is tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
