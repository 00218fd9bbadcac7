/*
 * Binds R.layout.layout_lecai_tree_pop to typed fields. The root is a ShapeConstraintLayout. Its
 * children are two LinearLayouts, a ShapeLinearLayout, two ShapeTextViews, an EditText, an
 * ImageView, a RecyclerView, a HorizontalScrollView and a TextView. inflate produces the tree and
 * passes it to bind, which resolves the ten children by ID in a fixed order. The private
 * constructor is called only when all ten are found, so a binding never holds a partial set of
 * views.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class LayoutLecaiTreePopBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ShapeTextView btnConfirm;

  @NonNull
  public final ShapeTextView btnReset;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llDrill;

  @NonNull
  public final ShapeLinearLayout search;

  @NonNull
  public final HorizontalScrollView svDrill;

  @NonNull
  public final TextView tvTitle;

  private LayoutLecaiTreePopBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull LinearLayout bottom, @NonNull ShapeTextView btnConfirm,
      @NonNull ShapeTextView btnReset, @NonNull EditText etSearch, @NonNull ImageView imgDel,
      @NonNull RecyclerView list, @NonNull LinearLayout llDrill,
      @NonNull ShapeLinearLayout search, @NonNull HorizontalScrollView svDrill,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.etSearch = etSearch;
    this.imgDel = imgDel;
    this.list = list;
    this.llDrill = llDrill;
    this.search = search;
    this.svDrill = svDrill;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLecaiTreePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLecaiTreePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still applying parent's
    // layout parameters. The addView below attaches it only on request, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_lecai_tree_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLecaiTreePopBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step stores the ID in id before looking it up, so a break carries the failing ID out of
    // the block. If btn_reset and list are both absent, btn_reset is reported because it is
    // checked first.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ShapeTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      ShapeTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.list;
      // list must be a RecyclerView or a subclass. A different view type under R.id.list throws
      // ClassCastException here rather than reaching the missing-ID path.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_drill;
      LinearLayout llDrill = ViewBindings.findChildViewById(rootView, id);
      if (llDrill == null) {
        break missingId;
      }

      id = R.id.search;
      ShapeLinearLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // sv_drill and ll_drill are each looked up from the root rather than one inside the other,
      // so each only needs to be somewhere among the root's descendants.
      id = R.id.sv_drill;
      HorizontalScrollView svDrill = ViewBindings.findChildViewById(rootView, id);
      if (svDrill == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ShapeConstraintLayout; any other root fails with
      // ClassCastException after all lookups have passed.
      return new LayoutLecaiTreePopBinding((ShapeConstraintLayout) rootView, bottom, btnConfirm,
          btnReset, etSearch, imgDel, list, llDrill, search, svDrill, tvTitle);
    }
    // The numeric ID is turned into its package:type/entry name for the message. A missing search
    // box therefore yields a message ending in id/et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
