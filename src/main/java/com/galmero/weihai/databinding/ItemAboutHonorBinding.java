/*
 * Binds the item_about_honor layout: a LinearLayout root with a plain View, an ImageView and three
 * TextViews reachable as typed fields. inflate creates the tree and passes it to bind. bind looks
 * each child up by ID, stops at the first one that is absent, and otherwise builds the binding
 * through the private constructor.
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

import com.galmero.weihai.R;

public final class ItemAboutHonorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View div;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvHonor;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvYear;

  /**
   * Reached only from bind after every lookup succeeded, so no field is ever null.
   */
  private ItemAboutHonorBinding(@NonNull LinearLayout rootView, @NonNull View div,
      @NonNull ImageView ivPic, @NonNull TextView tvHonor, @NonNull TextView tvInfo,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.div = div;
    this.ivPic = ivPic;
    this.tvHonor = tvHonor;
    this.tvInfo = tvInfo;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutHonorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutHonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; addView follows only when asked, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.item_about_honor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutHonorBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // With iv_pic missing, the block exits while id equals R.id.iv_pic, and tv_honor, tv_info and
    // tv_year are never looked up.
    missingId: {
      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_honor;
      TextView tvHonor = ViewBindings.findChildViewById(rootView, id);
      if (tvHonor == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type shows only when all five children exist.
      return new ItemAboutHonorBinding((LinearLayout) rootView, div, ivPic, tvHonor, tvInfo,
          tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
