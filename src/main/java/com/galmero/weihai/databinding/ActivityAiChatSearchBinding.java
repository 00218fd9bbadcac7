/*
 * Binds the AI chat search layout: a LinearLayout root holding an EditText, two ImageViews, a
 * RecyclerView and a TextView. inflate creates the view and hands it to bind. bind finds the five
 * children by id in a fixed order and either builds the binding or throws, naming the first child
 * it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galmero.weihai.R;

public final class ActivityAiChatSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearchDel;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final TextView tvSearch;

  private ActivityAiChatSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivSearchDel,
      @NonNull RecyclerView rvChatList, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSearchDel = ivSearchDel;
    this.rvChatList = rvChatList;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiChatSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the view the parent's layout params without
    // attaching it; a null parent with attachToParent true makes parent.addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_ai_chat_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiChatSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order et_search, iv_back, iv_searchDel, rv_chat_list, tv_search, and the
    // first null stops the search. For example, if iv_searchDel is missing, id still holds
    // R.id.iv_searchDel and the later lookups never run. The message then names iv_searchDel even
    // if rv_chat_list is absent too.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_searchDel;
      ImageView ivSearchDel = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchDel == null) {
        break missingId;
      }

      id = R.id.rv_chat_list;
      RecyclerView rvChatList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root is cast without a check, so a root
      // that is not a LinearLayout throws ClassCastException.
      return new ActivityAiChatSearchBinding((LinearLayout) rootView, etSearch, ivBack,
          ivSearchDel, rvChatList, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown whose text is the fixed prefix followed by the resource
    // name built just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
