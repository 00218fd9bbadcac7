/*
 * Binds the view_brand_or_people layout to typed fields. inflate adds the layout's views straight
 * into a caller's parent, then bind finds the two required children under that parent and wraps
 * them with the root. Every field is final and set once in the private constructor, so a binding
 * does not change after it is returned.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class ViewBrandOrPeopleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout btnSelect;

  @NonNull
  public final TextView tvShowFirst;

  private ViewBrandOrPeopleBinding(@NonNull View rootView, @NonNull LinearLayout btnSelect,
      @NonNull TextView tvShowFirst) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.tvShowFirst = tvShowFirst;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrandOrPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast with the message "parent" before anything is inflated, because
    // the NonNull annotation does not stop a null argument at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_brand_or_people, parent);
    // The inflated views were attached to parent rather than returned as a separate root, so bind
    // receives parent and getRoot later returns the caller's own container.
    return bind(parent);
  }

  @NonNull
  public static ViewBrandOrPeopleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that finds nothing records its id and leaves this labeled block, so only a pass
    // where both views exist reaches the constructor call.
    missingId: {
      LinearLayout btnSelect = ViewBindings.findChildViewById(rootView, R.id.btn_select);
      if (btnSelect == null) {
        id = R.id.btn_select;
        break missingId;
      }

      TextView tvShowFirst = ViewBindings.findChildViewById(rootView, R.id.tv_show_first);
      if (tvShowFirst == null) {
        id = R.id.tv_show_first;
        break missingId;
      }

      return new ViewBrandOrPeopleBinding(rootView, btnSelect, tvShowFirst);
    }
    // Only the first missing id is reported: if btn_select is found but tv_show_first is not, the
    // message names tv_show_first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
