/*
 * Binds the value-add product item layout: a ShapeConstraintLayout root with seven children. The
 * children are a FlexboxLayout, group, a RoundedImageView, iv, a ShapeTextView, sysTv, and four
 * plain TextViews. Both inflate overloads hand the inflated root to bind, which looks each child
 * up by ID in the same order as the fields. bind calls the constructor only when none is missing,
 * and otherwise throws a NullPointerException naming the first absent ID.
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

import com.google.android.flexbox.FlexboxLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class ItemProductValueAddLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView belongTv;

  /**
   * Typed as FlexboxLayout, so a view with this ID of another class makes bind throw
   * ClassCastException rather than report it as missing.
   */
  @NonNull
  public final FlexboxLayout group;

  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView subTv;

  /**
   * A ShapeTextView, unlike the four TextView fields; the cast in bind enforces that subtype.
   */
  @NonNull
  public final ShapeTextView sysTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so each instance comes from bind after all seven lookups have returned non-null.
   */
  private ItemProductValueAddLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView belongTv, @NonNull FlexboxLayout group, @NonNull RoundedImageView iv,
      @NonNull TextView priceTv, @NonNull TextView subTv, @NonNull ShapeTextView sysTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.belongTv = belongTv;
    this.group = group;
    this.iv = iv;
    this.priceTv = priceTv;
    this.subTv = subTv;
    this.sysTv = sysTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductValueAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductValueAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root, and parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_product_value_add_layout, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductValueAddLayoutBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its ID is reported.
    int id;
    // For example, with iv and titleTv both missing, the break follows the third lookup with id
    // equal to R.id.iv, so only iv is named in the message.
    missingId: {
      id = R.id.belongTv;
      TextView belongTv = ViewBindings.findChildViewById(rootView, id);
      if (belongTv == null) {
        break missingId;
      }

      id = R.id.group;
      // The assignment casts the found view to FlexboxLayout; other children are cast the same way
      // to their declared types.
      FlexboxLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundedImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.subTv;
      TextView subTv = ViewBindings.findChildViewById(rootView, id);
      if (subTv == null) {
        break missingId;
      }

      id = R.id.sysTv;
      ShapeTextView sysTv = ViewBindings.findChildViewById(rootView, id);
      if (sysTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after seven non-null results. The root cast requires a ShapeConstraintLayout,
      // and the arguments follow the constructor's order.
      return new ItemProductValueAddLayoutBinding((ShapeConstraintLayout) rootView, belongTv, group,
          iv, priceTv, subTv, sysTv, titleTv);
    }
    // Turns the failing ID into its resource name, for example one ending in "id/iv", and appends
    // it to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
