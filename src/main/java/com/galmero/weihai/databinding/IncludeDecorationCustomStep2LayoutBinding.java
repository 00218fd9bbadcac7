/*
 * Binds the children of the include_decoration_custom_step2_layout resource to public final
 * fields, with a ShapeLinearLayout as the root. Both inflate overloads end in bind, which checks
 * twenty-seven child ids in the order the fields are declared and stops at the first one it cannot
 * find. The layout has five guidelines, a left and a right group, each made of an image, a state
 * view and a text, and six numbered parts, each paired with a ShapeRelativeLayout. A binding that
 * bind returns always has every field set.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galmero.weihai.R;

public final class IncludeDecorationCustomStep2LayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. Callers that attach this binding to a screen add or set this view, not
   * the individual fields.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView fontTitleTv;

  /**
   * guide1 through guide5 are ConstraintLayout Guideline helpers. They are bound and checked like
   * any other child, so deleting one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final Guideline guide3;

  @NonNull
  public final Guideline guide4;

  @NonNull
  public final Guideline guide5;

  @NonNull
  public final RoundedImageView leftIv;

  @NonNull
  public final ShapeView leftStateIv;

  @NonNull
  public final ShapeTextView leftTv;

  @NonNull
  public final ShapeView part1;

  @NonNull
  public final ShapeRelativeLayout part1Rl;

  @NonNull
  public final ShapeView part2;

  @NonNull
  public final ShapeRelativeLayout part2Rl;

  @NonNull
  public final ShapeView part3;

  @NonNull
  public final ShapeRelativeLayout part3Rl;

  @NonNull
  public final ShapeView part4;

  @NonNull
  public final ShapeRelativeLayout part4Rl;

  @NonNull
  public final ShapeView part5;

  @NonNull
  public final ShapeRelativeLayout part5Rl;

  /**
   * part6 is typed ShapeImageView, while part1 to part5 are ShapeView. Code that treats the parts
   * uniformly can rely only on their common View type.
   */
  @NonNull
  public final ShapeImageView part6;

  @NonNull
  public final ShapeRelativeLayout part6Rl;

  @NonNull
  public final RoundedImageView rightIv;

  @NonNull
  public final ShapeView rightStateIv;

  @NonNull
  public final ShapeTextView rightTv;

  @NonNull
  public final TextView themeTitleTv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private. Each argument comes from a lookup in bind that has already passed a null check, which
   * is why every parameter is marked NonNull.
   */
  private IncludeDecorationCustomStep2LayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView fontTitleTv, @NonNull Guideline guide1, @NonNull Guideline guide2,
      @NonNull Guideline guide3, @NonNull Guideline guide4, @NonNull Guideline guide5,
      @NonNull RoundedImageView leftIv, @NonNull ShapeView leftStateIv,
      @NonNull ShapeTextView leftTv, @NonNull ShapeView part1, @NonNull ShapeRelativeLayout part1Rl,
      @NonNull ShapeView part2, @NonNull ShapeRelativeLayout part2Rl, @NonNull ShapeView part3,
      @NonNull ShapeRelativeLayout part3Rl, @NonNull ShapeView part4,
      @NonNull ShapeRelativeLayout part4Rl, @NonNull ShapeView part5,
      @NonNull ShapeRelativeLayout part5Rl, @NonNull ShapeImageView part6,
      @NonNull ShapeRelativeLayout part6Rl, @NonNull RoundedImageView rightIv,
      @NonNull ShapeView rightStateIv, @NonNull ShapeTextView rightTv,
      @NonNull TextView themeTitleTv, @NonNull TextView tipsTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.fontTitleTv = fontTitleTv;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.guide3 = guide3;
    this.guide4 = guide4;
    this.guide5 = guide5;
    this.leftIv = leftIv;
    this.leftStateIv = leftStateIv;
    this.leftTv = leftTv;
    this.part1 = part1;
    this.part1Rl = part1Rl;
    this.part2 = part2;
    this.part2Rl = part2Rl;
    this.part3 = part3;
    this.part3Rl = part3Rl;
    this.part4 = part4;
    this.part4Rl = part4Rl;
    this.part5 = part5;
    this.part5Rl = part5Rl;
    this.part6 = part6;
    this.part6Rl = part6Rl;
    this.rightIv = rightIv;
    this.rightStateIv = rightStateIv;
    this.rightTv = rightTv;
    this.themeTitleTv = themeTitleTv;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDecorationCustomStep2LayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the inflated root has no
    // parent-generated layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDecorationCustomStep2LayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root itself. When
    // attachToRoot is true, inflate would return parent instead, and bind would then search the
    // wrong tree.
    View root = inflater.inflate(R.layout.include_decoration_custom_step2_layout, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent is required whenever
    // attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDecorationCustomStep2LayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block holds the success path. Every break leaves it with id set to the last
    // identifier tried, and the code after the block turns that identifier into an exception.
    missingId: {
      // Lookup order matters only for error reporting. If both fontTitleTv and titleTv are
      // missing, only fontTitleTv is named, because the search stops at the first failure.
      id = R.id.fontTitleTv;
      TextView fontTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (fontTitleTv == null) {
        break missingId;
      }

      id = R.id.guide1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide2;
      Guideline guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.guide3;
      Guideline guide3 = ViewBindings.findChildViewById(rootView, id);
      if (guide3 == null) {
        break missingId;
      }

      id = R.id.guide4;
      Guideline guide4 = ViewBindings.findChildViewById(rootView, id);
      if (guide4 == null) {
        break missingId;
      }

      id = R.id.guide5;
      Guideline guide5 = ViewBindings.findChildViewById(rootView, id);
      if (guide5 == null) {
        break missingId;
      }

      id = R.id.leftIv;
      RoundedImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.leftStateIv;
      ShapeView leftStateIv = ViewBindings.findChildViewById(rootView, id);
      if (leftStateIv == null) {
        break missingId;
      }

      id = R.id.leftTv;
      ShapeTextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      // Each part and its ShapeRelativeLayout are looked up as separate ids. A layout that keeps
      // part1 but drops part1Rl still fails, and the error names part1Rl.
      id = R.id.part1;
      ShapeView part1 = ViewBindings.findChildViewById(rootView, id);
      if (part1 == null) {
        break missingId;
      }

      id = R.id.part1Rl;
      ShapeRelativeLayout part1Rl = ViewBindings.findChildViewById(rootView, id);
      if (part1Rl == null) {
        break missingId;
      }

      id = R.id.part2;
      ShapeView part2 = ViewBindings.findChildViewById(rootView, id);
      if (part2 == null) {
        break missingId;
      }

      id = R.id.part2Rl;
      ShapeRelativeLayout part2Rl = ViewBindings.findChildViewById(rootView, id);
      if (part2Rl == null) {
        break missingId;
      }

      id = R.id.part3;
      ShapeView part3 = ViewBindings.findChildViewById(rootView, id);
      if (part3 == null) {
        break missingId;
      }

      id = R.id.part3Rl;
      ShapeRelativeLayout part3Rl = ViewBindings.findChildViewById(rootView, id);
      if (part3Rl == null) {
        break missingId;
      }

      id = R.id.part4;
      ShapeView part4 = ViewBindings.findChildViewById(rootView, id);
      if (part4 == null) {
        break missingId;
      }

      id = R.id.part4Rl;
      ShapeRelativeLayout part4Rl = ViewBindings.findChildViewById(rootView, id);
      if (part4Rl == null) {
        break missingId;
      }

      id = R.id.part5;
      ShapeView part5 = ViewBindings.findChildViewById(rootView, id);
      if (part5 == null) {
        break missingId;
      }

      id = R.id.part5Rl;
      ShapeRelativeLayout part5Rl = ViewBindings.findChildViewById(rootView, id);
      if (part5Rl == null) {
        break missingId;
      }

      id = R.id.part6;
      ShapeImageView part6 = ViewBindings.findChildViewById(rootView, id);
      if (part6 == null) {
        break missingId;
      }

      id = R.id.part6Rl;
      ShapeRelativeLayout part6Rl = ViewBindings.findChildViewById(rootView, id);
      if (part6Rl == null) {
        break missingId;
      }

      // The right-side image, state view and text mirror the left-side group in type and are
      // checked in the same image, state, text order.
      id = R.id.rightIv;
      RoundedImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.rightStateIv;
      ShapeView rightStateIv = ViewBindings.findChildViewById(rootView, id);
      if (rightStateIv == null) {
        break missingId;
      }

      id = R.id.rightTv;
      ShapeTextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.themeTitleTv;
      TextView themeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (themeTitleTv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to ShapeLinearLayout only after all children are found, so a root of the
      // wrong class surfaces as ClassCastException, not as a missing view.
      return new IncludeDecorationCustomStep2LayoutBinding((ShapeLinearLayout) rootView, fontTitleTv,
          guide1, guide2, guide3, guide4, guide5, leftIv, leftStateIv, leftTv, part1, part1Rl,
          part2, part2Rl, part3, part3Rl, part4, part4Rl, part5, part5Rl, part6, part6Rl, rightIv,
          rightStateIv, rightTv, themeTitleTv, tipsTv, titleTv);
    }
    // Example: if part3Rl is absent, the fourteen lookups before it succeed, id equals
    // R.id.part3Rl, and the message ends with a resource name of the form package:id/part3Rl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
