/*
 * Binds the views of layout_serice_purchase_popup under a ShapeConstraintLayout root: a
 * ShapeTextView, an ImageView, three TextViews and a RecyclerView. Instances come from inflate,
 * which builds the layout and forwards its root, or from bind on an existing root. bind resolves
 * the six children in order and returns a binding only when all are found. Otherwise it throws,
 * naming the first missing ID.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

/**
 * R.layout.layout_serice_purchase_popup
 */
public final class LayoutSericePurchasePopupBinding implements ViewBinding {
  /**
   * Typed as ShapeConstraintLayout, so getRoot can return that type and callers need no further
   * cast.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView botTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView priceTv;

  /**
   * Only the view is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sufTv;

  @NonNull
  public final TextView titleTv;

  private LayoutSericePurchasePopupBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView botTv, @NonNull ImageView closeIv, @NonNull TextView priceTv,
      @NonNull RecyclerView recyclerView, @NonNull TextView sufTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.botTv = botTv;
    this.closeIv = closeIv;
    this.priceTv = priceTv;
    this.recyclerView = recyclerView;
    this.sufTv = sufTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSericePurchasePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSericePurchasePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself. The optional parent
    // only provides layout params, and attaching happens in the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_serice_purchase_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSericePurchasePopupBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, at a break, it names the view that failed.
    int id;
    missingId: {
      // Order decides the error. If botTv, closeIv and priceTv are found but recyclerView is not,
      // the message names recyclerView, and sufTv and titleTv are never looked up.
      id = R.id.botTv;
      ShapeTextView botTv = ViewBindings.findChildViewById(rootView, id);
      if (botTv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sufTv;
      TextView sufTv = ViewBindings.findChildViewById(rootView, id);
      if (sufTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ShapeConstraintLayout.
      return new LayoutSericePurchasePopupBinding((ShapeConstraintLayout) rootView, botTv, closeIv,
          priceTv, recyclerView, sufTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
