/*
 * Binds the msg_reasoning layout, whose LinearLayout root holds three images, three nested
 * LinearLayouts, a title of the project's GradientHorizontalTextView3 type and a plain title
 * TextView. inflate builds the layout and calls bind. bind resolves the eight children one by one
 * in a fixed order and leaves the labelled block at the first null, turning that id into a
 * resource name for the exception. Only when every lookup succeeds does it call the private
 * constructor, so a returned binding never holds a null field.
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

import com.galmero.weihai.R;
import com.galmero.weihai.widget.GradientHorizontalTextView3;

public final class MsgReasoningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivReasonLoading;

  @NonNull
  public final ImageView ivReasoning;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final LinearLayout llReasonLoading;

  @NonNull
  public final LinearLayout llReasonStep;

  @NonNull
  public final GradientHorizontalTextView3 tvReasoningTitle;

  @NonNull
  public final TextView tvReasoningTitleDone;

  private MsgReasoningBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivReasonLoading, @NonNull ImageView ivReasoning,
      @NonNull LinearLayout llExpand, @NonNull LinearLayout llReasonLoading,
      @NonNull LinearLayout llReasonStep, @NonNull GradientHorizontalTextView3 tvReasoningTitle,
      @NonNull TextView tvReasoningTitleDone) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivReasonLoading = ivReasonLoading;
    this.ivReasoning = ivReasoning;
    this.llExpand = llExpand;
    this.llReasonLoading = llReasonLoading;
    this.llReasonStep = llReasonStep;
    this.tvReasoningTitle = tvReasoningTitle;
    this.tvReasoningTitleDone = tvReasoningTitleDone;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgReasoningBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from a container; callers add getRoot()
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgReasoningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false regardless of the flag, and the root is attached afterwards only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.msg_reasoning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgReasoningBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run from iv_arrow through tv_reasoningTitleDone in declaration order. For
      // example, if both ll_expand and tv_reasoningTitle are missing, only ll_expand is reported.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_reasonLoading;
      ImageView ivReasonLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivReasonLoading == null) {
        break missingId;
      }

      id = R.id.iv_reasoning;
      ImageView ivReasoning = ViewBindings.findChildViewById(rootView, id);
      if (ivReasoning == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.ll_reasonLoading;
      LinearLayout llReasonLoading = ViewBindings.findChildViewById(rootView, id);
      if (llReasonLoading == null) {
        break missingId;
      }

      id = R.id.ll_reasonStep;
      LinearLayout llReasonStep = ViewBindings.findChildViewById(rootView, id);
      if (llReasonStep == null) {
        break missingId;
      }

      // The generic lookup result is cast to GradientHorizontalTextView3 at this assignment. A
      // view with this id of another class therefore throws ClassCastException rather than
      // reaching the null check.
      id = R.id.tv_reasoningTitle;
      GradientHorizontalTextView3 tvReasoningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasoningTitle == null) {
        break missingId;
      }

      id = R.id.tv_reasoningTitleDone;
      TextView tvReasoningTitleDone = ViewBindings.findChildViewById(rootView, id);
      if (tvReasoningTitleDone == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root element, which is also the type getRoot
      // returns.
      return new MsgReasoningBinding((LinearLayout) rootView, ivArrow, ivReasonLoading, ivReasoning,
          llExpand, llReasonLoading, llReasonStep, tvReasoningTitle, tvReasoningTitleDone);
    }
    // id here is the first failed lookup's id, so the message carries that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
