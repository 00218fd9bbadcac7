/*
 * Holds typed references to the eleven child views of the item_list_apply layout under a
 * ConstraintLayout root. Either inflate method builds the tree from the layout and passes its root
 * to bind, which looks up each child by id in a fixed order and builds the holder only when all
 * are found. The first id not found ends the search and becomes the message of a
 * NullPointerException, so callers never get a holder with a null field. Fields are final and set
 * once in the private constructor, so a binding stays tied to the tree it was made from.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class ItemListApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvApplyInfo;

  @NonNull
  public final ShapeTextView tvGoApply;

  @NonNull
  public final ShapeTextView tvMe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RoundedImageView tvTag;

  private ItemListApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivHeader, @NonNull ImageView ivStatus, @NonNull LinearLayout lin,
      @NonNull LinearLayout linContent, @NonNull View line, @NonNull View line1,
      @NonNull TextView tvApplyInfo, @NonNull ShapeTextView tvGoApply, @NonNull ShapeTextView tvMe,
      @NonNull TextView tvName, @NonNull RoundedImageView tvTag) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivStatus = ivStatus;
    this.lin = lin;
    this.linContent = linContent;
    this.line = line;
    this.line1 = line1;
    this.tvApplyInfo = tvApplyInfo;
    this.tvGoApply = tvGoApply;
    this.tvMe = tvMe;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no parent layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params for the root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_list_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListApplyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Lookups run from iv_header to tv_tag. For example, if iv_header and iv_status are found but
    // lin is missing, id still holds R.id.lin at the break, the remaining eight lookups are
    // skipped, and the exception names lin.
    missingId: {
      id = R.id.iv_header;
      RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.lin_content;
      LinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_apply_info;
      TextView tvApplyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyInfo == null) {
        break missingId;
      }

      id = R.id.tv_go_apply;
      ShapeTextView tvGoApply = ViewBindings.findChildViewById(rootView, id);
      if (tvGoApply == null) {
        break missingId;
      }

      id = R.id.tv_me;
      ShapeTextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      RoundedImageView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // root of the wrong type would raise ClassCastException.
      return new ItemListApplyBinding((ConstraintLayout) rootView, ivHeader, ivStatus, lin,
          linContent, line, line1, tvApplyInfo, tvGoApply, tvMe, tvName, tvTag);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
