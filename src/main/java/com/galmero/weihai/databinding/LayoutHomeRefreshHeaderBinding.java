/*
 * Binds a refresh header whose views are inflated straight into a caller-supplied parent, so the
 * binding's root is that parent, not a new view. The only inflate method needs the parent, adds
 * the layout's content to it, then runs bind on the parent itself. bind finds the arrow image, the
 * container and the text by id and fails with the first missing id.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.galmero.weihai.R;

public final class LayoutHomeRefreshHeaderBinding implements ViewBinding {
  /**
   * Typed as plain View and never cast, since it holds whatever container the content was inflated
   * into, or the view passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivRefreshArrow;

  @NonNull
  public final ShapeRelativeLayout rlRefresh;

  @NonNull
  public final TextView tvRefreshText;

  private LayoutHomeRefreshHeaderBinding(@NonNull View rootView,
      @NonNull ImageView ivRefreshArrow, @NonNull ShapeRelativeLayout rlRefresh,
      @NonNull TextView tvRefreshText) {
    this.rootView = rootView;
    this.ivRefreshArrow = ivRefreshArrow;
    this.rlRefresh = rlRefresh;
    this.tvRefreshText = tvRefreshText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails early with a message naming the argument, because the inflate call
    // below attaches into parent and bind then searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflater overload attaches the content to parent; the returned
    // view is ignored and the lookups run on parent.
    inflater.inflate(R.layout.layout_home_refresh_header, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutHomeRefreshHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run arrow image, container, text; the first null leaves id on that view for the
    // error message.
    missingId: {
      id = R.id.iv_refreshArrow;
      ImageView ivRefreshArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshArrow == null) {
        break missingId;
      }

      id = R.id.rl_refresh;
      ShapeRelativeLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_refreshText;
      TextView tvRefreshText = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshText == null) {
        break missingId;
      }

      return new LayoutHomeRefreshHeaderBinding(rootView, ivRefreshArrow, rlRefresh, tvRefreshText);
    }
    // getResourceName gives the full package:type/entry form of the id; an id not found in these
    // resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
