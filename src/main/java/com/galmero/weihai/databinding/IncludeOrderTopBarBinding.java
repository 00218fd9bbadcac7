/*
 * Binds include_order_top_bar, a LinearLayout root with three ImageViews and three plain Views.
 * inflate creates the view tree and bind resolves the six children by ID. The binding is built
 * only if all six are found; otherwise it throws. Fields are final and set once in the private
 * constructor.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class IncludeOrderTopBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgOrderTemp2;

  @NonNull
  public final ImageView imgOrderTemp3;

  @NonNull
  public final ImageView imgOrderTemp4;

  /**
   * This and the next two fields are plain View, so the lookup accepts any view class bound to
   * their IDs.
   */
  @NonNull
  public final View viewOrderTemp2Rigth;

  @NonNull
  public final View viewOrderTemp3Left;

  @NonNull
  public final View viewOrderTemp4Left;

  private IncludeOrderTopBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgOrderTemp2, @NonNull ImageView imgOrderTemp3,
      @NonNull ImageView imgOrderTemp4, @NonNull View viewOrderTemp2Rigth,
      @NonNull View viewOrderTemp3Left, @NonNull View viewOrderTemp4Left) {
    this.rootView = rootView;
    this.imgOrderTemp2 = imgOrderTemp2;
    this.imgOrderTemp3 = imgOrderTemp3;
    this.imgOrderTemp4 = imgOrderTemp4;
    this.viewOrderTemp2Rigth = viewOrderTemp2Rigth;
    this.viewOrderTemp3Left = viewOrderTemp3Left;
    this.viewOrderTemp4Left = viewOrderTemp4Left;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false.
   */
  @NonNull
  public static IncludeOrderTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the inflater returns the layout root rather than parent; addView
   * attaches it afterwards when requested, and a null parent then throws.
   */
  @NonNull
  public static IncludeOrderTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_order_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries the three image IDs first, then the three view IDs. A break leaves id at the first one
   * not found: if img_order_temp3 is missing, the exception names it, whatever happens to the IDs
   * after it.
   */
  @NonNull
  public static IncludeOrderTopBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_order_temp2;
      ImageView imgOrderTemp2 = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderTemp2 == null) {
        break missingId;
      }

      id = R.id.img_order_temp3;
      ImageView imgOrderTemp3 = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderTemp3 == null) {
        break missingId;
      }

      id = R.id.img_order_temp4;
      ImageView imgOrderTemp4 = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderTemp4 == null) {
        break missingId;
      }

      id = R.id.view_order_temp2_rigth;
      View viewOrderTemp2Rigth = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderTemp2Rigth == null) {
        break missingId;
      }

      id = R.id.view_order_temp3_left;
      View viewOrderTemp3Left = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderTemp3Left == null) {
        break missingId;
      }

      id = R.id.view_order_temp4_left;
      View viewOrderTemp4Left = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderTemp4Left == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView must be a LinearLayout for the cast.
      return new IncludeOrderTopBarBinding((LinearLayout) rootView, imgOrderTemp2, imgOrderTemp3,
          imgOrderTemp4, viewOrderTemp2Rigth, viewOrderTemp3Left, viewOrderTemp4Left);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
