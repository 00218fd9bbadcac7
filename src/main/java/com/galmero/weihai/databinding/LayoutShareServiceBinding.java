/*
 * Gives typed access to the layout_share_service layout, a ScrollView root with an ImageView, two
 * TextViews and an AutoHeightViewPager. A caller gets an instance from inflate, which inflates the
 * layout and forwards its root, or from bind on an existing root. Either way, bind checks
 * iv_qrcode, tv_desc, tv_title and vp in that order and constructs the object only once all four
 * are found. The first absent id aborts with a NullPointerException naming it.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.commonlib.widget.AutoHeightViewPager;
import com.galmero.weihai.R;

public final class LayoutShareServiceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AutoHeightViewPager vp;

  /**
   * Private, so every instance comes from bind with all four views already checked.
   */
  private LayoutShareServiceBinding(@NonNull ScrollView rootView, @NonNull ImageView ivQrcode,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull AutoHeightViewPager vp) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; the parent only lends layout
    // params here and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_share_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareServiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // tv_title is also an id in layout_share; the lookup stays within this root, so the two
      // never clash.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp;
      AutoHeightViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Requires a ScrollView root; otherwise the cast throws ClassCastException.
      return new LayoutShareServiceBinding((ScrollView) rootView, ivQrcode, tvDesc, tvTitle, vp);
    }
    // If only tv_desc is missing, the search stops when iv_qrcode succeeds and tv_desc fails, so
    // the message ends in id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
