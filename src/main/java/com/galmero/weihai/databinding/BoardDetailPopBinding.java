/*
 * Gives typed references to the board_detail_pop layout: a ShapeRelativeLayout root with a close
 * ImageView, a FrameLayout container, a ConstraintLayout title area and a title TextView. inflate
 * creates the tree and passes it to bind. bind looks up the four ids in order and builds the
 * binding only when every one resolves; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.galmero.weihai.R;

public final class BoardDetailPopBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Held only as a view reference; no fragment transaction happens in this class, so whatever
   * fills it is up to the caller.
   */
  @NonNull
  public final FrameLayout fragmentContainer1;

  /**
   * BusinessHonorViewBinding also looks up title_layout as a ConstraintLayout; the lookups are
   * independent because each searches only its own root.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it only after all four lookups are non-null, in this parameter order.
   */
  private BoardDetailPopBinding(@NonNull ShapeRelativeLayout rootView, @NonNull ImageView close,
      @NonNull FrameLayout fragmentContainer1, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.fragmentContainer1 = fragmentContainer1;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoardDetailPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardDetailPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the ShapeRelativeLayout root itself; parent, if given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.board_detail_pop, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardDetailPopBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // If fragment_container1 and tv_title are both missing, the second check breaks first and
    // fragment_container1 is reported.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fragment_container1;
      FrameLayout fragmentContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer1 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ShapeRelativeLayout; otherwise the cast throws ClassCastException after
      // all children were found.
      return new BoardDetailPopBinding((ShapeRelativeLayout) rootView, close, fragmentContainer1,
          titleLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
