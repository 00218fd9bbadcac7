/*
 * Binds the include_info_activate_result_layout tree, whose root is a ShapeConstraintLayout. It
 * holds four TitleTextLabel children plus a divider, a state image and a title text. The
 * one-argument inflate calls the three-argument one, which inflates the resource and hands the
 * root to bind. bind checks seven ids in declaration order and either returns a fully populated
 * holder or throws a NullPointerException for the first id it cannot find.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.galmero.weihai.R;
import com.galmero.weihai.work.view.TitleTextLabel;

public final class IncludeInfoActivateResultLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TitleTextLabel companyLabel;

  /**
   * Declared as a plain View, so the lookup accepts any view type for this id.
   */
  @NonNull
  public final View div;

  @NonNull
  public final TitleTextLabel mobileLabel;

  @NonNull
  public final TitleTextLabel personLabel;

  @NonNull
  public final ImageView stateIv;

  @NonNull
  public final TitleTextLabel tinLabel;

  @NonNull
  public final TextView titleTv;

  private IncludeInfoActivateResultLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TitleTextLabel companyLabel, @NonNull View div,
      @NonNull TitleTextLabel mobileLabel, @NonNull TitleTextLabel personLabel,
      @NonNull ImageView stateIv, @NonNull TitleTextLabel tinLabel,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.companyLabel = companyLabel;
    this.div = div;
    this.mobileLabel = mobileLabel;
    this.personLabel = personLabel;
    this.stateIv = stateIv;
    this.tinLabel = tinLabel;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeInfoActivateResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInfoActivateResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is the layout's own root and not the parent.
    // Attaching is done by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_info_activate_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeInfoActivateResultLayoutBinding bind(@NonNull View rootView) {
    // id is updated before each of the seven lookups, so whichever one breaks out leaves its own
    // id behind. For instance, if companyLabel, div and mobileLabel are found but personLabel is
    // not, the exception names R.id.personLabel.
    int id;
    missingId: {
      id = R.id.companyLabel;
      // A view with this id that is not a TitleTextLabel fails with ClassCastException on
      // assignment rather than being reported as absent.
      TitleTextLabel companyLabel = ViewBindings.findChildViewById(rootView, id);
      if (companyLabel == null) {
        break missingId;
      }

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.mobileLabel;
      TitleTextLabel mobileLabel = ViewBindings.findChildViewById(rootView, id);
      if (mobileLabel == null) {
        break missingId;
      }

      id = R.id.personLabel;
      TitleTextLabel personLabel = ViewBindings.findChildViewById(rootView, id);
      if (personLabel == null) {
        break missingId;
      }

      id = R.id.stateIv;
      ImageView stateIv = ViewBindings.findChildViewById(rootView, id);
      if (stateIv == null) {
        break missingId;
      }

      id = R.id.tinLabel;
      TitleTextLabel tinLabel = ViewBindings.findChildViewById(rootView, id);
      if (tinLabel == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All seven children are non-null at this point. The root cast throws ClassCastException
      // unless the view is a ShapeConstraintLayout.
      return new IncludeInfoActivateResultLayoutBinding((ShapeConstraintLayout) rootView,
          companyLabel, div, mobileLabel, personLabel, stateIv, tinLabel, titleTv);
    }
    // getResourceName converts the id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
