/*
 * Binds the include_member_rights_layout tree, whose root is a LinearLayout, to an arrow image, a
 * check text, a RecyclerView and a ShapeView. Calls flow from inflate into bind. bind looks up the
 * four ids in a fixed order, returns the holder once all are present, and otherwise stops at the
 * first absent id and throws a NullPointerException carrying its resource name.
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

import com.hjq.shape.view.ShapeView;
import com.galmero.weihai.R;

public final class IncludeMemberRightsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TextView checkTv;

  @NonNull
  public final RecyclerView rv;

  /**
   * The lookup result is cast to ShapeView, so a view of another class with this id throws
   * ClassCastException.
   */
  @NonNull
  public final ShapeView startView;

  private IncludeMemberRightsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowIv, @NonNull TextView checkTv, @NonNull RecyclerView rv,
      @NonNull ShapeView startView) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.checkTv = checkTv;
    this.rv = rv;
    this.startView = startView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMemberRightsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMemberRightsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent during inflation. Adding to it is a separate step that
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_member_rights_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMemberRightsLayoutBinding bind(@NonNull View rootView) {
    // The checks run in the order arrowIv, checkTv, rv, startView, and id is set before each one.
    // Example: with arrowIv and checkTv present but rv absent, the break leaves id as R.id.rv, so
    // the message names rv and startView is never looked up.
    int id;
    missingId: {
      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.checkTv;
      TextView checkTv = ViewBindings.findChildViewById(rootView, id);
      if (checkTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.startView;
      ShapeView startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      // Runs only after the four lookups all return non-null. The root cast requires a
      // LinearLayout.
      return new IncludeMemberRightsLayoutBinding((LinearLayout) rootView, arrowIv, checkTv, rv,
          startView);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
