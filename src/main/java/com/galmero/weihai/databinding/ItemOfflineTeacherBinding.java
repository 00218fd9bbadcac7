/*
 * Binds the item_offline_teacher layout, a LinearLayout root with a RoundedImageView icon and a
 * text view under the ids img_teacher_icon and tv_techer_tag. inflate produces the view tree and
 * defers to bind, the only path to an instance. bind fills both fields or throws
 * NullPointerException with the resource name of the first child it could not find.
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

public final class ItemOfflineTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgTeacherIcon;

  @NonNull
  public final TextView tvTecherTag;

  private ItemOfflineTeacherBinding(@NonNull LinearLayout rootView,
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
  public static ItemOfflineTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and adding afterwards means that, with attachToParent true, the
    // root is in parent before bind checks its children. parent must then be non-null.
    View root = inflater.inflate(R.layout.item_offline_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineTeacherBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      // The icon is checked first, so when both children are absent the exception names
      // img_teacher_icon.
      id = R.id.img_teacher_icon;
      RoundedImageView imgTeacherIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTeacherIcon == null) {
        break missingId;
      }

      id = R.id.tv_techer_tag;
      TextView tvTecherTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTecherTag == null) {
        break missingId;
      }

      return new ItemOfflineTeacherBinding((LinearLayout) rootView, imgTeacherIcon, tvTecherTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
