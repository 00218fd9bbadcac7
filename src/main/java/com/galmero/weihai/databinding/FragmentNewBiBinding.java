/*
 * Collects the views with ids in fragment_new_bi into eleven public final fields, plus the root,
 * so the BI tab's code reaches them without lookups. bind checks them in a fixed order, from
 * certify_tv to view_pager, keeping the id being checked in one variable; the first null breaks
 * out of the labelled block, and that id is named in the thrown exception. The included error
 * layout is found like any other view and then wrapped in its own LayoutErrorBinding. Instances
 * come only from bind, since the constructor is private.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.galmero.weihai.R;
import com.google.android.material.tabs.TabLayout;

/** Holds the views of fragment_new_bi: the BI tab's title row, its search box, tabs and pages, and the error and certify states. */
public final class FragmentNewBiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView certifyTv;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChangeLayout;

  @NonNull
  public final ImageView ivDel;

  /**
   * A binding over the included error layout, not a plain view; it is built from the view found
   * under layout_error.
   */
  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final ScrollView svError;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments arrive in the order bind finds them, which is the alphabetical order of their ids.
   */
  private FragmentNewBiBinding(@NonNull LinearLayout rootView, @NonNull TextView certifyTv, @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivChangeLayout, @NonNull ImageView ivDel, @NonNull LayoutErrorBinding layoutError, @NonNull LinearLayout llNormal, @NonNull ScrollView svError, @NonNull TabLayout tablayout, @NonNull TextView tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.certifyTv = certifyTv;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivChangeLayout = ivChangeLayout;
    this.ivDel = ivDel;
    this.layoutError = layoutError;
    this.llNormal = llNormal;
    this.svError = svError;
    this.tablayout = tablayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewBiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewBiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from it;
    // addView then attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_bi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewBiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.certify_tv;
      TextView certifyTv = ViewBindings.findChildViewById(rootView, id);
      if (certifyTv == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_change_layout;
      ImageView ivChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeLayout == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.layout_error;
      // The include is found by the id set on it, and this view, not the fragment root, is what
      // LayoutErrorBinding.bind receives.
      View layoutErrorView = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorView == null) {
        break missingId;
      }
      LayoutErrorBinding layoutError = LayoutErrorBinding.bind(layoutErrorView);

      id = R.id.ll_normal;
      LinearLayout llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.sv_error;
      ScrollView svError = ViewBindings.findChildViewById(rootView, id);
      if (svError == null) {
        break missingId;
      }

      id = R.id.tablayout;
      // The TabLayout and the ViewPager are only found here; this class links them to nothing and
      // sets no adapter or listener.
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentNewBiBinding((LinearLayout) rootView, certifyTv, etSearch, ivBack, ivChangeLayout, ivDel, layoutError, llNormal, svError, tablayout, tvTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if both iv_del and view_pager are absent, the message names only iv_del, since
    // the lookups stop at the first miss.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
