/*
 * Binds the instruct pop-up, rooted at a RelativeLayout, to nine child views plus two included
 * sub-layouts that get their own binding objects. bind walks the children in a fixed order. For
 * each include, it first finds the include's root by ID, then calls that layout's own bind on it,
 * so the nested bindings are built inside this one. The private constructor runs only when every
 * lookup succeeds, and all its final fields then point into a single view tree.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;
import com.galmero.weihai.widget.GradientTextView;

public final class PopInstructBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flList;

  @NonNull
  public final GradientTextView ghtvTitle;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCloseInstruct;

  /**
   * Wraps an included layout; its views are reached through this object, not as fields of this
   * binding.
   */
  @NonNull
  public final LayoutInstructEmptyBinding layoutInstructEmpty;

  /**
   * A second, separate included layout with its own binding type; it is independent of
   * layoutInstructEmpty.
   */
  @NonNull
  public final LayoutRecommendInstructEmptyBinding layoutRecommendInstructEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeFrameLayout sflBg;

  @NonNull
  public final ShapeRelativeLayout srlCreateInstruct;

  @NonNull
  public final ShapeTextView stvMyInstruct;

  @NonNull
  public final ShapeTextView tvCreateInstruct;

  private PopInstructBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flList,
      @NonNull GradientTextView ghtvTitle, @NonNull ImageView ivBg,
      @NonNull ImageView ivCloseInstruct, @NonNull LayoutInstructEmptyBinding layoutInstructEmpty,
      @NonNull LayoutRecommendInstructEmptyBinding layoutRecommendInstructEmpty,
      @NonNull RecyclerView recyclerView, @NonNull ShapeFrameLayout sflBg,
      @NonNull ShapeRelativeLayout srlCreateInstruct, @NonNull ShapeTextView stvMyInstruct,
      @NonNull ShapeTextView tvCreateInstruct) {
    this.rootView = rootView;
    this.flList = flList;
    this.ghtvTitle = ghtvTitle;
    this.ivBg = ivBg;
    this.ivCloseInstruct = ivCloseInstruct;
    this.layoutInstructEmpty = layoutInstructEmpty;
    this.layoutRecommendInstructEmpty = layoutRecommendInstructEmpty;
    this.recyclerView = recyclerView;
    this.sflBg = sflBg;
    this.srlCreateInstruct = srlCreateInstruct;
    this.stvMyInstruct = stvMyInstruct;
    this.tvCreateInstruct = tvCreateInstruct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopInstructBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopInstructBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The attach flag passed here is always false, so the inflated root, not the parent, is passed
    // to bind.
    View root = inflater.inflate(R.layout.pop_instruct, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopInstructBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fl_list;
      FrameLayout flList = ViewBindings.findChildViewById(rootView, id);
      if (flList == null) {
        break missingId;
      }

      id = R.id.ghtv_title;
      GradientTextView ghtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ghtvTitle == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_closeInstruct;
      ImageView ivCloseInstruct = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseInstruct == null) {
        break missingId;
      }

      id = R.id.layout_instruct_empty;
      // Looked up as a plain View because only the include's root is needed here; the nested bind
      // resolves its typed children.
      View layoutInstructEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstructEmpty == null) {
        break missingId;
      }
      // The nested bind can throw its own NullPointerException for a view missing inside the
      // include. That message names the inner ID, not one of this layout's IDs, and the lookups
      // after this point never run.
      LayoutInstructEmptyBinding binding_layoutInstructEmpty = LayoutInstructEmptyBinding.bind(layoutInstructEmpty);

      id = R.id.layout_recommend_instruct_empty;
      View layoutRecommendInstructEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendInstructEmpty == null) {
        break missingId;
      }
      // Same pattern for the second include. A failure here happens after the first nested binding
      // was built; that binding is a local and is dropped along with the exception.
      LayoutRecommendInstructEmptyBinding binding_layoutRecommendInstructEmpty = LayoutRecommendInstructEmptyBinding.bind(layoutRecommendInstructEmpty);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sfl_bg;
      ShapeFrameLayout sflBg = ViewBindings.findChildViewById(rootView, id);
      if (sflBg == null) {
        break missingId;
      }

      id = R.id.srl_createInstruct;
      ShapeRelativeLayout srlCreateInstruct = ViewBindings.findChildViewById(rootView, id);
      if (srlCreateInstruct == null) {
        break missingId;
      }

      id = R.id.stv_myInstruct;
      ShapeTextView stvMyInstruct = ViewBindings.findChildViewById(rootView, id);
      if (stvMyInstruct == null) {
        break missingId;
      }

      id = R.id.tv_createInstruct;
      ShapeTextView tvCreateInstruct = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateInstruct == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, or ClassCastException is thrown after
      // every lookup has passed.
      return new PopInstructBinding((RelativeLayout) rootView, flList, ghtvTitle, ivBg,
          ivCloseInstruct, binding_layoutInstructEmpty, binding_layoutRecommendInstructEmpty,
          recyclerView, sflBg, srlCreateInstruct, stvMyInstruct, tvCreateInstruct);
    }
    // For example, if srl_createInstruct is absent, the eight lookups before it pass and both
    // nested binds finish. id is then R.id.srl_createInstruct, and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
