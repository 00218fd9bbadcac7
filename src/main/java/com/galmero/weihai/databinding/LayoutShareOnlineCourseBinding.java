/*
 * Binds the layout_share_online_course layout, a ScrollView root with an ImageView, a
 * ShapeTextView, a TextView and an AutoHeightViewPager that callers reach as typed fields. An
 * instance comes either from inflate, which builds the layout and forwards its root to bind, or
 * from bind called on a view inflated elsewhere. bind looks the four ids up in order and builds
 * the object only when all are present. Otherwise it throws a NullPointerException carrying the
 * resource name of the first id not found.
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

import com.hjq.shape.view.ShapeTextView;
import com.galmero.commonlib.widget.AutoHeightViewPager;
import com.galmero.weihai.R;

public final class LayoutShareOnlineCourseBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Found under iv_qrcode. Other bindings in this package look up the same id, which does not
   * clash because each search stays inside its own root.
   */
  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ShapeTextView scanTv;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final AutoHeightViewPager vp;

  private LayoutShareOnlineCourseBinding(@NonNull ScrollView rootView, @NonNull ImageView ivQrcode,
      @NonNull ShapeTextView scanTv, @NonNull TextView tvMessage,
      @NonNull AutoHeightViewPager vp) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.scanTv = scanTv;
    this.tvMessage = tvMessage;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareOnlineCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareOnlineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attach is false, so the return value is the
    // inflated root; the later addView relies on parent being non-null.
    View root = inflater.inflate(R.layout.layout_share_online_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareOnlineCourseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.scanTv;
      ShapeTextView scanTv = ViewBindings.findChildViewById(rootView, id);
      if (scanTv == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.vp;
      // The assignment fixes the type at AutoHeightViewPager, so a plain ViewPager under vp in
      // this layout would throw ClassCastException here rather than the missing-view error.
      AutoHeightViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ScrollView.
      return new LayoutShareOnlineCourseBinding((ScrollView) rootView, ivQrcode, scanTv, tvMessage,
          vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
