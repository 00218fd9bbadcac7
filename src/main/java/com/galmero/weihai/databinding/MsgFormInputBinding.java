/*
 * Binds msg_form_input, a LinearLayout root holding one required EditText, to typed fields.
 * inflate creates the tree and passes it to bind. bind takes the root itself as llRootView, looks
 * up tv_et below it, and returns an object that holds all three. A missing tv_et ends in a
 * NullPointerException that names the id.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class MsgFormInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind fills both from the one cast root and does no lookup for
   * it.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final EditText tvEt;

  private MsgFormInputBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRootView, @NonNull EditText tvEt) {
    this.rootView = rootView;
    this.llRootView = llRootView;
    this.tvEt = tvEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static MsgFormInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgFormInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_form_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFormInputBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // The root is cast directly instead of looked up, since findChildViewById searches only
      // below the root. A root that is not a LinearLayout throws ClassCastException here, before
      // tv_et is tried.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.tv_et;
      EditText tvEt = ViewBindings.findChildViewById(rootView, id);
      // Leaving the labeled block keeps id at R.id.tv_et, so the message built below names tv_et.
      if (tvEt == null) {
        break missingId;
      }

      return new MsgFormInputBinding((LinearLayout) rootView, llRootView, tvEt);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
