/*
 * Gives typed access to the four views of include_sign_in_check_layout under a ShapeLinearLayout
 * root: an edit field, a hint, a StarTextView name and a phone title. Both inflate overloads
 * inflate the layout and finish in bind, which finds each child by ID and passes them to the
 * private constructor to build a holder whose fields never change.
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
import com.hjq.shape.view.ShapeEditText;
import com.galmero.weihai.R;
import com.galmero.weihai.work.view.StarTextView;

public final class IncludeSignInCheckLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeEditText et;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final StarTextView nameTv;

  @NonNull
  public final TextView phoneTitleTv;

  private IncludeSignInCheckLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeEditText et, @NonNull TextView hintTv, @NonNull StarTextView nameTv,
      @NonNull TextView phoneTitleTv) {
    this.rootView = rootView;
    this.et = et;
    this.hintTv = hintTv;
    this.nameTv = nameTv;
    this.phoneTitleTv = phoneTitleTv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSignInCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSignInCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. The addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_sign_in_check_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSignInCheckLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a failed lookup leaves it naming the view that was not
    // found.
    missingId: {
      id = R.id.et;
      ShapeEditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      StarTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phoneTitleTv;
      TextView phoneTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitleTv == null) {
        break missingId;
      }

      // The cast to ShapeLinearLayout runs only after all four lookups succeed. It throws
      // ClassCastException if the layout root has another type.
      return new IncludeSignInCheckLayoutBinding((ShapeLinearLayout) rootView, et, hintTv, nameTv,
          phoneTitleTv);
    }
    // If, for example, nameTv is missing, id is R.id.nameTv and the resulting message ends in
    // ":id/nameTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
