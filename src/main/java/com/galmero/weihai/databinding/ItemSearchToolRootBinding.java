/*
 * Holds typed references to six views of the item_search_tool_root layout, among them a
 * RoundedImageView and a FixedNestedRecyclerView, under a LinearLayout root. Both inflate
 * overloads inflate without attaching, add the root to the parent only if asked, then call bind.
 * bind looks up each child in a fixed order and throws a NullPointerException naming the first
 * missing ID; otherwise it fills the public final fields through the private constructor.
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

public final class ItemSearchToolRootBinding implements ViewBinding {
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
   * Typed as FixedNestedRecyclerView, so the element in the layout must be that class or a
   * subclass; otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final FixedNestedRecyclerView rvTool;

  @NonNull
  public final TextView tvType;

  private ItemSearchToolRootBinding(@NonNull LinearLayout rootView, @NonNull TextView allTv,
      @NonNull RoundedImageView ivIcon, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout relMore, @NonNull FixedNestedRecyclerView rvTool,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.allTv = allTv;
    this.ivIcon = ivIcon;
    this.llTitle = llTitle;
    this.relMore = relMore;
    this.rvTool = rvTool;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchToolRootBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching: the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchToolRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters be built for that container even when it is
    // not attached; attaching with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_search_tool_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchToolRootBinding bind(@NonNull View rootView) {
    int id;
    // Every id assignment comes before its lookup, so breaking out leaves the missing view's ID in
    // id for the error built after the block.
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

      id = R.id.rv_tool;
      FixedNestedRecyclerView rvTool = ViewBindings.findChildViewById(rootView, id);
      if (rvTool == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed, so a wrong root type shows up as a
      // ClassCastException, not as a missing view.
      return new ItemSearchToolRootBinding((LinearLayout) rootView, allTv, ivIcon, llTitle,
          relMore, rvTool, tvType);
    }
    // getResourceName itself throws Resources.NotFoundException if the ID has no entry, which
    // would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
