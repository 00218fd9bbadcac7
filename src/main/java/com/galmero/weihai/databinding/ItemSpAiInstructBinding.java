/*
 * Binds item_sp_ai_instruct, whose root is itself the only bound view, a TextView. inflate builds
 * the view and calls bind, which does no id lookup and only casts the root.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galmero.weihai.R;

/**
 * AI指示项视图绑定类
 * 用于绑定item_sp_ai_instruct.xml布局文件
 */
public final class ItemSpAiInstructBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Always the same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final TextView text;

  private ItemSpAiInstructBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpAiInstructBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpAiInstructBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Adding happens below, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_sp_ai_instruct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpAiInstructBinding bind(@NonNull View rootView) {
    // Catches a null root with a NullPointerException naming rootView. A non-null root that is not
    // a TextView fails the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text = (TextView) rootView;

    return new ItemSpAiInstructBinding((TextView) rootView, text);
  }
}
