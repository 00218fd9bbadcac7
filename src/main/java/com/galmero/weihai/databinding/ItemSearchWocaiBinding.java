/*
 * Holds typed references to six views of the item_search_wocai layout under a LinearLayout root,
 * including a RoundedImageView icon and a FixedNestedRecyclerView. Callers get an instance only
 * through the inflate overloads or bind. The inflate overloads create the tree and delegate to
 * bind, which checks allTv, iv_icon, ll_title, rel_more, rv_wocai and tv_type in that order. bind
 * throws naming the first one absent, or passes all of them to the private constructor.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.commonlib.widget.FixedNestedRecyclerView;
import com.galmero.weihai.R;

public final class ItemSearchWocaiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout relMore;

  /**
   * Must be a FixedNestedRecyclerView or a subclass in the layout, since the value returned by the
   * lookup is assigned to this type and a mismatch throws a ClassCastException.
   */
  @NonNull
  public final FixedNestedRecyclerView rvWocai;

  @NonNull
  public final TextView tvType;

  private ItemSearchWocaiBinding(@NonNull LinearLayout rootView, @NonNull TextView allTv,
      @NonNull RoundedImageView ivIcon, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout relMore, @NonNull FixedNestedRecyclerView rvWocai,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.allTv = allTv;
    this.ivIcon = ivIcon;
    this.llTitle = llTitle;
    this.relMore = relMore;
    this.rvWocai = rvWocai;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchWocaiBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent is given, so the returned root has no container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchWocaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by calling addView after inflation, not by the inflater; a true
    // flag with a null parent fails on that call.
    View root = inflater.inflate(R.layout.item_search_wocai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchWocaiBinding bind(@NonNull View rootView) {
    int id;
    // id is set ahead of each lookup so that a break from this labeled block carries the missing
    // view's ID out to the exception below.
    missingId: {
      id = R.id.allTv;
      TextView allTv = ViewBindings.findChildViewById(rootView, id);
      if (allTv == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rel_more;
      RelativeLayout relMore = ViewBindings.findChildViewById(rootView, id);
      if (relMore == null) {
        break missingId;
      }

      id = R.id.rv_wocai;
      FixedNestedRecyclerView rvWocai = ViewBindings.findChildViewById(rootView, id);
      if (rvWocai == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast requires the root to be a
      // LinearLayout.
      return new ItemSearchWocaiBinding((LinearLayout) rootView, allTv, ivIcon, llTitle, relMore,
          rvWocai, tvType);
    }
    // Converts the numeric ID to its resource name so the NullPointerException names the view that
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
