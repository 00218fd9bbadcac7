/*
 * Binds msg_form_tv, a LinearLayout root with one required text view, to typed fields. inflate
 * creates the tree and passes it to bind. bind finds tv_et below the root and returns an object
 * holding the root and that view, or throws a NullPointerException naming tv_et when it is absent.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class MsgFormTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, while MsgFormInputBinding types a view of the same id name as EditText.
   * Each binding follows its own layout, so the two cannot be swapped.
   */
  @NonNull
  public final TextView tvEt;

  private MsgFormTvBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEt) {
    this.rootView = rootView;
    this.tvEt = tvEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static MsgFormTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgFormTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_form_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFormTvBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.tv_et;
      // Any TextView subclass, an EditText included, satisfies this assignment. A view of another
      // class with this id throws ClassCastException.
      TextView tvEt = ViewBindings.findChildViewById(rootView, id);
      if (tvEt == null) {
        break missingId;
      }

      return new MsgFormTvBinding((LinearLayout) rootView, tvEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
