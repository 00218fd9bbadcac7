/*
 * Holds typed references to the views of the include_product_info_layout resource, so callers can
 * reach them without their own findViewById calls. A caller either inflates the layout through one
 * of the inflate overloads, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up ten child ids in a fixed order and builds the holder only when all of them
 * are present, so every public field is non-null once an instance exists. The instance keeps no
 * other state, and getRoot returns the same root view that bind received.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class IncludeProductInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final TextView countValueTv;

  @NonNull
  public final TextView nameValueTv;

  @NonNull
  public final ShapeTextView noteTv;

  @NonNull
  public final TextView platValueTv;

  @NonNull
  public final TextView priceValueTv;

  @NonNull
  public final ShapeLinearLayout topLl;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already checked for null.
   */
  private IncludeProductInfoLayoutBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull TextView countValueTv, @NonNull TextView nameValueTv, @NonNull ShapeTextView noteTv,
      @NonNull TextView platValueTv, @NonNull TextView priceValueTv,
      @NonNull ShapeLinearLayout topLl, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4) {
    this.rootView = rootView;
    this.countValueTv = countValueTv;
    this.nameValueTv = nameValueTv;
    this.noteTv = noteTv;
    this.platValueTv = platValueTv;
    this.priceValueTv = priceValueTv;
    this.topLl = topLl;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProductInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are resolved against it, but the
    // inflater is told not to attach. Attaching is done by the addView below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_product_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProductInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labelled block
    // leaves id naming the first missing view. For example, if noteTv is absent, the block exits
    // with id equal to R.id.noteTv and no later lookups run.
    missingId: {
      id = R.id.countValueTv;
      TextView countValueTv = ViewBindings.findChildViewById(rootView, id);
      if (countValueTv == null) {
        break missingId;
      }

      id = R.id.nameValueTv;
      TextView nameValueTv = ViewBindings.findChildViewById(rootView, id);
      if (nameValueTv == null) {
        break missingId;
      }

      id = R.id.noteTv;
      ShapeTextView noteTv = ViewBindings.findChildViewById(rootView, id);
      if (noteTv == null) {
        break missingId;
      }

      id = R.id.platValueTv;
      TextView platValueTv = ViewBindings.findChildViewById(rootView, id);
      if (platValueTv == null) {
        break missingId;
      }

      id = R.id.priceValueTv;
      TextView priceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (priceValueTv == null) {
        break missingId;
      }

      id = R.id.topLl;
      ShapeLinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ShapeRelativeLayout, so bind must
      // be given the root of this layout.
      return new IncludeProductInfoLayoutBinding((ShapeRelativeLayout) rootView, countValueTv,
          nameValueTv, noteTv, platValueTv, priceValueTv, topLl, tv1, tv2, tv3, tv4);
    }
    // Reached only after a break; getResourceName turns the stored id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
