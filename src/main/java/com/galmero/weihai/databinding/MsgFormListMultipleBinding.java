/*
 * Binds msg_form_list_multiple, a LinearLayout root with a child container and a confirm text
 * view, to typed fields. inflate creates the tree and passes it to bind. bind looks up
 * ll_container and then tv_selectOk below the root, stops at the first one that is absent, and on
 * success returns an object that holds the root and both children.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class MsgFormListMultipleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by lookup below the root, so unlike the bindings that reuse the root it is a separate
   * view from rootView, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ShapeTextView tvSelectOk;

  private MsgFormListMultipleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull ShapeTextView tvSelectOk) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvSelectOk = tvSelectOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static MsgFormListMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgFormListMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_form_list_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFormListMultipleBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // Checked first. If neither child is present, the exception names ll_container.
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_selectOk;
      // Assigned as ShapeTextView, so a view with this id of a plainer TextView type throws
      // ClassCastException at this line instead of being reported as missing.
      ShapeTextView tvSelectOk = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectOk == null) {
        break missingId;
      }

      // The cast of the root happens only once both children are found, so a root of the wrong
      // type is reported only when the layout is otherwise complete.
      return new MsgFormListMultipleBinding((LinearLayout) rootView, llContainer, tvSelectOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
