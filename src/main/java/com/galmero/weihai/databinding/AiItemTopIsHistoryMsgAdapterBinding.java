/*
 * Wraps the ai_item_top_is_history_msg_adapter layout: a RelativeLayout root with one TextView
 * under id tv_topIsHistory. inflate builds the tree, optionally adds it to a parent, and passes it
 * to bind. bind returns the binding only when that TextView is found.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class AiItemTopIsHistoryMsgAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTopIsHistory;

  /**
   * Private; bind calls it only after tvTopIsHistory has been found, so neither field is ever
   * null.
   */
  private AiItemTopIsHistoryMsgAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTopIsHistory) {
    this.rootView = rootView;
    this.tvTopIsHistory = tvTopIsHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiItemTopIsHistoryMsgAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiItemTopIsHistoryMsgAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this RelativeLayout rather than parent; a
    // non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.ai_item_top_is_history_msg_adapter, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiItemTopIsHistoryMsgAdapterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.tv_topIsHistory;
      TextView tvTopIsHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTopIsHistory == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or the cast throws ClassCastException.
      return new AiItemTopIsHistoryMsgAdapterBinding((RelativeLayout) rootView, tvTopIsHistory);
    }
    // With a single lookup, id here can only be tv_topIsHistory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
