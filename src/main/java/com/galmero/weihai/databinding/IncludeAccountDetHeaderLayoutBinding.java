/*
 * Gives typed access to include_account_det_header_layout: a ConstraintLayout holding a
 * RoundedImageView, a View, a ShapeView and four TextViews, each in a final field. The tree is
 * either inflated by one of the inflate overloads or passed in by the caller, and both paths end
 * in bind. bind looks up seven IDs in order from bgIv to totalValueTv. Only a full set yields a
 * binding, and the first one absent throws a NullPointerException carrying that ID's resource
 * name.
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

import com.hjq.shape.view.ShapeView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class IncludeAccountDetHeaderLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be one, or
   * construction fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView bgIv;

  @NonNull
  public final View botView;

  @NonNull
  public final ShapeView combineView;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final TextView monthValueTv;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final TextView totalValueTv;

  /**
   * Private and reached only after bind has found all seven children, so every public field is
   * non-null for the life of the binding.
   */
  private IncludeAccountDetHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView bgIv, @NonNull View botView, @NonNull ShapeView combineView,
      @NonNull TextView monthTv, @NonNull TextView monthValueTv, @NonNull TextView totalTv,
      @NonNull TextView totalValueTv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.botView = botView;
    this.combineView = combineView;
    this.monthTv = monthTv;
    this.monthValueTv = monthValueTv;
    this.totalTv = totalTv;
    this.totalValueTv = totalValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no parent-derived layout
   * params until the caller adds it.
   */
  @NonNull
  public static IncludeAccountDetHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAccountDetHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only shapes the layout params, and the manual addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_account_det_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAccountDetHeaderLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported by name.
    int id;
    // If bgIv, botView, combineView and monthTv are found but monthValueTv is not, id equals
    // R.id.monthValueTv at the break. totalTv and totalValueTv are never searched, and the message
    // names monthValueTv.
    missingId: {
      id = R.id.bgIv;
      RoundedImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.botView;
      View botView = ViewBindings.findChildViewById(rootView, id);
      if (botView == null) {
        break missingId;
      }

      id = R.id.combineView;
      // The lookup result is cast to ShapeView. A view that has this ID but another class fails
      // with ClassCastException rather than being reported as missing.
      ShapeView combineView = ViewBindings.findChildViewById(rootView, id);
      if (combineView == null) {
        break missingId;
      }

      id = R.id.monthTv;
      TextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.monthValueTv;
      TextView monthValueTv = ViewBindings.findChildViewById(rootView, id);
      if (monthValueTv == null) {
        break missingId;
      }

      id = R.id.totalTv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      id = R.id.totalValueTv;
      TextView totalValueTv = ViewBindings.findChildViewById(rootView, id);
      if (totalValueTv == null) {
        break missingId;
      }

      // The root is cast only after all seven children are present, so a missing child always wins
      // over a wrong root type.
      return new IncludeAccountDetHeaderLayoutBinding((ConstraintLayout) rootView, bgIv, botView,
          combineView, monthTv, monthValueTv, totalTv, totalValueTv);
    }
    // id is the lookup that broke the block. getResourceName throws Resources.NotFoundException if
    // that ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
