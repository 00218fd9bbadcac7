/*
 * Wraps the views of the activate-account result screen in typed fields so callers avoid repeated
 * id lookups. The inflate overloads build the view tree and hand its root to bind, which finds
 * each required child, binds the two included layouts through their own binding classes and stores
 * everything in one immutable object. If any required view is absent, bind reports the first
 * missing id by its resource name instead of returning a partly filled binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class ActivityActivateAccountResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is what ViewBinding requires as the
   * screen's top-level view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of an included layout rather than a raw view, so its inner views are reached
   * through this object.
   */
  @NonNull
  public final IncludeInfoActivateResultLayoutBinding base;

  @NonNull
  public final LinearLayout botLl;

  @NonNull
  public final ShapeTextView cancelTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeTextView resetTv;

  @NonNull
  public final IncludeActivateTipsReviewLayoutBinding result;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build one, and bind passes only views it has already
   * checked for null.
   */
  private ActivityActivateAccountResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeInfoActivateResultLayoutBinding base, @NonNull LinearLayout botLl,
      @NonNull ShapeTextView cancelTv, @NonNull ImageView ivBack, @NonNull ShapeTextView resetTv,
      @NonNull IncludeActivateTipsReviewLayoutBinding result,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout titleCl,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.base = base;
    this.botLl = botLl;
    this.cancelTv = cancelTv;
    this.ivBack = ivBack;
    this.resetTv = resetTv;
    this.result = result;
    this.scrollView = scrollView;
    this.titleCl = titleCl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateAccountResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateAccountResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, with
    // attaching left as false here. A true attachToParent then adds the root by hand, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_activate_account_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateAccountResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Ids are checked in a fixed order and the first one missing wins. If both botLl and tv_title
    // were absent, only botLl would be named in the exception.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The included binding is built as soon as its root is found. If a later lookup fails, it is
      // simply dropped along with the others.
      IncludeInfoActivateResultLayoutBinding baseBinding = IncludeInfoActivateResultLayoutBinding.bind(base);

      id = R.id.botLl;
      LinearLayout botLl = ViewBindings.findChildViewById(rootView, id);
      if (botLl == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      ShapeTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.resetTv;
      ShapeTextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.result;
      View result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }
      IncludeActivateTipsReviewLayoutBinding resultBinding = IncludeActivateTipsReviewLayoutBinding.bind(result);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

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

      // The cast requires the layout's top view to be a ConstraintLayout, or a ClassCastException
      // is thrown here.
      return new ActivityActivateAccountResultBinding((ConstraintLayout) rootView, baseBinding,
          botLl, cancelTv, ivBack, resetTv, resultBinding, scrollView, titleCl, tvTitle);
    }
    // Turns the numeric id left by the failed step into its readable resource name, so the message
    // names the view rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
