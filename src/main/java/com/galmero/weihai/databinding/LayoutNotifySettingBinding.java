/*
 * Binds the layout_notify_setting tree: a ConstraintLayout root holding one ImageView, two
 * TextViews and two ShapeTextViews. inflate builds the views and bind then resolves each of the
 * five ids in order. The constructor runs only when every lookup succeeds, and the first missing
 * id is reported through an exception instead of a partly filled object.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class LayoutNotifySettingBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; a layout with any other root
   * class fails in bind with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final ShapeTextView tvNotifyNo;

  @NonNull
  public final ShapeTextView tvNotifyYes;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private LayoutNotifySettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull ShapeTextView tvNotifyNo,
      @NonNull ShapeTextView tvNotifyYes) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.title1 = title1;
    this.title2 = title2;
    this.tvNotifyNo = tvNotifyNo;
    this.tvNotifyYes = tvNotifyYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to shape layout params. The view is added separately below, so that
    // bind gets the inflated root and not parent.
    View root = inflater.inflate(R.layout.layout_notify_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotifySettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block exits before the return on the first null lookup, leaving id set to that
    // view's id. If title1 and title2 were both absent, only title1 would be reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tv_notify_no;
      ShapeTextView tvNotifyNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyNo == null) {
        break missingId;
      }

      id = R.id.tv_notify_yes;
      ShapeTextView tvNotifyYes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyYes == null) {
        break missingId;
      }

      // All five lookups are non-null at this point, so the new binding holds no null field.
      return new LayoutNotifySettingBinding((ConstraintLayout) rootView, ivClose, title1, title2,
          tvNotifyNo, tvNotifyYes);
    }
    // The id is turned into its resource name so the message names the view.
    // Resources.NotFoundException replaces the NullPointerException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
