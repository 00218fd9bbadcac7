/*
 * Inflates or wraps the ai_item_clean_history_msg_adapter layout and exposes its RelativeLayout
 * root and a single TextView child. Both inflate overloads route through bind, which either finds
 * the TextView and returns a binding or throws a NullPointerException naming the missing id.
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

public final class AiItemCleanHistoryMsgAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTopIsHistory;

  private AiItemCleanHistoryMsgAdapterBinding(@NonNull RelativeLayout rootView,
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
  public static AiItemCleanHistoryMsgAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiItemCleanHistoryMsgAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root even when parent is
    // given; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ai_item_clean_history_msg_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiItemCleanHistoryMsgAdapterBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_topIsHistory;
      TextView tvTopIsHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTopIsHistory == null) {
        break missingId;
      }

      // Reached only once tv_topIsHistory is found; the cast requires the root to be a
      // RelativeLayout, or a ClassCastException is thrown.
      return new AiItemCleanHistoryMsgAdapterBinding((RelativeLayout) rootView, tvTopIsHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
