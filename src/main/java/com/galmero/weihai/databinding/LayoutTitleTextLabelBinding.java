/*
 * Wraps the view tree inflated from R.layout.layout_title_text_label, giving typed final fields
 * for an ImageView, a StarTextView, a TextView and the ShapeLinearLayout root. The two inflate
 * overloads create the views, optionally attach them, and then always hand off to bind. bind is
 * the only place that resolves the children and checks the root's type, so an instance exists only
 * when every field is filled.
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
import com.galmero.weihai.R;
import com.galmero.weihai.work.view.StarTextView;

public final class LayoutTitleTextLabelBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ShapeLinearLayout root;

  @NonNull
  public final StarTextView titleTv;

  @NonNull
  public final TextView tv;

  private LayoutTitleTextLabelBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView iv,
      @NonNull ShapeLinearLayout root, @NonNull StarTextView titleTv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.root = root;
    this.titleTv = titleTv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleTextLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root are not turned into LayoutParams,
    // so a caller that adds this view somewhere later must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleTextLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater returns the parent
    // rather than the new view when it attaches. The parent is still passed so that its
    // LayoutParams are applied.
    View root = inflater.inflate(R.layout.layout_title_text_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleTextLabelBinding bind(@NonNull View rootView) {
    // Returns the binding once every required child is found; otherwise reports the first missing id.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Taken by a cast, not a search, because ViewBindings.findChildViewById only looks below
      // rootView and this field is rootView itself. A root that is not a ShapeLinearLayout throws
      // ClassCastException here.
      ShapeLinearLayout root = (ShapeLinearLayout) rootView;

      id = R.id.titleTv;
      StarTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new LayoutTitleTextLabelBinding((ShapeLinearLayout) rootView, iv, root, titleTv, tv);
    }
    // id still holds the last id tried. For example, with iv found but titleTv absent, the message
    // names the titleTv resource in package:id/titleTv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
