/*
 * Holds typed references into the layout_appinfo_connect view tree: a RoundedImageView, a close
 * ImageView, four TextViews and two ShapeTextViews. The inflate overloads create the tree and pass
 * it to bind. bind looks up all eight children by id under the root and only then calls the
 * private constructor, so no field is left null. The root is cast to ConstraintLayout. Callers
 * read the public fields to fill in or wire up the views, and the class itself sets no content or
 * listeners.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

@SuppressWarnings("unused")
public final class LayoutAppinfoConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivBossHeader;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView tvBossName;

  @NonNull
  public final TextView tvCompanyPhone;

  @NonNull
  public final ShapeTextView tvPhone;

  @NonNull
  public final ShapeTextView tvWechat;

  private LayoutAppinfoConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivBossHeader, @NonNull ImageView ivClose, @NonNull TextView title1,
      @NonNull TextView title2, @NonNull TextView tvBossName, @NonNull TextView tvCompanyPhone,
      @NonNull ShapeTextView tvPhone, @NonNull ShapeTextView tvWechat) {
    this.rootView = rootView;
    this.ivBossHeader = ivBossHeader;
    this.ivClose = ivClose;
    this.title1 = title1;
    this.title2 = title2;
    this.tvBossName = tvBossName;
    this.tvCompanyPhone = tvCompanyPhone;
    this.tvPhone = tvPhone;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppinfoConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppinfoConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind requires. The parent
    // is still used for layout params. If attachToParent is true, parent must not be null, since
    // it receives addView.
    View root = inflater.inflate(R.layout.layout_appinfo_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppinfoConnectBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the code after the block can still read
    // which lookup failed.
    int id;
    // The eight lookups run in a fixed order, and the first null breaks out at once. For example,
    // if tv_phone is missing while the six children before it exist, the message ends in
    // id/tv_phone. If tv_wechat is also missing, it is never checked.
    missingId: {
      id = R.id.iv_boss_header;
      RoundedImageView ivBossHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivBossHeader == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tv_boss_name;
      TextView tvBossName = ViewBindings.findChildViewById(rootView, id);
      if (tvBossName == null) {
        break missingId;
      }

      id = R.id.tv_company_phone;
      TextView tvCompanyPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      ShapeTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      ShapeTextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      return new LayoutAppinfoConnectBinding((ConstraintLayout) rootView, ivBossHeader, ivClose,
          title1, title2, tvBossName, tvCompanyPhone, tvPhone, tvWechat);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
