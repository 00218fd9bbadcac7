/*
 * Exposes two TextViews, tvFileName and tvFileSize, from R.layout.msg_file_pdf under a
 * ShapeFrameLayout root. bind resolves both by id and then checks the root's type. The inflate
 * overloads supply it with a freshly inflated view and optionally attach that view to a parent.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.galmero.weihai.R;

public final class MsgFilePdfBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayout rootView;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  private MsgFilePdfBinding(@NonNull ShapeFrameLayout rootView, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgFilePdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgFilePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the inflated root, which bind casts.
    // Attaching, if asked for, follows.
    View root = inflater.inflate(R.layout.msg_file_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFilePdfBinding bind(@NonNull View rootView) {
    // Returns the binding once every required child is found; otherwise reports the first missing id.
    int id;
    missingId: {
      id = R.id.tv_fileName;
      // Lookups run tv_fileName first, then tv_fileSize; the first one absent decides the error
      // message.
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_fileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      // The cast comes last, so a root other than ShapeFrameLayout throws ClassCastException only
      // after both children are found.
      return new MsgFilePdfBinding((ShapeFrameLayout) rootView, tvFileName, tvFileSize);
    }
    // For example, with tv_fileName present and tv_fileSize absent, id equals R.id.tv_fileSize
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
