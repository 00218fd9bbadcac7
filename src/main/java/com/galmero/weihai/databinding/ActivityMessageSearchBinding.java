/*
 * Binds the activity_message_search layout, a ConstraintLayout root holding a title bar, a search
 * field, two icons, a cancel label and a RecyclerView inside a refresh layout. inflate builds the
 * tree and calls bind. bind checks the seven child ids in field order and passes the views to the
 * private constructor. If one is absent, it throws a NullPointerException naming the first missing
 * id, and no binding is made.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmero.weihai.R;

public final class ActivityMessageSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RecyclerView; if the view under applyList is of another class, the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView applyList;

  /**
   * The search input, reached as an EditText, so its text can be read and changed through this
   * field.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout titlebar;

  @NonNull
  public final TextView tvCancel;

  private ActivityMessageSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView applyList, @NonNull EditText etSearch, @NonNull ImageView iv,
      @NonNull ImageView ivBack, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConstraintLayout titlebar, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.applyList = applyList;
    this.etSearch = etSearch;
    this.iv = iv;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.titlebar = titlebar;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root's layout_ attributes have nothing to build LayoutParams
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view that was just searched
      // for.
      id = R.id.applyList;
      RecyclerView applyList = ViewBindings.findChildViewById(rootView, id);
      if (applyList == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The id is simply iv; the lookup works the same as for the other ids and stops the checks
      // if it finds nothing.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titlebar;
      ConstraintLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only after all seven lookups return views; the cast needs a ConstraintLayout root,
      // or it throws ClassCastException.
      return new ActivityMessageSearchBinding((ConstraintLayout) rootView, applyList, etSearch, iv,
          ivBack, refreshLayout, titlebar, tvCancel);
    }
    // getResourceName turns id into its full resource name, for example the package followed by
    // id/tv_cancel when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
