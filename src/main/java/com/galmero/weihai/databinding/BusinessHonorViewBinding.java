/*
 * Gives typed references to the business_honor_view layout: a ShapeLinearLayout root with the
 * app's TabScrollView, a ConstraintLayout title area and two TextViews. inflate builds the tree,
 * optionally adds it to a parent, and hands it to bind. bind checks four ids in a fixed order and
 * returns a binding only when all resolve; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.galmero.weihai.R;
import com.galmero.weihai.work.view.tabview.TabScrollView;

public final class BusinessHonorViewBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * TabScrollView is a class from this app's work.view.tabview package; the view under
   * tab_scroll_view must be of that type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TabScrollView tabScrollView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is its only caller and passes the views in this order after each lookup is
   * non-null.
   */
  private BusinessHonorViewBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TabScrollView tabScrollView, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tabScrollView = tabScrollView;
    this.titleLayout = titleLayout;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessHonorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessHonorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the ShapeLinearLayout root rather than parent.
    View root = inflater.inflate(R.layout.business_honor_view, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessHonorViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // If title_layout and tv_right are both missing, the second check breaks first and
    // title_layout is reported.
    missingId: {
      id = R.id.tab_scroll_view;
      TabScrollView tabScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tabScrollView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The id here is tvTitle, not tv_title as in BoardDetailPopBinding, although both bind to a
      // field named tvTitle; the layout must declare this exact id.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ShapeLinearLayout root and runs only after all four lookups succeed.
      return new BusinessHonorViewBinding((ShapeLinearLayout) rootView, tabScrollView, titleLayout,
          tvRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
