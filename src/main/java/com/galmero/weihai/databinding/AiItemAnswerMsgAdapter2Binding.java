/*
 * Binds the children of the ai_item_answer_msg_adapter2 layout to typed final fields, so callers
 * can reach each view without looking it up again. An instance comes either from an inflate
 * overload, which inflates the layout and passes the new root to bind, or from handing an already
 * inflated root to bind directly. bind looks up 30 child ids in a fixed order and calls the
 * private constructor only when every lookup has found a view. The first id with no matching view
 * stops the search with a NullPointerException that names it. The root itself must be a
 * LinearLayout, because bind casts it to one.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;
import com.galmero.weihai.widget.DotLoadingView;
import com.galmero.weihai.widget.GradientHorizontalTextView;

/**
 * Holds the root plus one final reference per child that bind found. Each field is assigned once
 * in the constructor, and bind null-checks every view first, so no field is null for the life of
 * the instance.
 */
public final class AiItemAnswerMsgAdapter2Binding implements ViewBinding {
  /**
   * Returned by getRoot. It is the very view passed to bind, cast to LinearLayout, not a new
   * wrapper.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DotLoadingView dotLoadingView;

  @NonNull
  public final FrameLayout flDotLoadingView;

  @NonNull
  public final GradientHorizontalTextView ghtvThinking;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivCopyWithImage;

  @NonNull
  public final ShapeImageView ivDislike;

  @NonNull
  public final ShapeImageView ivPraise;

  @NonNull
  public final ImageView ivRegenerate;

  @NonNull
  public final ImageView ivSwitchNext;

  @NonNull
  public final ImageView ivSwitchPre;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ShapeLinearLayout llCopy;

  @NonNull
  public final ShapeLinearLayout llCopyWithImage;

  @NonNull
  public final LinearLayout llDoc;

  @NonNull
  public final LinearLayout llExtra;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llFileContent;

  @NonNull
  public final LinearLayout llMessageFrom;

  @NonNull
  public final ShapeLinearLayout llSwitchPage;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final ShapeLinearLayout sllContent;

  @NonNull
  public final ShapeLinearLayout sllReasoning;

  @NonNull
  public final ShapeTextView stvCooperationType;

  @NonNull
  public final TextView tvContentPageIndex;

  @NonNull
  public final TextView tvContinueAsk;

  @NonNull
  public final TextView tvMessageFrom;

  @NonNull
  public final TextView tvUserStop;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vLayoutAmend;

  @NonNull
  public final View vSpace;

  /**
   * Private, so bind is the only way to get an instance, and bind has already null-checked every
   * argument. Adding a view to this binding takes a new field, a parameter here, an assignment
   * below, a lookup in bind, and an argument in the same position in bind's constructor call.
   */
  private AiItemAnswerMsgAdapter2Binding(@NonNull LinearLayout rootView,
      @NonNull DotLoadingView dotLoadingView, @NonNull FrameLayout flDotLoadingView,
      @NonNull GradientHorizontalTextView ghtvThinking, @NonNull ImageView ivCopy,
      @NonNull ImageView ivCopyWithImage, @NonNull ShapeImageView ivDislike,
      @NonNull ShapeImageView ivPraise, @NonNull ImageView ivRegenerate,
      @NonNull ImageView ivSwitchNext, @NonNull ImageView ivSwitchPre, @NonNull LinearLayout llContent,
      @NonNull ShapeLinearLayout llCopy, @NonNull ShapeLinearLayout llCopyWithImage,
      @NonNull LinearLayout llDoc, @NonNull LinearLayout llExtra, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llFileContent, @NonNull LinearLayout llMessageFrom,
      @NonNull ShapeLinearLayout llSwitchPage, @NonNull RelativeLayout rlFeedback,
      @NonNull ShapeLinearLayout sllContent, @NonNull ShapeLinearLayout sllReasoning,
      @NonNull ShapeTextView stvCooperationType, @NonNull TextView tvContentPageIndex,
      @NonNull TextView tvContinueAsk, @NonNull TextView tvMessageFrom, @NonNull TextView tvUserStop,
      @NonNull View vDivider, @NonNull View vLayoutAmend, @NonNull View vSpace) {
    this.rootView = rootView;
    this.dotLoadingView = dotLoadingView;
    this.flDotLoadingView = flDotLoadingView;
    this.ghtvThinking = ghtvThinking;
    this.ivCopy = ivCopy;
    this.ivCopyWithImage = ivCopyWithImage;
    this.ivDislike = ivDislike;
    this.ivPraise = ivPraise;
    this.ivRegenerate = ivRegenerate;
    this.ivSwitchNext = ivSwitchNext;
    this.ivSwitchPre = ivSwitchPre;
    this.llContent = llContent;
    this.llCopy = llCopy;
    this.llCopyWithImage = llCopyWithImage;
    this.llDoc = llDoc;
    this.llExtra = llExtra;
    this.llFeedback = llFeedback;
    this.llFileContent = llFileContent;
    this.llMessageFrom = llMessageFrom;
    this.llSwitchPage = llSwitchPage;
    this.rlFeedback = rlFeedback;
    this.sllContent = sllContent;
    this.sllReasoning = sllReasoning;
    this.stvCooperationType = stvCooperationType;
    this.tvContentPageIndex = tvContentPageIndex;
    this.tvContinueAsk = tvContinueAsk;
    this.tvMessageFrom = tvMessageFrom;
    this.tvUserStop = tvUserStop;
    this.vDivider = vDivider;
    this.vLayoutAmend = vLayoutAmend;
    this.vSpace = vSpace;
  }

