/*
 * Binds a grouped section of BI search results: a LinearLayout root with a title row and a nested
 * recycler list. It matches the application section binding except that the list is found under
 * rv_bi. bind finds the six children in order and throws on the first missing one, so a returned
 * binding has every field set.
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

public final class ItemSearchBiRootBinding implements ViewBinding {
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
   * Looked up under rv_bi, so a layout that uses rv_apply for this list fails in bind.
   */
  @NonNull
  public final FixedNestedRecyclerView rvBi;

  @NonNull
  public final TextView tvType;

  private ItemSearchBiRootBinding(@NonNull LinearLayout rootView, @NonNull TextView allTv,
      @NonNull RoundedImageView ivIcon, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout relMore, @NonNull FixedNestedRecyclerView rvBi,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.allTv = allTv;
    this.ivIcon = ivIcon;
    this.llTitle = llTitle;
    this.relMore = relMore;
    this.rvBi = rvBi;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBiRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBiRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the section root itself, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.item_search_bi_root, parent, false);
    // A null parent with a true flag throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBiRootBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so the break reports the absent view.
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

      id = R.id.rv_bi;
      FixedNestedRecyclerView rvBi = ViewBindings.findChildViewById(rootView, id);
      if (rvBi == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException when the root is another type.
      return new ItemSearchBiRootBinding((LinearLayout) rootView, allTv, ivIcon, llTitle, relMore,
          rvBi, tvType);
    }
    // The message uses the resource name rather than the raw integer, so a failure such as a
    // missing ll_title can be read directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
