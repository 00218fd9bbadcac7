/*
 * Binds the item_offline_apply_item layout to typed fields: a LinearLayout root holding three
 * EditTexts, two ImageViews, two nested LinearLayouts and a TextView. inflate creates the tree and
 * hands it to bind, the only caller of the private constructor. bind searches for eight ids in a
 * fixed order. It either returns a complete binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class ItemOfflineApplyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the eight view fields is final and non-null on any built instance, since bind checks
   * them all before constructing.
   */
  @NonNull
  public final EditText etApplyItemName;

  @NonNull
  public final EditText etApplyItemPhone;

  @NonNull
  public final EditText etApplyItemPosition;

  @NonNull
  public final ImageView ivClearName;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final LinearLayout llApplyItemDel;

  @NonNull
  public final LinearLayout llPosition;

  @NonNull
  public final TextView tvApplyItemName;

  private ItemOfflineApplyItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etApplyItemName, @NonNull EditText etApplyItemPhone,
      @NonNull EditText etApplyItemPosition, @NonNull ImageView ivClearName,
      @NonNull ImageView ivClearPhone, @NonNull LinearLayout llApplyItemDel,
      @NonNull LinearLayout llPosition, @NonNull TextView tvApplyItemName) {
    this.rootView = rootView;
    this.etApplyItemName = etApplyItemName;
    this.etApplyItemPhone = etApplyItemPhone;
    this.etApplyItemPosition = etApplyItemPosition;
    this.ivClearName = ivClearName;
    this.ivClearPhone = ivClearPhone;
    this.llApplyItemDel = llApplyItemDel;
    this.llPosition = llPosition;
    this.tvApplyItemName = tvApplyItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineApplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineApplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater never attaches by itself. The parent is used for layout
    // params, and addView does the attach, failing on a null parent.
    View root = inflater.inflate(R.layout.item_offline_apply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineApplyItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Example: if et_apply_item_name and et_apply_item_phone exist but et_apply_item_position does
    // not, id equals R.id.et_apply_item_position when the break fires. The five later ids are
    // never searched.
    missingId: {
      id = R.id.et_apply_item_name;
      EditText etApplyItemName = ViewBindings.findChildViewById(rootView, id);
      if (etApplyItemName == null) {
        break missingId;
      }

      id = R.id.et_apply_item_phone;
      EditText etApplyItemPhone = ViewBindings.findChildViewById(rootView, id);
      if (etApplyItemPhone == null) {
        break missingId;
      }

      id = R.id.et_apply_item_position;
      EditText etApplyItemPosition = ViewBindings.findChildViewById(rootView, id);
      if (etApplyItemPosition == null) {
        break missingId;
      }

      id = R.id.iv_clearName;
      ImageView ivClearName = ViewBindings.findChildViewById(rootView, id);
      if (ivClearName == null) {
        break missingId;
      }

      id = R.id.iv_clearPhone;
      ImageView ivClearPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPhone == null) {
        break missingId;
      }

      id = R.id.ll_apply_item_del;
      LinearLayout llApplyItemDel = ViewBindings.findChildViewById(rootView, id);
      if (llApplyItemDel == null) {
        break missingId;
      }

      id = R.id.ll_position;
      LinearLayout llPosition = ViewBindings.findChildViewById(rootView, id);
      if (llPosition == null) {
        break missingId;
      }

      id = R.id.tv_apply_item_name;
      TextView tvApplyItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyItemName == null) {
        break missingId;
      }

      // All eight lookups have succeeded by here; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemOfflineApplyItemBinding((LinearLayout) rootView, etApplyItemName,
          etApplyItemPhone, etApplyItemPosition, ivClearName, ivClearPhone, llApplyItemDel,
          llPosition, tvApplyItemName);
    }
    // getResourceName maps the stored id to its package:id/entry name, so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
