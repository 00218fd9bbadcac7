/*
 * Binds item_task_record_header_layout: two TextViews, prefixTv and scTv, and a RollingNumberView,
 * scoreTv, under a LinearLayout root. inflate creates the views, with or without a parent, and
 * bind finds the three ids in order below the root, building the binding only when all are found
 * and otherwise throwing a NullPointerException that names the first id missing.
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
import com.galmero.weihai.coupon.RollingNumberView;

/**
 * Typed handles for the views with ids in R.layout.item_task_record_header_layout. Instances come only from bind,
 * which fails unless every view is found.
 */
public final class ItemTaskRecordHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView prefixTv;

  @NonNull
  public final TextView scTv;

  /**
   * Typed as the app's RollingNumberView, so bind requires the view under scoreTv to be of that
   * class.
   */
  @NonNull
  public final RollingNumberView scoreTv;

  private ItemTaskRecordHeaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView prefixTv, @NonNull TextView scTv, @NonNull RollingNumberView scoreTv) {
    this.rootView = rootView;
    this.prefixTv = prefixTv;
    this.scTv = scTv;
    this.scoreTv = scoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskRecordHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskRecordHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root afterwards means bind always receives this layout's own
    // root, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.item_task_record_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskRecordHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.prefixTv;
      TextView prefixTv = ViewBindings.findChildViewById(rootView, id);
      if (prefixTv == null) {
        break missingId;
      }

      id = R.id.scTv;
      TextView scTv = ViewBindings.findChildViewById(rootView, id);
      if (scTv == null) {
        break missingId;
      }

      id = R.id.scoreTv;
      // findChildViewById is generic, so the cast to RollingNumberView happens on this assignment;
      // a view of another class under scoreTv throws ClassCastException here instead of breaking
      // out.
      RollingNumberView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      return new ItemTaskRecordHeaderLayoutBinding((LinearLayout) rootView, prefixTv, scTv, scoreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
