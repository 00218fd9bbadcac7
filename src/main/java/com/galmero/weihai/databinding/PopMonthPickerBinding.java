/*
 * Binds the month picker pop-up, rooted at a ShapeConstraintLayout, to a MagicIndicator, a title
 * TextView and a ViewPager. inflate builds the view tree and bind finds the three children, so a
 * caller gets either a complete binding or an exception. Nothing here links the indicator to the
 * pager or supplies pages; the caller does that through the fields.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.galmero.weihai.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class PopMonthPickerBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  private PopMonthPickerBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull TextView tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    // Returns the private root with its ShapeConstraintLayout type, so no cast is needed.
    return rootView;
  }

  @NonNull
  public static PopMonthPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMonthPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false; the optional addView below attaches the view,
    // so bind gets the inflated root.
    View root = inflater.inflate(R.layout.pop_month_picker, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMonthPickerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Only the pager view is stored; no adapter is set in this class.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a ShapeConstraintLayout.
      return new PopMonthPickerBinding((ShapeConstraintLayout) rootView, indicator, tvTitle,
          viewPager);
    }
    // For example, if viewPager is missing, indicator and tv_title are found first, id is
    // R.id.viewPager, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
