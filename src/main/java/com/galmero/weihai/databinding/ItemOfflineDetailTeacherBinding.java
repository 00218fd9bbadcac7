/*
 * Binds the item_offline_detail_teacher layout, a LinearLayout root holding a RoundedImageView and
 * a text view. Its fields, lookups and ids match ItemOfflineTeacherBinding, and only the inflated
 * layout resource differs. Each of the two layouts must therefore declare img_teacher_icon and
 * tv_techer_tag under its root.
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

public final class ItemOfflineDetailTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgTeacherIcon;

  @NonNull
  public final TextView tvTecherTag;

  private ItemOfflineDetailTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgTeacherIcon, @NonNull TextView tvTecherTag) {
    this.rootView = rootView;
    this.imgTeacherIcon = imgTeacherIcon;
    this.tvTecherTag = tvTecherTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineDetailTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineDetailTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachment off, so parent only lends its layout params. When
    // attachment is requested, it is a separate addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_offline_detail_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineDetailTeacherBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.img_teacher_icon;
      RoundedImageView imgTeacherIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTeacherIcon == null) {
        break missingId;
      }

      // Reached once the icon is found. If tv_techer_tag is absent, id keeps this value and the
      // exception names it.
      id = R.id.tv_techer_tag;
      TextView tvTecherTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTecherTag == null) {
        break missingId;
      }

      // The cast checks nothing about the layout beyond its root type, and throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemOfflineDetailTeacherBinding((LinearLayout) rootView, imgTeacherIcon,
          tvTecherTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
