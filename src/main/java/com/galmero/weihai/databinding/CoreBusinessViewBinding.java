/*
 * Gives typed access to the title and the business grid of the inflated core_business_view layout,
 * so callers skip findViewById. Both inflate overloads end in bind, which looks up each id among
 * the root's descendants and builds the binding only when every lookup succeeds; otherwise it
 * throws a NullPointerException naming the missing id. The root itself must be a LinearLayout,
 * because bind casts it.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

/**
 * Views of core_business_view: the section title and the grid of businesses.
 */
public final class CoreBusinessViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBusiness;

  @NonNull
  public final TextView tvTitle;

  private CoreBusinessViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvBusiness, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvBusiness = rvBusiness;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreBusinessViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreBusinessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params are generated from it; attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.core_business_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreBusinessViewBinding bind(@NonNull View rootView) {
    // The first view that is missing stops the lookups and its id is reported.
    int id;
    missingId: {
      id = R.id.rv_business;
      RecyclerView rvBusiness = ViewBindings.findChildViewById(rootView, id);
      if (rvBusiness == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CoreBusinessViewBinding((LinearLayout) rootView, rvBusiness, tvTitle);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable
    // package:type/entry name such as com.galmero.weihai:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
