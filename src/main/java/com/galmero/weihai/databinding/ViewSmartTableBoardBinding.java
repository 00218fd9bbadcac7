/*
 * Binds the table board layout's views to typed fields. inflate adds the layout's views straight
 * into a caller-supplied parent and then passes that parent to bind. bind looks up eleven required
 * child views by id in a fixed order, wraps the include_empty view in its own
 * IncludeBiEmptyBinding along the way, and builds an immutable holder. The first view it cannot
 * find stops the scan and becomes a NullPointerException naming that id.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bin.david.form.core.SmartTable;
import com.galmero.weihai.R;
import com.galmero.weihai.bi.view.BITitleView;
import com.galmero.weihai.widget.FilterView;

public final class ViewSmartTableBoardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FilterView filter;

  @NonNull
  public final ImageView imgSkeleton;

  /**
   * Holds a nested binding rather than the bare included view, so the included layout's children
   * are reached through its fields.
   */
  @NonNull
  public final IncludeBiEmptyBinding includeEmpty;

  @NonNull
  public final LinearLayout llDrill;

  @NonNull
  public final LinearLayout llTableAction;

  @NonNull
  public final ImageView rlDown;

  @NonNull
  public final ImageView rlUp;

  @NonNull
  public final HorizontalScrollView svDrill;

  @NonNull
  public final SmartTable<?> table;

  @NonNull
  public final BITitleView titleCl;

  @NonNull
  public final TextView tvCount;

  private ViewSmartTableBoardBinding(@NonNull View rootView, @NonNull FilterView filter,
      @NonNull ImageView imgSkeleton, @NonNull IncludeBiEmptyBinding includeEmpty,
      @NonNull LinearLayout llDrill, @NonNull LinearLayout llTableAction, @NonNull ImageView rlDown,
      @NonNull ImageView rlUp, @NonNull HorizontalScrollView svDrill, @NonNull SmartTable<?> table,
      @NonNull BITitleView titleCl, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.filter = filter;
    this.imgSkeleton = imgSkeleton;
    this.includeEmpty = includeEmpty;
    this.llDrill = llDrill;
    this.llTableAction = llTableAction;
    this.rlDown = rlDown;
    this.rlUp = rlUp;
    this.svDrill = svDrill;
    this.table = table;
    this.titleCl = titleCl;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmartTableBoardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check still runs because @NonNull is not enforced at runtime; without a parent, the
    // inflated views would have no container for bind to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent and returns parent, so the result is
    // ignored and parent itself is searched and kept as the root.
    inflater.inflate(R.layout.view_smart_table_board, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSmartTableBoardBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup fails it still holds the id that failed,
    // ready for the message after the block.
    int id;
    // Each break jumps past the return to the throw below; the return is reached only when all
    // eleven lookups succeed.
    missingId: {
      id = R.id.filter;
      FilterView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.img_skeleton;
      ImageView imgSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (imgSkeleton == null) {
        break missingId;
      }

      id = R.id.include_empty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // The include is bound before the later lookups run, so if this nested bind throws, the
      // views after it are never searched.
      IncludeBiEmptyBinding binding_includeEmpty = IncludeBiEmptyBinding.bind(includeEmpty);

      id = R.id.ll_drill;
      LinearLayout llDrill = ViewBindings.findChildViewById(rootView, id);
      if (llDrill == null) {
        break missingId;
      }

      id = R.id.ll_table_action;
      LinearLayout llTableAction = ViewBindings.findChildViewById(rootView, id);
      if (llTableAction == null) {
        break missingId;
      }

      id = R.id.rl_down;
      ImageView rlDown = ViewBindings.findChildViewById(rootView, id);
      if (rlDown == null) {
        break missingId;
      }

      id = R.id.rl_up;
      ImageView rlUp = ViewBindings.findChildViewById(rootView, id);
      if (rlUp == null) {
        break missingId;
      }

      id = R.id.sv_drill;
      HorizontalScrollView svDrill = ViewBindings.findChildViewById(rootView, id);
      if (svDrill == null) {
        break missingId;
      }

      id = R.id.table;
      SmartTable<?> table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.titleCl;
      BITitleView titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new ViewSmartTableBoardBinding(rootView, filter, imgSkeleton, binding_includeEmpty,
          llDrill, llTableAction, rlDown, rlUp, svDrill, table, titleCl, tvCount);
    }
    // For example, if filter is found but img_skeleton is not, id is R.id.img_skeleton, and
    // getResourceName returns its full "package:id/img_skeleton" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