  /**
   * Returns the inflated top-level view. A caller adds this view to a parent, and it is an
   * ancestor of every view held in the fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiItemAnswerMsgAdapter2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach. The root's layout attributes then get no parent to build
    // layout params from, and the view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiItemAnswerMsgAdapter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false, so the inflater returns the layout's own root rather than
    // parent. A non-null parent is still used to build layout params from the root's layout
    // attributes.
    View root = inflater.inflate(R.layout.ai_item_answer_msg_adapter2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a lookup fails, the root is still in parent when the
    // exception propagates.
    return bind(root);
  }

  @NonNull
  public static AiItemAnswerMsgAdapter2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in `id` for the error message.
    int id;
    // A successful lookup falls through to the next one, and the return at the end of the block is
    // reached only when all 30 children were found. The lookups stop at the first miss. For
    // example, with both iv_copy and v_space absent, only iv_copy is reported.
    missingId: {
      id = R.id.dotLoadingView;
      // findChildViewById searches the root's descendants by id and returns null when none
      // matches. Its result is cast to the declared type, so a view with this id but another class
      // throws ClassCastException on this assignment instead of taking the missing-view path.
      DotLoadingView dotLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (dotLoadingView == null) {
        break missingId;
      }

      id = R.id.fl_dotLoadingView;
      FrameLayout flDotLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (flDotLoadingView == null) {
        break missingId;
      }

      id = R.id.ghtv_thinking;
      GradientHorizontalTextView ghtvThinking = ViewBindings.findChildViewById(rootView, id);
      if (ghtvThinking == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_copyWithImage;
      ImageView ivCopyWithImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyWithImage == null) {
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

      id = R.id.iv_regenerate;
      ImageView ivRegenerate = ViewBindings.findChildViewById(rootView, id);
      if (ivRegenerate == null) {
        break missingId;
      }

      id = R.id.iv_switchNext;
      ImageView ivSwitchNext = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchNext == null) {
        break missingId;
      }

      id = R.id.iv_switchPre;
      ImageView ivSwitchPre = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchPre == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      ShapeLinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_copyWithImage;
      ShapeLinearLayout llCopyWithImage = ViewBindings.findChildViewById(rootView, id);
      if (llCopyWithImage == null) {
        break missingId;
      }

      id = R.id.ll_doc;
      LinearLayout llDoc = ViewBindings.findChildViewById(rootView, id);
      if (llDoc == null) {
        break missingId;
      }

      id = R.id.ll_extra;
      LinearLayout llExtra = ViewBindings.findChildViewById(rootView, id);
      if (llExtra == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_fileContent;
      LinearLayout llFileContent = ViewBindings.findChildViewById(rootView, id);
      if (llFileContent == null) {
        break missingId;
      }

      id = R.id.ll_messageFrom;
      LinearLayout llMessageFrom = ViewBindings.findChildViewById(rootView, id);
      if (llMessageFrom == null) {
        break missingId;
      }

      id = R.id.ll_switchPage;
      ShapeLinearLayout llSwitchPage = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchPage == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.sll_content;
      ShapeLinearLayout sllContent = ViewBindings.findChildViewById(rootView, id);
      if (sllContent == null) {
        break missingId;
      }

      id = R.id.sll_reasoning;
      ShapeLinearLayout sllReasoning = ViewBindings.findChildViewById(rootView, id);
      if (sllReasoning == null) {
        break missingId;
      }

      id = R.id.stv_cooperationType;
      ShapeTextView stvCooperationType = ViewBindings.findChildViewById(rootView, id);
      if (stvCooperationType == null) {
        break missingId;
      }

      id = R.id.tv_contentPageIndex;
      TextView tvContentPageIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPageIndex == null) {
        break missingId;
      }

      id = R.id.tv_continueAsk;
      TextView tvContinueAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueAsk == null) {
        break missingId;
      }

      id = R.id.tv_messageFrom;
      TextView tvMessageFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageFrom == null) {
        break missingId;
      }

      id = R.id.tv_userStop;
      TextView tvUserStop = ViewBindings.findChildViewById(rootView, id);
      if (tvUserStop == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_layoutAmend;
      View vLayoutAmend = ViewBindings.findChildViewById(rootView, id);
      if (vLayoutAmend == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; a root of any other type throws ClassCastException
      // here, after every lookup has passed. Arguments are matched by position, and many
      // neighbours share a type, such as the run of ImageViews or of LinearLayouts. A swapped pair
      // would therefore compile and bind views to the wrong fields.
      return new AiItemAnswerMsgAdapter2Binding((LinearLayout) rootView, dotLoadingView,
          flDotLoadingView, ghtvThinking, ivCopy, ivCopyWithImage, ivDislike, ivPraise, ivRegenerate,
          ivSwitchNext, ivSwitchPre, llContent, llCopy, llCopyWithImage, llDoc, llExtra,
          llFeedback, llFileContent, llMessageFrom, llSwitchPage, rlFeedback, sllContent,
          sllReasoning, stvCooperationType, tvContentPageIndex, tvContinueAsk, tvMessageFrom,
          tvUserStop, vDivider, vLayoutAmend, vSpace);
    }
    // Reached only through a break, so id still holds the id of the lookup that failed.
    // getResourceName turns it into a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned. For example, a layout lacking v_space produces a message ending in
    // id/v_space.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
