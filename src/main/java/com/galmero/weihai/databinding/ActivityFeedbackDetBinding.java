/*
 * Binds the activity_feedback_det layout to sixteen typed public view fields plus a private
 * LinearLayout root, so callers use fields instead of repeated id lookups. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up each required id under that root
 * and constructs an instance only when every lookup succeeds; otherwise it throws and names the
 * first absent id. All references are final and set once, so an instance always points into the
 * single tree it was bound to.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmero.weihai.R;

public final class ActivityFeedbackDetBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as main, so both give the same LinearLayout object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView albumIv;

  @NonNull
  public final ShapeRelativeLayout albumRl;

  @NonNull
  public final TextView albumTv;

  @NonNull
  public final ShapeRelativeLayout cameraRl;

  @NonNull
  public final TextView cameraTv;

  @NonNull
  public final EditText et;

  @NonNull
  public final LinearLayout funcLl;

  @NonNull
  public final ImageView ivBack;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ConstraintLayout moreCl;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView sendIv;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView titleTv;

  private ActivityFeedbackDetBinding(@NonNull LinearLayout rootView, @NonNull ImageView albumIv,
      @NonNull ShapeRelativeLayout albumRl, @NonNull TextView albumTv,
      @NonNull ShapeRelativeLayout cameraRl, @NonNull TextView cameraTv, @NonNull EditText et,
      @NonNull LinearLayout funcLl, @NonNull ImageView ivBack, @NonNull LinearLayout main,
      @NonNull ConstraintLayout moreCl, @NonNull ImageView moreIv,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rv, @NonNull ImageView sendIv,
      @NonNull ConstraintLayout titleCl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.albumIv = albumIv;
    this.albumRl = albumRl;
    this.albumTv = albumTv;
    this.cameraRl = cameraRl;
    this.cameraTv = cameraTv;
    this.et = et;
    this.funcLl = funcLl;
    this.ivBack = ivBack;
    this.main = main;
    this.moreCl = moreCl;
    this.moreIv = moreIv;
    this.refresh = refresh;
    this.rv = rv;
    this.sendIv = sendIv;
    this.titleCl = titleCl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackDetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it, usually through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the layout root that bind needs. The parent is still passed so the root's layout
    // params are built for that container.
    View root = inflater.inflate(R.layout.activity_feedback_det, parent, false);
    if (attachToParent) {
      // Whenever attachToParent is true, parent must be non-null, even though it is marked
      // @Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackDetBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried, so after a break it identifies the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below. Only when every
    // lookup succeeds does control reach the return.
    missingId: {
      id = R.id.albumIv;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // this id. If the view found has a different class, the assignment to the declared type
      // throws ClassCastException.
      ImageView albumIv = ViewBindings.findChildViewById(rootView, id);
      if (albumIv == null) {
        break missingId;
      }

      id = R.id.albumRl;
      ShapeRelativeLayout albumRl = ViewBindings.findChildViewById(rootView, id);
      if (albumRl == null) {
        break missingId;
      }

      id = R.id.albumTv;
      TextView albumTv = ViewBindings.findChildViewById(rootView, id);
      if (albumTv == null) {
        break missingId;
      }

      id = R.id.cameraRl;
      ShapeRelativeLayout cameraRl = ViewBindings.findChildViewById(rootView, id);
      if (cameraRl == null) {
        break missingId;
      }

      id = R.id.cameraTv;
      TextView cameraTv = ViewBindings.findChildViewById(rootView, id);
      if (cameraTv == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.funcLl;
      LinearLayout funcLl = ViewBindings.findChildViewById(rootView, id);
      if (funcLl == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Needs no lookup because it is the root. The cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.moreCl;
      ConstraintLayout moreCl = ViewBindings.findChildViewById(rootView, id);
      if (moreCl == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sendIv;
      ImageView sendIv = ViewBindings.findChildViewById(rootView, id);
      if (sendIv == null) {
        break missingId;
      }

      id = R.id.titleCl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ActivityFeedbackDetBinding((LinearLayout) rootView, albumIv, albumRl, albumTv,
          cameraRl, cameraTv, et, funcLl, ivBack, main, moreCl, moreIv, refresh, rv, sendIv,
          titleCl, titleTv);
    }
    // getResourceName turns the failing int id into its package:type/entry name. For example, a
    // layout without the et view gives a message that ends in the et entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException at bind time, not later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
