/*
 * Binds the item_search_qiaocai layout to a holder for its LinearLayout root and six children,
 * including the FixedNestedRecyclerView rvQiaocai. It follows the same path as the course root and
 * lecai bindings: the inflate overloads inflate and hand off to bind, and bind looks up each
 * child, throws on the first absent one, and otherwise calls the private constructor.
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

public final class ItemSearchQiaocaiBinding implements ViewBinding {
  /**
   * The view handed to bind, exposed through getRoot typed as LinearLayout.
   */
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

  @NonNull
  public final FixedNestedRecyclerView rvQiaocai;

  @NonNull
  public final TextView tvType;

  /**
   * Private; every argument comes from a lookup in bind that succeeded.
   */
  private ItemSearchQiaocaiBinding(@NonNull LinearLayout rootView, @NonNull TextView allTv,
      @NonNull RoundedImageView ivIcon, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout relMore, @NonNull FixedNestedRecyclerView rvQiaocai,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.allTv = allTv;
    this.ivIcon = ivIcon;
    this.llTitle = llTitle;
    this.relMore = relMore;
    this.rvQiaocai = rvQiaocai;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchQiaocaiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller gets a detached view without parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchQiaocaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; it is added only when attachToParent is true,
    // and then a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_search_qiaocai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchQiaocaiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported below.
    int id;
    // The first null lookup breaks out with id still naming that view; for example, a missing
    // rel_more leaves rv_qiaocai and tv_type unsearched.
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

      // The list id is specific to this layout, while the five other ids match those of the course
      // root and lecai layouts.
      id = R.id.rv_qiaocai;
      FixedNestedRecyclerView rvQiaocai = ViewBindings.findChildViewById(rootView, id);
      if (rvQiaocai == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast runs only after all six children are found, and it throws ClassCastException for
      // a root that is not a LinearLayout.
      return new ItemSearchQiaocaiBinding((LinearLayout) rootView, allTv, ivIcon, llTitle, relMore,
          rvQiaocai, tvType);
    }
    // Maps the recorded id to its package:type/entry name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
