/*
 * Holds typed references to the filter-list pop-up's ShapeLinearLayout root and six children,
 * among them a RecyclerView and two ShapeTextView buttons. A caller can either inflate a fresh
 * copy or bind to a view tree it already has. Both routes meet in bind, which checks each child in
 * a fixed order and throws on the first one missing. The fields are final, so one binding always
 * refers to one view tree.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class PopFilterListViewBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, which returns the ShapeLinearLayout type directly.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ShapeTextView stvBtnConfirm;

  @NonNull
  public final ShapeTextView stvBtnReset;

  @NonNull
  public final TextView tvTitle;

  private PopFilterListViewBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LinearLayout bottom, @NonNull ImageView close, @NonNull RecyclerView rvList,
      @NonNull ShapeTextView stvBtnConfirm, @NonNull ShapeTextView stvBtnReset,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.close = close;
    this.rvList = rvList;
    this.stvBtnConfirm = stvBtnConfirm;
    this.stvBtnReset = stvBtnReset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFilterListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFilterListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.pop_filter_list_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFilterListViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // Only the view is stored; no adapter or layout manager is set in this class, so the caller
      // must supply them before any rows appear.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.stv_btn_confirm;
      ShapeTextView stvBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (stvBtnConfirm == null) {
        break missingId;
      }

      id = R.id.stv_btn_reset;
      ShapeTextView stvBtnReset = ViewBindings.findChildViewById(rootView, id);
      if (stvBtnReset == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ShapeLinearLayout; any other type throws
      // ClassCastException after all six lookups have passed.
      return new PopFilterListViewBinding((ShapeLinearLayout) rootView, bottom, close, rvList,
          stvBtnConfirm, stvBtnReset, tvTitle);
    }
    // For example, if stv_btn_reset is missing, bottom, close, rv_list and stv_btn_confirm are
    // found first. id is left as R.id.stv_btn_reset, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
