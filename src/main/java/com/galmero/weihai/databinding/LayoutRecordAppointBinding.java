/*
 * Binds the views of layout_record_appoint to fields: a StarTextView, a TextView, a ShapeTextView,
 * and the ShapeLinearLayout root, which is also exposed as recordLl. inflate builds the layout and
 * passes its root to bind. bind looks up the three children in order and throws
 * NullPointerException naming the first one absent.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;
import com.galmero.weihai.work.view.StarTextView;

public final class LayoutRecordAppointBinding implements ViewBinding {
  /**
   * The same object as recordLl; this copy is reached through getRoot.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final StarTextView applyTitleTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ShapeLinearLayout recordLl;

  @NonNull
  public final ShapeTextView recordTv;

  private LayoutRecordAppointBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull StarTextView applyTitleTv, @NonNull TextView hintTv,
      @NonNull ShapeLinearLayout recordLl, @NonNull ShapeTextView recordTv) {
    this.rootView = rootView;
    this.applyTitleTv = applyTitleTv;
    this.hintTv = hintTv;
    this.recordLl = recordLl;
    this.recordTv = recordTv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordAppointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordAppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root rather than the parent. The
    // addView below attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_record_appoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordAppointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.applyTitleTv;
      StarTextView applyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (applyTitleTv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      // recordLl is the root view itself, so it is taken by a cast rather than looked up.
      // ViewBindings.findChildViewById searches only below the root and would not return it, and
      // since it cannot be missing, id is not updated here.
      ShapeLinearLayout recordLl = (ShapeLinearLayout) rootView;

      id = R.id.recordTv;
      ShapeTextView recordTv = ViewBindings.findChildViewById(rootView, id);
      if (recordTv == null) {
        break missingId;
      }

      // rootView is passed twice in effect: once as the root and again, through recordLl, as a
      // field.
      return new LayoutRecordAppointBinding((ShapeLinearLayout) rootView, applyTitleTv, hintTv,
          recordLl, recordTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
