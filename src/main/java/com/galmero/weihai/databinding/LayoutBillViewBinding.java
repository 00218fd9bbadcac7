/*
 * Inflates or wraps the bill layout and keeps a typed reference to each of its nineteen named
 * child views, plus the root LinearLayout, so callers reach them through fields instead of
 * repeated lookups. Both inflate overloads end in bind. bind looks up every child id in a fixed
 * order and calls the private constructor only once all of them are found; otherwise it throws a
 * NullPointerException naming the first id that failed. All fields are final and non-null, so a
 * binding points at the same views for its whole life.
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

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeEditText;
import com.galmero.weihai.R;
import com.galmero.weihai.work.view.PayTypeView;
import com.galmero.weihai.work.view.StarTextView;

public final class LayoutBillViewBinding implements ViewBinding {
  /**
   * The layout's top-level view, typed as LinearLayout because bind casts the given root to that
   * class; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView countValueTv;

  @NonNull
  public final ShapeRelativeLayout couponLl;

  @NonNull
  public final TextView couponTv;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final ShapeEditText numEt;

  @NonNull
  public final TextView paySubTv;

  @NonNull
  public final StarTextView payTypeTv;

  @NonNull
  public final TextView phoneSubTv;

  @NonNull
  public final StarTextView phoneTv;

  @NonNull
  public final PayTypeView pubPt;

  @NonNull
  public final StarTextView titleTv;

  /**
   * walletDiv is typed as a plain View, so bind accepts any view class under that id and checks
   * only that the id is present.
   */
  @NonNull
  public final View walletDiv;

  @NonNull
  public final PayTypeView walletPt;

  @NonNull
  public final PayTypeView weChatPt;

  @NonNull
  public final PayTypeView zfbPt;

  /**
   * Private, so bind is the only path to an instance, which is what guarantees that none of these
   * arguments is null.
   */
  private LayoutBillViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIv,
      @NonNull ImageView clearIv, @NonNull TextView contentTv, @NonNull TextView countTv,
      @NonNull TextView countValueTv, @NonNull ShapeRelativeLayout couponLl,
      @NonNull TextView couponTv, @NonNull TextView discountTv, @NonNull ShapeEditText numEt,
      @NonNull TextView paySubTv, @NonNull StarTextView payTypeTv, @NonNull TextView phoneSubTv,
      @NonNull StarTextView phoneTv, @NonNull PayTypeView pubPt, @NonNull StarTextView titleTv,
      @NonNull View walletDiv, @NonNull PayTypeView walletPt, @NonNull PayTypeView weChatPt,
      @NonNull PayTypeView zfbPt) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.clearIv = clearIv;
    this.contentTv = contentTv;
    this.countTv = countTv;
    this.countValueTv = countValueTv;
    this.couponLl = couponLl;
    this.couponTv = couponTv;
    this.discountTv = discountTv;
    this.numEt = numEt;
    this.paySubTv = paySubTv;
    this.payTypeTv = payTypeTv;
    this.phoneSubTv = phoneSubTv;
    this.phoneTv = phoneTv;
    this.pubPt = pubPt;
    this.titleTv = titleTv;
    this.walletDiv = walletDiv;
    this.walletPt = walletPt;
    this.weChatPt = weChatPt;
    this.zfbPt = zfbPt;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to LinearLayout, and returns the
   * same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBillViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against, and the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBillViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and attaches by hand below. A given parent still lets the
    // inflater build layout parameters for the root, and the value returned is the inflated root
    // that bind needs rather than the parent.
    View root = inflater.inflate(R.layout.layout_bill_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBillViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first failure. If arrowIv and clearIv are
      // found but contentTv is not, id stays R.id.contentTv, the remaining sixteen ids are never
      // looked up, and the message names contentTv only.
      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.clearIv;
      ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.countValueTv;
      TextView countValueTv = ViewBindings.findChildViewById(rootView, id);
      if (countValueTv == null) {
        break missingId;
      }

      id = R.id.couponLl;
      ShapeRelativeLayout couponLl = ViewBindings.findChildViewById(rootView, id);
      if (couponLl == null) {
        break missingId;
      }

      id = R.id.couponTv;
      TextView couponTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTv == null) {
        break missingId;
      }

      id = R.id.discountTv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.numEt;
      ShapeEditText numEt = ViewBindings.findChildViewById(rootView, id);
      if (numEt == null) {
        break missingId;
      }

      id = R.id.paySubTv;
      TextView paySubTv = ViewBindings.findChildViewById(rootView, id);
      if (paySubTv == null) {
        break missingId;
      }

      id = R.id.payTypeTv;
      StarTextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.phoneSubTv;
      TextView phoneSubTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneSubTv == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      StarTextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.pubPt;
      PayTypeView pubPt = ViewBindings.findChildViewById(rootView, id);
      if (pubPt == null) {
        break missingId;
      }

      id = R.id.titleTv;
      StarTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.walletDiv;
      View walletDiv = ViewBindings.findChildViewById(rootView, id);
      if (walletDiv == null) {
        break missingId;
      }

      id = R.id.walletPt;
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

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the root passed in is not a LinearLayout.
      return new LayoutBillViewBinding((LinearLayout) rootView, arrowIv, clearIv, contentTv,
          countTv, countValueTv, couponLl, couponTv, discountTv, numEt, paySubTv, payTypeTv,
          phoneSubTv, phoneTv, pubPt, titleTv, walletDiv, walletPt, weChatPt, zfbPt);
    }
    // Each step assigns id before its lookup and a break leaves it unchanged, so here id is always
    // the lookup that failed; getResourceName turns that integer into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
