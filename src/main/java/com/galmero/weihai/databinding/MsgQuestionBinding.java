/*
 * Gives typed access to the msg_question layout: an image, a LinearLayout and a question TextView
 * under a FrameLayout root. It uses the same ll_question and tv_question ids as the msg_question2
 * binding and adds iv_question. Either inflate overload builds the tree and defers to bind. bind
 * fails fast on the first id it cannot find and otherwise calls the private constructor.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class MsgQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final TextView tvQuestion;

  private MsgQuestionBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivQuestion,
      @NonNull LinearLayout llQuestion, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.ivQuestion = ivQuestion;
    this.llQuestion = llQuestion;
    this.tvQuestion = tvQuestion;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, borrowing only the parent's layout params, and addView runs
    // only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.msg_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order iv_question, ll_question, tv_question decides which id the exception
      // names when several are missing.
      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ll_question;
      LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The FrameLayout cast assumes the type of the layout's root element.
      return new MsgQuestionBinding((FrameLayout) rootView, ivQuestion, llQuestion, tvQuestion);
    }
    // id still holds the failed lookup's value here, since the labelled block is left only through
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
