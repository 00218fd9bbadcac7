/*
 * Gives typed access to the views of the item_company_step_inner layout: a LinearLayout root plus
 * three TextViews and an inner LinearLayout. Both inflate overloads funnel into bind, which looks
 * up each required child and either builds the binding or throws, so a binding never holds a null
 * view.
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

public final class ItemCompanyStepInnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView line;

  @NonNull
  public final LinearLayout llPic;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvStepInfo;

  private ItemCompanyStepInnerBinding(@NonNull LinearLayout rootView, @NonNull TextView line,
      @NonNull LinearLayout llPic, @NonNull TextView tvStep, @NonNull TextView tvStepInfo) {
    this.rootView = rootView;
    this.line = line;
    this.llPic = llPic;
    this.tvStep = tvStep;
    this.tvStepInfo = tvStepInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyStepInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyStepInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root, not parent, for bind to use;
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_company_step_inner, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order line, ll_pic, tv_step, tv_step_info; if line exists but ll_pic does
   * not, id holds R.id.ll_pic at the break and only that name is reported.
   */
  @NonNull
  public static ItemCompanyStepInnerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_pic;
      LinearLayout llPic = ViewBindings.findChildViewById(rootView, id);
      if (llPic == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_step_info;
      TextView tvStepInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStepInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemCompanyStepInnerBinding((LinearLayout) rootView, line, llPic, tvStep,
          tvStepInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
