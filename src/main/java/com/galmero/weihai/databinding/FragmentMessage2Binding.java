/*
 * Inflates the fragment_message2 layout, or wraps an already inflated tree, and exposes fourteen
 * of its child views as typed final fields. Both inflate overloads end in bind, which looks up
 * each child by id and builds the instance only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first absent id. Instances are immutable, so callers read the
 * fields directly and reach the top-level ConstraintLayout through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.galmero.commonlib.widget.tablayout.widget.MsgView;
import com.galmero.weihai.R;
import com.galmero.weihai.widget.ControllableViewPager;

public final class FragmentMessage2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view object that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds a descendant that bind found under the root. All of them are
   * assigned once in the constructor and never change.
   */
  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final ShapeView indicator1View;

  @NonNull
  public final ShapeView indicator2View;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout leftLl;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final LinearLayout rightLl;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final MsgView rtvMsgTip;

  @NonNull
  public final RelativeLayout tabRl;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final ControllableViewPager viewPager;

  /**
   * Private, so bind is the only place that creates instances, and it does so only after all
   * fourteen lookups returned a view. No field can therefore be null.
   */
  private FragmentMessage2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView clearIv,
      @NonNull ShapeView indicator1View, @NonNull ShapeView indicator2View,
      @NonNull ImageView ivBack, @NonNull ImageView ivFilter, @NonNull ImageView ivSearch,
      @NonNull LinearLayout leftLl, @NonNull TextView leftTv, @NonNull LinearLayout rightLl,
      @NonNull TextView rightTv, @NonNull MsgView rtvMsgTip, @NonNull RelativeLayout tabRl,
      @NonNull ConstraintLayout top, @NonNull ControllableViewPager viewPager) {
    this.rootView = rootView;
    this.clearIv = clearIv;
    this.indicator1View = indicator1View;
    this.indicator2View = indicator2View;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.leftLl = leftLl;
    this.leftTv = leftTv;
    this.rightLl = rightLl;
    this.rightTv = rightTv;
    this.rtvMsgTip = rtvMsgTip;
    this.tabRl = tabRl;
    this.top = top;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessage2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The inflated root gets no layout parameters
    // from any parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false. The inflater can then build layout parameters
    // suited to the parent's type, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_message2, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent, and the root is added as that parent's last child.
      parent.addView(root);
    }
    // Binding runs on the freshly inflated tree, so a layout that lacks any required id fails here
    // rather than later on field access.
    return bind(root);
  }

  @NonNull
  public static FragmentMessage2Binding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.clearIv;
      // findChildViewById searches beneath rootView and returns null when no view carries the id.
      // Its generic result is assigned straight to the declared view type.
      ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.indicator1View;
      ShapeView indicator1View = ViewBindings.findChildViewById(rootView, id);
      if (indicator1View == null) {
        break missingId;
      }

      id = R.id.indicator2View;
      ShapeView indicator2View = ViewBindings.findChildViewById(rootView, id);
      if (indicator2View == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.leftLl;
      LinearLayout leftLl = ViewBindings.findChildViewById(rootView, id);
      if (leftLl == null) {
        break missingId;
      }

      id = R.id.leftTv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.rightLl;
      LinearLayout rightLl = ViewBindings.findChildViewById(rootView, id);
      if (rightLl == null) {
        break missingId;
      }

      id = R.id.rightTv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.rtv_msg_tip;
      MsgView rtvMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (rtvMsgTip == null) {
        break missingId;
      }

      id = R.id.tabRl;
      RelativeLayout tabRl = ViewBindings.findChildViewById(rootView, id);
      if (tabRl == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ControllableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast requires the root itself to be a
      // ConstraintLayout, and any other root type throws ClassCastException.
      return new FragmentMessage2Binding((ConstraintLayout) rootView, clearIv, indicator1View,
          indicator2View, ivBack, ivFilter, ivSearch, leftLl, leftTv, rightLl, rightTv, rtvMsgTip,
          tabRl, top, viewPager);
    }
    // id still holds the id of the lookup that failed. For example, if clearIv and indicator1View
    // are found but indicator2View is not, the message ends with the resource name in
    // package:id/indicator2View form. Lookups run in alphabetical order of id name, so when
    // several views are absent only the first is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
