/*
 * Turns the fragment container, the back button and the title of the contact list layout into
 * typed fields. inflate builds the tree and passes it to bind. bind checks the container first,
 * then the back button, then the title, and stops at the first one that is missing. Only when all
 * three exist is the binding built around the LinearLayout root.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galmero.weihai.R;

/**
 * Binds R.layout.activity_contact_list: the title bar and the container of the contact list fragment.
 */
public final class ActivityContactListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found below the root, so it is never the root view itself.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  private ActivityContactListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to build layout params for the root; adding it to the parent is done
    // just below, and only when asked.
    View root = inflater.inflate(R.layout.activity_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactListBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its id.
    int id;
    // A break anywhere in this block skips the return and leaves id set to the view that was not
    // found.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; a root that is not a LinearLayout makes this
      // cast throw.
      return new ActivityContactListBinding((LinearLayout) rootView, fragmentContainer, ivBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore shows up at bind time, as a NullPointerException naming it, rather
    // than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
