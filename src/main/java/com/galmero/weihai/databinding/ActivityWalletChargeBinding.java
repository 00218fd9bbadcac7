/*
 * Binds the activity_wallet_charge layout to typed fields, so callers reach its eighteen child
 * views without doing their own lookups. Both inflate overloads build the view tree and hand its
 * root to bind. bind finds every child by id and stops at the first one absent, reporting it by
 * resource name. Otherwise it passes all of them, with the root, to the private constructor. The
 * resulting object only holds references, and getRoot returns the top ConstraintLayout.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;
import com.galmero.weihai.work.view.PayTypeView;

public final class ActivityWalletChargeBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are final and set once in the constructor, and bind passes each of them
   * non-null, so callers may use them without null checks.
   */
  @NonNull
  public final TextView availableTv;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final ShapeLinearLayout chargeLl;

  @NonNull
  public final TextView chargeTv;

  @NonNull
  public final AppCompatTextView copyTv;

  @NonNull
  public final View div;

  @NonNull
  public final ShapeRelativeLayout infoLl;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeLinearLayout payLl;

  @NonNull
  public final ShapeTextView payTv;

  @NonNull
  public final PayTypeView pubPt;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView wayTv;

  @NonNull
  public final PayTypeView weChatPt;

  @NonNull
  public final PayTypeView zfbPt;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null; the constructor itself only stores them.
   */
  private ActivityWalletChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availableTv, @NonNull TextView balanceTv,
      @NonNull ShapeLinearLayout chargeLl, @NonNull TextView chargeTv,
      @NonNull AppCompatTextView copyTv, @NonNull View div, @NonNull ShapeRelativeLayout infoLl,
      @NonNull TextView infoTv, @NonNull ImageView ivBack, @NonNull ShapeLinearLayout payLl,
      @NonNull ShapeTextView payTv, @NonNull PayTypeView pubPt, @NonNull ConstraintLayout titleCl,
      @NonNull TextView titleTv, @NonNull TextView tvTitle, @NonNull TextView wayTv,
      @NonNull PayTypeView weChatPt, @NonNull PayTypeView zfbPt) {
    this.rootView = rootView;
    this.availableTv = availableTv;
    this.balanceTv = balanceTv;
    this.chargeLl = chargeLl;
    this.chargeTv = chargeTv;
    this.copyTv = copyTv;
    this.div = div;
    this.infoLl = infoLl;
    this.infoTv = infoTv;
    this.ivBack = ivBack;
    this.payLl = payLl;
    this.payTv = payTv;
    this.pubPt = pubPt;
    this.titleCl = titleCl;
    this.titleTv = titleTv;
    this.tvTitle = tvTitle;
    this.wayTv = wayTv;
    this.weChatPt = weChatPt;
    this.zfbPt = zfbPt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the inflater uses parent only to build
    // layout params for root. Attaching happens below as a separate addView step.
    View root = inflater.inflate(R.layout.activity_wallet_charge, parent, false);
    // Passing true with a null parent fails at addView with a NullPointerException, since nothing
    // here checks parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletChargeBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that it still holds the last id tried when a
    // lookup breaks out. The code after the block reads it to name the missing view.
    int id;
    missingId: {
      id = R.id.availableTv;
      // findChildViewById returns null when no view with this id exists below rootView. The
      // assignment to a typed local also casts the match, so a view of another class throws
      // ClassCastException instead of breaking out.
      TextView availableTv = ViewBindings.findChildViewById(rootView, id);
      if (availableTv == null) {
        break missingId;
      }

      id = R.id.balanceTv;
      TextView balanceTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.chargeLl;
      ShapeLinearLayout chargeLl = ViewBindings.findChildViewById(rootView, id);
      if (chargeLl == null) {
        break missingId;
      }

      id = R.id.chargeTv;
      TextView chargeTv = ViewBindings.findChildViewById(rootView, id);
      if (chargeTv == null) {
        break missingId;
      }

      id = R.id.copyTv;
      AppCompatTextView copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.infoLl;
      ShapeRelativeLayout infoLl = ViewBindings.findChildViewById(rootView, id);
      if (infoLl == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.payLl;
      ShapeLinearLayout payLl = ViewBindings.findChildViewById(rootView, id);
      if (payLl == null) {
        break missingId;
      }

      id = R.id.payTv;
      ShapeTextView payTv = ViewBindings.findChildViewById(rootView, id);
      if (payTv == null) {
        break missingId;
      }

      id = R.id.pubPt;
      PayTypeView pubPt = ViewBindings.findChildViewById(rootView, id);
      if (pubPt == null) {
        break missingId;
      }

      id = R.id.titleCl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wayTv;
      TextView wayTv = ViewBindings.findChildViewById(rootView, id);
      if (wayTv == null) {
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

      // Reached only when all eighteen lookups succeed. The cast assumes the layout's top view is
      // a ConstraintLayout and throws ClassCastException if it is not.
      return new ActivityWalletChargeBinding((ConstraintLayout) rootView, availableTv, balanceTv,
          chargeLl, chargeTv, copyTv, div, infoLl, infoTv, ivBack, payLl, payTv, pubPt, titleCl,
          titleTv, tvTitle, wayTv, weChatPt, zfbPt);
    }
    // Example: if chargeTv is absent, id still equals R.id.chargeTv here and getResourceName turns
    // it into its full resource name for the message. The lookups after chargeTv never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller gets either a fully populated binding or
    // none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
