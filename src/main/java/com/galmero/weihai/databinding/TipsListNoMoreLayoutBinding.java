/*
 * Binds tips_list_no_more_layout, a LinearLayout root with one required text child, noMoreTv.
 * inflate hands the tree to bind, which builds the binding or throws naming the missing id.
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

import com.galmero.weihai.R;

public final class TipsListNoMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noMoreTv;

  private TipsListNoMoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noMoreTv) {
    this.rootView = rootView;
    this.noMoreTv = noMoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsListNoMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root's layout params from XML stay unresolved until the view
    // is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsListNoMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because attachToRoot is false; the addView call attaches
    // the view and so requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tips_list_no_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsListNoMoreLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break always leaves id as R.id.noMoreTv, which is what the exception
    // message below reports.
    missingId: {
      id = R.id.noMoreTv;
      TextView noMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (noMoreTv == null) {
        break missingId;
      }

      // The LinearLayout cast happens after the child is found, so a root of the wrong type throws
      // ClassCastException instead of the missing-view exception.
      return new TipsListNoMoreLayoutBinding((LinearLayout) rootView, noMoreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
