/*
 * Wraps one item_feedback_img view: a LinearLayout root holding two ImageViews. inflate creates
 * the tree and delegates to bind. bind requires both ids to be present and otherwise throws with
 * the resource name of the first one missing.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class ItemFeedbackImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFeedback;

  /**
   * Spelled exactly as the id img_feedback_delelte it is looked up by, and callers must use this
   * exact name.
   */
  @NonNull
  public final ImageView imgFeedbackDelelte;

  private ItemFeedbackImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFeedback,
      @NonNull ImageView imgFeedbackDelelte) {
    this.rootView = rootView;
    this.imgFeedback = imgFeedback;
    this.imgFeedbackDelelte = imgFeedbackDelelte;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only shapes the layout params; a true attachToParent with
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_feedback_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackImgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If img_feedback is missing, the block exits before the second lookup, so only that first id
    // appears in the message.
    missingId: {
      id = R.id.img_feedback;
      ImageView imgFeedback = ViewBindings.findChildViewById(rootView, id);
      if (imgFeedback == null) {
        break missingId;
      }

      id = R.id.img_feedback_delelte;
      ImageView imgFeedbackDelelte = ViewBindings.findChildViewById(rootView, id);
      if (imgFeedbackDelelte == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ItemFeedbackImgBinding((LinearLayout) rootView, imgFeedback, imgFeedbackDelelte);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
