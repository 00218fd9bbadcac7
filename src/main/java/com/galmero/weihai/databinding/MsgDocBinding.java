/*
 * Binds R.layout.msg_doc: a LinearLayout root with two TextViews, an ImageView and a plain View.
 * Every instance comes from bind, which looks up all four children in the order doc_title, iv_doc,
 * tv_doc, v_space and stops at the first one missing. The inflate overloads only inflate,
 * optionally attach, and hand off.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class MsgDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView docTitle;

  @NonNull
  public final ImageView ivDoc;

  @NonNull
  public final TextView tvDoc;

  /**
   * Typed as plain View, so a view of any class with id v_space satisfies the lookup.
   */
  @NonNull
  public final View vSpace;

  private MsgDocBinding(@NonNull LinearLayout rootView, @NonNull TextView docTitle,
      @NonNull ImageView ivDoc, @NonNull TextView tvDoc, @NonNull View vSpace) {
    this.rootView = rootView;
    this.docTitle = docTitle;
    this.ivDoc = ivDoc;
    this.tvDoc = tvDoc;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgDocBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds the view and supplies LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the new LinearLayout for bind. parent, when given,
    // only shapes the LayoutParams before the optional addView.
    View root = inflater.inflate(R.layout.msg_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgDocBinding bind(@NonNull View rootView) {
    // Returns the binding once every required child is found; otherwise reports the first missing id.
    int id;
    missingId: {
      id = R.id.doc_title;
      TextView docTitle = ViewBindings.findChildViewById(rootView, id);
      if (docTitle == null) {
        break missingId;
      }

      id = R.id.iv_doc;
      ImageView ivDoc = ViewBindings.findChildViewById(rootView, id);
      if (ivDoc == null) {
        break missingId;
      }

      id = R.id.tv_doc;
      TextView tvDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvDoc == null) {
        break missingId;
      }

      id = R.id.v_space;
      // This is the last check; reaching it means the three earlier children were found.
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      return new MsgDocBinding((LinearLayout) rootView, docTitle, ivDoc, tvDoc, vSpace);
    }
    // Example: a layout lacking both iv_doc and v_space reports only iv_doc, because the lookups
    // stop at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
