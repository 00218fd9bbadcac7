/*
 * Wraps the activity_decoration_ipcustom layout, whose root is a ConstraintLayout, in final view
 * fields. Two of those fields are nested bindings, for the included views step1 and step2. inflate
 * builds the tree and passes its root to bind. bind resolves eight ids in a fixed order; for each
 * include it first confirms the view exists and then binds it with the matching include binding.
 * If any id is absent, bind throws an exception naming the first such id, and no instance is
 * returned.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class ActivityDecorationIpcustomBinding implements ViewBinding {
  /**
   * Root of the tree, typed as ConstraintLayout so getRoot returns that type; it is a separate
   * view from titleCl, although both share this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout botLl;

  @NonNull
  public final ShapeTextView decorateTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeTextView previewTv;

  /**
   * step1 and step2 hold nested bindings rather than views; each covers the inner views of its
   * included layout.
   */
  @NonNull
  public final IncludeDecorationIpCustomStep1LayoutBinding step1;

  @NonNull
  public final IncludeDecorationIpCustomStep2LayoutBinding step2;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind has found every view and built both nested
   * bindings.
   */
  private ActivityDecorationIpcustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout botLl, @NonNull ShapeTextView decorateTv, @NonNull ImageView ivBack,
      @NonNull ShapeTextView previewTv,
      @NonNull IncludeDecorationIpCustomStep1LayoutBinding step1,
      @NonNull IncludeDecorationIpCustomStep2LayoutBinding step2,
      @NonNull ConstraintLayout titleCl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.botLl = botLl;
    this.decorateTv = decorateTv;
    this.ivBack = ivBack;
    this.previewTv = previewTv;
    this.step1 = step1;
    this.step2 = step2;
    this.titleCl = titleCl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDecorationIpcustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecorationIpcustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so a given parent only supplies LayoutParams for the root; adding to
    // it is a separate step.
    View root = inflater.inflate(R.layout.activity_decoration_ipcustom, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecorationIpcustomBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups go from botLl through tv_title. A null lookup breaks out with id left on that view,
    // so the exception names the earliest absent id. If previewTv is absent, for example, step1,
    // step2, titleCl and tv_title are never looked up.
    missingId: {
      id = R.id.botLl;
      LinearLayout botLl = ViewBindings.findChildViewById(rootView, id);
      if (botLl == null) {
        break missingId;
      }

      id = R.id.decorateTv;
      ShapeTextView decorateTv = ViewBindings.findChildViewById(rootView, id);
      if (decorateTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.previewTv;
      ShapeTextView previewTv = ViewBindings.findChildViewById(rootView, id);
      if (previewTv == null) {
        break missingId;
      }

      id = R.id.step1;
      // Fetched as a plain View, since only its presence is checked here; the nested bind two
      // lines on handles what is inside it.
      View step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }
      // The nested bind runs as soon as step1 is confirmed and before step2 is looked up, so it
      // has already run when a later absent view makes this method throw.
      IncludeDecorationIpCustomStep1LayoutBinding step1Binding = IncludeDecorationIpCustomStep1LayoutBinding.bind(step1);

      id = R.id.step2;
      View step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }
      // Same pattern as step1: the include's presence is checked first, then its contents are
      // bound by its own binding.
      IncludeDecorationIpCustomStep2LayoutBinding step2Binding = IncludeDecorationIpCustomStep2LayoutBinding.bind(step2);

      id = R.id.titleCl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the passed tree is not a
      // ConstraintLayout.
      return new ActivityDecorationIpcustomBinding((ConstraintLayout) rootView, botLl, decorateTv,
          ivBack, previewTv, step1Binding, step2Binding, titleCl, tvTitle);
    }
    // The id is turned into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
