/*
 * Binds the item_notify_no_pic layout, a LinearLayout root with ten child views: a
 * RoundedImageView, a RelativeLayout, an ImageView, a nested LinearLayout and six TextViews.
 * inflate creates the tree and passes it to bind, the only path to the private constructor. bind
 * searches for the ten ids in a fixed order and builds the binding only when every one is present.
 * Otherwise it throws an exception naming the first absent id.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class ItemNotifyNoPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every view field here, final and never null on a built instance.
   */
  @NonNull
  public final RoundedImageView feedbackIv;

  @NonNull
  public final RelativeLayout feedbackRl;

  @NonNull
  public final ImageView ivReadStatus;

  /**
   * Typed as a LinearLayout like the root, but it is a separate child found by rel_type, not the
   * root itself.
   */
  @NonNull
  public final LinearLayout relType;

  @NonNull
  public final TextView replyTv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ItemNotifyNoPicBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView feedbackIv, @NonNull RelativeLayout feedbackRl,
      @NonNull ImageView ivReadStatus, @NonNull LinearLayout relType, @NonNull TextView replyTv,
      @NonNull TextView tvContent, @NonNull TextView tvSendTime, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.feedbackIv = feedbackIv;
    this.feedbackRl = feedbackRl;
    this.ivReadStatus = ivReadStatus;
    this.relType = relType;
    this.replyTv = replyTv;
    this.tvContent = tvContent;
    this.tvSendTime = tvSendTime;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotifyNoPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotifyNoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches with addView only on request; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_notify_no_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotifyNoPicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Example: if only tv_time is missing, the first seven lookups succeed and id is set to
    // R.id.tv_time. The break then fires, and tv_title and tv_type are never looked up.
    missingId: {
      id = R.id.feedbackIv;
      RoundedImageView feedbackIv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackIv == null) {
        break missingId;
      }

      id = R.id.feedbackRl;
      RelativeLayout feedbackRl = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRl == null) {
        break missingId;
      }

      id = R.id.iv_read_status;
      ImageView ivReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivReadStatus == null) {
        break missingId;
      }

      id = R.id.rel_type;
      LinearLayout relType = ViewBindings.findChildViewById(rootView, id);
      if (relType == null) {
        break missingId;
      }

      id = R.id.replyTv;
      TextView replyTv = ViewBindings.findChildViewById(rootView, id);
      if (replyTv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Every lookup above passed, so all ten arguments are non-null; the root cast throws
      // ClassCastException for a root that is not a LinearLayout.
      return new ItemNotifyNoPicBinding((LinearLayout) rootView, feedbackIv, feedbackRl,
          ivReadStatus, relType, replyTv, tvContent, tvSendTime, tvTime, tvTitle, tvType);
    }
    // getResourceName turns the stored id into a package:id/entry string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
