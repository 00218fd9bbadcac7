/*
 * Binds the include_work_known_all_layout tree, rooted at a ShapeConstraintLayout, to five child
 * views, among them a ShapeTextView. inflate creates the tree and calls bind. bind searches
 * beneath the root for each id and returns a binding only when all five are found.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class IncludeWorkKnownAllLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(), which keeps the ShapeConstraintLayout type.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ImageView gifIv;

  @NonNull
  public final LinearLayout listLl;

  @NonNull
  public final ShapeTextView titleTv;

  @NonNull
  public final TextView tvAboutWhViewMore;

  private IncludeWorkKnownAllLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView arrowIv, @NonNull ImageView gifIv, @NonNull LinearLayout listLl,
      @NonNull ShapeTextView titleTv, @NonNull TextView tvAboutWhViewMore) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.gifIv = gifIv;
    this.listLl = listLl;
    this.titleTv = titleTv;
    this.tvAboutWhViewMore = tvAboutWhViewMore;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWorkKnownAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWorkKnownAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root. Attaching, when asked for, is done by
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_work_known_all_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWorkKnownAllLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.gifIv;
      ImageView gifIv = ViewBindings.findChildViewById(rootView, id);
      if (gifIv == null) {
        break missingId;
      }

      id = R.id.listLl;
      LinearLayout listLl = ViewBindings.findChildViewById(rootView, id);
      if (listLl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      ShapeTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The id is tv_aboutWhViewMore while the field is tvAboutWhViewMore, so error messages use
      // the underscore form.
      id = R.id.tv_aboutWhViewMore;
      TextView tvAboutWhViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutWhViewMore == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The root cast throws ClassCastException if the
      // layout root is not a ShapeConstraintLayout.
      return new IncludeWorkKnownAllLayoutBinding((ShapeConstraintLayout) rootView, arrowIv, gifIv,
          listLl, titleTv, tvAboutWhViewMore);
    }
    // id still holds the value whose lookup failed. For example, when arrowIv is found but gifIv
    // is not, the message ends in id/gifIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
