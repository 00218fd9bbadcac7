/*
 * Holds typed references to the views of the item_bi_title layout, so callers can reach them
 * without repeated lookups. A binding comes from inflate, which builds the layout and passes its
 * root to bind, or from calling bind directly on a root that already exists. bind resolves each
 * child by id and throws if any is absent, so a returned object always has all of its references
 * set. The root is a LinearLayout, and titleCl points to that same view.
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

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class ItemBiTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView colorTv;

  @NonNull
  public final TextView colorTv1;

  @NonNull
  public final TextView herfTv;

  @NonNull
  public final ImageView imgLandscape;

  @NonNull
  public final ImageView imgMark;

  @NonNull
  public final LinearLayout llJumpTo;

  @NonNull
  public final LinearLayout titleCl;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvSubscribe;

  private ItemBiTitleBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView colorTv,
      @NonNull TextView colorTv1, @NonNull TextView herfTv, @NonNull ImageView imgLandscape,
      @NonNull ImageView imgMark, @NonNull LinearLayout llJumpTo, @NonNull LinearLayout titleCl,
      @NonNull TextView tvName, @NonNull ShapeTextView tvSubscribe) {
    this.rootView = rootView;
    this.colorTv = colorTv;
    this.colorTv1 = colorTv1;
    this.herfTv = herfTv;
    this.imgLandscape = imgLandscape;
    this.imgMark = imgMark;
    this.llJumpTo = llJumpTo;
    this.titleCl = titleCl;
    this.tvName = tvName;
    this.tvSubscribe = tvSubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBiTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBiTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is done
    // separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bi_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBiTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup sets id before it searches, so on a break id names exactly the view that was
    // missing. The checks run in field order, so if colorTv1 and tvName are both absent, only
    // colorTv1 is reported.
    missingId: {
      id = R.id.colorTv;
      ShapeTextView colorTv = ViewBindings.findChildViewById(rootView, id);
      if (colorTv == null) {
        break missingId;
      }

      id = R.id.colorTv1;
      TextView colorTv1 = ViewBindings.findChildViewById(rootView, id);
      if (colorTv1 == null) {
        break missingId;
      }

      id = R.id.herfTv;
      TextView herfTv = ViewBindings.findChildViewById(rootView, id);
      if (herfTv == null) {
        break missingId;
      }

      id = R.id.img_landscape;
      ImageView imgLandscape = ViewBindings.findChildViewById(rootView, id);
      if (imgLandscape == null) {
        break missingId;
      }

      id = R.id.img_mark;
      ImageView imgMark = ViewBindings.findChildViewById(rootView, id);
      if (imgMark == null) {
        break missingId;
      }

      id = R.id.ll_jump_to;
      LinearLayout llJumpTo = ViewBindings.findChildViewById(rootView, id);
      if (llJumpTo == null) {
        break missingId;
      }

      // titleCl is the root itself, not a child, so it is cast from rootView with no lookup.
      // titleCl and getRoot() return the same LinearLayout, and a root of another type throws
      // ClassCastException.
      LinearLayout titleCl = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      ShapeTextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      return new ItemBiTitleBinding((LinearLayout) rootView, colorTv, colorTv1, herfTv, imgLandscape,
          imgMark, llJumpTo, titleCl, tvName, tvSubscribe);
    }
    // This is reached only through a break. The id is turned into its resource name for the
    // message, so a missing tv_name is reported by name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
