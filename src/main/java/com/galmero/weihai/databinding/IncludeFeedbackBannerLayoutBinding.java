/*
 * Binds the include_feedback_banner_layout view tree, whose root is a ShapeRelativeLayout, to
 * fourteen typed child fields. These are an image and dot, a date and a state text, a top divider,
 * three LinearLayouts and three name/value text pairs. Either inflate overload delegates to bind.
 * bind resolves the ids one at a time in a fixed order and creates the holder only when every id
 * is present; otherwise it throws a NullPointerException naming the first absent id.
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
import com.hjq.shape.view.ShapeImageView;
import com.galmero.weihai.R;

public final class IncludeFeedbackBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView dotIv;

  @NonNull
  public final ShapeImageView iv;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final TextView name1Tv;

  @NonNull
  public final TextView name2Tv;

  @NonNull
  public final TextView name3Tv;

  @NonNull
  public final TextView stateTv;

  /**
   * Typed only as View, so a view of any class carrying this id passes the lookup.
   */
  @NonNull
  public final View topDiv;

  @NonNull
  public final TextView value1Tv;

  @NonNull
  public final TextView value2Tv;

  @NonNull
  public final TextView value3Tv;

  private IncludeFeedbackBannerLayoutBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull TextView dateTv, @NonNull ImageView dotIv, @NonNull ShapeImageView iv,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull TextView name1Tv, @NonNull TextView name2Tv, @NonNull TextView name3Tv,
      @NonNull TextView stateTv, @NonNull View topDiv, @NonNull TextView value1Tv,
      @NonNull TextView value2Tv, @NonNull TextView value3Tv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.dotIv = dotIv;
    this.iv = iv;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.name1Tv = name1Tv;
    this.name2Tv = name2Tv;
    this.name3Tv = name3Tv;
    this.stateTv = stateTv;
    this.topDiv = topDiv;
    this.value1Tv = value1Tv;
    this.value2Tv = value2Tv;
    this.value3Tv = value3Tv;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFeedbackBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFeedbackBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs. When
    // attachToParent is true it is added to parent afterwards, so parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.include_feedback_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFeedbackBannerLayoutBinding bind(@NonNull View rootView) {
    // Ids are checked in the order dateTv, dotIv, iv, ll1, ll2, ll3, name1Tv to name3Tv, stateTv,
    // topDiv, then value1Tv to value3Tv. id always holds the id being checked. For example, if the
    // first nine are found but stateTv is absent, the throw reports R.id.stateTv, and topDiv and
    // the three value ids are never looked up.
    int id;
    missingId: {
      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.dotIv;
      ImageView dotIv = ViewBindings.findChildViewById(rootView, id);
      if (dotIv == null) {
        break missingId;
      }

      // findChildViewById returns whatever view carries the id, and the assignment casts it to the
      // declared type. A view of another class with this id therefore throws ClassCastException
      // instead of reaching the missing-id path.
      id = R.id.iv;
      ShapeImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.name1Tv;
      TextView name1Tv = ViewBindings.findChildViewById(rootView, id);
      if (name1Tv == null) {
        break missingId;
      }

      id = R.id.name2Tv;
      TextView name2Tv = ViewBindings.findChildViewById(rootView, id);
      if (name2Tv == null) {
        break missingId;
      }

      id = R.id.name3Tv;
      TextView name3Tv = ViewBindings.findChildViewById(rootView, id);
      if (name3Tv == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.topDiv;
      View topDiv = ViewBindings.findChildViewById(rootView, id);
      if (topDiv == null) {
        break missingId;
      }

      id = R.id.value1Tv;
      TextView value1Tv = ViewBindings.findChildViewById(rootView, id);
      if (value1Tv == null) {
        break missingId;
      }

      id = R.id.value2Tv;
      TextView value2Tv = ViewBindings.findChildViewById(rootView, id);
      if (value2Tv == null) {
        break missingId;
      }

      id = R.id.value3Tv;
      TextView value3Tv = ViewBindings.findChildViewById(rootView, id);
      if (value3Tv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root cast requires a
      // ShapeRelativeLayout.
      return new IncludeFeedbackBannerLayoutBinding((ShapeRelativeLayout) rootView, dateTv, dotIv,
          iv, ll1, ll2, ll3, name1Tv, name2Tv, name3Tv, stateTv, topDiv, value1Tv, value2Tv,
          value3Tv);
    }
    // The message carries the resource name rather than the raw integer, so the absent view can be
    // traced back to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
