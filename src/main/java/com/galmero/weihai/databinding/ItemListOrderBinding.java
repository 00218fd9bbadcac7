/*
 * Binds the item_list_order layout to seven TextView fields under a LinearLayout root. Both
 * inflate overloads end in bind, which looks up the children in a fixed order and stops at the
 * first one it cannot find. A holder is only returned when all seven were found, so callers can
 * use every field without null checks. getRoot returns the root that bind received, cast to
 * LinearLayout.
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

import com.galmero.weihai.R;

public final class ItemListOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkTv;

  @NonNull
  public final TextView timesTv;

  @NonNull
  public final TextView tvOrderAmout;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, which has already checked all seven TextViews against null.
   */
  private ItemListOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView checkTv,
      @NonNull TextView timesTv, @NonNull TextView tvOrderAmout, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkTv = checkTv;
    this.timesTv = timesTv;
    this.tvOrderAmout = tvOrderAmout;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied as layout params at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_list_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListOrderBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.checkTv;
      // Lookups search only the subtree under rootView, so the same id used in other layouts does
      // not interfere; if this layout repeated an id, the first match found would be used.
      TextView checkTv = ViewBindings.findChildViewById(rootView, id);
      if (checkTv == null) {
        break missingId;
      }

      id = R.id.timesTv;
      TextView timesTv = ViewBindings.findChildViewById(rootView, id);
      if (timesTv == null) {
        break missingId;
      }

      id = R.id.tv_order_amout;
      TextView tvOrderAmout = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmout == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's root element to be that type, otherwise
      // ClassCastException follows the successful lookups.
      return new ItemListOrderBinding((LinearLayout) rootView, checkTv, timesTv, tvOrderAmout,
          tvOrderNo, tvOrderStatus, tvOrderTime, tvTitle);
    }
    // Reports just one id, the first missing in this order; e.g. with checkTv present but timesTv
    // and tv_title missing, the message names timesTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
