/*
 * Wraps the layout_share_online_course2 layout, whose LinearLayout root holds one required child
 * found by R.id.vp and typed as ViewPager. inflate builds the layout and passes its root to bind.
 * bind can also be called on an existing view of that layout, and either way a binding is only
 * created once vp is found.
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
import androidx.viewpager.widget.ViewPager;

import com.galmero.weihai.R;

public final class LayoutShareOnlineCourse2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager vp;

  private LayoutShareOnlineCourse2Binding(@NonNull LinearLayout rootView, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareOnlineCourse2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareOnlineCourse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects;
    // attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_share_online_course2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareOnlineCourse2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The same R.id.vp is typed AutoHeightViewPager in other layouts of this package; here it
      // only has to be a ViewPager. The root must be a LinearLayout or the cast throws.
      return new LayoutShareOnlineCourse2Binding((LinearLayout) rootView, vp);
    }
    // Reached only when vp is absent, so the message always names the vp id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
