/*
 * Wraps an inflated item_student_info_layout tree and exposes three TitleInputLabel children and
 * one TextView child by field. inflate creates the tree and calls bind. bind resolves each child
 * by id, fails on the first one not found, and passes them all to the private constructor. Fields
 * are final, so each instance belongs to exactly one tree.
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

import com.galmero.weihai.R;
import com.galmero.weihai.work.view.TitleInputLabel;

/**
 * 学生信息布局项的视图绑定类
 * 用于绑定item_student_info_layout.xml布局文件中的视图组件
 */
public final class ItemStudentInfoLayoutBinding implements ViewBinding {
  /**
   * Root of the tree, cast to LinearLayout in bind. A root of another type throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of these four children is non-null once bind returns, since bind throws rather than build
   * with a missing child.
   */
  @NonNull
  public final TitleInputLabel nameLabel;

  @NonNull
  public final TitleInputLabel phoneLabel;

  @NonNull
  public final TitleInputLabel positionLabel;

  @NonNull
  public final TextView titleTv;

  private ItemStudentInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TitleInputLabel nameLabel, @NonNull TitleInputLabel phoneLabel,
      @NonNull TitleInputLabel positionLabel, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.nameLabel = nameLabel;
    this.phoneLabel = phoneLabel;
    this.positionLabel = positionLabel;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, and the root is then added by hand when
   * attachToParent is true. In that case parent must not be null.
   */
  @NonNull
  public static ItemStudentInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_student_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentInfoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Looks up nameLabel, phoneLabel, positionLabel and titleTv in that order. id keeps the last
    // id tried, so a break reports the first absent one. For example, if the first three are found
    // and titleTv is not, the message names R.id.titleTv.
    missingId: {
      id = R.id.nameLabel;
      TitleInputLabel nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.phoneLabel;
      TitleInputLabel phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.positionLabel;
      TitleInputLabel positionLabel = ViewBindings.findChildViewById(rootView, id);
      if (positionLabel == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemStudentInfoLayoutBinding((LinearLayout) rootView, nameLabel, phoneLabel,
          positionLabel, titleTv);
    }
    // Converts the numeric id into its package:type/name resource name, so the exception names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
