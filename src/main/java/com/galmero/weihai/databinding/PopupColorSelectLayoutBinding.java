/*
 * Holds the inflated R.layout.popup_color_select_layout tree: a ShapeRelativeLayout root and ten
 * required children, among them two ShapeEditText inputs, a CircularGradientView and a ShapeView.
 * The two inflate overloads create the views and pass the root to bind, which resolves each child
 * by ID and only then calls the private constructor, so a returned instance has every field set. A
 * layout missing any one of the ten IDs throws from bind before any object exists.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.galmero.weihai.R;
import com.galmero.weihai.widget.CircularGradientView;

public final class PopupColorSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final ShapeEditText alphaEt;

  @NonNull
  public final LinearLayout botLl;

  @NonNull
  public final ShapeEditText colorEt;

  @NonNull
  public final CircularGradientView colorPickerView;

  @NonNull
  public final ShapeView colorView;

  @NonNull
  public final ShapeLinearLayout inputRl;

  @NonNull
  public final ShapeTextView leftTv;

  @NonNull
  public final TextView prefixTv;

  @NonNull
  public final ShapeTextView rightTv;

  @NonNull
  public final TextView sufTv;

  /**
   * Takes the children in the same alphabetical order in which bind finds them. bind is the only
   * caller, so argument order here and in its return statement must be changed together.
   */
  private PopupColorSelectLayoutBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ShapeEditText alphaEt, @NonNull LinearLayout botLl, @NonNull ShapeEditText colorEt,
      @NonNull CircularGradientView colorPickerView, @NonNull ShapeView colorView,
      @NonNull ShapeLinearLayout inputRl, @NonNull ShapeTextView leftTv,
      @NonNull TextView prefixTv, @NonNull ShapeTextView rightTv, @NonNull TextView sufTv) {
    this.rootView = rootView;
    this.alphaEt = alphaEt;
    this.botLl = botLl;
    this.colorEt = colorEt;
    this.colorPickerView = colorPickerView;
    this.colorView = colorView;
    this.inputRl = inputRl;
    this.leftTv = leftTv;
    this.prefixTv = prefixTv;
    this.rightTv = rightTv;
    this.sufTv = sufTv;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupColorSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupColorSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The third argument is always false,
    // attaching happens in the explicit addView step, and bind then runs on the same root either
    // way.
    View root = inflater.inflate(R.layout.popup_color_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupColorSelectLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup: a break skips the return and falls
    // through to the throw, with id left at the failing ID. The ten checks run alphabetically by
    // ID name, so if both prefixTv and sufTv were absent the message would name prefixTv, the
    // earlier of the two.
    missingId: {
      id = R.id.alphaEt;
      ShapeEditText alphaEt = ViewBindings.findChildViewById(rootView, id);
      if (alphaEt == null) {
        break missingId;
      }

      id = R.id.botLl;
      LinearLayout botLl = ViewBindings.findChildViewById(rootView, id);
      if (botLl == null) {
        break missingId;
      }

      id = R.id.colorEt;
      ShapeEditText colorEt = ViewBindings.findChildViewById(rootView, id);
      if (colorEt == null) {
        break missingId;
      }

      id = R.id.colorPickerView;
      CircularGradientView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.colorView;
      ShapeView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.inputRl;
      ShapeLinearLayout inputRl = ViewBindings.findChildViewById(rootView, id);
      if (inputRl == null) {
        break missingId;
      }

      id = R.id.leftTv;
      ShapeTextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.prefixTv;
      TextView prefixTv = ViewBindings.findChildViewById(rootView, id);
      if (prefixTv == null) {
        break missingId;
      }

      id = R.id.rightTv;
      ShapeTextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.sufTv;
      TextView sufTv = ViewBindings.findChildViewById(rootView, id);
      if (sufTv == null) {
        break missingId;
      }

      // The root is cast last and accepted only if it is a ShapeRelativeLayout, the same type
      // getRoot returns.
      return new PopupColorSelectLayoutBinding((ShapeRelativeLayout) rootView, alphaEt, botLl,
          colorEt, colorPickerView, colorView, inputRl, leftTv, prefixTv, rightTv, sufTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
