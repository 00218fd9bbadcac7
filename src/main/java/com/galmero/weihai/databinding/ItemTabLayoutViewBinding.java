/*
 * Wraps an inflated item_tab_layout_view tree and exposes a TextView and a ShapeView child by
 * field. inflate creates the tree and calls bind, which looks up each child by id in a fixed
 * order. If any is absent, bind throws; otherwise it passes them all to the private constructor.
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

import com.hjq.shape.view.ShapeView;
import com.galmero.weihai.R;

/**
 * 视图绑定类，用于将item_tab_layout_view.xml布局文件绑定到代码中
 * 实现了ViewBinding接口
 */
public final class ItemTabLayoutViewBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts it to LinearLayout, and a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabText;

  /**
   * Found under R.id.view and typed as ShapeView. A view with that id but another type would fail
   * when assigned in bind.
   */
  @NonNull
  public final ShapeView view;

  private ItemTabLayoutViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tabText,
      @NonNull ShapeView view) {
    this.rootView = rootView;
    this.tabText = tabText;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root only when attachToParent is true. That case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tab_layout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabLayoutViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks tab_text and then view. If tab_text is present but view is not, id is R.id.view at
    // the break, and that resource name goes into the exception.
    missingId: {
      id = R.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      id = R.id.view;
      ShapeView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemTabLayoutViewBinding((LinearLayout) rootView, tabText, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
