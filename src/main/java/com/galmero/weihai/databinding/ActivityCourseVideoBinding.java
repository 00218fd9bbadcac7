/*
 * Builds a typed view holder for the course video screen. inflate turns the layout into views and
 * hands the root to bind. bind looks up six required views under that root by id and passes them,
 * with the root, to the private constructor. If any view is missing, the lookup chain stops and a
 * NullPointerException is thrown, so a binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galmero.weihai.R;
import com.galmero.weihai.work.view.CourseVideoPlayer;

/**
 * Binds R.layout.activity_course_video: the title bar, the course video player and the courseware's name, study count and introduction.
 */
public final class ActivityCourseVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView introTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CourseVideoPlayer videoPlayer;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each final field is set
   * once and keeps the same view for the life of the binding.
   */
  private ActivityCourseVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView countTv, @NonNull TextView introTv, @NonNull ImageView ivBack, @NonNull TextView nameTv, @NonNull TextView tvTitle, @NonNull CourseVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.introTv = introTv;
    this.ivBack = ivBack;
    this.nameTv = nameTv;
    this.tvTitle = tvTitle;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can build layout params for
    // the root from it without attaching it. Attachment, when wanted, happens through addView
    // below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_course_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseVideoBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its id.
    int id;
    // Each step sets id before its lookup, so after a break id still names the view that was not
    // found. The order of the steps decides which id is reported when several are missing: with
    // introTv and videoPlayer both gone, introTv is reported.
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.introTv;
      TextView introTv = ViewBindings.findChildViewById(rootView, id);
      if (introTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      CourseVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCourseVideoBinding((LinearLayout) rootView, countTv, introTv, ivBack, nameTv, tvTitle, videoPlayer);
    }
    // getResourceName returns the full name, in the form package:id/entry, which is put into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
