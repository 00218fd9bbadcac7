/*
 * Holds typed references to a tab strip, a ChildViewPager and a LinearLayout from the apply
 * layout. Callers get an instance from inflate, which inflates unattached and may add the root to
 * a parent, or from bind on an existing view. bind resolves the three ids in order and throws,
 * naming the first one that is absent.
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

import com.google.android.material.tabs.TabLayout;
import com.galmero.commonlib.widget.ChildViewPager;
import com.galmero.weihai.R;

public final class FragmentApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ChildViewPager viewPager;

  private FragmentApplyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull TabLayout tablayout, @NonNull ChildViewPager viewPager) {
    this.rootView = rootView;
    this.ll = ll;
    this.tablayout = tablayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return this layout's root, which bind needs, while the
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      // The layout id is view_pager while the field is viewPager; renaming the id in the layout
      // means changing this lookup too.
      id = R.id.view_pager;
      ChildViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new FragmentApplyBinding((LinearLayout) rootView, ll, tablayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
