/*
 * Inflates item_customer_item and binds its ShapeConstraintLayout root and six descendant views,
 * five TextViews and one ShapeTextView, to final public fields. inflate delegates to bind, which
 * looks up every id in a fixed order and constructs the binding only when all of them are found.
 * If any view is missing, bind throws a NullPointerException carrying that view's resource name.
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

/**
 * The constructor is private, so bind alone builds instances, and only after every lookup
 * succeeds.
 */
public final class ItemCustomerItemBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind; any root that is not a ShapeConstraintLayout throws
   * ClassCastException.
   */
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

  @NonNull
  public final ShapeTextView tvLogo;

  @NonNull
  public final TextView tvTitle;

  private ItemCustomerItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView tvBrands, @NonNull TextView tvBrandsCount, @NonNull TextView tvCustomer,
      @NonNull TextView tvCustomerCount, @NonNull ShapeTextView tvLogo,
      @NonNull TextView tvTitle) {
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

  /**
   * With a null parent, the root's layout_ attributes are not turned into layout params, and the
   * caller attaches the root later.
   */
  @NonNull
  public static ItemCustomerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while the parent still yields layout params. The
    // addView below runs only on request and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_customer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go from tv_brands to tv_title; when several views are absent, the earliest one in this
   * sequence is the one reported.
   */
  @NonNull
  public static ItemCustomerItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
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
      // tv_logo must be a ShapeTextView; the result is assigned to that type, so a plain TextView
      // under this id would fail with ClassCastException.
      ShapeTextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCustomerItemBinding((ShapeConstraintLayout) rootView, tvBrands,
          tvBrandsCount, tvCustomer, tvCustomerCount, tvLogo, tvTitle);
    }
    // For example, a missing tv_customer_count makes the message end with :id/tv_customer_count in
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
