/*
 * Binds the item_agent_item layout: a RelativeLayout root holding a ShapeImageView, a
 * ShapeTextView and three TextViews. inflate builds the tree from the layout resource and passes
 * it to bind, which looks up all five children and returns them as final public fields. bind can
 * also be given a tree that was inflated elsewhere and makes the same checks. Either path yields
 * an instance with every reference set, or an exception naming the first absent view.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class ItemAgentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeImageView ivHeader;

  @NonNull
  public final ShapeTextView tvRedDot;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private ItemAgentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeImageView ivHeader, @NonNull ShapeTextView tvRedDot,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvRedDot = tvRedDot;
    this.tvSubtitle = tvSubtitle;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root's layout attributes are not turned into layout params;
    // the three-argument form is the one to use inside a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; the root stays detached unless
    // attachToParent asks for addView below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_agent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported when more than one is absent: iv_header
      // is checked first and tv_title last.
      id = R.id.iv_header;
      ShapeImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_red_dot;
      ShapeTextView tvRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvRedDot == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting here means a layout whose root is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view error.
      return new ItemAgentItemBinding((RelativeLayout) rootView, ivHeader, tvRedDot, tvSubtitle,
          tvTag, tvTitle);
    }
    // id holds the ID of the failed lookup, because every step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
