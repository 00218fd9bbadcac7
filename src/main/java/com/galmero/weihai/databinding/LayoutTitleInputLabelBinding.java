/*
 * Binds the layout_title_input_label layout, exposing an EditText, an ImageView, a nested
 * ShapeConstraintLayout and a StarTextView as typed fields next to the ShapeConstraintLayout root.
 * inflate inflates the layout and passes its root to bind, and bind can also run on an existing
 * root. Unlike the child lookups, llItem is not searched for: it is the root view itself, so
 * llItem and getRoot refer to the same object. Any other absent id ends in a NullPointerException
 * naming that id.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.galmero.weihai.R;
import com.galmero.weihai.work.view.StarTextView;

public final class LayoutTitleInputLabelBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ShapeConstraintLayout ll;

  /**
   * Same object as rootView, assigned from the root in bind rather than found by id.
   */
  @NonNull
  public final ShapeConstraintLayout llItem;

  @NonNull
  public final StarTextView titleTv;

  private LayoutTitleInputLabelBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull EditText inputEt, @NonNull ImageView iv, @NonNull ShapeConstraintLayout ll,
      @NonNull ShapeConstraintLayout llItem, @NonNull StarTextView titleTv) {
    this.rootView = rootView;
    this.inputEt = inputEt;
    this.iv = iv;
    this.ll = ll;
    this.llItem = llItem;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleInputLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleInputLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the root; the addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_title_input_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleInputLabelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.inputEt;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll;
      ShapeConstraintLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // No lookup and no update to id: the root is cast directly, so llItem can never be reported
      // missing, and a failure on the next lookup names titleTv. A root that is not a
      // ShapeConstraintLayout throws ClassCastException here, before titleTv is checked.
      ShapeConstraintLayout llItem = (ShapeConstraintLayout) rootView;

      id = R.id.titleTv;
      // StarTextView is a class of this app; because of the assignment type, a plain TextView
      // under titleTv would fail with ClassCastException rather than the missing-view error.
      StarTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same object as llItem.
      return new LayoutTitleInputLabelBinding((ShapeConstraintLayout) rootView, inputEt, iv, ll,
          llItem, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
