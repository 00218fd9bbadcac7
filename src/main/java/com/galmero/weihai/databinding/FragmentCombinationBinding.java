/*
 * Binds the fragment_combination layout, a LinearLayout root holding four custom views: account
 * receive, business honor, core business and core customer. inflate builds the tree and passes it
 * to bind, which looks the four up by id in that order. bind stops at the first one not found,
 * converts its id to a resource name and throws a NullPointerException with it. If all four are
 * present, it returns a holder whose fields are final.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;
import com.galmero.weihai.work.view.AccountReceiveView;
import com.galmero.weihai.work.view.BusinessHonorView;
import com.galmero.weihai.work.view.CoreBusinessView;
import com.galmero.weihai.work.view.CoreCustomerView;

public final class FragmentCombinationBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which declares LinearLayout to match the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccountReceiveView accountReceiveView;

  @NonNull
  public final BusinessHonorView businessHonorView;

  @NonNull
  public final CoreBusinessView coreBusinessView;

  @NonNull
  public final CoreCustomerView coreCustomerView;

  private FragmentCombinationBinding(@NonNull LinearLayout rootView,
      @NonNull AccountReceiveView accountReceiveView,
      @NonNull BusinessHonorView businessHonorView, @NonNull CoreBusinessView coreBusinessView,
      @NonNull CoreCustomerView coreCustomerView) {
    this.rootView = rootView;
    this.accountReceiveView = accountReceiveView;
    this.businessHonorView = businessHonorView;
    this.coreBusinessView = coreBusinessView;
    this.coreCustomerView = coreCustomerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCombinationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller gets a detached tree and must add getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCombinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. addView below does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_combination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCombinationBinding bind(@NonNull View rootView) {
    // id always holds the id being searched. For example, if account_receive_view and
    // business_honor_view are found but core_business_view is not, the break leaves
    // R.id.core_business_view here, and core_customer_view is never looked up.
    int id;
    missingId: {
      id = R.id.account_receive_view;
      AccountReceiveView accountReceiveView = ViewBindings.findChildViewById(rootView, id);
      if (accountReceiveView == null) {
        break missingId;
      }

      id = R.id.business_honor_view;
      BusinessHonorView businessHonorView = ViewBindings.findChildViewById(rootView, id);
      if (businessHonorView == null) {
        break missingId;
      }

      id = R.id.core_business_view;
      CoreBusinessView coreBusinessView = ViewBindings.findChildViewById(rootView, id);
      if (coreBusinessView == null) {
        break missingId;
      }

      id = R.id.core_customer_view;
      CoreCustomerView coreCustomerView = ViewBindings.findChildViewById(rootView, id);
      if (coreCustomerView == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root, or it throws ClassCastException once all four
      // lookups have succeeded.
      return new FragmentCombinationBinding((LinearLayout) rootView, accountReceiveView,
          businessHonorView, coreBusinessView, coreCustomerView);
    }
    // The String named missingId lives in a separate namespace from the block label of the same
    // name, so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
