/*
 * Binds the AI chat list screen's views by id so callers can use typed fields instead of repeated
 * lookups. inflate builds the layout unattached, may add it to a parent, and hands the root to
 * bind, which looks up each required child in turn and either builds the binding or throws, naming
 * the first child it could not find. The included mask layout gets its own nested binding. The
 * root ConstraintLayout is stored twice: as the private rootView_ that getRoot returns and as the
 * public rootView field.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmero.weihai.R;

public final class FragmentAiChatListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final EditText etAiSearch;

  @NonNull
  public final ImageView ivBack;

  /**
   * Nested binding for the included guide layout; its children are reached through mask rather
   * than through this class.
   */
  @NonNull
  public final GuideAiLayoutBinding mask;

  @NonNull
  public final FrameLayout maskFl;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final LinearLayout srlList;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  private FragmentAiChatListBinding(@NonNull ConstraintLayout rootView_,
      @NonNull EditText etAiSearch, @NonNull ImageView ivBack, @NonNull GuideAiLayoutBinding mask,
      @NonNull FrameLayout maskFl, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChatList, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull LinearLayout srlList, @NonNull LinearLayout top, @NonNull TextView tvTitle,
      @NonNull WebView webView) {
    this.rootView_ = rootView_;
    this.etAiSearch = etAiSearch;
    this.ivBack = ivBack;
    this.mask = mask;
    this.maskFl = maskFl;
    this.rootView = rootView;
    this.rvChatList = rvChatList;
    this.smartRefresh = smartRefresh;
    this.srlList = srlList;
    this.top = top;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentAiChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's own root rather than the parent,
    // which bind needs; the parent is still passed so the root's layout params are resolved
    // against it.
    View root = inflater.inflate(R.layout.fragment_ai_chat_list, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiChatListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_aiSearch;
      // Lookups run in this fixed order, so when several views are absent only the first one in
      // the sequence is reported.
      EditText etAiSearch = ViewBindings.findChildViewById(rootView, id);
      if (etAiSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }
      // Binding the included layout can itself throw if one of its own children is missing.
      GuideAiLayoutBinding binding_mask = GuideAiLayoutBinding.bind(mask);

      id = R.id.maskFl;
      FrameLayout maskFl = ViewBindings.findChildViewById(rootView, id);
      if (maskFl == null) {
        break missingId;
      }

      // The root is taken by a cast rather than looked up, since findChildViewById searches only
      // below the root; a root of another type throws ClassCastException.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.rv_chat_list;
      RecyclerView rvChatList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.srl_list;
      LinearLayout srlList = ViewBindings.findChildViewById(rootView, id);
      if (srlList == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentAiChatListBinding((ConstraintLayout) rootView, etAiSearch, ivBack, binding_mask,
          maskFl, rootView_, rvChatList, smartRefresh, srlList, top, tvTitle, webView);
    }
    // getResourceName gives the full package:id/entry name; for example, if only tv_title is
    // missing, the message ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
