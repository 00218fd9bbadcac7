/*
 * Binds the include_member_coupon_layout tree, whose root is a LinearLayout, to a RecyclerView, a
 * label image and a "more" text. The root is also exposed as couponLl. Both inflate overloads feed
 * the inflated root into bind, which resolves the three child ids in order and throws a
 * NullPointerException naming the first one not found.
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

public final class IncludeMemberCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the root returned by getRoot, since bind takes it from rootView
   * rather than looking it up.
   */
  @NonNull
  public final LinearLayout couponLl;

  @NonNull
  public final RecyclerView couponRv;

  @NonNull
  public final ImageView labelIv;

  @NonNull
  public final TextView moreTv;

  private IncludeMemberCouponLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout couponLl, @NonNull RecyclerView couponRv, @NonNull ImageView labelIv,
      @NonNull TextView moreTv) {
    this.rootView = rootView;
    this.couponLl = couponLl;
    this.couponRv = couponRv;
    this.labelIv = labelIv;
    this.moreTv = moreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMemberCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMemberCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so bind always receives this layout's root.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.include_member_coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMemberCouponLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup happens here, so id is still unassigned. The cast runs before any id check and
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout couponLl = (LinearLayout) rootView;

      // From here, id tracks each lookup. If couponRv is found but labelIv is not, the exception
      // names R.id.labelIv and moreTv is never checked.
      id = R.id.couponRv;
      RecyclerView couponRv = ViewBindings.findChildViewById(rootView, id);
      if (couponRv == null) {
        break missingId;
      }

      id = R.id.labelIv;
      ImageView labelIv = ViewBindings.findChildViewById(rootView, id);
      if (labelIv == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root and once as couponLl.
      return new IncludeMemberCouponLayoutBinding((LinearLayout) rootView, couponLl, couponRv,
          labelIv, moreTv);
    }
    // Only the first absent id is named; the rest are unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
