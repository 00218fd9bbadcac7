/*
 * Binds a search result row for applications: a LinearLayout root holding a name, an arrow icon, a
 * "more" container, three key and three value text views, a tool label and a user name. inflate
 * creates the view and passes it to bind, which finds every child in a fixed order and throws on
 * the first one missing, so a returned binding holds all twelve references. llApplyRoot is not a
 * child but the root itself, so it and getRoot() return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galmero.weihai.R;

public final class ItemSearchApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView funcName;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Same object as rootView, so padding, visibility or listeners set on it affect the whole row.
   */
  @NonNull
  public final LinearLayout llApplyRoot;

  @NonNull
  public final RelativeLayout relMore;

  @NonNull
  public final TextView tvKey1;

  @NonNull
  public final TextView tvKey2;

  @NonNull
  public final TextView tvKey3;

  /**
   * The view under tv_tool_app must be a ShapeTextView; a plain TextView under that id fails the
   * cast in bind with ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvToolApp;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView userName;

  private ItemSearchApplyBinding(@NonNull LinearLayout rootView, @NonNull TextView funcName,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llApplyRoot,
      @NonNull RelativeLayout relMore, @NonNull TextView tvKey1, @NonNull TextView tvKey2,
      @NonNull TextView tvKey3, @NonNull ShapeTextView tvToolApp, @NonNull TextView tvValue1,
      @NonNull TextView tvValue2, @NonNull TextView tvValue3, @NonNull TextView userName) {
    this.rootView = rootView;
    this.funcName = funcName;
    this.ivArrow = ivArrow;
    this.llApplyRoot = llApplyRoot;
    this.relMore = relMore;
    this.tvKey1 = tvKey1;
    this.tvKey2 = tvKey2;
    this.tvKey3 = tvKey3;
    this.tvToolApp = tvToolApp;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the row's own root, which bind needs. Attaching
    // is done afterwards by addView, and the parent's layout params still apply.
    View root = inflater.inflate(R.layout.item_search_apply, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchApplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break carries the id of whichever view was absent.
    // Views are checked in the order listed, so only the first missing one is reported.
    missingId: {
      id = R.id.func_name;
      TextView funcName = ViewBindings.findChildViewById(rootView, id);
      if (funcName == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // No lookup or null check is needed because the layout root itself serves as llApplyRoot.
      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llApplyRoot = (LinearLayout) rootView;

      id = R.id.rel_more;
      RelativeLayout relMore = ViewBindings.findChildViewById(rootView, id);
      if (relMore == null) {
        break missingId;
      }

      id = R.id.tv_key1;
      TextView tvKey1 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey1 == null) {
        break missingId;
      }

      id = R.id.tv_key2;
      TextView tvKey2 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey2 == null) {
        break missingId;
      }

      id = R.id.tv_key3;
      TextView tvKey3 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey3 == null) {
        break missingId;
      }

      id = R.id.tv_tool_app;
      ShapeTextView tvToolApp = ViewBindings.findChildViewById(rootView, id);
      if (tvToolApp == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value3;
      TextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all eleven child lookups return non-null views.
      return new ItemSearchApplyBinding((LinearLayout) rootView, funcName, ivArrow, llApplyRoot,
          relMore, tvKey1, tvKey2, tvKey3, tvToolApp, tvValue1, tvValue2, tvValue3, userName);
    }
    // For example, a layout that lacks tv_key2 passes the lookups up to tv_key1, then breaks with
    // id equal to R.id.tv_key2, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
