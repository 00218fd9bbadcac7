/*
 * Holds typed references to a ShapeRelativeLayout-rooted filter pop-up and its eighteen child
 * views, including a RecyclerView and several ShapeTextView buttons. Creation runs inflate, then
 * bind, then the private constructor. bind checks all eighteen IDs in a fixed order before any
 * binding exists. The binding sets no listeners or data of its own; callers act on the public
 * final fields, which never change after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class PopMessageFilterBotLayoutBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ShapeRelativeLayout.
   */
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final TextView customDateTv;

  /**
   * date1Tv, date2Tv and date3Tv are three separate fields, not a collection, so code that updates
   * them together must touch each one.
   */
  @NonNull
  public final ShapeTextView date1Tv;

  @NonNull
  public final ShapeTextView date2Tv;

  @NonNull
  public final ShapeTextView date3Tv;

  @NonNull
  public final ShapeRelativeLayout dateRl;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed only as View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llApp1;

  @NonNull
  public final RecyclerView rvApp;

  @NonNull
  public final ShapeRelativeLayout titleRl;

  /**
   * Unlike tvApply1 to tvApply3, tv1 to tv4 are plain TextViews, so ShapeTextView-specific setters
   * are not available on them.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final ShapeTextView tvApply1;

  @NonNull
  public final ShapeTextView tvApply2;

  @NonNull
  public final ShapeTextView tvApply3;

  @NonNull
  public final ShapeTextView tvCommit;

  private PopMessageFilterBotLayoutBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull TextView customDateTv, @NonNull ShapeTextView date1Tv,
      @NonNull ShapeTextView date2Tv, @NonNull ShapeTextView date3Tv,
      @NonNull ShapeRelativeLayout dateRl, @NonNull ImageView ivClose, @NonNull View line,
      @NonNull LinearLayout llApp1, @NonNull RecyclerView rvApp,
      @NonNull ShapeRelativeLayout titleRl, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull ShapeTextView tvApply1,
      @NonNull ShapeTextView tvApply2, @NonNull ShapeTextView tvApply3,
      @NonNull ShapeTextView tvCommit) {
    this.rootView = rootView;
    this.customDateTv = customDateTv;
    this.date1Tv = date1Tv;
    this.date2Tv = date2Tv;
    this.date3Tv = date3Tv;
    this.dateRl = dateRl;
    this.ivClose = ivClose;
    this.line = line;
    this.llApp1 = llApp1;
    this.rvApp = rvApp;
    this.titleRl = titleRl;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvApply1 = tvApply1;
    this.tvApply2 = tvApply2;
    this.tvApply3 = tvApply3;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMessageFilterBotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMessageFilterBotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false, so the inflated root, not the parent, is
    // returned and bound.
    View root = inflater.inflate(R.layout.pop_message_filter_bot_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMessageFilterBotLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.customDateTv;
      TextView customDateTv = ViewBindings.findChildViewById(rootView, id);
      if (customDateTv == null) {
        break missingId;
      }

      id = R.id.date1Tv;
      ShapeTextView date1Tv = ViewBindings.findChildViewById(rootView, id);
      if (date1Tv == null) {
        break missingId;
      }

      id = R.id.date2Tv;
      ShapeTextView date2Tv = ViewBindings.findChildViewById(rootView, id);
      if (date2Tv == null) {
        break missingId;
      }

      id = R.id.date3Tv;
      ShapeTextView date3Tv = ViewBindings.findChildViewById(rootView, id);
      if (date3Tv == null) {
        break missingId;
      }

      id = R.id.dateRl;
      ShapeRelativeLayout dateRl = ViewBindings.findChildViewById(rootView, id);
      if (dateRl == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_app1;
      LinearLayout llApp1 = ViewBindings.findChildViewById(rootView, id);
      if (llApp1 == null) {
        break missingId;
      }

      id = R.id.rv_app;
      // Only the RecyclerView is stored; no adapter is set in this class.
      RecyclerView rvApp = ViewBindings.findChildViewById(rootView, id);
      if (rvApp == null) {
        break missingId;
      }

      id = R.id.titleRl;
      ShapeRelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_apply1;
      ShapeTextView tvApply1 = ViewBindings.findChildViewById(rootView, id);
      if (tvApply1 == null) {
        break missingId;
      }

      id = R.id.tv_apply2;
      ShapeTextView tvApply2 = ViewBindings.findChildViewById(rootView, id);
      if (tvApply2 == null) {
        break missingId;
      }

      id = R.id.tv_apply3;
      ShapeTextView tvApply3 = ViewBindings.findChildViewById(rootView, id);
      if (tvApply3 == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      ShapeTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // The root must be a ShapeRelativeLayout; otherwise this cast throws ClassCastException even
      // though all eighteen children were found.
      return new PopMessageFilterBotLayoutBinding((ShapeRelativeLayout) rootView, customDateTv,
          date1Tv, date2Tv, date3Tv, dateRl, ivClose, line, llApp1, rvApp, titleRl, tv1, tv2, tv3,
          tv4, tvApply1, tvApply2, tvApply3, tvCommit);
    }
    // For example, if ll_app1 is missing, seven lookups succeed and id is left as R.id.ll_app1.
    // The ten later IDs are never checked, and the message names only ll_app1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
