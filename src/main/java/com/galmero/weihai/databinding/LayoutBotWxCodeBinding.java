/*
 * Inflates or wraps the layout_bot_wx_code layout and holds its root LinearLayout plus five child
 * views: a ShapeTextView, a ShapeLinearLayout, an ImageView and two TextViews. inflate hands the
 * new view to bind. bind checks the five ids in declaration order and builds the binding only if
 * all exist; otherwise it throws a NullPointerException that names the first absent id.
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
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class LayoutBotWxCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView cancelTv;

  @NonNull
  public final ShapeLinearLayout codeLl;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final ImageView qrIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; bind calls it only after all five lookups have returned non-null views.
   */
  private LayoutBotWxCodeBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView cancelTv,
      @NonNull ShapeLinearLayout codeLl, @NonNull TextView desTv, @NonNull ImageView qrIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.codeLl = codeLl;
    this.desTv = desTv;
    this.qrIv = qrIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBotWxCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBotWxCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here. Attaching happens through addView so
    // that the returned view is the layout root that bind expects, and a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_bot_wx_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBotWxCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // cancelTv is checked first, so a layout lacking both cancelTv and qrIv reports only
      // cancelTv.
      id = R.id.cancelTv;
      ShapeTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.codeLl;
      ShapeLinearLayout codeLl = ViewBindings.findChildViewById(rootView, id);
      if (codeLl == null) {
        break missingId;
      }

      id = R.id.desTv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.qrIv;
      ImageView qrIv = ViewBindings.findChildViewById(rootView, id);
      if (qrIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Even with all five children present, the cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new LayoutBotWxCodeBinding((LinearLayout) rootView, cancelTv, codeLl, desTv, qrIv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
