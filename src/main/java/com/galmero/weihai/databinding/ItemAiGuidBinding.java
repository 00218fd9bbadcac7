/*
 * Binds the item_ai_guid layout: a LinearLayout root containing an ImageView, an inner
 * LinearLayout, a TextView and a ConstraintLayout. inflate builds the tree and delegates to bind.
 * bind resolves the four children by ID and returns them as final fields, or throws naming the
 * first absent one. Callers that already hold an inflated tree can call bind directly and get the
 * same checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class ItemAiGuidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * This is a separate LinearLayout found by ID below the root, not the root itself.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ConstraintLayout viewTips;

  private ItemAiGuidBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRefresh,
      @NonNull LinearLayout llContent, @NonNull TextView tvTips,
      @NonNull ConstraintLayout viewTips) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.llContent = llContent;
    this.tvTips = tvTips;
    this.viewTips = viewTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiGuidBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout params from the XML root are not applied to the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_guid, parent, false);
    // A true attachToParent needs a non-null parent, since the detached root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiGuidBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first null, so with iv_refresh and view_tips both absent only
      // iv_refresh is reported.
      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_tips;
      ConstraintLayout viewTips = ViewBindings.findChildViewById(rootView, id);
      if (viewTips == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after all
      // four children were found.
      return new ItemAiGuidBinding((LinearLayout) rootView, ivRefresh, llContent, tvTips, viewTips);
    }
    // Converts the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
