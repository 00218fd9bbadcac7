/*
 * Binds msg_reasoning_title: a LinearLayout root containing a ShapeLinearLayout from the hjq shape
 * library and a TextView. inflate inflates the layout and delegates to bind. bind finds
 * sll_reasoning and then tv_useOtherBot, throwing with the first missing one's resource name.
 * Otherwise it wraps the root and both children in a binding whose fields are final.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.galmero.weihai.R;

public final class MsgReasoningTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout sllReasoning;

  @NonNull
  public final TextView tvUseOtherBot;

  private MsgReasoningTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout sllReasoning, @NonNull TextView tvUseOtherBot) {
    this.rootView = rootView;
    this.sllReasoning = sllReasoning;
    this.tvUseOtherBot = tvUseOtherBot;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgReasoningTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgReasoningTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating detached, so attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.msg_reasoning_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgReasoningTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sll_reasoning;
      // A view with this id that is not a ShapeLinearLayout fails the implicit cast on assignment
      // with ClassCastException instead of the missing-view exception.
      ShapeLinearLayout sllReasoning = ViewBindings.findChildViewById(rootView, id);
      if (sllReasoning == null) {
        break missingId;
      }

      id = R.id.tv_useOtherBot;
      TextView tvUseOtherBot = ViewBindings.findChildViewById(rootView, id);
      if (tvUseOtherBot == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the type of the layout's root element.
      return new MsgReasoningTitleBinding((LinearLayout) rootView, sllReasoning, tvUseOtherBot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
