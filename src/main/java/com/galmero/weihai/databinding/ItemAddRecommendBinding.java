/*
 * Binds the item_add_recommend layout, a ConstraintLayout root with eight ID'd children, among
 * them a WrapLinearLayout and a ShapeTextView, exposed as final public fields. Both inflate
 * overloads end in bind. bind finds each child by ID in declaration order and constructs the
 * binding only once all eight are found. Otherwise it throws a NullPointerException naming the
 * first missing ID. Each instance holds only these references and no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.commonlib.widget.WrapLinearLayout;
import com.galmero.weihai.R;

public final class ItemAddRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llTag;

  /**
   * If the view under rv_tag is not a WrapLinearLayout, the typed assignment in bind throws
   * ClassCastException rather than the missing-ID error; the same holds for tvExpire and
   * ShapeTextView.
   */
  @NonNull
  public final WrapLinearLayout rvTag;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ShapeTextView tvExpire;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUse;

  /**
   * Private so that only bind, after checking every view, can create an instance.
   */
  private ItemAddRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull View line, @NonNull LinearLayout llTag, @NonNull WrapLinearLayout rvTag,
      @NonNull TextView tvDesc, @NonNull ShapeTextView tvExpire, @NonNull TextView tvName,
      @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.line = line;
    this.llTag = llTag;
    this.rvTag = rvTag;
    this.tvDesc = tvDesc;
    this.tvExpire = tvExpire;
    this.tvName = tvName;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root; attaching happens only through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddRecommendBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Example: a layout that lacks tv_expire passes the first five checks, then breaks with id set
    // to R.id.tv_expire, so tv_name and tv_use are never searched.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      WrapLinearLayout rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      ShapeTextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root runs only after all eight lookups have succeeded.
      return new ItemAddRecommendBinding((ConstraintLayout) rootView, ivIcon, line, llTag, rvTag,
          tvDesc, tvExpire, tvName, tvUse);
    }
    // Converts the leftover id into its resource name so the exception says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
