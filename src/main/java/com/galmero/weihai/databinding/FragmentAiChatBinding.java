/*
 * Declares the typed view fields and the view model slot for the AI chat fragment layout, on top
 * of ViewDataBinding. The class is abstract: setVm has no body here, so a concrete subclass
 * supplies it, while getVm reads the protected mVm field. Every static inflate and bind method
 * ends in ViewDataBinding's inflateInternal or bind with R.layout.fragment_ai_chat. They differ
 * only in whether a parent, an attach flag and a binding component are given, and the overloads
 * without a component use DataBindingUtil's default component. This class does no child lookup or
 * missing-view check of its own.
 */
package com.galmero.weihai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galmero.weihai.R;
import com.galmero.weihai.chat.AiChatViewModel;
import com.galmero.weihai.widget.watermarker.WaterMarkView;

public abstract class FragmentAiChatBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBtmText;

  @NonNull
  public final ConstraintLayout clBtmVoice;

  @NonNull
  public final EditText etSend;

  @NonNull
  public final FrameLayout flBtm;

  @NonNull
  public final FrameLayout flLicense;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final FrameLayout flWaveGroup;

  @NonNull
  public final ImageView ivAiAskMatchClose;

  @NonNull
  public final ImageView ivAiAvatar;

  @NonNull
  public final ImageView ivAiInstruct;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseCooperationBot;

  @NonNull
  public final ImageView ivCooperationBotAvatar;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivScrollBottom;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivSwitchAgent;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llAiAskMatch;

  @NonNull
  public final LinearLayout llAtTopTips;

  @NonNull
  public final LinearLayout llBottomContent;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final ShapeLinearLayout llTextInput;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ShapeRelativeLayout llVoiceInput;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final ProgressBar pb;

  /**
   * rootLayout is assigned like every other child field. getRoot comes from ViewDataBinding and
   * returns the _root constructor argument.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvAiAskMatch;

  @NonNull
  public final RecyclerView rvQuickCmd;

  @NonNull
  public final ShapeLinearLayout sllCooperationBot;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvBackToHome;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvCooperationBotName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopHint;

  @NonNull
  public final View vMask;

  @NonNull
  public final WaterMarkView waterMarkView;

  /**
   * The included wave layout is exposed as its nested AudioWaveBinding, so its inner views are
   * reached through waveGroup's own fields.
   */
  @NonNull
  public final AudioWaveBinding waveGroup;

  @Bindable
  protected AiChatViewModel mVm;

  /**
   * Protected so that only a subclass can build an instance. _bindingComponent, _root and
   * _localFieldCount go straight to ViewDataBinding, and every child view arrives already
   * resolved, since this constructor looks nothing up.
   */
  protected FragmentAiChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBtmText, ConstraintLayout clBtmVoice, EditText etSend, FrameLayout flBtm,
      FrameLayout flLicense, FrameLayout flTitle, FrameLayout flWaveGroup,
      ImageView ivAiAskMatchClose, ImageView ivAiAvatar, ImageView ivAiInstruct, ImageView ivBack,
      ImageView ivCloseCooperationBot, ImageView ivCooperationBotAvatar, ImageView ivKeyboard,
      ImageView ivMore, ImageView ivScrollBottom, ImageView ivSend, ImageView ivSwitchAgent,
      ImageView ivVoice, LinearLayout llAiAskMatch, LinearLayout llAtTopTips,
      LinearLayout llBottomContent, LinearLayout llMore, ShapeLinearLayout llTextInput,
      LinearLayout llTitle, ShapeRelativeLayout llVoiceInput, RecyclerView messageList,
      ProgressBar pb, ConstraintLayout rootLayout, RecyclerView rvAiAskMatch,
      RecyclerView rvQuickCmd, ShapeLinearLayout sllCooperationBot, SmartRefreshLayout smartRefresh,
      TextView tvBackToHome, TextView tvChat, TextView tvCooperationBotName, TextView tvDesc,
      TextView tvHint, TextView tvRemark, TextView tvTitle, TextView tvTopHint, View vMask,
      WaterMarkView waterMarkView, AudioWaveBinding waveGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBtmText = clBtmText;
    this.clBtmVoice = clBtmVoice;
    this.etSend = etSend;
    this.flBtm = flBtm;
    this.flLicense = flLicense;
    this.flTitle = flTitle;
    this.flWaveGroup = flWaveGroup;
    this.ivAiAskMatchClose = ivAiAskMatchClose;
    this.ivAiAvatar = ivAiAvatar;
    this.ivAiInstruct = ivAiInstruct;
    this.ivBack = ivBack;
    this.ivCloseCooperationBot = ivCloseCooperationBot;
    this.ivCooperationBotAvatar = ivCooperationBotAvatar;
    this.ivKeyboard = ivKeyboard;
    this.ivMore = ivMore;
    this.ivScrollBottom = ivScrollBottom;
    this.ivSend = ivSend;
    this.ivSwitchAgent = ivSwitchAgent;
    this.ivVoice = ivVoice;
    this.llAiAskMatch = llAiAskMatch;
    this.llAtTopTips = llAtTopTips;
    this.llBottomContent = llBottomContent;
    this.llMore = llMore;
    this.llTextInput = llTextInput;
    this.llTitle = llTitle;
    this.llVoiceInput = llVoiceInput;
    this.messageList = messageList;
    this.pb = pb;
    this.rootLayout = rootLayout;
    this.rvAiAskMatch = rvAiAskMatch;
    this.rvQuickCmd = rvQuickCmd;
    this.sllCooperationBot = sllCooperationBot;
    this.smartRefresh = smartRefresh;
    this.tvBackToHome = tvBackToHome;
    this.tvChat = tvChat;
    this.tvCooperationBotName = tvCooperationBotName;
    this.tvDesc = tvDesc;
    this.tvHint = tvHint;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
    this.tvTopHint = tvTopHint;
    this.vMask = vMask;
    this.waterMarkView = waterMarkView;
    this.waveGroup = waveGroup;
  }

  /**
   * Implemented by the concrete subclass; this class gives it no behavior.
   */
  public abstract void setVm(@Nullable AiChatViewModel vm);

  @Nullable
  public AiChatViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The non-deprecated entry point: it fills in DataBindingUtil's default component and
    // delegates to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates fragment_ai_chat with the given parent and attach flag. The
    // explicit type argument makes it return the binding typed as this class.
    return ViewDataBinding.<FragmentAiChatBinding>inflateInternal(inflater, R.layout.fragment_ai_chat, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached. This chains to the deprecated component
    // overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking overload, with parent null and attachToParent false.
    return ViewDataBinding.<FragmentAiChatBinding>inflateInternal(inflater, R.layout.fragment_ai_chat, null, false, component);
  }

  @NonNull
  public static FragmentAiChatBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from fragment_ai_chat, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static FragmentAiChatBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given the layout ID so it can pick the binding for fragment_ai_chat,
    // and its result is cast to this type.
    return (FragmentAiChatBinding)bind(component, view, R.layout.fragment_ai_chat);
  }
}
