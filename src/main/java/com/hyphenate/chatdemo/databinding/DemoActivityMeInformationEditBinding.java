/*
 * Inflates or binds the demo_activity_me_information_edit layout. It holds the ConstraintLayout
 * root together with a RelativeLayout, an EditText, a TextView and a ChatUIKitTitleBar. inflate
 * routes the new tree through bind, which resolves the four children in order. bind either builds
 * the holder or throws with the first missing id.
 */
package com.hyphenate.chatdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.chatdemo.R;
import com.hyphenate.easeui.widget.ChatUIKitTitleBar;

public final class DemoActivityMeInformationEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout editNameLayout;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView inputNameCount;

  @NonNull
  public final ChatUIKitTitleBar titleBar;

  private DemoActivityMeInformationEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout editNameLayout, @NonNull EditText etName,
      @NonNull TextView inputNameCount, @NonNull ChatUIKitTitleBar titleBar) {
    this.rootView = rootView;
    this.editNameLayout = editNameLayout;
    this.etName = etName;
    this.inputNameCount = inputNameCount;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoActivityMeInformationEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoActivityMeInformationEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the ConstraintLayout root that bind casts.
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.demo_activity_me_information_edit, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoActivityMeInformationEditBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.edit_name_layout;
      RelativeLayout editNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (editNameLayout == null) {
        break missingId;
      }

      id = R.id.et_name;
      // Assigning to EditText casts the looked-up view. A view with id et_name of an unrelated
      // class throws ClassCastException instead of reaching the missing-id error.
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.input_name_count;
      TextView inputNameCount = ViewBindings.findChildViewById(rootView, id);
      if (inputNameCount == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ChatUIKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast after all four lookups have passed.
      return new DemoActivityMeInformationEditBinding((ConstraintLayout) rootView, editNameLayout,
          etName, inputNameCount, titleBar);
    }
    // For example, if edit_name_layout is present but et_name is not, id was last set to et_name
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
