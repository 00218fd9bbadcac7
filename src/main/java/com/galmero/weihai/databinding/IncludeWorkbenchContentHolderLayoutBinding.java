/*
 * Binds the include_workbench_content_holder_layout tree to its LinearLayout root and three
 * descendants: a LinearLayout with the id root, a ShapeLinearLayout and a TextView. inflate
 * creates the tree and defers to bind, which throws naming the first id it cannot find.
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

public final class IncludeWorkbenchContentHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id root beneath rootView, so it is a different view from getRoot(), not the same
   * object.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ShapeLinearLayout sllContainer;

  @NonNull
  public final TextView tvTitle;

  private IncludeWorkbenchContentHolderLayoutBinding(@NonNull LinearLayout rootView,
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
  public static IncludeWorkbenchContentHolderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWorkbenchContentHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local root here is the whole inflated tree and is unrelated to the field of the same
    // name. attach is left false so bind gets that tree rather than parent.
    View root = inflater.inflate(R.layout.include_workbench_content_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWorkbenchContentHolderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The search starts at rootView's children, so the layout root never matches R.id.root even
      // if it carries that id.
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

      return new IncludeWorkbenchContentHolderLayoutBinding((LinearLayout) rootView, root,
          sllContainer, tvTitle);
    }
    // For example, with root found but sll_container missing, the message ends in
    // id/sll_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
