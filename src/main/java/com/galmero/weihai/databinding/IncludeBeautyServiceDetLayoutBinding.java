/*
 * Exposes the views of include_beauty_service_det_layout through typed fields, including a
 * WebView. The inflate overloads create the tree and pass its root to bind. bind checks four
 * children by id, treats the root itself as introLl, and builds the binding through the private
 * constructor.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.galmero.weihai.R;

public final class IncludeBeautyServiceDetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseTitleTv;

  /**
   * Holds the same object that getRoot returns, since bind assigns the root to it directly.
   */
  @NonNull
  public final LinearLayout introLl;

  @NonNull
  public final ShapeLinearLayout selectLl;

  @NonNull
  public final TextView serviceTv;

  @NonNull
  public final WebView webView;

  private IncludeBeautyServiceDetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseTitleTv, @NonNull LinearLayout introLl,
      @NonNull ShapeLinearLayout selectLl, @NonNull TextView serviceTv, @NonNull WebView webView) {
    this.rootView = rootView;
    this.chooseTitleTv = chooseTitleTv;
    this.introLl = introLl;
    this.selectLl = selectLl;
    this.serviceTv = serviceTv;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBeautyServiceDetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBeautyServiceDetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back. The parent only
    // lends layout parameters.
    View root = inflater.inflate(R.layout.include_beauty_service_det_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBeautyServiceDetLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chooseTitleTv;
      TextView chooseTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseTitleTv == null) {
        break missingId;
      }

      // introLl is taken as the root itself rather than searched for, so it can never be reported
      // missing. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout introLl = (LinearLayout) rootView;

      id = R.id.selectLl;
      ShapeLinearLayout selectLl = ViewBindings.findChildViewById(rootView, id);
      if (selectLl == null) {
        break missingId;
      }

      id = R.id.serviceTv;
      TextView serviceTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceTv == null) {
        break missingId;
      }

      // webView is checked last, so a missing WebView is reported only when the three earlier
      // views are present.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new IncludeBeautyServiceDetLayoutBinding((LinearLayout) rootView, chooseTitleTv,
          introLl, selectLl, serviceTv, webView);
    }
    // Names the view by the resource name of the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
