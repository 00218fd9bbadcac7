/*
 * Binds layout_pop_filter_number: a ConstraintLayout root holding an EditText, a LinearLayout, a
 * ShapeLinearLayout and three TextViews. The inflate overloads create the tree and delegate to
 * bind, which resolves the six ids in declaration order. Success yields a binding whose public
 * fields are all non-null. On the first absent id, bind throws with that id's resource name.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.galmero.weihai.R;

public final class LayoutPopFilterNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from et_number. This class reads nothing from the field and installs no input handling
   * on it.
   */
  @NonNull
  public final EditText etNumber;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final ShapeLinearLayout sllContent;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private; callers obtain instances through inflate or bind, which supply six views already
   * checked for null.
   */
  private LayoutPopFilterNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etNumber, @NonNull LinearLayout llSelect,
      @NonNull ShapeLinearLayout sllContent, @NonNull TextView tvClear, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etNumber = etNumber;
    this.llSelect = llSelect;
    this.sllContent = sllContent;
    this.tvClear = tvClear;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopFilterNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopFilterNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root. The root is then added to
    // parent only when attachToParent asks for it, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_pop_filter_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopFilterNumberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed check jump straight to the throw while id keeps the
    // failing value. For example, if et_number and ll_select resolve but sll_content does not, the
    // error names sll_content and the last three ids are never searched.
    missingId: {
      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.sll_content;
      ShapeLinearLayout sllContent = ViewBindings.findChildViewById(rootView, id);
      if (sllContent == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // All six lookups succeeded. The cast still requires the root to be a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new LayoutPopFilterNumberBinding((ConstraintLayout) rootView, etNumber, llSelect,
          sllContent, tvClear, tvTitle, tvType);
    }
    // The id is converted to its resource name for the message. An id unknown to these resources
    // raises Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
