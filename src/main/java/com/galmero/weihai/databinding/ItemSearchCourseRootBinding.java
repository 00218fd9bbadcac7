/*
 * Binds the item_search_course_root layout, a LinearLayout root with six looked-up children
 * including a FixedNestedRecyclerView, to a holder with one public final field per child. The
 * inflate overloads inflate the layout and pass it to bind. bind finds each child by id, throws if
 * any is absent, and otherwise builds the holder through the private constructor.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.commonlib.widget.FixedNestedRecyclerView;
import com.galmero.weihai.R;

public final class ItemSearchCourseRootBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout relMore;

  @NonNull
  public final FixedNestedRecyclerView rvCourse;

  @NonNull
  public final TextView tvType;

  /**
   * Private; bind is the only caller and passes only views it has checked for null.
   */
  private ItemSearchCourseRootBinding(@NonNull LinearLayout rootView, @NonNull TextView allTv,
      @NonNull RoundedImageView ivIcon, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout relMore, @NonNull FixedNestedRecyclerView rvCourse,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.allTv = allTv;
    this.ivIcon = ivIcon;
    this.llTitle = llTitle;
    this.relMore = relMore;
    this.rvCourse = rvCourse;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCourseRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCourseRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the LayoutParams here; attaching is done below on request, and with
    // attachToParent true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_search_course_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCourseRootBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported below.
    int id;
    // The six lookups run in the order allTv, iv_icon, ll_title, rel_more, rv_course, tv_type; the
    // first null one ends the block with id still set to it, so later ids are not searched.
    missingId: {
      id = R.id.allTv;
      TextView allTv = ViewBindings.findChildViewById(rootView, id);
      if (allTv == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rel_more;
      RelativeLayout relMore = ViewBindings.findChildViewById(rootView, id);
      if (relMore == null) {
        break missingId;
      }

      id = R.id.rv_course;
      FixedNestedRecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it is reached
      // only when all six children were found.
      return new ItemSearchCourseRootBinding((LinearLayout) rootView, allTv, ivIcon, llTitle,
          relMore, rvCourse, tvType);
    }
    // Turns the recorded id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
