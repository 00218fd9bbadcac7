/*
 * Holds typed references to the children of the include_decoration_ip_custom_step1_layout
 * resource, whose root is a ShapeLinearLayout. The inflate overloads inflate that resource and
 * hand the root to bind. bind resolves twelve child ids one after another and returns a holder
 * only when all twelve are present. If any is missing, it throws a NullPointerException naming the
 * first missing id, so a returned binding never contains a null reference.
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
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeView;
import com.galmero.weihai.R;

public final class IncludeDecorationIpCustomStep1LayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. The cast in bind guarantees it is a ShapeLinearLayout.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeView customView;

  @NonNull
  public final ImageView deleteIv;

  /**
   * guide is typed as plain View, not Guideline, so only View methods are available on it without
   * a cast. The lookup for it in bind accepts a view of any class.
   */
  @NonNull
  public final View guide;

  @NonNull
  public final ShapeView leftView;

  @NonNull
  public final ImageView plusIv;

  /**
   * The field name previerTv matches the id it is looked up by, so renaming the field alone would
   * not change which view it binds.
   */
  @NonNull
  public final TextView previerTv;

  @NonNull
  public final ShapeImageView previewIv;

  @NonNull
  public final ShapeRelativeLayout previewRl;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView uploadBotTv;

  @NonNull
  public final TextView uploadTv;

  /**
   * Private. bind is the only caller and has already null-checked each argument.
   */
  private IncludeDecorationIpCustomStep1LayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeView customView, @NonNull ImageView deleteIv, @NonNull View guide,
      @NonNull ShapeView leftView, @NonNull ImageView plusIv, @NonNull TextView previerTv,
      @NonNull ShapeImageView previewIv, @NonNull ShapeRelativeLayout previewRl,
      @NonNull TextView tipsTv, @NonNull TextView titleTv, @NonNull TextView uploadBotTv,
      @NonNull TextView uploadTv) {
    this.rootView = rootView;
    this.customView = customView;
    this.deleteIv = deleteIv;
    this.guide = guide;
    this.leftView = leftView;
    this.plusIv = plusIv;
    this.previerTv = previerTv;
    this.previewIv = previewIv;
    this.previewRl = previewRl;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
    this.uploadBotTv = uploadBotTv;
    this.uploadTv = uploadTv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDecorationIpCustomStep1LayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDecorationIpCustomStep1LayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the value returned is its own root. Any attaching
    // requested happens right after via addView.
    View root = inflater.inflate(R.layout.include_decoration_ip_custom_step1_layout, parent, false);
    // A null parent combined with attachToParent true throws at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDecorationIpCustomStep1LayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so on a break, id names the view that was not found
    // rather than one that was.
    missingId: {
      id = R.id.customView;
      ShapeView customView = ViewBindings.findChildViewById(rootView, id);
      if (customView == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      // The found view is cast to the declared type on assignment. A child with id deleteIv that
      // is not an ImageView throws ClassCastException instead of breaking out.
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.guide;
      View guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.leftView;
      ShapeView leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.plusIv;
      ImageView plusIv = ViewBindings.findChildViewById(rootView, id);
      if (plusIv == null) {
        break missingId;
      }

      id = R.id.previerTv;
      TextView previerTv = ViewBindings.findChildViewById(rootView, id);
      if (previerTv == null) {
        break missingId;
      }

      id = R.id.previewIv;
      ShapeImageView previewIv = ViewBindings.findChildViewById(rootView, id);
      if (previewIv == null) {
        break missingId;
      }

      // previewRl is a container bound alongside previewIv. Both must exist, and each is checked
      // under its own id.
      id = R.id.previewRl;
      ShapeRelativeLayout previewRl = ViewBindings.findChildViewById(rootView, id);
      if (previewRl == null) {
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

      id = R.id.uploadBotTv;
      TextView uploadBotTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadBotTv == null) {
        break missingId;
      }

      id = R.id.uploadTv;
      TextView uploadTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadTv == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root cast throws if the layout root is
      // not a ShapeLinearLayout.
      return new IncludeDecorationIpCustomStep1LayoutBinding((ShapeLinearLayout) rootView,
          customView, deleteIv, guide, leftView, plusIv, previerTv, previewIv, previewRl, tipsTv,
          titleTv, uploadBotTv, uploadTv);
    }
    // Example: if uploadBotTv is absent, the ten earlier lookups succeed, id is R.id.uploadBotTv,
    // and the message ends with its full resource name of the form package:id/uploadBotTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
