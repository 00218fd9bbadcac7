/*
 * Binds the layout_tab2 layout: a RelativeLayout root with a MsgView at rtv_msg_tip and a TextView
 * at tv_tab_title. It uses the same IDs and fields as LayoutTabBinding but inflates a different
 * layout. bind() requires both children and names the first missing one in its exception.
 */
package com.galmero.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.commonlib.R;
import com.galmero.commonlib.widget.tablayout.widget.MsgView;

public final class LayoutTab2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MsgView rtvMsgTip;

  @NonNull
  public final TextView tvTabTitle;

  private LayoutTab2Binding(@NonNull RelativeLayout rootView, @NonNull MsgView rtvMsgTip,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.rtvMsgTip = rtvMsgTip;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTab2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached so bind() receives the layout's own root; attaching is done
    // below when asked.
    View root = inflater.inflate(R.layout.layout_tab2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTab2Binding bind(@NonNull View rootView) {
    int id;
    // rtv_msg_tip is checked before tv_tab_title. If both are missing, only rtv_msg_tip is
    // reported, because id is left at the first failed lookup.
    missingId: {
      id = R.id.rtv_msg_tip;
      MsgView rtvMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (rtvMsgTip == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // Reached only with both children present; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new LayoutTab2Binding((RelativeLayout) rootView, rtvMsgTip, tvTabTitle);
    }
    // Turns the numeric ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
