/*
 * Gives typed access to the item_conversation_feedback_send_layout view tree: a RelativeLayout
 * root with five required children, namely a ShapeTextView, two TextViews, a RoundedImageView and
 * a ShapeImageView. An instance comes from either inflate overload or from bind on an existing
 * tree, and all of these paths go through bind. Its lookups match the receive-layout binding apart
 * from the side views, which use the rightIv and rightTv ids.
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

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class ItemConversationFeedbackSendLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView contentTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final ShapeImageView rightIv;

  @NonNull
  public final TextView rightTv;

  private ItemConversationFeedbackSendLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView contentTv, @NonNull TextView dateTv, @NonNull RoundedImageView iv,
      @NonNull ShapeImageView rightIv, @NonNull TextView rightTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.dateTv = dateTv;
    this.iv = iv;
    this.rightIv = rightIv;
    this.rightTv = rightTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationFeedbackSendLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationFeedbackSendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, comes back because attachToRoot is false; parent only
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_conversation_feedback_send_layout, parent, false);
    // Calling with true and a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go contentTv, dateTv, iv, rightIv, rightTv; if dateTv is absent, the second lookup
   * breaks out and the error names dateTv even when later ids are also missing.
   */
  @NonNull
  public static ItemConversationFeedbackSendLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contentTv;
      ShapeTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundedImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ShapeImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.rightTv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemConversationFeedbackSendLayoutBinding((RelativeLayout) rootView, contentTv,
          dateTv, iv, rightIv, rightTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
