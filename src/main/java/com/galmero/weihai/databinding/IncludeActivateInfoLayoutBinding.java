/*
 * Binds the views of the include_activate_info_layout resource to typed fields, so callers reach
 * them without repeated id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds each required child by id, checks it, and passes them all to the
 * private constructor. A caller that already holds an inflated root can call bind directly.
 * Construction only goes through bind, so every public field is set once and is non-null for the
 * life of the binding.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.galmero.weihai.R;
import com.galmero.weihai.work.view.TitleInputLabel;

public final class IncludeActivateInfoLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ShapeLinearLayout.
   * bind casts the passed root to that type, so a root of another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView codeClearIv;

  @NonNull
  public final TitleInputLabel codeLabel;

  @NonNull
  public final ImageView comClearIv;

  @NonNull
  public final TitleInputLabel companyLabel;

  @NonNull
  public final ImageView mobileClearIv;

  @NonNull
  public final TitleInputLabel mobileLabel;

  @NonNull
  public final ImageView personClearIv;

  @NonNull
  public final TitleInputLabel personLabel;

  @NonNull
  public final TextView titleTv;

  private IncludeActivateInfoLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView codeClearIv, @NonNull TitleInputLabel codeLabel,
      @NonNull ImageView comClearIv, @NonNull TitleInputLabel companyLabel,
      @NonNull ImageView mobileClearIv, @NonNull TitleInputLabel mobileLabel,
      @NonNull ImageView personClearIv, @NonNull TitleInputLabel personLabel,
      @NonNull TextView titleTv) {
    // Only bind calls this, after it has found every view, so no argument arrives null.
    this.rootView = rootView;
    this.codeClearIv = codeClearIv;
    this.codeLabel = codeLabel;
    this.comClearIv = comClearIv;
    this.companyLabel = companyLabel;
    this.mobileClearIv = mobileClearIv;
    this.mobileLabel = mobileLabel;
    this.personClearIv = personClearIv;
    this.personLabel = personLabel;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeActivateInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means layout attributes on the root element are not turned into
    // layout parameters, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeActivateInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout parameters from
    // the parent. Attaching is done by hand below, so inflate returns the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.include_activate_info_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeActivateInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if only mobileClearIv is absent, the first four lookups succeed, the fifth
    // returns null, and id holds R.id.mobileClearIv when the exception is built.
    missingId: {
      id = R.id.codeClearIv;
      ImageView codeClearIv = ViewBindings.findChildViewById(rootView, id);
      if (codeClearIv == null) {
        break missingId;
      }

      id = R.id.codeLabel;
      TitleInputLabel codeLabel = ViewBindings.findChildViewById(rootView, id);
      if (codeLabel == null) {
        break missingId;
      }

      id = R.id.comClearIv;
      ImageView comClearIv = ViewBindings.findChildViewById(rootView, id);
      if (comClearIv == null) {
        break missingId;
      }

      id = R.id.companyLabel;
      TitleInputLabel companyLabel = ViewBindings.findChildViewById(rootView, id);
      if (companyLabel == null) {
        break missingId;
      }

      id = R.id.mobileClearIv;
      ImageView mobileClearIv = ViewBindings.findChildViewById(rootView, id);
      if (mobileClearIv == null) {
        break missingId;
      }

      id = R.id.mobileLabel;
      TitleInputLabel mobileLabel = ViewBindings.findChildViewById(rootView, id);
      if (mobileLabel == null) {
        break missingId;
      }

      id = R.id.personClearIv;
      ImageView personClearIv = ViewBindings.findChildViewById(rootView, id);
      if (personClearIv == null) {
        break missingId;
      }

      id = R.id.personLabel;
      TitleInputLabel personLabel = ViewBindings.findChildViewById(rootView, id);
      if (personLabel == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new IncludeActivateInfoLayoutBinding((ShapeLinearLayout) rootView, codeClearIv,
          codeLabel, comClearIv, companyLabel, mobileClearIv, mobileLabel, personClearIv,
          personLabel, titleTv);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
