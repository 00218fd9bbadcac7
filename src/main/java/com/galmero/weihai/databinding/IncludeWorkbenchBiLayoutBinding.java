/*
 * Binds the include_workbench_bi_layout tree, rooted at a RelativeLayout, to two LinearLayouts, a
 * TextView and a ShapeTextView. inflate builds the tree and passes it to bind. bind searches
 * beneath the root for each id and returns a binding only when all four are present; otherwise it
 * throws naming the missing id.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class IncludeWorkbenchBiLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot() typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBiList;

  @NonNull
  public final LinearLayout llBiTop;

  @NonNull
  public final TextView tvBiCardName;

  @NonNull
  public final ShapeTextView tvSubscribe;

  private IncludeWorkbenchBiLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBiList, @NonNull LinearLayout llBiTop,
      @NonNull TextView tvBiCardName, @NonNull ShapeTextView tvSubscribe) {
    this.rootView = rootView;
    this.llBiList = llBiList;
    this.llBiTop = llBiTop;
    this.tvBiCardName = tvBiCardName;
    this.tvSubscribe = tvSubscribe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWorkbenchBiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWorkbenchBiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so bind gets the layout root instead of parent. When attaching is
    // requested, addView does it and parent must not be null.
    View root = inflater.inflate(R.layout.include_workbench_bi_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWorkbenchBiLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break skips the return and leaves id at the failed lookup. For example, if ll_bi_list and
    // ll_bi_top are found but tv_bi_card_name is not, the message ends in id/tv_bi_card_name.
    missingId: {
      id = R.id.ll_bi_list;
      LinearLayout llBiList = ViewBindings.findChildViewById(rootView, id);
      if (llBiList == null) {
        break missingId;
      }

      id = R.id.ll_bi_top;
      LinearLayout llBiTop = ViewBindings.findChildViewById(rootView, id);
      if (llBiTop == null) {
        break missingId;
      }

      id = R.id.tv_bi_card_name;
      TextView tvBiCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvBiCardName == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      ShapeTextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      // The cast runs after all four lookups and throws ClassCastException for a root that is not
      // a RelativeLayout.
      return new IncludeWorkbenchBiLayoutBinding((RelativeLayout) rootView, llBiList, llBiTop,
          tvBiCardName, tvSubscribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
