/*
 * Holds typed references to the views of the item_search_qiaocai_item layout so callers can reach
 * them without repeated lookups. Either inflate overload creates the view tree and passes its root
 * to bind. bind looks up each required child by ID, stops at the first one that is absent and
 * throws, and otherwise hands every view to the private constructor. The root LinearLayout is also
 * stored as llLecaiRoot, so that field and getRoot return the same object.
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

public final class ItemSearchQiaocaiItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView funcName;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llLecaiRoot;

  @NonNull
  public final RelativeLayout relMore;

  @NonNull
  public final TextView tvKey1;

  @NonNull
  public final TextView tvKey2;

  @NonNull
  public final TextView tvKey3;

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

  /**
   * Private, so bind is the only way to get an instance, and only after every lookup has returned
   * a non-null view.
   */
  private ItemSearchQiaocaiItemBinding(@NonNull LinearLayout rootView, @NonNull TextView funcName,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llLecaiRoot,
      @NonNull RelativeLayout relMore, @NonNull TextView tvKey1, @NonNull TextView tvKey2,
      @NonNull TextView tvKey3, @NonNull ShapeTextView tvToolApp, @NonNull TextView tvValue1,
      @NonNull TextView tvValue2, @NonNull TextView tvValue3, @NonNull TextView userName) {
    this.rootView = rootView;
    this.funcName = funcName;
    this.ivArrow = ivArrow;
    this.llLecaiRoot = llLecaiRoot;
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
  public static ItemSearchQiaocaiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout attributes
    // against, and nothing is attached; the caller must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchQiaocaiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added afterwards only on request;
    // parent is still passed so the root gets layout parameters suited to that container. When
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_search_qiaocai_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchQiaocaiItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so when a lookup returns null and breaks out of
    // this block, id still names that view for the message below. The order is fixed and only the
    // first absent view is reported: if both tv_key2 and user_name are missing, the error names
    // tv_key2.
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

      // No lookup here: this field is the root itself, and the child search does not cover the
      // root's own ID.
      LinearLayout llLecaiRoot = (LinearLayout) rootView;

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

      // The root is cast again for the rootView field, so rootView and llLecaiRoot end up as the
      // same LinearLayout.
      return new ItemSearchQiaocaiItemBinding((LinearLayout) rootView, funcName, ivArrow,
          llLecaiRoot, relMore, tvKey1, tvKey2, tvKey3, tvToolApp, tvValue1, tvValue2, tvValue3,
          userName);
    }
    // Reached only through a break; the numeric ID is turned into its resource name so the
    // exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
