/*
 * Binds the views of R.layout.activity_pay_counter, whose root is a ConstraintLayout. inflate
 * inflates the layout without attaching, adds it to parent if asked, and passes the root to bind.
 * bind looks up eleven children in field order and builds the binding through the private
 * constructor only if all are found. The first absent id ends bind with a NullPointerException
 * naming that id, so every field of a returned binding is non-null. Three of the children are
 * PayTypeView instances, and walletDiv is bound as a plain View.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;
import com.galmero.weihai.work.view.PayTypeView;

public final class ActivityPayCounterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeTextView payTv;

  @NonNull
  public final TextView signTv;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View walletDiv;

  @NonNull
  public final PayTypeView walletPt;

  @NonNull
  public final PayTypeView weChatPt;

  @NonNull
  public final PayTypeView zfbPt;

  /**
   * Takes the root plus eleven views positionally. walletPt, weChatPt and zfbPt share the type
   * PayTypeView, so if their order differed between here and bind's return they would silently
   * hold each other's views.
   */
  private ActivityPayCounterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countTv,
      @NonNull TextView descTv, @NonNull ImageView ivBack, @NonNull ShapeTextView payTv,
      @NonNull TextView signTv, @NonNull ConstraintLayout titleCl, @NonNull TextView tvTitle,
      @NonNull View walletDiv, @NonNull PayTypeView walletPt, @NonNull PayTypeView weChatPt,
      @NonNull PayTypeView zfbPt) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.descTv = descTv;
    this.ivBack = ivBack;
    this.payTv = payTv;
    this.signTv = signTv;
    this.titleCl = titleCl;
    this.tvTitle = tvTitle;
    this.walletDiv = walletDiv;
    this.walletPt = walletPt;
    this.weChatPt = weChatPt;
    this.zfbPt = zfbPt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the layout root is returned rather than parent.
    // parent is still passed so it can supply the root's layout params.
    View root = inflater.inflate(R.layout.activity_pay_counter, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayCounterBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.payTv;
      ShapeTextView payTv = ViewBindings.findChildViewById(rootView, id);
      if (payTv == null) {
        break missingId;
      }

      id = R.id.signTv;
      TextView signTv = ViewBindings.findChildViewById(rootView, id);
      if (signTv == null) {
        break missingId;
      }

      id = R.id.titleCl;
      // titleCl is a ConstraintLayout found among the children, separate from the root. A view of
      // another class under R.id.titleCl throws ClassCastException on assignment.
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.walletDiv;
      // Typed as View, so any view class under R.id.walletDiv passes this lookup. Only its absence
      // breaks out.
      View walletDiv = ViewBindings.findChildViewById(rootView, id);
      if (walletDiv == null) {
        break missingId;
      }

      id = R.id.walletPt;
      // This and the next two lookups need a PayTypeView under each id. The first one missing, for
      // example weChatPt, is the one reported.
      PayTypeView walletPt = ViewBindings.findChildViewById(rootView, id);
      if (walletPt == null) {
        break missingId;
      }

      id = R.id.weChatPt;
      PayTypeView weChatPt = ViewBindings.findChildViewById(rootView, id);
      if (weChatPt == null) {
        break missingId;
      }

      id = R.id.zfbPt;
      PayTypeView zfbPt = ViewBindings.findChildViewById(rootView, id);
      if (zfbPt == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all eleven lookups succeed. A root of another
      // type therefore throws ClassCastException instead of the missing-view exception.
      return new ActivityPayCounterBinding((ConstraintLayout) rootView, countTv, descTv, ivBack,
          payTv, signTv, titleCl, tvTitle, walletDiv, walletPt, weChatPt, zfbPt);
    }
    // id holds the id of the lookup that broke out. For example, if zfbPt is absent,
    // getResourceName yields a name ending in id/zfbPt, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
