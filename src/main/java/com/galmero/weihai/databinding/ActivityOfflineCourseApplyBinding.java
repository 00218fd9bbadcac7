/*
 * Inflates or wraps the offline course apply screen and holds a direct reference to each of its 33
 * child views, so callers avoid repeated lookups by id. The two inflate methods build the view
 * tree from the layout resource and pass its root to bind. bind looks up every child in a fixed
 * order and calls the private constructor only after all of them are found. If any view is
 * missing, bind creates no object and throws, naming the first missing id. Every reference is
 * final and is set once, so a binding always points at one tree for its whole life.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class ActivityOfflineCourseApplyBinding implements ViewBinding {
  /**
   * Private, so callers reach the top view only through getRoot; it is the same object bind
   * received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field below, this is assigned once in the constructor and is never
   * null, because bind builds a binding only after each lookup has succeeded.
   */
  @NonNull
  public final LinearLayout botLl;

  @NonNull
  public final ShapeTextView btnApplySubmit;

  @NonNull
  public final EditText etApplyItemCompany;

  @NonNull
  public final ImageView imgOrderTemp2;

  @NonNull
  public final ImageView imgOrderTemp3;

  @NonNull
  public final ImageView imgOrderTemp4;

  @NonNull
  public final ImageView ivApplyAdd;

  @NonNull
  public final ImageView ivApplySubtract;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llApplyUser;

  @NonNull
  public final LinearLayout llOfflineApplyBrand;

  @NonNull
  public final LinearLayout llOfflineApplyCompany;

  @NonNull
  public final LinearLayout llOfflineFreeTop;

  @NonNull
  public final LinearLayout llOfflineStoreNum;

  @NonNull
  public final LinearLayout llOfflineTop;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RelativeLayout rlApplyItemBrand;

  @NonNull
  public final RelativeLayout rlApplyItemStoreNum;

  @NonNull
  public final RelativeLayout rlApplyItemType;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvApplyAddBtn;

  @NonNull
  public final TextView tvApplyItemBrand;

  @NonNull
  public final TextView tvApplyItemStoreNum;

  @NonNull
  public final TextView tvApplyItemType;

  @NonNull
  public final TextView tvApplyNum;

  @NonNull
  public final TextView tvApplyPrice;

  @NonNull
  public final TextView tvApplySubtitle1;

  @NonNull
  public final TextView tvApplySubtitle2;

  @NonNull
  public final TextView tvApplySubtitle3;

  @NonNull
  public final TextView tvApplyTitle;

  @NonNull
  public final View viewOrderTemp2Rigth;

  @NonNull
  public final View viewOrderTemp3Left;

  @NonNull
  public final View viewOrderTemp4Left;

  /**
   * Private, so the only path to an instance is bind. That keeps the rule that no field is ever
   * null, even though this constructor checks nothing itself.
   */
  private ActivityOfflineCourseApplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout botLl, @NonNull ShapeTextView btnApplySubmit,
      @NonNull EditText etApplyItemCompany, @NonNull ImageView imgOrderTemp2,
      @NonNull ImageView imgOrderTemp3, @NonNull ImageView imgOrderTemp4,
      @NonNull ImageView ivApplyAdd, @NonNull ImageView ivApplySubtract, @NonNull ImageView ivBack,
      @NonNull LinearLayout llApplyUser, @NonNull LinearLayout llOfflineApplyBrand,
      @NonNull LinearLayout llOfflineApplyCompany, @NonNull LinearLayout llOfflineFreeTop,
      @NonNull LinearLayout llOfflineStoreNum, @NonNull LinearLayout llOfflineTop,
      @NonNull NestedScrollView nsv, @NonNull RelativeLayout rlApplyItemBrand,
      @NonNull RelativeLayout rlApplyItemStoreNum, @NonNull RelativeLayout rlApplyItemType,
      @NonNull TextView titleTv, @NonNull TextView tvApplyAddBtn, @NonNull TextView tvApplyItemBrand,
      @NonNull TextView tvApplyItemStoreNum, @NonNull TextView tvApplyItemType,
      @NonNull TextView tvApplyNum, @NonNull TextView tvApplyPrice,
      @NonNull TextView tvApplySubtitle1, @NonNull TextView tvApplySubtitle2,
      @NonNull TextView tvApplySubtitle3, @NonNull TextView tvApplyTitle,
      @NonNull View viewOrderTemp2Rigth, @NonNull View viewOrderTemp3Left,
      @NonNull View viewOrderTemp4Left) {
    // The arguments are stored exactly as given. The order of these assignments does not matter,
    // since none reads another field.
    this.rootView = rootView;
    this.botLl = botLl;
    this.btnApplySubmit = btnApplySubmit;
    this.etApplyItemCompany = etApplyItemCompany;
    this.imgOrderTemp2 = imgOrderTemp2;
    this.imgOrderTemp3 = imgOrderTemp3;
    this.imgOrderTemp4 = imgOrderTemp4;
    this.ivApplyAdd = ivApplyAdd;
    this.ivApplySubtract = ivApplySubtract;
    this.ivBack = ivBack;
    this.llApplyUser = llApplyUser;
    this.llOfflineApplyBrand = llOfflineApplyBrand;
    this.llOfflineApplyCompany = llOfflineApplyCompany;
    this.llOfflineFreeTop = llOfflineFreeTop;
    this.llOfflineStoreNum = llOfflineStoreNum;
    this.llOfflineTop = llOfflineTop;
    this.nsv = nsv;
    this.rlApplyItemBrand = rlApplyItemBrand;
    this.rlApplyItemStoreNum = rlApplyItemStoreNum;
    this.rlApplyItemType = rlApplyItemType;
    this.titleTv = titleTv;
    this.tvApplyAddBtn = tvApplyAddBtn;
    this.tvApplyItemBrand = tvApplyItemBrand;
    this.tvApplyItemStoreNum = tvApplyItemStoreNum;
    this.tvApplyItemType = tvApplyItemType;
    this.tvApplyNum = tvApplyNum;
    this.tvApplyPrice = tvApplyPrice;
    this.tvApplySubtitle1 = tvApplySubtitle1;
    this.tvApplySubtitle2 = tvApplySubtitle2;
    this.tvApplySubtitle3 = tvApplySubtitle3;
    this.tvApplyTitle = tvApplyTitle;
    this.viewOrderTemp2Rigth = viewOrderTemp2Rigth;
    this.viewOrderTemp3Left = viewOrderTemp3Left;
    this.viewOrderTemp4Left = viewOrderTemp4Left;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind. When the binding comes from inflate, that view is the top
    // of the newly inflated tree.
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. The inflater then has no
   * parent to build the root's layout params from, and the new tree stays detached.
   */
  @NonNull
  public static ActivityOfflineCourseApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineCourseApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still giving false lets the inflater build layout params suited to that
    // parent. Attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_offline_course_apply, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree already exists at this point, so a missing view makes bind throw after the
    // inflation work is done.
    return bind(root);
  }

  /**
   * Looks up each child under rootView by id and returns a binding only when all 33 are present.
   * Otherwise it throws at the first absent id, in the order written below.
   */
  @NonNull
  public static ActivityOfflineCourseApplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A successful pass returns from inside this block. The statements after it run only when a
    // break leaves the block early, which is why they can throw without any further test.
    missingId: {
      // id is assigned before each lookup so that, at a break, it still holds the id that just
      // failed.
      id = R.id.botLl;
      // findChildViewById returns a type inferred from the variable. A view of a different class
      // under this id would fail with a ClassCastException here rather than take the missing-id
      // path.
      LinearLayout botLl = ViewBindings.findChildViewById(rootView, id);
      if (botLl == null) {
        break missingId;
      }

      // Example: if botLl is found but this lookup returns null, the break leaves id as
      // R.id.btn_apply_submit. The message then names that id, and the later lookups never run.
      id = R.id.btn_apply_submit;
      ShapeTextView btnApplySubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnApplySubmit == null) {
        break missingId;
      }

      id = R.id.et_apply_item_company;
      EditText etApplyItemCompany = ViewBindings.findChildViewById(rootView, id);
      if (etApplyItemCompany == null) {
        break missingId;
      }

      id = R.id.img_order_temp2;
      ImageView imgOrderTemp2 = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderTemp2 == null) {
        break missingId;
      }

      id = R.id.img_order_temp3;
      ImageView imgOrderTemp3 = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderTemp3 == null) {
        break missingId;
      }

      id = R.id.img_order_temp4;
      ImageView imgOrderTemp4 = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderTemp4 == null) {
        break missingId;
      }

      id = R.id.iv_apply_add;
      ImageView ivApplyAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyAdd == null) {
        break missingId;
      }

      id = R.id.iv_apply_subtract;
      ImageView ivApplySubtract = ViewBindings.findChildViewById(rootView, id);
      if (ivApplySubtract == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_apply_user;
      LinearLayout llApplyUser = ViewBindings.findChildViewById(rootView, id);
      if (llApplyUser == null) {
        break missingId;
      }

      id = R.id.ll_offline_apply_brand;
      LinearLayout llOfflineApplyBrand = ViewBindings.findChildViewById(rootView, id);
      if (llOfflineApplyBrand == null) {
        break missingId;
      }

      id = R.id.ll_offline_apply_company;
      LinearLayout llOfflineApplyCompany = ViewBindings.findChildViewById(rootView, id);
      if (llOfflineApplyCompany == null) {
        break missingId;
      }

      id = R.id.ll_offline_free_top;
      LinearLayout llOfflineFreeTop = ViewBindings.findChildViewById(rootView, id);
      if (llOfflineFreeTop == null) {
        break missingId;
      }

      id = R.id.ll_offline_store_num;
      LinearLayout llOfflineStoreNum = ViewBindings.findChildViewById(rootView, id);
      if (llOfflineStoreNum == null) {
        break missingId;
      }

      id = R.id.ll_offline_top;
      LinearLayout llOfflineTop = ViewBindings.findChildViewById(rootView, id);
      if (llOfflineTop == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rl_apply_item_brand;
      RelativeLayout rlApplyItemBrand = ViewBindings.findChildViewById(rootView, id);
      if (rlApplyItemBrand == null) {
        break missingId;
      }

      id = R.id.rl_apply_item_store_num;
      RelativeLayout rlApplyItemStoreNum = ViewBindings.findChildViewById(rootView, id);
      if (rlApplyItemStoreNum == null) {
        break missingId;
      }

      id = R.id.rl_apply_item_type;
      RelativeLayout rlApplyItemType = ViewBindings.findChildViewById(rootView, id);
      if (rlApplyItemType == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_apply_add_btn;
      TextView tvApplyAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyAddBtn == null) {
        break missingId;
      }

      id = R.id.tv_apply_item_brand;
      TextView tvApplyItemBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyItemBrand == null) {
        break missingId;
      }

      id = R.id.tv_apply_item_store_num;
      TextView tvApplyItemStoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyItemStoreNum == null) {
        break missingId;
      }

      id = R.id.tv_apply_item_type;
      TextView tvApplyItemType = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyItemType == null) {
        break missingId;
      }

      id = R.id.tv_apply_num;
      TextView tvApplyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyNum == null) {
        break missingId;
      }

      id = R.id.tv_apply_price;
      TextView tvApplyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyPrice == null) {
        break missingId;
      }

      id = R.id.tv_apply_subtitle_1;
      TextView tvApplySubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvApplySubtitle1 == null) {
        break missingId;
      }

      id = R.id.tv_apply_subtitle_2;
      TextView tvApplySubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvApplySubtitle2 == null) {
        break missingId;
      }

      id = R.id.tv_apply_subtitle_3;
      TextView tvApplySubtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvApplySubtitle3 == null) {
        break missingId;
      }

      id = R.id.tv_apply_title;
      TextView tvApplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTitle == null) {
        break missingId;
      }

      id = R.id.view_order_temp2_rigth;
      View viewOrderTemp2Rigth = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderTemp2Rigth == null) {
        break missingId;
      }

      id = R.id.view_order_temp3_left;
      View viewOrderTemp3Left = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderTemp3Left == null) {
        break missingId;
      }

      id = R.id.view_order_temp4_left;
      View viewOrderTemp4Left = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderTemp4Left == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException. The cast
      // comes after all lookups, so a missing child is reported before a wrong root type.
      return new ActivityOfflineCourseApplyBinding((LinearLayout) rootView, botLl, btnApplySubmit,
          etApplyItemCompany, imgOrderTemp2, imgOrderTemp3, imgOrderTemp4, ivApplyAdd,
          ivApplySubtract, ivBack, llApplyUser, llOfflineApplyBrand, llOfflineApplyCompany,
          llOfflineFreeTop, llOfflineStoreNum, llOfflineTop, nsv, rlApplyItemBrand,
          rlApplyItemStoreNum, rlApplyItemType, titleTv, tvApplyAddBtn, tvApplyItemBrand,
          tvApplyItemStoreNum, tvApplyItemType, tvApplyNum, tvApplyPrice, tvApplySubtitle1,
          tvApplySubtitle2, tvApplySubtitle3, tvApplyTitle, viewOrderTemp2Rigth, viewOrderTemp3Left,
          viewOrderTemp4Left);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, so the message shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing leaves the caller with no partly filled binding. It gets either every view or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
