/*
 * Gives typed access to the views of the include_service_info_times_layout resource, whose root is
 * a ShapeLinearLayout. Both inflate overloads inflate that layout and then pass it to bind, and
 * bind can also wrap a view tree that was inflated elsewhere. bind looks up eleven child views by
 * ID, reuses the root itself as ll, and hands everything to the private constructor. Every field
 * is final and set once, so each binding stays tied to the one view tree it was built from.
 * Because ll is the root, ll and getRoot() return the same object.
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
import com.hjq.shape.view.ShapeEditText;
import com.galmero.weihai.R;
import com.galmero.weihai.work.view.StarTextView;

public final class IncludeServiceInfoTimesLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeEditText countEt;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ShapeLinearLayout ll;

  @NonNull
  public final TextView minTv;

  @NonNull
  public final ImageView minusIv;

  @NonNull
  public final LinearLayout minusLl;

  @NonNull
  public final ImageView plusIv;

  @NonNull
  public final LinearLayout plusLl;

  @NonNull
  public final TextView priceTimesValueTv;

  @NonNull
  public final TextView productTitleTv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final StarTextView titleTv;

  /**
   * Private, so instances come only through bind, which has already checked that every view is
   * present.
   */
  private IncludeServiceInfoTimesLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeEditText countEt, @NonNull TextView descTv, @NonNull ShapeLinearLayout ll,
      @NonNull TextView minTv, @NonNull ImageView minusIv, @NonNull LinearLayout minusLl,
      @NonNull ImageView plusIv, @NonNull LinearLayout plusLl, @NonNull TextView priceTimesValueTv,
      @NonNull TextView productTitleTv, @NonNull TextView tipsTv, @NonNull StarTextView titleTv) {
    this.rootView = rootView;
    this.countEt = countEt;
    this.descTv = descTv;
    this.ll = ll;
    this.minTv = minTv;
    this.minusIv = minusIv;
    this.minusLl = minusLl;
    this.plusIv = plusIv;
    this.plusLl = plusLl;
    this.priceTimesValueTv = priceTimesValueTv;
    this.productTitleTv = productTitleTv;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeServiceInfoTimesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the
    // layout_ attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeServiceInfoTimesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout parameters,
    // and attaching happens separately below, so root is always the layout's own root and never
    // the parent.
    View root = inflater.inflate(R.layout.include_service_info_times_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeServiceInfoTimesLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching. When a lookup fails and breaks out of this
    // labeled block, id still names the missing view. Lookups run in a fixed order, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.countEt;
      ShapeEditText countEt = ViewBindings.findChildViewById(rootView, id);
      if (countEt == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      // ll is not searched for; it is the root view cast. A root of any other type throws
      // ClassCastException here, before the remaining lookups run.
      ShapeLinearLayout ll = (ShapeLinearLayout) rootView;

      id = R.id.minTv;
      TextView minTv = ViewBindings.findChildViewById(rootView, id);
      if (minTv == null) {
        break missingId;
      }

      id = R.id.minusIv;
      ImageView minusIv = ViewBindings.findChildViewById(rootView, id);
      if (minusIv == null) {
        break missingId;
      }

      id = R.id.minusLl;
      LinearLayout minusLl = ViewBindings.findChildViewById(rootView, id);
      if (minusLl == null) {
        break missingId;
      }

      id = R.id.plusIv;
      ImageView plusIv = ViewBindings.findChildViewById(rootView, id);
      if (plusIv == null) {
        break missingId;
      }

      id = R.id.plusLl;
      LinearLayout plusLl = ViewBindings.findChildViewById(rootView, id);
      if (plusLl == null) {
        break missingId;
      }

      id = R.id.priceTimesValueTv;
      TextView priceTimesValueTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTimesValueTv == null) {
        break missingId;
      }

      id = R.id.productTitleTv;
      TextView productTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (productTitleTv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      StarTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new IncludeServiceInfoTimesLayoutBinding((ShapeLinearLayout) rootView, countEt, descTv,
          ll, minTv, minusIv, minusLl, plusIv, plusLl, priceTimesValueTv, productTitleTv, tipsTv,
          titleTv);
    }
    // Example: if descTv is absent, id still holds R.id.descTv, getResourceName returns a name
    // ending in ":id/descTv", and the message reads "Missing required view with ID:
    // <package>:id/descTv".
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so its @NonNull result always holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
