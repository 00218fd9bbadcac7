/*
 * Holds the six text views of the item_business_item layout, under a ShapeConstraintLayout root,
 * as final fields that bind fills once. inflate creates the view tree and can add it to a parent.
 * bind then finds tv_brands, tv_brands_count, tv_customer, tv_customer_count, tv_logo and tv_title
 * in that order. It returns only when all six exist and otherwise throws a NullPointerException
 * naming the first id not found.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class ItemBusinessItemBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView tvBrands;

  @NonNull
  public final TextView tvBrandsCount;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvCustomerCount;

  /**
   * tvLogo is typed as ShapeTextView while the other five are plain TextView. bind assigns its
   * lookup to this type, so a view of another class under tv_logo fails with ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvLogo;

  @NonNull
  public final TextView tvTitle;

  private ItemBusinessItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView tvBrands, @NonNull TextView tvBrandsCount, @NonNull TextView tvCustomer,
      @NonNull TextView tvCustomerCount, @NonNull ShapeTextView tvLogo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBrands = tvBrands;
    this.tvBrandsCount = tvBrandsCount;
    this.tvCustomer = tvCustomer;
    this.tvCustomerCount = tvCustomerCount;
    this.tvLogo = tvLogo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params but not attached. attachToParent set to
    // true requires a non-null parent for the add below.
    View root = inflater.inflate(R.layout.item_business_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If tv_customer is missing, id is left as R.id.tv_customer when the break runs, and the
    // message below names it. tv_brands and tv_brands_count were found but are discarded.
    missingId: {
      id = R.id.tv_brands;
      TextView tvBrands = ViewBindings.findChildViewById(rootView, id);
      if (tvBrands == null) {
        break missingId;
      }

      id = R.id.tv_brands_count;
      TextView tvBrandsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandsCount == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_customer_count;
      TextView tvCustomerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerCount == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      ShapeTextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed. The cast of the root to
      // ShapeConstraintLayout is the last thing that can fail.
      return new ItemBusinessItemBinding((ShapeConstraintLayout) rootView, tvBrands, tvBrandsCount,
          tvCustomer, tvCustomerCount, tvLogo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
