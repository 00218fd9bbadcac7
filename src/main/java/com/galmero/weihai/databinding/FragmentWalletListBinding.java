/*
 * Binds the fragment_wallet_list layout: a LinearLayout root with dateCl, dateIv and dateTv views,
 * a SmartRefreshLayout and a ShapeRecyclerView. inflate builds the tree and delegates to bind.
 * bind finds the five children in order and returns a holder whose public fields are final, or
 * throws naming the first child it could not find.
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

import com.hjq.shape.layout.ShapeRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmero.weihai.R;

public final class FragmentWalletListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout dateCl;

  @NonNull
  public final ImageView dateIv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShapeRecyclerView rv;

  private FragmentWalletListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout dateCl, @NonNull ImageView dateIv, @NonNull TextView dateTv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ShapeRecyclerView rv) {
    this.rootView = rootView;
    this.dateCl = dateCl;
    this.dateIv = dateIv;
    this.dateTv = dateTv;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching, so attachment stays under attachToParent; when that
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_wallet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before searching, and a break leaves that ID in place. For
    // example, with dateCl, dateIv and dateTv found but refreshLayout absent, the message names
    // refreshLayout and rv is not searched.
    missingId: {
      id = R.id.dateCl;
      ConstraintLayout dateCl = ViewBindings.findChildViewById(rootView, id);
      if (dateCl == null) {
        break missingId;
      }

      id = R.id.dateIv;
      ImageView dateIv = ViewBindings.findChildViewById(rootView, id);
      if (dateIv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      ShapeRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // All five children are non-null here; the cast of the root to LinearLayout is the one check
      // left.
      return new FragmentWalletListBinding((LinearLayout) rootView, dateCl, dateIv, dateTv,
          refreshLayout, rv);
    }
    // Converts the failing ID to its resource name, which becomes the end of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
