/*
 * Binds the view_heat_map layout, which holds a calendar RecyclerView, three month labels,
 * selection rows, name, empty-state and subscribe views, into a caller-supplied parent. inflate
 * attaches the layout to that parent and then calls bind on it, so getRoot returns the parent.
 * bind looks up all twenty-one children in a fixed order and builds the binding only when every
 * lookup succeeds; otherwise it throws naming the first id that was not found.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class ViewHeatMapBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bottomTime;

  @NonNull
  public final RecyclerView calendarRecyclerView;

  @NonNull
  public final TextView calendartip;

  /**
   * Declared as a plain View, so this lookup accepts whatever widget type carries the dot5 id.
   */
  @NonNull
  public final View dot5;

  @NonNull
  public final LinearLayout heatmap;

  @NonNull
  public final ImageView imgLandscape;

  @NonNull
  public final ImageView imgSkeleton;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llBottomTime;

  @NonNull
  public final LinearLayout llDay;

  @NonNull
  public final LinearLayout llMonths;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llSelectType;

  @NonNull
  public final TextView month1;

  @NonNull
  public final TextView month2;

  @NonNull
  public final TextView month3;

  @NonNull
  public final TextView selectTime;

  @NonNull
  public final TextView selectType;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvName;

  /**
   * Uses the shape library's text view type, so the view with tv_subscribe must be that type or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final ShapeTextView tvSubscribe;

  /**
   * Private so that instances come only from bind, which has already verified that no argument is
   * null.
   */
  private ViewHeatMapBinding(@NonNull View rootView, @NonNull TextView bottomTime,
      @NonNull RecyclerView calendarRecyclerView, @NonNull TextView calendartip,
      @NonNull View dot5, @NonNull LinearLayout heatmap, @NonNull ImageView imgLandscape,
      @NonNull ImageView imgSkeleton, @NonNull LinearLayout llBottomLayout,
      @NonNull LinearLayout llBottomTime, @NonNull LinearLayout llDay, @NonNull LinearLayout llMonths,
      @NonNull LinearLayout llName, @NonNull LinearLayout llSelectType, @NonNull TextView month1,
      @NonNull TextView month2, @NonNull TextView month3, @NonNull TextView selectTime,
      @NonNull TextView selectType, @NonNull TextView tvEmpty, @NonNull TextView tvName,
      @NonNull ShapeTextView tvSubscribe) {
    this.rootView = rootView;
    this.bottomTime = bottomTime;
    this.calendarRecyclerView = calendarRecyclerView;
    this.calendartip = calendartip;
    this.dot5 = dot5;
    this.heatmap = heatmap;
    this.imgLandscape = imgLandscape;
    this.imgSkeleton = imgSkeleton;
    this.llBottomLayout = llBottomLayout;
    this.llBottomTime = llBottomTime;
    this.llDay = llDay;
    this.llMonths = llMonths;
    this.llName = llName;
    this.llSelectType = llSelectType;
    this.month1 = month1;
    this.month2 = month2;
    this.month3 = month3;
    this.selectTime = selectTime;
    this.selectType = selectType;
    this.tvEmpty = tvEmpty;
    this.tvName = tvName;
    this.tvSubscribe = tvSubscribe;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeatMapBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because the NonNull annotation is not enforced at run time; the message
    // "parent" names the bad argument before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_heat_map, parent);
    // The layout's views were attached to parent, so parent is both the search root for bind and
    // the root that getRoot will return.
    return bind(parent);
  }

  @NonNull
  public static ViewHeatMapBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: every failed lookup sets id and breaks to the code
    // after it, and only a complete pass reaches the return.
    missingId: {
      // The lookup is generic, so the TextView type comes from this assignment; a view with this
      // id but another type throws ClassCastException here rather than the missing-view error.
      TextView bottomTime = ViewBindings.findChildViewById(rootView, R.id.bottom_time);
      if (bottomTime == null) {
        id = R.id.bottom_time;
        break missingId;
      }

      // Checked second: if bottom_time and calendarRecyclerView are both absent, only bottom_time
      // is reported, since the first break ends the search.
      RecyclerView calendarRecyclerView = ViewBindings.findChildViewById(rootView, R.id.calendarRecyclerView);
      if (calendarRecyclerView == null) {
        id = R.id.calendarRecyclerView;
        break missingId;
      }

      TextView calendartip = ViewBindings.findChildViewById(rootView, R.id.calendartip);
      if (calendartip == null) {
        id = R.id.calendartip;
        break missingId;
      }

      View dot5 = ViewBindings.findChildViewById(rootView, R.id.dot5);
      if (dot5 == null) {
        id = R.id.dot5;
        break missingId;
      }

      // The heatmap container is typed as a LinearLayout; a different container type with this id
      // fails at this assignment.
      LinearLayout heatmap = ViewBindings.findChildViewById(rootView, R.id.heatmap);
      if (heatmap == null) {
        id = R.id.heatmap;
        break missingId;
      }

      ImageView imgLandscape = ViewBindings.findChildViewById(rootView, R.id.img_landscape);
      if (imgLandscape == null) {
        id = R.id.img_landscape;
        break missingId;
      }

      ImageView imgSkeleton = ViewBindings.findChildViewById(rootView, R.id.img_skeleton);
      if (imgSkeleton == null) {
        id = R.id.img_skeleton;
        break missingId;
      }

      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, R.id.ll_bottom_layout);
      if (llBottomLayout == null) {
        id = R.id.ll_bottom_layout;
        break missingId;
      }

      LinearLayout llBottomTime = ViewBindings.findChildViewById(rootView, R.id.ll_bottom_time);
      if (llBottomTime == null) {
        id = R.id.ll_bottom_time;
        break missingId;
      }

      LinearLayout llDay = ViewBindings.findChildViewById(rootView, R.id.ll_day);
      if (llDay == null) {
        id = R.id.ll_day;
        break missingId;
      }

      LinearLayout llMonths = ViewBindings.findChildViewById(rootView, R.id.ll_months);
      if (llMonths == null) {
        id = R.id.ll_months;
        break missingId;
      }

      LinearLayout llName = ViewBindings.findChildViewById(rootView, R.id.ll_name);
      if (llName == null) {
        id = R.id.ll_name;
        break missingId;
      }

      LinearLayout llSelectType = ViewBindings.findChildViewById(rootView, R.id.ll_select_type);
      if (llSelectType == null) {
        id = R.id.ll_select_type;
        break missingId;
      }

      // The three month labels are checked one after another, so a layout missing month2 and
      // month3 reports month2.
      TextView month1 = ViewBindings.findChildViewById(rootView, R.id.month1);
      if (month1 == null) {
        id = R.id.month1;
        break missingId;
      }

      TextView month2 = ViewBindings.findChildViewById(rootView, R.id.month2);
      if (month2 == null) {
        id = R.id.month2;
        break missingId;
      }

      TextView month3 = ViewBindings.findChildViewById(rootView, R.id.month3);
      if (month3 == null) {
        id = R.id.month3;
        break missingId;
      }

      TextView selectTime = ViewBindings.findChildViewById(rootView, R.id.select_time);
      if (selectTime == null) {
        id = R.id.select_time;
        break missingId;
      }

      TextView selectType = ViewBindings.findChildViewById(rootView, R.id.select_type);
      if (selectType == null) {
        id = R.id.select_type;
        break missingId;
      }

      // The empty-state text is still required; an absent tv_empty fails binding just like any
      // other view.
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, R.id.tv_empty);
      if (tvEmpty == null) {
        id = R.id.tv_empty;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      // Last lookup, so reaching the return below means all twenty-one views were found.
      ShapeTextView tvSubscribe = ViewBindings.findChildViewById(rootView, R.id.tv_subscribe);
      if (tvSubscribe == null) {
        id = R.id.tv_subscribe;
        break missingId;
      }

      // Argument order must match the constructor's parameter order, because several neighbouring
      // parameters share a type and a swap would still compile.
      return new ViewHeatMapBinding(rootView, bottomTime, calendarRecyclerView, calendartip, dot5,
          heatmap, imgLandscape, imgSkeleton, llBottomLayout, llBottomTime, llDay, llMonths, llName,
          llSelectType, month1, month2, month3, selectTime, selectType, tvEmpty, tvName, tvSubscribe);
    }
    // id here is always the one set just before the break; its resource name turns the numeric id
    // into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
