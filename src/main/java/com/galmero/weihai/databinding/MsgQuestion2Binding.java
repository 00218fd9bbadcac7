/*
 * Binds the msg_question2 layout, a FrameLayout root holding a LinearLayout and a question
 * TextView. inflate creates the view tree and hands it to bind. bind resolves both children by id
 * in order and throws with the first missing id's resource name. Otherwise it stores them with the
 * root, and the binding keeps no state beyond these final references.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class MsgQuestion2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final TextView tvQuestion;

  private MsgQuestion2Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout llQuestion,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.llQuestion = llQuestion;
    this.tvQuestion = tvQuestion;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgQuestion2Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgQuestion2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater in every case and attachment happens below, so a true flag
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.msg_question2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgQuestion2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // ll_question is checked before tv_question, so when both are absent only ll_question is
      // named in the exception.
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

      // Requires a FrameLayout root element; a different root type throws ClassCastException.
      return new MsgQuestion2Binding((FrameLayout) rootView, llQuestion, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
