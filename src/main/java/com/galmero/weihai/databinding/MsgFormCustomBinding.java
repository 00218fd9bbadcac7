/*
 * Wraps R.layout.msg_form_custom, a FrameLayout root holding one required TextView, tvName. The
 * inflate overloads inflate the layout, optionally attach it, and pass it to bind. bind finds
 * tvName, casts the root, and builds the instance, or throws naming the missing id.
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

public final class MsgFormCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvName;

  private MsgFormCustomBinding(@NonNull FrameLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgFormCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, so the view comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgFormCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives correct LayoutParams while still returning the
    // inflated view; addView attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.msg_form_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFormCustomBinding bind(@NonNull View rootView) {
    // Returns the binding once every required child is found; otherwise reports the first missing id.
    int id;
    missingId: {
      id = R.id.tv_name;
      // The search covers rootView's descendants only, not rootView itself.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; otherwise ClassCastException is thrown here after tvName
      // has been found.
      return new MsgFormCustomBinding((FrameLayout) rootView, tvName);
    }
    // Because there is one lookup, the message always names tv_name in package:id/tv_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
