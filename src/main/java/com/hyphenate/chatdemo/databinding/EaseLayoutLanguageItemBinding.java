/*
 * Binds one language list entry. inflate builds the layout and passes its root to bind, which
 * finds a CheckBox, a TextView and a View by id and hands them to the private constructor. A
 * missing id stops bind at the first gap and raises a NullPointerException that names it, so every
 * field of a built instance is non-null.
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

public final class EaseLayoutLanguageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox languageCb;

  @NonNull
  public final TextView languageTag;

  @NonNull
  public final View viewDivider;

  private EaseLayoutLanguageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox languageCb, @NonNull TextView languageTag, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.languageCb = languageCb;
    this.languageTag = languageTag;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseLayoutLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseLayoutLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.ease_layout_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseLayoutLanguageItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // Checked in the order language_cb, language_tag, view_divider. If only view_divider is
      // absent, id ends as R.id.view_divider, and that is the id reported.
      id = R.id.language_cb;
      CheckBox languageCb = ViewBindings.findChildViewById(rootView, id);
      if (languageCb == null) {
        break missingId;
      }

      id = R.id.language_tag;
      TextView languageTag = ViewBindings.findChildViewById(rootView, id);
      if (languageTag == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException once all three
      // lookups have passed.
      return new EaseLayoutLanguageItemBinding((ConstraintLayout) rootView, languageCb, languageTag,
          viewDivider);
    }
    // The numeric id is converted to its resource name before building the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
