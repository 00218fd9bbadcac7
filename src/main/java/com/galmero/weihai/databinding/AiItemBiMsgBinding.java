/*
 * Inflates or wraps the ai_item_bi_msg layout and exposes its LinearLayout root and eleven child
 * views as final fields, one of them the project's TableView widget. Both inflate overloads hand
 * the inflated root to bind, which looks up each child by id in a fixed order and builds the
 * object only after all eleven lookups succeed. The first id not found ends the lookups and is
 * reported by resource name in a NullPointerException, so a binding with a null field is never
 * returned.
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
import com.galmero.weihai.widget.TableView;

public final class AiItemBiMsgBinding implements ViewBinding {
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
  public final LinearLayout llFeedback;

  @NonNull
  public final ShapeLinearLayout llReGenerate;

  @NonNull
  public final ShapeLinearLayout llStopChat;

  @NonNull
  public final LinearLayout llWebs;

  /**
   * Typed as the project's TableView, so the view under R.id.tableView must be of that class or a
   * subclass; otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final TableView tableView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStopChat;

  /**
   * Only bind calls this, after checking every argument against null.
   */
  private AiItemBiMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCopy,
      @NonNull ShapeImageView ivDislike, @NonNull ShapeImageView ivPraise,
      @NonNull ShapeLinearLayout llCopy, @NonNull LinearLayout llFeedback,
      @NonNull ShapeLinearLayout llReGenerate, @NonNull ShapeLinearLayout llStopChat,
      @NonNull LinearLayout llWebs, @NonNull TableView tableView, @NonNull TextView tvContent,
      @NonNull TextView tvStopChat) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivDislike = ivDislike;
    this.ivPraise = ivPraise;
    this.llCopy = llCopy;
    this.llFeedback = llFeedback;
    this.llReGenerate = llReGenerate;
    this.llStopChat = llStopChat;
    this.llWebs = llWebs;
    this.tableView = tableView;
    this.tvContent = tvContent;
    this.tvStopChat = tvStopChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiItemBiMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiItemBiMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added below if requested, so bind always gets the layout's root
    // rather than parent, which inflate would return when attaching.
    View root = inflater.inflate(R.layout.ai_item_bi_msg, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiItemBiMsgBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Same lookup order as the field list. For example, if ll_webs and tableView are both
      // absent, the break at ll_webs leaves id set to it, and that name appears in the message.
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

      id = R.id.ll_webs;
      LinearLayout llWebs = ViewBindings.findChildViewById(rootView, id);
      if (llWebs == null) {
        break missingId;
      }

      id = R.id.tableView;
      TableView tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_stopChat;
      TextView tvStopChat = ViewBindings.findChildViewById(rootView, id);
      if (tvStopChat == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root passed to bind is not a LinearLayout.
      return new AiItemBiMsgBinding((LinearLayout) rootView, ivCopy, ivDislike, ivPraise, llCopy,
          llFeedback, llReGenerate, llStopChat, llWebs, tableView, tvContent, tvStopChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
