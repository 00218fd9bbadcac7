/*
 * Gives typed, non-null references to sixteen child views of the ai_item_msg_recommend3 layout,
 * whose root is a LinearLayout. The children include three numbered sets of question views (an
 * ImageView, a ShapeLinearLayout and a TextView each) plus card, change, greeting, loading, prompt
 * and placeholder views. inflate builds the view tree and hands the new root to bind. A caller
 * with a tree inflated elsewhere can call bind directly. bind looks up every id in a fixed order
 * and calls the private constructor only when all sixteen are found; otherwise it throws a
 * NullPointerException naming the first missing id.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.galmero.weihai.R;

public final class AiItemMsgRecommend3Binding implements ViewBinding {
  /**
   * The exact view handed to bind, cast to LinearLayout; getRoot returns this same object on every
   * call.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor, and callers read them directly;
   * the binding keeps no state beyond these references.
   */
  @NonNull
  public final ImageView ivQuestion1;

  @NonNull
  public final ImageView ivQuestion2;

  @NonNull
  public final ImageView ivQuestion3;

  @NonNull
  public final LinearLayout llCard;

  /**
   * bind assigns the lookup result without an explicit check, so if the layout puts a view that is
   * not a ShapeLinearLayout under ll_question1, bind fails with a ClassCastException rather than
   * the missing-id message.
   */
  @NonNull
  public final ShapeLinearLayout llQuestion1;

  @NonNull
  public final ShapeLinearLayout llQuestion2;

  @NonNull
  public final ShapeLinearLayout llQuestion3;

  @NonNull
  public final LinearLayout llRecommendChange;

  @NonNull
  public final RelativeLayout rlMaterialPlaceHolder;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvLoadingText;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvQuestion1;

  @NonNull
  public final TextView tvQuestion2;

  @NonNull
  public final TextView tvQuestion3;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check;
   * several parameters share a type, so a reordered argument list would still compile but fill the
   * wrong fields.
   */
  private AiItemMsgRecommend3Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivQuestion1,
      @NonNull ImageView ivQuestion2, @NonNull ImageView ivQuestion3,
      @NonNull LinearLayout llCard, @NonNull ShapeLinearLayout llQuestion1,
      @NonNull ShapeLinearLayout llQuestion2, @NonNull ShapeLinearLayout llQuestion3,
      @NonNull LinearLayout llRecommendChange, @NonNull RelativeLayout rlMaterialPlaceHolder,
      @NonNull TextView tvChange, @NonNull TextView tvGreeting, @NonNull TextView tvLoadingText,
      @NonNull TextView tvPrompt, @NonNull TextView tvQuestion1, @NonNull TextView tvQuestion2,
      @NonNull TextView tvQuestion3) {
    this.rootView = rootView;
    this.ivQuestion1 = ivQuestion1;
    this.ivQuestion2 = ivQuestion2;
    this.ivQuestion3 = ivQuestion3;
    this.llCard = llCard;
    this.llQuestion1 = llQuestion1;
    this.llQuestion2 = llQuestion2;
    this.llQuestion3 = llQuestion3;
    this.llRecommendChange = llRecommendChange;
    this.rlMaterialPlaceHolder = rlMaterialPlaceHolder;
    this.tvChange = tvChange;
    this.tvGreeting = tvGreeting;
    this.tvLoadingText = tvLoadingText;
    this.tvPrompt = tvPrompt;
    this.tvQuestion1 = tvQuestion1;
    this.tvQuestion2 = tvQuestion2;
    this.tvQuestion3 = tvQuestion3;
  }

  /**
   * Returns the root whether or not it was attached; after inflate(inflater) it has no parent
   * until the caller adds it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no LayoutParams derived from a parent and stays
   * detached.
   */
  @NonNull
  public static AiItemMsgRecommend3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static AiItemMsgRecommend3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the new item root instead of
    // parent, while a given parent still supplies the LayoutParams for the root's layout
    // attributes.
    View root = inflater.inflate(R.layout.ai_item_msg_recommend3, parent, false);
    if (attachToParent) {
      // The root becomes the last child of parent, and this happens before bind runs.
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws only after parent already holds the new
    // view.
    return bind(root);
  }

  /**
   * Only reads the tree: it looks views up by id under rootView and changes nothing in it.
   */
  @NonNull
  public static AiItemMsgRecommend3Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // The check order decides which id is reported: if tv_change and tv_question3 are both absent,
    // the block breaks at tv_change, the tenth check, and tv_question3 is never looked up.
    missingId: {
      id = R.id.iv_question1;
      // The expected type comes from the variable, so the view found under iv_question1 must be an
      // ImageView.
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

      id = R.id.ll_card;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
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

      id = R.id.rl_materialPlaceHolder;
      RelativeLayout rlMaterialPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (rlMaterialPlaceHolder == null) {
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

      id = R.id.tv_loadingText;
      TextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingText == null) {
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

      // The root cast runs only after all sixteen lookups succeed, so a root that is not a
      // LinearLayout fails with a ClassCastException and not with the missing-id message.
      return new AiItemMsgRecommend3Binding((LinearLayout) rootView, ivQuestion1, ivQuestion2,
          ivQuestion3, llCard, llQuestion1, llQuestion2, llQuestion3, llRecommendChange,
          rlMaterialPlaceHolder, tvChange, tvGreeting, tvLoadingText, tvPrompt, tvQuestion1,
          tvQuestion2, tvQuestion3);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null;
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
