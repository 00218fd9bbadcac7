/*
 * Wraps the view tree of R.layout.activity_smart_search with final references to an EditText, two
 * icons, a TabLayout, a text view and a ViewPager. inflate creates the tree and forwards its root
 * to bind. bind resolves six ids in a fixed order and either returns a binding whose fields are
 * all set or throws on the first missing view. getRoot hands back the same root that bind
 * received.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galmero.weihai.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of activity_smart_search: the search bar, the category tabs and the pager that holds one
 * result page per category.
 */
public final class ActivitySmartSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, and called only from bind after all six views have been found, so none of the public
   * fields is null.
   */
  private ActivitySmartSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivDel, @NonNull TabLayout tablayout, @NonNull TextView tvSearch, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivDel = ivDel;
    this.tablayout = tablayout;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root stays detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent so layout params are built for it; the false flag leaves attaching to
    // the check below.
    View root = inflater.inflate(R.layout.activity_smart_search, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartSearchBinding bind(@NonNull View rootView) {
    // The first view that is missing stops the lookups and its id is reported.
    int id;
    missingId: {
      // Lookups run in the order et_search, iv_back, iv_del, tablayout, tv_search, viewPager. If
      // both iv_del and tv_search are missing, for example, only iv_del is reported.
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

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ActivitySmartSearchBinding((LinearLayout) rootView, etSearch, ivBack, ivDel, tablayout, tvSearch, viewPager);
    }
    // Converts the id left by the break into its resource name, for example a name ending in
    // id/et_search when the text field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
