/*
 * Binds include_mine_workbench_content_holder_layout: a LinearLayout root holding a nested
 * LinearLayout, a ShapeLinearLayout container and a title TextView. inflate creates the tree and
 * hands it to bind. bind resolves the three children by ID before the private constructor stores
 * them in final fields.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.galmero.weihai.R;

public final class IncludeMineWorkbenchContentHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the ID root among the children of rootView, so it is held separately from the
   * view getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ShapeLinearLayout sllContainer;

  @NonNull
  public final TextView tvTitle;

  private IncludeMineWorkbenchContentHolderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull ShapeLinearLayout sllContainer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.root = root;
    this.sllContainer = sllContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMineWorkbenchContentHolderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the returned view is the layout root, not parent. addView then
   * attaches it when asked, which needs a non-null parent.
   */
  @NonNull
  public static IncludeMineWorkbenchContentHolderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_mine_workbench_content_holder_layout, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries root, sll_container and tv_title in that order. A missing view leaves the labelled block
   * with id still set to its ID; if only tv_title is absent, for example, the exception names
   * tv_title.
   */
  @NonNull
  public static IncludeMineWorkbenchContentHolderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.sll_container;
      ShapeLinearLayout sllContainer = ViewBindings.findChildViewById(rootView, id);
      if (sllContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new IncludeMineWorkbenchContentHolderLayoutBinding((LinearLayout) rootView, root,
          sllContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
