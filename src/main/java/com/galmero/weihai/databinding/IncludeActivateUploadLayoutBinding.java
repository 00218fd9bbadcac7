/*
 * Gives typed access to the five required child views of include_activate_upload_layout and to its
 * ShapeLinearLayout root. The inflate overloads create the tree and call bind. bind finds each
 * child by id and fails fast on the first missing one. Otherwise it builds the binding through the
 * private constructor, so the fields are fixed and non-null once returned.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class IncludeActivateUploadLayoutBinding implements ViewBinding {
  /**
   * Cast from the bound root in bind, so a root element of another class throws ClassCastException
   * instead of reaching here.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView downloadTv;

  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView titleTv;

  private IncludeActivateUploadLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView deleteIv, @NonNull TextView downloadTv, @NonNull RoundedImageView iv,
      @NonNull TextView tipsTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.downloadTv = downloadTv;
    this.iv = iv;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeActivateUploadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeActivateUploadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the returned object is the inflated root. The parent, when present,
    // only shapes its layout parameters.
    View root = inflater.inflate(R.layout.include_activate_upload_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeActivateUploadLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of these lookups decides which id is reported. If both tipsTv and titleTv are
    // missing, the exception names tipsTv, because it is searched first.
    missingId: {
      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.downloadTv;
      TextView downloadTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadTv == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundedImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new IncludeActivateUploadLayoutBinding((ShapeLinearLayout) rootView, deleteIv,
          downloadTv, iv, tipsTv, titleTv);
    }
    // A missing view surfaces as a NullPointerException carrying the view's resource name, raised
    // at bind time rather than at first use of the field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
