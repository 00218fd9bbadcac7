/*
 * Maps the children of the ai_item_answer_msg_adapter layout onto typed final fields for direct
 * access. Callers either use an inflate overload, which inflates the layout and hands the new root
 * to bind, or pass an existing root to bind themselves. bind looks up 23 child ids in a fixed
 * order and builds an instance through the private constructor only when every one is found. The
 * first missing id ends the search with a NullPointerException naming it. The root view must be a
 * LinearLayout.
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

/**
 * Every public field is final and set once from bind's null-checked lookups, so it holds a view
 * for as long as the instance lives.
 */
public final class AiItemAnswerMsgAdapterBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to LinearLayout, and the one getRoot hands back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DotLoadingView dotLoadingView;

  @NonNull
  public final FrameLayout flDotLoadingView;

  @NonNull
  public final ImageView ivCopy;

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
  public final LinearLayout llDoc;

  @NonNull
  public final LinearLayout llExtra;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llMessageFrom;

  @NonNull
  public final ShapeLinearLayout llSwitchPage;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final ShapeLinearLayout sllContent;

  @NonNull
  public final ShapeTextView stvCooperationType;

  @NonNull
  public final TextView tvContentPageIndex;

  @NonNull
  public final TextView tvMessageFrom;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vLayoutAmend;

  @NonNull
  public final View vSpace;

  /**
   * Only bind calls this, and only after its null checks. The parameter order here must match the
   * order of the arguments bind passes. Neighbouring parameters often share a type, so a mismatch
   * compiles and puts views in the wrong fields.
   */
  private AiItemAnswerMsgAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull DotLoadingView dotLoadingView, @NonNull FrameLayout flDotLoadingView,
      @NonNull ImageView ivCopy, @NonNull ShapeImageView ivDislike, @NonNull ShapeImageView ivPraise,
      @NonNull ImageView ivRegenerate, @NonNull ImageView ivSwitchNext, @NonNull ImageView ivSwitchPre,
      @NonNull LinearLayout llContent, @NonNull ShapeLinearLayout llCopy,
      @NonNull LinearLayout llDoc, @NonNull LinearLayout llExtra, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llMessageFrom, @NonNull ShapeLinearLayout llSwitchPage,
      @NonNull RelativeLayout rlFeedback, @NonNull ShapeLinearLayout sllContent,
      @NonNull ShapeTextView stvCooperationType, @NonNull TextView tvContentPageIndex,
      @NonNull TextView tvMessageFrom, @NonNull View vDivider, @NonNull View vLayoutAmend,
      @NonNull View vSpace) {
    this.rootView = rootView;
    this.dotLoadingView = dotLoadingView;
    this.flDotLoadingView = flDotLoadingView;
    this.ivCopy = ivCopy;
    this.ivDislike = ivDislike;
    this.ivPraise = ivPraise;
    this.ivRegenerate = ivRegenerate;
    this.ivSwitchNext = ivSwitchNext;
    this.ivSwitchPre = ivSwitchPre;
    this.llContent = llContent;
    this.llCopy = llCopy;
    this.llDoc = llDoc;
    this.llExtra = llExtra;
    this.llFeedback = llFeedback;
    this.llMessageFrom = llMessageFrom;
    this.llSwitchPage = llSwitchPage;
    this.rlFeedback = rlFeedback;
    this.sllContent = sllContent;
    this.stvCooperationType = stvCooperationType;
    this.tvContentPageIndex = tvContentPageIndex;
    this.tvMessageFrom = tvMessageFrom;
    this.vDivider = vDivider;
    this.vLayoutAmend = vLayoutAmend;
    this.vSpace = vSpace;
  }

  /**
   * Returns the LinearLayout bind was given: the top of the layout and an ancestor of every bound
   * view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiItemAnswerMsgAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is built without parent layout params and left
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiItemAnswerMsgAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false, so the returned view is the layout root that bind expects. A
    // non-null parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.ai_item_answer_msg_adapter, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root has already been added to parent if bind then throws for a missing view.
    return bind(root);
  }

  @NonNull
  public static AiItemAnswerMsgAdapterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in `id` for the error message.
    int id;
    // All 23 lookups must succeed to reach the return at the end of the block. The first null
    // breaks out, and later ids are never checked.
    missingId: {
      id = R.id.dotLoadingView;
      // Looks up the id among the root's descendants. A null result means no view has that id,
      // while a match of the wrong class throws ClassCastException on this assignment.
      DotLoadingView dotLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (dotLoadingView == null) {
        break missingId;
      }

      id = R.id.fl_dotLoadingView;
      FrameLayout flDotLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (flDotLoadingView == null) {
        break missingId;
      }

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

      id = R.id.tv_messageFrom;
      TextView tvMessageFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageFrom == null) {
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

      // The root is cast to LinearLayout only here, after all lookups succeed; a root of another
      // type fails with ClassCastException.
      return new AiItemAnswerMsgAdapterBinding((LinearLayout) rootView, dotLoadingView,
          flDotLoadingView, ivCopy, ivDislike, ivPraise, ivRegenerate, ivSwitchNext, ivSwitchPre,
          llContent, llCopy, llDoc, llExtra, llFeedback, llMessageFrom, llSwitchPage, rlFeedback,
          sllContent, stvCooperationType, tvContentPageIndex, tvMessageFrom, vDivider,
          vLayoutAmend, vSpace);
    }
    // id still names the failed lookup, and getResourceName gives its package:type/entry form. For
    // example, when ll_doc is absent, the message ends in id/ll_doc.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned, so a caller that catches this gets no partial set of views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
