/*
 * Binds six views from a card layout: an image, the include_empty section, two LinearLayouts, a
 * BITitleView and a Tab21View. inflate attaches the layout into the supplied parent and binds that
 * parent as the root. bind checks the six ids in order, turns the include into an
 * IncludeBiEmptyBinding on the way, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;
import com.galmero.weihai.bi.view.BITitleView;
import com.galmero.weihai.bi.view.Tab21View;

public final class ViewType21BoxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgSkeleton;

  @NonNull
  public final IncludeBiEmptyBinding includeEmpty;

  @NonNull
  public final LinearLayout llCardView;

  @NonNull
  public final LinearLayout tabTop;

  @NonNull
  public final BITitleView titleCl;

  @NonNull
  public final Tab21View type21View;

  private ViewType21BoxBinding(@NonNull View rootView, @NonNull ImageView imgSkeleton,
      @NonNull IncludeBiEmptyBinding includeEmpty, @NonNull LinearLayout llCardView,
      @NonNull LinearLayout tabTop, @NonNull BITitleView titleCl,
      @NonNull Tab21View type21View) {
    this.rootView = rootView;
    this.imgSkeleton = imgSkeleton;
    this.includeEmpty = includeEmpty;
    this.llCardView = llCardView;
    this.tabTop = tabTop;
    this.titleCl = titleCl;
    this.type21View = type21View;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewType21BoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime because @NonNull alone does not stop a null; a null parent would leave
    // the inflated views with no container to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are added into parent, and the returned view is not needed because parent is
    // passed to bind directly.
    inflater.inflate(R.layout.view_type_21_box, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewType21BoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_skeleton;
      ImageView imgSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (imgSkeleton == null) {
        break missingId;
      }

      id = R.id.include_empty;
      // Fetched as a bare View first, so a missing include is reported by its id before
      // IncludeBiEmptyBinding.bind is called with it.
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      IncludeBiEmptyBinding binding_includeEmpty = IncludeBiEmptyBinding.bind(includeEmpty);

      id = R.id.ll_card_view;
      LinearLayout llCardView = ViewBindings.findChildViewById(rootView, id);
      if (llCardView == null) {
        break missingId;
      }

      id = R.id.tab_top;
      LinearLayout tabTop = ViewBindings.findChildViewById(rootView, id);
      if (tabTop == null) {
        break missingId;
      }

      id = R.id.titleCl;
      BITitleView titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.type_21_view;
      Tab21View type21View = ViewBindings.findChildViewById(rootView, id);
      if (type21View == null) {
        break missingId;
      }

      return new ViewType21BoxBinding(rootView, imgSkeleton, binding_includeEmpty, llCardView,
          tabTop, titleCl, type21View);
    }
    // id still holds the last id tried, so, for example, a missing tab_top is reported even though
    // img_skeleton and the include were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
