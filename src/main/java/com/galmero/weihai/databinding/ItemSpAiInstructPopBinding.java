/*
 * Binds item_sp_ai_instruct_pop, whose root TextView is also its only bound view. inflate creates
 * the tree and passes it to bind, which just checks for null and casts, with no child lookup.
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
 * AI指令弹出框项的视图绑定类
 * 实现了ViewBinding接口，用于绑定item_sp_ai_instruct_pop.xml布局文件
 */
public final class ItemSpAiInstructPopBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, because bind passes the cast root twice.
   */
  @NonNull
  public final TextView tv;

  private ItemSpAiInstructPopBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpAiInstructPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpAiInstructPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches only when asked. attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sp_ai_instruct_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpAiInstructPopBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException. A root of another view type fails the
    // TextView cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tv = (TextView) rootView;

    return new ItemSpAiInstructPopBinding((TextView) rootView, tv);
  }
}
