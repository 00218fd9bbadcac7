/*
 * Wraps the item_company_step layout: a LinearLayout root with three required descendants,
 * lin_year, rel_root and tv_step_year. inflate builds the tree and calls bind, which resolves
 * those ids in order and throws, naming the first one missing.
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

import com.galmero.weihai.R;

public final class ItemCompanyStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linYear;

  /**
   * Unlike rootView, relRoot is a RelativeLayout found under the root by the rel_root id, not the
   * root itself.
   */
  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final TextView tvStepYear;

  private ItemCompanyStepBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linYear,
      @NonNull RelativeLayout relRoot, @NonNull TextView tvStepYear) {
    this.rootView = rootView;
    this.linYear = linYear;
    this.relRoot = relRoot;
    this.tvStepYear = tvStepYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching happens below, only when asked for, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_company_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyStepBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup writes id first. If rel_root is missing, the block exits with id set to
    // R.id.rel_root, and the lin_year view already found is discarded.
    missingId: {
      id = R.id.lin_year;
      LinearLayout linYear = ViewBindings.findChildViewById(rootView, id);
      if (linYear == null) {
        break missingId;
      }

      id = R.id.rel_root;
      RelativeLayout relRoot = ViewBindings.findChildViewById(rootView, id);
      if (relRoot == null) {
        break missingId;
      }

      id = R.id.tv_step_year;
      TextView tvStepYear = ViewBindings.findChildViewById(rootView, id);
      if (tvStepYear == null) {
        break missingId;
      }

      // This runs only once all three lookups succeed. A root that is not a LinearLayout still
      // throws ClassCastException here.
      return new ItemCompanyStepBinding((LinearLayout) rootView, linYear, relRoot, tvStepYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
