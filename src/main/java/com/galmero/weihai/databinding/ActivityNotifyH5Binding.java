/*
 * Binds the activity_notify_h5 layout, a LinearLayout root holding a title bar, several TextViews
 * and a DWebView stored as tvNotifyBody. Both inflate overloads end in bind, and bind can also be
 * called directly on a tree that already exists. bind looks up seven child ids in a fixed order
 * and builds the object only after all of them are found, so every public field is non-null for
 * the life of the instance. An absent id ends in a NullPointerException that names it, and no
 * partial object is returned.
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

import com.galmero.commonlib.DSBridge.DWebView;
import com.galmero.weihai.R;

public final class ActivityNotifyH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView creator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final DWebView tvNotifyBody;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every argument has been checked; the fields
   * are final and are set once here.
   */
  private ActivityNotifyH5Binding(@NonNull LinearLayout rootView, @NonNull TextView creator,
      @NonNull ImageView ivBack, @NonNull RelativeLayout relTitle, @NonNull TextView time,
      @NonNull TextView title, @NonNull DWebView tvNotifyBody, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.creator = creator;
    this.ivBack = ivBack;
    this.relTitle = relTitle;
    this.time = time;
    this.title = title;
    this.tvNotifyBody = tvNotifyBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifyH5Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the caller
    // places getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifyH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns this layout's own root
    // rather than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_notify_h5, parent, false);
    // parent must be non-null on this path, because a null parent with attachToParent true fails
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifyH5Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.creator;
      TextView creator = ViewBindings.findChildViewById(rootView, id);
      if (creator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_notify_body;
      DWebView tvNotifyBody = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyBody == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout, and any other root type
      // throws ClassCastException here.
      return new ActivityNotifyH5Binding((LinearLayout) rootView, creator, ivBack, relTitle, time,
          title, tvNotifyBody, tvTitle);
    }
    // id still holds the last id tried, which is the one that failed: if creator and iv_back are
    // found but rel_title is not, the message names rel_title and the four later lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
