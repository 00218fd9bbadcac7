/*
 * Binds a layout with a ShapeLinearLayout root to fifteen typed public fields, including an
 * EditText and a ShapeRelativeLayout. Both inflate overloads produce a view tree and pass it to
 * bind. bind looks up each descendant by ID in field order and reuses the root itself for ll.
 * Either every required view is found and the private constructor stores them, or bind throws with
 * the resource name of the first ID that failed. The fields are final, so a binding stays tied to
 * one view tree.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.galmero.weihai.R;
import com.galmero.weihai.work.view.StarTextView;

public final class IncludeServiceInfoAreaLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView cleanIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final EditText et;

  @NonNull
  public final ShapeRelativeLayout inputRl;

  @NonNull
  public final ShapeLinearLayout ll;

  @NonNull
  public final TextView minTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView priceValueTv;

  @NonNull
  public final TextView productTitleTv;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final StarTextView titleTv;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final TextView totalValueTv;

  @NonNull
  public final TextView unitTv;

  private IncludeServiceInfoAreaLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView cleanIv, @NonNull TextView descTv, @NonNull EditText et,
      @NonNull ShapeRelativeLayout inputRl, @NonNull ShapeLinearLayout ll, @NonNull TextView minTv,
      @NonNull TextView priceTv, @NonNull TextView priceValueTv,
      @NonNull TextView productTitleTv, @NonNull TextView startTv, @NonNull TextView tipsTv,
      @NonNull StarTextView titleTv, @NonNull TextView totalTv, @NonNull TextView totalValueTv,
      @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.cleanIv = cleanIv;
    this.descTv = descTv;
    this.et = et;
    this.inputRl = inputRl;
    this.ll = ll;
    this.minTv = minTv;
    this.priceTv = priceTv;
    this.priceValueTv = priceValueTv;
    this.productTitleTv = productTitleTv;
    this.startTv = startTv;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
    this.totalTv = totalTv;
    this.totalValueTv = totalValueTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeServiceInfoAreaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is built without LayoutParams from its XML layout_
    // attributes; they are assigned when the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeServiceInfoAreaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false still lets the inflater build LayoutParams that suit
    // the parent. The explicit addView then attaches the root, and it throws a
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.include_service_info_area_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeServiceInfoAreaLayoutBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so once control breaks out of the labeled block it
    // identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.cleanIv;
      ImageView cleanIv = ViewBindings.findChildViewById(rootView, id);
      if (cleanIv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.et;
      // findChildViewById is generic and its result is cast to EditText here, so a view with this
      // ID but another class throws a ClassCastException instead of taking the missing-view path.
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.inputRl;
      ShapeRelativeLayout inputRl = ViewBindings.findChildViewById(rootView, id);
      if (inputRl == null) {
        break missingId;
      }

      // ll is the root view of this layout
      ShapeLinearLayout ll = (ShapeLinearLayout) rootView;

      // ll came from rootView just above, because a search of the children would not match the
      // root. Checks continue with minTv.
      id = R.id.minTv;
      TextView minTv = ViewBindings.findChildViewById(rootView, id);
      if (minTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.priceValueTv;
      TextView priceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (priceValueTv == null) {
        break missingId;
      }

      id = R.id.productTitleTv;
      TextView productTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (productTitleTv == null) {
        break missingId;
      }

      id = R.id.startTv;
      TextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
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

      id = R.id.totalTv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      id = R.id.totalValueTv;
      TextView totalValueTv = ViewBindings.findChildViewById(rootView, id);
      if (totalValueTv == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // ll and rootView are the same object, so the binding refers to its root in two ways. The
      // cast throws a ClassCastException if the root is another type.
      return new IncludeServiceInfoAreaLayoutBinding((ShapeLinearLayout) rootView, cleanIv, descTv,
          et, inputRl, ll, minTv, priceTv, priceValueTv, productTitleTv, startTv, tipsTv, titleTv,
          totalTv, totalValueTv, unitTv);
    }
    // Reached only through a break. For example, if inputRl is missing, id equals R.id.inputRl;
    // the message ends with its resource name, and minTv and every view after it are left
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
