/*
 * Binds R.layout.layout_matrix_view_normal to typed fields: a ShapeConstraintLayout root, two
 * ConstraintLayouts, ten TextViews and one ShapeTextView. inflate produces the tree, and bind
 * resolves twelve children by ID. llMatrix is not looked up but taken from the root, so getRoot
 * and llMatrix return the same object. A binding is built only when all twelve lookups succeed;
 * otherwise bind throws naming the first ID not found.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class LayoutMatrixViewNormalBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView botTv;

  @NonNull
  public final ShapeConstraintLayout llMatrix;

  @NonNull
  public final TextView midTv;

  @NonNull
  public final ConstraintLayout norCl;

  @NonNull
  public final ConstraintLayout spCl;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView topTv;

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

  private LayoutMatrixViewNormalBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView botTv, @NonNull ShapeConstraintLayout llMatrix, @NonNull TextView midTv,
      @NonNull ConstraintLayout norCl, @NonNull ConstraintLayout spCl, @NonNull TextView stateTv,
      @NonNull TextView topTv, @NonNull TextView tvBrands, @NonNull TextView tvBrandsCount,
      @NonNull TextView tvCustomer, @NonNull TextView tvCustomerCount,
      @NonNull ShapeTextView tvLogo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.botTv = botTv;
    this.llMatrix = llMatrix;
    this.midTv = midTv;
    this.norCl = norCl;
    this.spCl = spCl;
    this.stateTv = stateTv;
    this.topTv = topTv;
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
  public static LayoutMatrixViewNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMatrixViewNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still applying parent's
    // layout parameters. The addView below attaches it only on request, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_matrix_view_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMatrixViewNormalBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it holding the failing ID. The lookups run
    // in the order listed, so the earliest absent ID is the one reported.
    missingId: {
      id = R.id.botTv;
      TextView botTv = ViewBindings.findChildViewById(rootView, id);
      if (botTv == null) {
        break missingId;
      }

      // The root itself is used instead of a lookup, because findChildViewById searches only the
      // root's descendants and could not return the root. This cast runs after botTv is found, so
      // a root that is not a ShapeConstraintLayout fails here with ClassCastException before the
      // remaining lookups.
      ShapeConstraintLayout llMatrix = (ShapeConstraintLayout) rootView;

      id = R.id.midTv;
      TextView midTv = ViewBindings.findChildViewById(rootView, id);
      if (midTv == null) {
        break missingId;
      }

      // norCl and spCl are resolved independently from the root; nothing here requires one to
      // contain the other.
      id = R.id.norCl;
      ConstraintLayout norCl = ViewBindings.findChildViewById(rootView, id);
      if (norCl == null) {
        break missingId;
      }

      id = R.id.spCl;
      ConstraintLayout spCl = ViewBindings.findChildViewById(rootView, id);
      if (spCl == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.topTv;
      TextView topTv = ViewBindings.findChildViewById(rootView, id);
      if (topTv == null) {
        break missingId;
      }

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

      // The arguments must follow the constructor's parameter order. Many parameters share the
      // TextView type, so swapping two would still compile but bind the wrong views.
      return new LayoutMatrixViewNormalBinding((ShapeConstraintLayout) rootView, botTv, llMatrix,
          midTv, norCl, spCl, stateTv, topTv, tvBrands, tvBrandsCount, tvCustomer, tvCustomerCount,
          tvLogo, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the failing ID. A missing customer
    // count view therefore yields a message ending in id/tv_customer_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
