/*
 * Exposes the views of include_product_llm_info_layout as typed fields: seven children plus a
 * ShapeRelativeLayout root. Both inflate overloads inflate the layout and then call bind, which is
 * also the entry point for a root inflated elsewhere. bind checks each child id in turn and
 * constructs the holder only if none is missing, so no public field is null on a finished
 * instance.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class IncludeProductLlmInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final LinearLayout containerLl;

  @NonNull
  public final ShapeTextView llmNoteTv;

  @NonNull
  public final TextView nameValueTv;

  @NonNull
  public final TextView platValueTv;

  @NonNull
  public final ShapeLinearLayout topLl;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private IncludeProductLlmInfoLayoutBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull LinearLayout containerLl, @NonNull ShapeTextView llmNoteTv,
      @NonNull TextView nameValueTv, @NonNull TextView platValueTv,
      @NonNull ShapeLinearLayout topLl, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.containerLl = containerLl;
    this.llmNoteTv = llmNoteTv;
    this.nameValueTv = nameValueTv;
    this.platValueTv = platValueTv;
    this.topLl = topLl;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductLlmInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and its layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProductLlmInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Attaching happens through the explicit addView
    // below, which throws a NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.include_product_llm_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProductLlmInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned just before every lookup, so when a check fails and breaks out, id still
    // holds that child's id. With containerLl present but llmNoteTv absent, the break carries
    // R.id.llmNoteTv and none of the five later lookups run.
    missingId: {
      id = R.id.containerLl;
      LinearLayout containerLl = ViewBindings.findChildViewById(rootView, id);
      if (containerLl == null) {
        break missingId;
      }

      id = R.id.llmNoteTv;
      ShapeTextView llmNoteTv = ViewBindings.findChildViewById(rootView, id);
      if (llmNoteTv == null) {
        break missingId;
      }

      id = R.id.nameValueTv;
      TextView nameValueTv = ViewBindings.findChildViewById(rootView, id);
      if (nameValueTv == null) {
        break missingId;
      }

      id = R.id.platValueTv;
      TextView platValueTv = ViewBindings.findChildViewById(rootView, id);
      if (platValueTv == null) {
        break missingId;
      }

      id = R.id.topLl;
      ShapeLinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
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

      // The cast fails with ClassCastException if the given root is not a ShapeRelativeLayout.
      return new IncludeProductLlmInfoLayoutBinding((ShapeRelativeLayout) rootView, containerLl,
          llmNoteTv, nameValueTv, platValueTv, topLl, tv1, tv2);
    }
    // Only reached through a break; the resource name of the missing id makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
