/*
 * Gives typed access to the item_more_add_tool layout: a ConstraintLayout root holding a
 * RoundedImageView, a LinearLayout and three TextViews. inflate builds the tree and delegates to
 * bind. bind searches the root's children for five ids in order. It either constructs the binding
 * or throws an exception naming the first id it could not find.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class ItemMoreAddToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five view fields are final and non-null, because the private constructor is reached only
   * from bind after all lookups succeed.
   */
  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private ItemMoreAddToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivIcon, @NonNull LinearLayout ll, @NonNull TextView tvAdd,
      @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ll = ll;
    this.tvAdd = tvAdd;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreAddToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreAddToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching is left to the
    // addView call that follows.
    View root = inflater.inflate(R.layout.item_more_add_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreAddToolBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Example: a layout with iv_icon and ll but no tv_add leaves id equal to R.id.tv_add when the
    // break fires, and tv_info and tv_title are never searched.
    missingId: {
      id = R.id.iv_icon;
      RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMoreAddToolBinding((ConstraintLayout) rootView, ivIcon, ll, tvAdd, tvInfo,
          tvTitle);
    }
    // Resolves the int id to its resource name, so the exception message shows a readable name
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
