/*
 * Holds the one LinearLayout with id ll_type_21 from a layout that inflate attaches straight into
 * a caller's parent, which then serves as the root. bind throws a NullPointerException naming that
 * id when the view is absent.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class ViewTab21Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llType21;

  private ViewTab21Binding(@NonNull View rootView, @NonNull LinearLayout llType21) {
    this.rootView = rootView;
    this.llType21 = llType21;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTab21Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check runs because @NonNull alone does not stop a null, and the parent doubles as the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_tab_21, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTab21Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_type_21;
      LinearLayout llType21 = ViewBindings.findChildViewById(rootView, id);
      if (llType21 == null) {
        break missingId;
      }

      return new ViewTab21Binding(rootView, llType21);
    }
    // This is reached only when ll_type_21 is missing, because it is the sole lookup, so the
    // message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
