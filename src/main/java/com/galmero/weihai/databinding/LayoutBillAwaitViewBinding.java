/*
 * Binds layout_bill_await_view, a LinearLayout root with six TextViews and one ShapeTextView named
 * cancelTv. The inflate overloads build the tree and hand it to bind. bind locates the seven
 * children in a fixed order and passes them to the private constructor, or throws naming the first
 * one it could not find. The fields are final and set once, so a binding always refers to the one
 * view tree it was built from.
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

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

@SuppressWarnings("unused")
public final class LayoutBillAwaitViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billTitleTv;

  @NonNull
  public final ShapeTextView cancelTv;

  @NonNull
  public final TextView cdTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView countValueTv;

  @NonNull
  public final TextView orderNoTv;

  private LayoutBillAwaitViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView billTitleTv, @NonNull ShapeTextView cancelTv, @NonNull TextView cdTv,
      @NonNull TextView contentTv, @NonNull TextView countTv, @NonNull TextView countValueTv,
      @NonNull TextView orderNoTv) {
    this.rootView = rootView;
    this.billTitleTv = billTitleTv;
    this.cancelTv = cancelTv;
    this.cdTv = cdTv;
    this.contentTv = contentTv;
    this.countTv = countTv;
    this.countValueTv = countValueTv;
    this.orderNoTv = orderNoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBillAwaitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBillAwaitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout's root rather than parent, which bind
    // needs. When attachToParent is true, parent must be non-null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.layout_bill_await_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBillAwaitViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so it always holds the id being searched. orderNoTv is
    // checked last, so a layout lacking only orderNoTv passes six checks and then fails with a
    // message ending in id/orderNoTv.
    missingId: {
      id = R.id.billTitleTv;
      TextView billTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (billTitleTv == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      ShapeTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.cdTv;
      TextView cdTv = ViewBindings.findChildViewById(rootView, id);
      if (cdTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // countTv and countValueTv are separate ids, and both must be present for the binding to be
      // built.
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.countValueTv;
      TextView countValueTv = ViewBindings.findChildViewById(rootView, id);
      if (countValueTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null. The cast then requires the root to
      // be a LinearLayout.
      return new LayoutBillAwaitViewBinding((LinearLayout) rootView, billTitleTv, cancelTv, cdTv,
          contentTv, countTv, countValueTv, orderNoTv);
    }
    // Resolving the id to its resource name gives a message such as one ending in id/cdTv, not a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
