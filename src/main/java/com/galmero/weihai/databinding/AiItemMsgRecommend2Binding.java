/*
 * Inflates or wraps the ai_item_msg_recommend2 layout and exposes its LinearLayout root and
 * thirteen child views as final fields. These are three ImageView, three ShapeLinearLayout and
 * three TextView fields numbered 1 to 3, plus one more LinearLayout and three more TextViews. Both
 * inflate overloads hand the root to bind, which looks up every child by id in a fixed order and
 * builds the binding only after all thirteen are found. The first missing id stops the search and
 * is reported by resource name in a NullPointerException.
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
import com.galmero.weihai.R;

public final class AiItemMsgRecommend2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The numbered fields come in triples matched by suffix, each bound to its own id, such as
   * ivQuestion1 to R.id.iv_question1.
   */
  @NonNull
  public final ImageView ivQuestion1;

  @NonNull
  public final ImageView ivQuestion2;

  @NonNull
  public final ImageView ivQuestion3;

  @NonNull
  public final ShapeLinearLayout llQuestion1;

  @NonNull
  public final ShapeLinearLayout llQuestion2;

  @NonNull
  public final ShapeLinearLayout llQuestion3;

  /**
   * Unlike the numbered layouts, this is typed as a plain LinearLayout, so bind accepts any
   * LinearLayout or subclass under R.id.ll_recommendChange.
   */
  @NonNull
  public final LinearLayout llRecommendChange;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvQuestion1;

  @NonNull
  public final TextView tvQuestion2;

  @NonNull
  public final TextView tvQuestion3;

  /**
   * Private, so instances come only from bind, which passes views it has already checked against
   * null.
   */
  private AiItemMsgRecommend2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivQuestion1, @NonNull ImageView ivQuestion2,
      @NonNull ImageView ivQuestion3, @NonNull ShapeLinearLayout llQuestion1,
      @NonNull ShapeLinearLayout llQuestion2, @NonNull ShapeLinearLayout llQuestion3,
      @NonNull LinearLayout llRecommendChange, @NonNull TextView tvChange,
      @NonNull TextView tvGreeting, @NonNull TextView tvPrompt, @NonNull TextView tvQuestion1,
      @NonNull TextView tvQuestion2, @NonNull TextView tvQuestion3) {
    this.rootView = rootView;
    this.ivQuestion1 = ivQuestion1;
    this.ivQuestion2 = ivQuestion2;
    this.ivQuestion3 = ivQuestion3;
    this.llQuestion1 = llQuestion1;
    this.llQuestion2 = llQuestion2;
    this.llQuestion3 = llQuestion3;
    this.llRecommendChange = llRecommendChange;
    this.tvChange = tvChange;
    this.tvGreeting = tvGreeting;
    this.tvPrompt = tvPrompt;
    this.tvQuestion1 = tvQuestion1;
    this.tvQuestion2 = tvQuestion2;
    this.tvQuestion3 = tvQuestion3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiItemMsgRecommend2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is unattached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiItemMsgRecommend2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; attaching is then done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ai_item_msg_recommend2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiItemMsgRecommend2Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow field order. For example, with iv_question3 and tv_question3 both absent,
      // the search stops at iv_question3, so only that name reaches the message even though a
      // later child is also missing.
      id = R.id.iv_question1;
      ImageView ivQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion1 == null) {
        break missingId;
      }

      id = R.id.iv_question2;
      ImageView ivQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion2 == null) {
        break missingId;
      }

      id = R.id.iv_question3;
      ImageView ivQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion3 == null) {
        break missingId;
      }

      id = R.id.ll_question1;
      ShapeLinearLayout llQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion1 == null) {
        break missingId;
      }

      id = R.id.ll_question2;
      ShapeLinearLayout llQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion2 == null) {
        break missingId;
      }

      id = R.id.ll_question3;
      ShapeLinearLayout llQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion3 == null) {
        break missingId;
      }

      id = R.id.ll_recommendChange;
      LinearLayout llRecommendChange = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendChange == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_greeting;
      TextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_question1;
      TextView tvQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion1 == null) {
        break missingId;
      }

      id = R.id.tv_question2;
      TextView tvQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion2 == null) {
        break missingId;
      }

      id = R.id.tv_question3;
      TextView tvQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion3 == null) {
        break missingId;
      }

      // Reached only once all thirteen lookups succeed; the cast throws a ClassCastException if
      // the root is not a LinearLayout.
      return new AiItemMsgRecommend2Binding((LinearLayout) rootView, ivQuestion1, ivQuestion2,
          ivQuestion3, llQuestion1, llQuestion2, llQuestion3, llRecommendChange, tvChange,
          tvGreeting, tvPrompt, tvQuestion1, tvQuestion2, tvQuestion3);
    }
    // Turns the numeric id left at the break into its package:type/entry name, so the message
    // shows the id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
