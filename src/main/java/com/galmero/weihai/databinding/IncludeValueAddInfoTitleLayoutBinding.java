/*
 * Binds the include_value_add_info_title_layout tree to typed view references. inflate builds the
 * tree and passes it to bind. bind finds six views by id beneath the root and hands them to the
 * private constructor, along with the root cast to ShapeLinearLayout. bind throws rather than
 * return a binding with a missing view, so every field is non-null once constructed.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class IncludeValueAddInfoTitleLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot(), which returns it already typed as
   * ShapeLinearLayout.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final LinearLayout containerLl;

  @NonNull
  public final RoundedImageView llmLogoIv;

  @NonNull
  public final TextView llmNameTv;

  @NonNull
  public final RelativeLayout llmRl;

  @NonNull
  public final ImageView plusIv;

  @NonNull
  public final LinearLayout plusOptionsLl;

  private IncludeValueAddInfoTitleLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LinearLayout containerLl, @NonNull RoundedImageView llmLogoIv,
      @NonNull TextView llmNameTv, @NonNull RelativeLayout llmRl, @NonNull ImageView plusIv,
      @NonNull LinearLayout plusOptionsLl) {
    this.rootView = rootView;
    this.containerLl = containerLl;
    this.llmLogoIv = llmLogoIv;
    this.llmNameTv = llmNameTv;
    this.llmRl = llmRl;
    this.plusIv = plusIv;
    this.plusOptionsLl = plusOptionsLl;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeValueAddInfoTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeValueAddInfoTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so the returned view is
    // the layout root rather than parent, which is what bind needs. parent still supplies layout
    // params, and a true flag requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.include_value_add_info_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeValueAddInfoTitleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break leaves id naming the first view not found
    // among the descendants of rootView. For example, with containerLl present and llmLogoIv
    // absent, the message ends in id/llmLogoIv.
    missingId: {
      id = R.id.containerLl;
      LinearLayout containerLl = ViewBindings.findChildViewById(rootView, id);
      if (containerLl == null) {
        break missingId;
      }

      id = R.id.llmLogoIv;
      RoundedImageView llmLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (llmLogoIv == null) {
        break missingId;
      }

      id = R.id.llmNameTv;
      TextView llmNameTv = ViewBindings.findChildViewById(rootView, id);
      if (llmNameTv == null) {
        break missingId;
      }

      id = R.id.llmRl;
      RelativeLayout llmRl = ViewBindings.findChildViewById(rootView, id);
      if (llmRl == null) {
        break missingId;
      }

      id = R.id.plusIv;
      ImageView plusIv = ViewBindings.findChildViewById(rootView, id);
      if (plusIv == null) {
        break missingId;
      }

      id = R.id.plusOptionsLl;
      LinearLayout plusOptionsLl = ViewBindings.findChildViewById(rootView, id);
      if (plusOptionsLl == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, and a root of another type throws
      // ClassCastException.
      return new IncludeValueAddInfoTitleLayoutBinding((ShapeLinearLayout) rootView, containerLl,
          llmLogoIv, llmNameTv, llmRl, plusIv, plusOptionsLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
