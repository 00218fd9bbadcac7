/*
 * Binds one style list entry. inflate builds the layout and passes its root to bind, which finds a
 * CheckBox, a TextView and a View by id and gives them to the private constructor. bind stops at
 * the first id it cannot find and throws a NullPointerException naming it, so a built instance
 * never holds a null view.
 */
package com.hyphenate.chatdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.chatdemo.R;

public final class EaseLayoutStyleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox styleCb;

  @NonNull
  public final TextView styleTag;

  @NonNull
  public final View viewDivider;

  private EaseLayoutStyleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox styleCb, @NonNull TextView styleTag, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.styleCb = styleCb;
    this.styleTag = styleTag;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseLayoutStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseLayoutStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater only uses parent for layout params; the root is added
    // by addView when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.ease_layout_style_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseLayoutStyleItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // Lookups run as style_cb, style_tag, view_divider. If style_tag is missing, id is
      // R.id.style_tag at the break, and view_divider is never searched.
      id = R.id.style_cb;
      CheckBox styleCb = ViewBindings.findChildViewById(rootView, id);
      if (styleCb == null) {
        break missingId;
      }

      id = R.id.style_tag;
      TextView styleTag = ViewBindings.findChildViewById(rootView, id);
      if (styleTag == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException instead
      // of returning.
      return new EaseLayoutStyleItemBinding((ConstraintLayout) rootView, styleCb, styleTag,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
