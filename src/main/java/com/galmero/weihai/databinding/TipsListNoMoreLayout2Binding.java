/*
 * Binds tips_list_no_more_layout2: a LinearLayout root with two plain View children, leftView and
 * rightView, and a TextView with id tv. inflate builds the tree and passes it to bind. bind checks
 * the three ids in that order and either builds the binding or throws naming the first one
 * missing.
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

import com.galmero.weihai.R;

public final class TipsListNoMoreLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * leftView and rightView are typed as plain View, so only the base View API is available on them
   * without a cast.
   */
  @NonNull
  public final View leftView;

  @NonNull
  public final View rightView;

  @NonNull
  public final TextView tv;

  private TipsListNoMoreLayout2Binding(@NonNull LinearLayout rootView, @NonNull View leftView,
      @NonNull View rightView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.leftView = leftView;
    this.rightView = rightView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsListNoMoreLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's XML layout params are not applied until a caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsListNoMoreLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent contributes only layout params; addView then attaches the
    // view, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tips_list_no_more_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsListNoMoreLayout2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each of the three lookups, so after a break it names the missing child; if
    // leftView is absent, rightView and tv are never looked up.
    missingId: {
      id = R.id.leftView;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.rightView;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root cast follows the three lookups, so a root of another type fails here with
      // ClassCastException.
      return new TipsListNoMoreLayout2Binding((LinearLayout) rootView, leftView, rightView, tv);
    }
    // Example: with only tv missing, id is R.id.tv and the message ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
