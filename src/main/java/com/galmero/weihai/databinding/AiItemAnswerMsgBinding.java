/*
 * Inflates the ai_item_answer_msg layout, or wraps one already inflated, and exposes its root
 * LinearLayout plus eleven child views as final fields. Both inflate overloads end in bind, which
 * looks up each child by id in a fixed order and constructs the object only once all eleven are
 * found, so a caller never receives a partly filled instance. If any child is absent, bind throws
 * a NullPointerException naming the resource of the first id in that order that failed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.galmero.weihai.R;

public final class AiItemAnswerMsgBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot as a LinearLayout; bind casts the given view to
   * this type, so a root of any other class fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ShapeImageView ivDislike;

  @NonNull
  public final ShapeImageView ivPraise;

  @NonNull
  public final ShapeLinearLayout llCopy;

  @NonNull
  public final LinearLayout llDoc;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final ShapeLinearLayout llReGenerate;

  @NonNull
  public final ShapeLinearLayout llStopChat;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDoc;

  @NonNull
  public final TextView tvStopChat;

  /**
   * Private, so bind is the only way to get an instance; it stores the views as given and does no
   * checks of its own.
   */
  private AiItemAnswerMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCopy,
      @NonNull ShapeImageView ivDislike, @NonNull ShapeImageView ivPraise,
      @NonNull ShapeLinearLayout llCopy, @NonNull LinearLayout llDoc,
      @NonNull LinearLayout llFeedback, @NonNull ShapeLinearLayout llReGenerate,
      @NonNull ShapeLinearLayout llStopChat, @NonNull TextView tvContent, @NonNull TextView tvDoc,
      @NonNull TextView tvStopChat) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivDislike = ivDislike;
    this.ivPraise = ivPraise;
    this.llCopy = llCopy;
    this.llDoc = llDoc;
    this.llFeedback = llFeedback;
    this.llReGenerate = llReGenerate;
    this.llStopChat = llStopChat;
    this.tvContent = tvContent;
    this.tvDoc = tvDoc;
    this.tvStopChat = tvStopChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiItemAnswerMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiItemAnswerMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching and then adds the root by hand. The
    // parent still supplies layout params, and bind receives the layout's own root rather than the
    // parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.ai_item_answer_msg, parent, false);
    // A true attachToParent requires a non-null parent; with parent null this addView call throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiItemAnswerMsgBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing only the first is
      // reported. For example, with iv_copy and tv_doc both absent, id still holds iv_copy at the
      // break and the message names it.
      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_dislike;
      ShapeImageView ivDislike = ViewBindings.findChildViewById(rootView, id);
      if (ivDislike == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      ShapeImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      ShapeLinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_doc;
      LinearLayout llDoc = ViewBindings.findChildViewById(rootView, id);
      if (llDoc == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_reGenerate;
      ShapeLinearLayout llReGenerate = ViewBindings.findChildViewById(rootView, id);
      if (llReGenerate == null) {
        break missingId;
      }

      id = R.id.ll_stopChat;
      ShapeLinearLayout llStopChat = ViewBindings.findChildViewById(rootView, id);
      if (llStopChat == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_doc;
      TextView tvDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvDoc == null) {
        break missingId;
      }

      id = R.id.tv_stopChat;
      TextView tvStopChat = ViewBindings.findChildViewById(rootView, id);
      if (tvStopChat == null) {
        break missingId;
      }

      return new AiItemAnswerMsgBinding((LinearLayout) rootView, ivCopy, ivDislike, ivPraise,
          llCopy, llDoc, llFeedback, llReGenerate, llStopChat, tvContent, tvDoc, tvStopChat);
    }
    // Converts the numeric id held at the break into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
