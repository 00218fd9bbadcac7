/*
 * Binds the views of the R.layout.activity_map layout to final fields: a RelativeLayout root
 * holding a back image, a navigation image, a com.baidu.mapapi.map.MapView and an address text.
 * inflate builds the tree and hands its root to bind. bind looks up the four ids in order and
 * throws, naming the first one that is absent.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.galmero.weihai.R;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNavigation;

  /**
   * The binding only holds this reference and forwards no calls to the map view.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvAddress;

  private ActivityMapBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivNavigation, @NonNull MapView mapView, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNavigation = ivNavigation;
    this.mapView = mapView;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when asked, the addView call attaches, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_navigation;
      ImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigation == null) {
        break missingId;
      }

      // If iv_back and iv_navigation are present but mapView is absent, id holds R.id.mapView when
      // the block exits, and that name appears in the message.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // The cast makes a root of any type other than RelativeLayout fail with ClassCastException,
      // even after all four lookups pass.
      return new ActivityMapBinding((RelativeLayout) rootView, ivBack, ivNavigation, mapView,
          tvAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
