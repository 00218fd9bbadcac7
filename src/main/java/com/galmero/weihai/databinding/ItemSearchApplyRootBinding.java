/*
 * Binds a grouped section of application search results: a LinearLayout root with a title row
 * (icon, type label, "all" text, "more" container) and a nested recycler list for the entries.
 * Callers get the view from inflate or pass an existing one to bind. bind finds the six children
 * in order and throws if any is absent, so every public field is non-null once a binding is
 * returned.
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

public final class ItemSearchApplyRootBinding implements ViewBinding {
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

  /**
   * The binding only holds this list; callers set its adapter and layout manager.
   */
  @NonNull
  public final FixedNestedRecyclerView rvApply;

  @NonNull
  public final TextView tvType;

  private ItemSearchApplyRootBinding(@NonNull LinearLayout rootView, @NonNull TextView allTv,
      @NonNull RoundedImageView ivIcon, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout relMore, @NonNull FixedNestedRecyclerView rvApply,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.allTv = allTv;
    this.ivIcon = ivIcon;
    this.llTitle = llTitle;
    this.relMore = relMore;
    this.rvApply = rvApply;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchApplyRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchApplyRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the section's own root rather than the parent,
    // which bind requires.
    View root = inflater.inflate(R.layout.item_search_apply_root, parent, false);
    // Requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchApplyRootBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first absent child breaks out with id still set to that child's id, and the remaining
    // lookups are skipped.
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

      id = R.id.rv_apply;
      FixedNestedRecyclerView rvApply = ViewBindings.findChildViewById(rootView, id);
      if (rvApply == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a different root type throws ClassCastException
      // instead of the missing-view error.
      return new ItemSearchApplyRootBinding((LinearLayout) rootView, allTv, ivIcon, llTitle,
          relMore, rvApply, tvType);
    }
    // Converts the numeric id into its resource name so the message shows which view the layout
    // lacks, for example rv_apply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
