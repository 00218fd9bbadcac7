/*
 * Gives typed access to the item_conversation_feedback_receive_layout view tree: a RelativeLayout
 * root with five required children, namely a ShapeTextView, two TextViews, a RoundedImageView and
 * a ShapeImageView. Callers get an instance from either inflate overload or from bind on an
 * existing tree. Every path goes through bind, which checks each child id in a fixed order. The
 * lookups match the send-layout binding except that the side views use the leftIv and leftTv ids.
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

public final class ItemConversationFeedbackReceiveLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView contentTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final ShapeImageView leftIv;

  @NonNull
  public final TextView leftTv;

  private ItemConversationFeedbackReceiveLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView contentTv, @NonNull TextView dateTv, @NonNull RoundedImageView iv,
      @NonNull ShapeImageView leftIv, @NonNull TextView leftTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.dateTv = dateTv;
    this.iv = iv;
    this.leftIv = leftIv;
    this.leftTv = leftTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationFeedbackReceiveLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationFeedbackReceiveLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root itself; true would return parent
    // instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_conversation_feedback_receive_layout, parent, false);
    // A null parent with true reaches addView and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks contentTv, dateTv, iv, leftIv and leftTv in that order and stops at the first lookup
   * that returns null; with only leftTv absent, four lookups succeed and the exception names
   * leftTv.
   */
  @NonNull
  public static ItemConversationFeedbackReceiveLayoutBinding bind(@NonNull View rootView) {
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

      id = R.id.leftIv;
      ShapeImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.leftTv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      return new ItemConversationFeedbackReceiveLayoutBinding((RelativeLayout) rootView, contentTv,
          dateTv, iv, leftIv, leftTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
