/*
 * Inflates or wraps layout_city_select_header and keeps its root LinearLayout plus five children:
 * two TextViews, two ImageViews and a RecyclerView. inflate passes the new view to bind. bind
 * looks up the five ids in order and builds the binding only when all are present; otherwise it
 * throws a NullPointerException naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class LayoutCitySelectHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * curTv and tvCurCity are distinct TextViews looked up by different ids, R.id.curTv and
   * R.id.tv_curCity, so the layout must contain both.
   */
  @NonNull
  public final TextView curTv;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RecyclerView rvHotCity;

  @NonNull
  public final TextView tvCurCity;

  /**
   * Private; instances come only from bind, after every child has been found.
   */
  private LayoutCitySelectHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView curTv,
      @NonNull ImageView ivLocation, @NonNull ImageView ivRefresh,
      @NonNull RecyclerView rvHotCity, @NonNull TextView tvCurCity) {
    this.rootView = rootView;
    this.curTv = curTv;
    this.ivLocation = ivLocation;
    this.ivRefresh = ivRefresh;
    this.rvHotCity = rvHotCity;
    this.tvCurCity = tvCurCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCitySelectHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCitySelectHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand, so the returned view is the layout
    // root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_city_select_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCitySelectHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.curTv;
      TextView curTv = ViewBindings.findChildViewById(rootView, id);
      if (curTv == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      // rv_hotCity is the fourth of five lookups. If only it were absent, the message would name
      // rv_hotCity and tv_curCity would never be looked up.
      id = R.id.rv_hotCity;
      RecyclerView rvHotCity = ViewBindings.findChildViewById(rootView, id);
      if (rvHotCity == null) {
        break missingId;
      }

      id = R.id.tv_curCity;
      TextView tvCurCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCurCity == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if all five
      // children were found.
      return new LayoutCitySelectHeaderBinding((LinearLayout) rootView, curTv, ivLocation,
          ivRefresh, rvHotCity, tvCurCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
