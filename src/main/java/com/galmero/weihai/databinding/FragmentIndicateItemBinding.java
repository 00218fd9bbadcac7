/*
 * Binds fragment_indicate_item, a LinearLayout with three text views. inflate creates the tree and
 * calls bind, which fetches tv_brands, tv_customer and tv_subTitle in that order and stops at the
 * first one not found. The result exposes the three texts as final public fields alongside
 * getRoot.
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

public final class FragmentIndicateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBrands;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvSubTitle;

  private FragmentIndicateItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBrands,
      @NonNull TextView tvCustomer, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.tvBrands = tvBrands;
    this.tvCustomer = tvCustomer;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndicateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndicateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent because addView is called on it. With false,
    // the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_indicate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndicateItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id so the throw after the block can name the failing view. For
    // example, with tv_customer missing, tvBrands is found, id becomes tv_customer, and the
    // message reports that name. The checks run in order, so only the first absent view is
    // reported even if several are missing.
    missingId: {
      id = R.id.tv_brands;
      TextView tvBrands = ViewBindings.findChildViewById(rootView, id);
      if (tvBrands == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      return new FragmentIndicateItemBinding((LinearLayout) rootView, tvBrands, tvCustomer,
          tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
