/*
 * Holds typed references to eight views of the item_search_wocai_item layout under a LinearLayout
 * root. The views form two parallel sets, one with names ending in 218 and one with names ending
 * in 55, each made of an image, a LinearLayout, a title and a subtitle. The inflate overloads
 * create the tree and delegate to bind, which needs all eight views and throws naming the first
 * one absent.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class ItemSearchWocaiItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind requires every view of both the 218 set and the 55 set, so both sets must exist in the
   * layout.
   */
  @NonNull
  public final RoundedImageView imgWocai218;

  @NonNull
  public final RoundedImageView imgWocai55;

  @NonNull
  public final LinearLayout llWocai218;

  @NonNull
  public final LinearLayout llWocai55;

  @NonNull
  public final TextView tvWocai218Subtitle;

  @NonNull
  public final TextView tvWocai218Title;

  @NonNull
  public final TextView tvWocai55Subtitle;

  @NonNull
  public final TextView tvWocai55Title;

  /**
   * The arguments follow the fields, which are in alphabetical order by ID rather than grouped by
   * set; swapping two arguments of the same type, such as the two title TextViews, would compile
   * and wire the wrong view to a field.
   */
  private ItemSearchWocaiItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgWocai218, @NonNull RoundedImageView imgWocai55,
      @NonNull LinearLayout llWocai218, @NonNull LinearLayout llWocai55,
      @NonNull TextView tvWocai218Subtitle, @NonNull TextView tvWocai218Title,
      @NonNull TextView tvWocai55Subtitle, @NonNull TextView tvWocai55Title) {
    this.rootView = rootView;
    this.imgWocai218 = imgWocai218;
    this.imgWocai55 = imgWocai55;
    this.llWocai218 = llWocai218;
    this.llWocai55 = llWocai55;
    this.tvWocai218Subtitle = tvWocai218Subtitle;
    this.tvWocai218Title = tvWocai218Title;
    this.tvWocai55Subtitle = tvWocai55Subtitle;
    this.tvWocai55Title = tvWocai55Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchWocaiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchWocaiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView runs afterwards only when attachToParent is true, and
    // then needs a non-null parent. Passing parent still gives the root layout parameters for that
    // container.
    View root = inflater.inflate(R.layout.item_search_wocai_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchWocaiItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields, each preceded by its id assignment, so on a break id
    // holds the first missing view's ID; for example, if ll_wocai_55 and tv_wocai_55_title are
    // both absent, the error names ll_wocai_55.
    missingId: {
      id = R.id.img_wocai_218;
      RoundedImageView imgWocai218 = ViewBindings.findChildViewById(rootView, id);
      if (imgWocai218 == null) {
        break missingId;
      }

      id = R.id.img_wocai_55;
      RoundedImageView imgWocai55 = ViewBindings.findChildViewById(rootView, id);
      if (imgWocai55 == null) {
        break missingId;
      }

      id = R.id.ll_wocai_218;
      LinearLayout llWocai218 = ViewBindings.findChildViewById(rootView, id);
      if (llWocai218 == null) {
        break missingId;
      }

      id = R.id.ll_wocai_55;
      LinearLayout llWocai55 = ViewBindings.findChildViewById(rootView, id);
      if (llWocai55 == null) {
        break missingId;
      }

      id = R.id.tv_wocai_218_subtitle;
      TextView tvWocai218Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWocai218Subtitle == null) {
        break missingId;
      }

      id = R.id.tv_wocai_218_title;
      TextView tvWocai218Title = ViewBindings.findChildViewById(rootView, id);
      if (tvWocai218Title == null) {
        break missingId;
      }

      id = R.id.tv_wocai_55_subtitle;
      TextView tvWocai55Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWocai55Subtitle == null) {
        break missingId;
      }

      id = R.id.tv_wocai_55_title;
      TextView tvWocai55Title = ViewBindings.findChildViewById(rootView, id);
      if (tvWocai55Title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups succeed; a different root
      // type throws a ClassCastException here.
      return new ItemSearchWocaiItemBinding((LinearLayout) rootView, imgWocai218, imgWocai55,
          llWocai218, llWocai55, tvWocai218Subtitle, tvWocai218Title, tvWocai55Subtitle,
          tvWocai55Title);
    }
    // Turns the numeric ID into its resource name so the NullPointerException message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
