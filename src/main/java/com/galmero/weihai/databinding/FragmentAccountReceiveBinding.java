/*
 * Binds the account receive fragment layout to typed fields: a filter widget, an included
 * empty-state layout, a tab row, a title view and a tab view. inflate creates
 * fragment_account_receive and calls bind. bind checks the five children in order, wraps the
 * included layout in IncludeBiEmptyBinding, and throws an exception naming the first missing
 * child. Because the constructor is private, every instance comes from bind with all fields set.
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
import com.galmero.weihai.bi.view.BITitleView;
import com.galmero.weihai.bi.view.Tab21View;
import com.galmero.weihai.widget.FilterView;

public final class FragmentAccountReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterView filter;

  /**
   * The included empty-state layout, held as its own binding so its inner views are reachable
   * through it.
   */
  @NonNull
  public final IncludeBiEmptyBinding includeEmpty;

  @NonNull
  public final LinearLayout tabTop;

  @NonNull
  public final BITitleView title;

  @NonNull
  public final Tab21View type21View;

  private FragmentAccountReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull FilterView filter, @NonNull IncludeBiEmptyBinding includeEmpty,
      @NonNull LinearLayout tabTop, @NonNull BITitleView title, @NonNull Tab21View type21View) {
    this.rootView = rootView;
    this.filter = filter;
    this.includeEmpty = includeEmpty;
    this.tabTop = tabTop;
    this.title = title;
    this.type21View = type21View;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false even when the caller asked for true. The explicit
    // addView below does the attaching, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_account_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountReceiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.filter;
      FilterView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      // The include is found as a plain View and wrapped right away, before tab_top is searched. A
      // missing tab_top is therefore reported only after the empty-state binding was built.
      id = R.id.include_empty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      IncludeBiEmptyBinding binding_includeEmpty = IncludeBiEmptyBinding.bind(includeEmpty);

      id = R.id.tab_top;
      LinearLayout tabTop = ViewBindings.findChildViewById(rootView, id);
      if (tabTop == null) {
        break missingId;
      }

      id = R.id.title;
      BITitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type_21_view;
      Tab21View type21View = ViewBindings.findChildViewById(rootView, id);
      if (type21View == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new FragmentAccountReceiveBinding((LinearLayout) rootView, filter,
          binding_includeEmpty, tabTop, title, type21View);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
