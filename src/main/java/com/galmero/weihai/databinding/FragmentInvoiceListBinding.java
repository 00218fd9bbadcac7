/*
 * Binds fragment_invoice_list, whose LinearLayout root holds a list, an included error page, a
 * refresh container and a shape text view. inflate creates the tree and calls bind. bind resolves
 * the four ids in order, wraps the included page in its own binding class, and builds the object
 * only when all four are found. A missing id ends in a NullPointerException naming the resource.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmero.weihai.R;

public final class FragmentInvoiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView applyList;

  /**
   * The included error page is held as its nested binding rather than as a bare view, so callers
   * reach its children through this field.
   */
  @NonNull
  public final IncludeCommonErrorPageLayoutBinding netErrorPage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShapeTextView stvInvoice;

  private FragmentInvoiceListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView applyList, @NonNull IncludeCommonErrorPageLayoutBinding netErrorPage,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ShapeTextView stvInvoice) {
    this.rootView = rootView;
    this.applyList = applyList;
    this.netErrorPage = netErrorPage;
    this.refreshLayout = refreshLayout;
    this.stvInvoice = stvInvoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it.
    // Otherwise the parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_invoice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.applyList;
      RecyclerView applyList = ViewBindings.findChildViewById(rootView, id);
      if (applyList == null) {
        break missingId;
      }

      id = R.id.netErrorPage;
      // Only the included layout's root is needed as a plain View here; the nested binding below
      // takes it from there.
      View netErrorPage = ViewBindings.findChildViewById(rootView, id);
      if (netErrorPage == null) {
        break missingId;
      }
      // This call runs before refreshLayout and stv_invoice are looked up. Any exception it throws
      // surfaces ahead of a missing-view error for those two.
      IncludeCommonErrorPageLayoutBinding binding_netErrorPage = IncludeCommonErrorPageLayoutBinding.bind(netErrorPage);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stv_invoice;
      ShapeTextView stvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (stvInvoice == null) {
        break missingId;
      }

      return new FragmentInvoiceListBinding((LinearLayout) rootView, applyList,
          binding_netErrorPage, refreshLayout, stvInvoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
