/*
 * Builds the typed view holder for the instruction editing screen. inflate creates the layout, and
 * bind finds seven required views under its root: a close icon, a title, two EditTexts and three
 * more TextViews. It hands them to the private constructor. The lookups run in a fixed order, and
 * the first missing view ends in a NullPointerException naming its id, so every field of a built
 * binding is non-null.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

/**
 * Holds the views of R.layout.activity_create_instruct.
 */
public final class ActivityCreateInstructBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.EditText etInstructName;

  @NonNull
  public final android.widget.EditText etInstructContent;

  @NonNull
  public final android.widget.TextView tvDelete;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvSave;

  /**
   * This constructor is private, so instances come only from bind after all seven lookups succeed.
   * Each field is then fixed for the binding's life.
   */
  private ActivityCreateInstructBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivClose, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.EditText etInstructName, @NonNull android.widget.EditText etInstructContent, @NonNull android.widget.TextView tvDelete, @NonNull android.widget.TextView tvCancel, @NonNull android.widget.TextView tvSave) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.etInstructName = etInstructName;
    this.etInstructContent = etInstructContent;
    this.tvDelete = tvDelete;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateInstructBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateInstructBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can create layout params for the root. attachToParent
    // true then adds the root through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_instruct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateInstructBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup and left as it is on break, so the failure message names
    // the right view. For example, if tv_delete and tv_save are both absent, tv_delete is reported
    // because it is checked first.
    missingId: {
      id = R.id.iv_close;
      android.widget.ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.et_instructName;
      // The lookup result is cast to EditText at this assignment. A view with this id but of
      // another class throws ClassCastException here rather than giving null.
      android.widget.EditText etInstructName = ViewBindings.findChildViewById(rootView, id);
      if (etInstructName == null) {
        break missingId;
      }

      id = R.id.et_instructContent;
      android.widget.EditText etInstructContent = ViewBindings.findChildViewById(rootView, id);
      if (etInstructContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      android.widget.TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      android.widget.TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      android.widget.TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCreateInstructBinding((android.widget.LinearLayout) rootView, ivClose, tvTitle, etInstructName, etInstructContent, tvDelete, tvCancel, tvSave);
    }
    // getResourceName gives the failing id's full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
