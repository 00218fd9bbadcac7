/*
 * Wraps the activity_decoration_intro layout in final view fields. One field is a nested binding
 * for the included view with id top. inflate builds the tree and hands its root to bind. bind
 * checks seven ids in a fixed order and either returns a fully populated instance or throws,
 * naming the first absent id. Both the root and titleCl are RelativeLayouts, and bind casts the
 * root to that type.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class ActivityDecorationIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView introIv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView subTv;

  @NonNull
  public final ShapeTextView submitTv;

  @NonNull
  public final RelativeLayout titleCl;

  /**
   * Nested binding for the included view with id top; the views inside it are resolved by that
   * binding's own bind, not by lookups in this class.
   */
  @NonNull
  public final IncludeDecorationIntroViewpagerLayoutBinding top;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, where each argument has been checked as non-null.
   */
  private ActivityDecorationIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView introIv, @NonNull ImageView ivBack, @NonNull TextView subTv,
      @NonNull ShapeTextView submitTv, @NonNull RelativeLayout titleCl,
      @NonNull IncludeDecorationIntroViewpagerLayoutBinding top, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.introIv = introIv;
    this.ivBack = ivBack;
    this.subTv = subTv;
    this.submitTv = submitTv;
    this.titleCl = titleCl;
    this.top = top;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDecorationIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecorationIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, because attach is false; attaching, if
    // requested, is the next step.
    View root = inflater.inflate(R.layout.activity_decoration_intro, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecorationIntroBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run from introIv to tv_title. The first null lookup leaves the block with id still
    // set to that id, so the throw below reports only the earliest absent view, even when several
    // are absent.
    missingId: {
      id = R.id.introIv;
      ImageView introIv = ViewBindings.findChildViewById(rootView, id);
      if (introIv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.subTv;
      TextView subTv = ViewBindings.findChildViewById(rootView, id);
      if (subTv == null) {
        break missingId;
      }

      id = R.id.submitTv;
      ShapeTextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.titleCl;
      RelativeLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.top;
      // Fetched as a plain View because only the include's presence is checked here; its inner
      // views are handled by the nested bind on the following line.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Runs before tv_title is looked up, so the nested bind has already been called when an
      // absent tv_title later makes this method throw.
      IncludeDecorationIntroViewpagerLayoutBinding topBinding = IncludeDecorationIntroViewpagerLayoutBinding.bind(top);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the passed tree is not a RelativeLayout.
      return new ActivityDecorationIntroBinding((RelativeLayout) rootView, introIv, ivBack, subTv,
          submitTv, titleCl, topBinding, tvTitle);
    }
    // The id is converted to its resource name so the message shows a readable name rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
