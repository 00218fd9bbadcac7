/*
 * Binds a ConstraintLayout-rooted layout holding a RoundedImageView and three TextViews. inflate
 * builds the layout detached from any parent, adds it to one only when requested, and passes the
 * new root to bind. bind resolves ic_icon, tv_apply_info, tv_apply_type and tv_time in that order.
 * It then either returns an immutable holder or throws a NullPointerException naming the first
 * missing id.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class WorkItemNewMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView icIcon;

  @NonNull
  public final TextView tvApplyInfo;

  @NonNull
  public final TextView tvApplyType;

  @NonNull
  public final TextView tvTime;

  private WorkItemNewMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView icIcon, @NonNull TextView tvApplyInfo,
      @NonNull TextView tvApplyType, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.icIcon = icIcon;
    this.tvApplyInfo = tvApplyInfo;
    this.tvApplyType = tvApplyType;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkItemNewMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root receives no layout params from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemNewMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false applies parent's layout params while still
    // returning the layout's own root; addView attaches it only when requested.
    View root = inflater.inflate(R.layout.work_item_new_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemNewMsgBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break passes the exact failing id to the
    // message below.
    missingId: {
      id = R.id.ic_icon;
      RoundedImageView icIcon = ViewBindings.findChildViewById(rootView, id);
      if (icIcon == null) {
        break missingId;
      }

      id = R.id.tv_apply_info;
      TextView tvApplyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyInfo == null) {
        break missingId;
      }

      id = R.id.tv_apply_type;
      TextView tvApplyType = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A caller binding an existing view must pass one whose root is a ConstraintLayout, or this
      // cast throws a ClassCastException.
      return new WorkItemNewMsgBinding((ConstraintLayout) rootView, icIcon, tvApplyInfo,
          tvApplyType, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
