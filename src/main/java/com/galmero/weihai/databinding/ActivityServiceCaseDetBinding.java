/*
 * Binds the activity_service_case_det layout, whose root is a LinearLayout, to typed fields for
 * its title bar, text views and the DWebView. inflate creates the tree and delegates to bind,
 * which looks up each of the seven ids in turn. bind builds the immutable binding only when all
 * seven are present. A missing id ends in a NullPointerException naming that id's resource.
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

public final class ActivityServiceCaseDetBinding implements ViewBinding {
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
  public final TextView tvTitle;

  @NonNull
  public final DWebView webView;

  private ActivityServiceCaseDetBinding(@NonNull LinearLayout rootView, @NonNull TextView creator,
      @NonNull ImageView ivBack, @NonNull RelativeLayout relTitle, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView tvTitle, @NonNull DWebView webView) {
    this.rootView = rootView;
    this.creator = creator;
    this.ivBack = ivBack;
    this.relTitle = relTitle;
    this.time = time;
    this.title = title;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceCaseDetBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the inflated root carries no parent layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceCaseDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by hand only when asked, and parent must be
    // non-null in that case or addView throws.
    View root = inflater.inflate(R.layout.activity_service_case_det, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceCaseDetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so at the break it holds the first absent id; with
    // creator and iv_back found but rel_title missing, the exception names rel_title even if later
    // ids are missing too.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      // The generic lookup casts to DWebView on assignment, so a view of another type under this
      // id throws ClassCastException rather than reaching the null check.
      DWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only with all seven views non-null; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityServiceCaseDetBinding((LinearLayout) rootView, creator, ivBack, relTitle,
          time, title, tvTitle, webView);
    }
    // getResourceName returns the package:type/entry form, so the message shows the id with its
    // package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
