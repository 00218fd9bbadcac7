/*
 * Builds a typed wrapper around the view tree of R.layout.activity_lauguage_setting. Callers
 * either call inflate, which creates the tree and passes its root to bind, or call bind on a root
 * they already have. bind looks up seven child views by id in a fixed order and stores them,
 * together with the root, in final fields that getRoot and the public fields then expose.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galmero.weihai.R;

/**
 * Typed handles for the views with ids in R.layout.activity_lauguage_setting. Instances come only from bind,
 * which fails unless every view is found.
 */
public final class ActivityLauguageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final RelativeLayout rel2;

  @NonNull
  public final ImageView chineseIv;

  @NonNull
  public final RelativeLayout rel3;

  @NonNull
  public final ImageView englishIv;

  /**
   * Private, so bind is the only path that reaches it, and bind calls it only after every lookup
   * has returned a non-null view.
   */
  private ActivityLauguageSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull TextView tvRight, @NonNull RelativeLayout rel2, @NonNull ImageView chineseIv, @NonNull RelativeLayout rel3, @NonNull ImageView englishIv) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvRight = tvRight;
    this.rel2 = rel2;
    this.chineseIv = chineseIv;
    this.rel3 = rel3;
    this.englishIv = englishIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent, while the
    // attaching is left to the step below.
    View root = inflater.inflate(R.layout.activity_lauguage_setting, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauguageSettingBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break out of the block it still holds the id
    // of the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.rel2;
      RelativeLayout rel2 = ViewBindings.findChildViewById(rootView, id);
      if (rel2 == null) {
        break missingId;
      }

      id = R.id.chineseIv;
      ImageView chineseIv = ViewBindings.findChildViewById(rootView, id);
      if (chineseIv == null) {
        break missingId;
      }

      id = R.id.rel3;
      RelativeLayout rel3 = ViewBindings.findChildViewById(rootView, id);
      if (rel3 == null) {
        break missingId;
      }

      id = R.id.englishIv;
      ImageView englishIv = ViewBindings.findChildViewById(rootView, id);
      if (englishIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityLauguageSettingBinding((LinearLayout) rootView, ivBack, tvTitle, tvRight, rel2, chineseIv, rel3, englishIv);
    }
    // getResourceName turns the numeric id into its resource name. For example, a missing
    // englishIv is reported under a name ending in id/englishIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
