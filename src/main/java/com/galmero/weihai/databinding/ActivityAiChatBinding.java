/*
 * Holds typed references to the views of the AI chat screen layout, plus one bindable view model
 * slot, and offers static factories that inflate or bind that layout. The inflate and bind methods
 * hand off to ViewDataBinding and DataBindingUtil, which create the concrete subclass. That
 * subclass's constructor fills each final field once, so the references never change afterwards.
 * Callers reach views through the public fields and pass the model through setVm, which the
 * subclass implements; getVm reads back whatever was stored.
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

/**
 * Abstract so that the concrete binding supplies setVm and the rebind logic, while callers depend
 * only on these fields and factories.
 */
public abstract class ActivityAiChatBinding extends ViewDataBinding {
  /**
   * Each view field below is final and is assigned exactly once in the constructor, from the view
   * the subclass found in the inflated layout.
   */
  @NonNull
  public final ConstraintLayout clBtmText;

  @NonNull
  public final ConstraintLayout clBtmVoice;

  @NonNull
  public final EditText etSend;

  @NonNull
  public final FrameLayout flBtm;

  /**
   * flWaveGroup and waveGroup are separate: this one is the container view, while waveGroup wraps
   * the included layout inside it.
   */
  @NonNull
  public final FrameLayout flWaveGroup;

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
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llAiInstruceDefault;

  @NonNull
  public final LinearLayout llAtTopTips;

  @NonNull
  public final LinearLayout llBottomContent;

  @NonNull
  public final LinearLayout llCreateInstruct;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llInstruct;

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

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeLinearLayout sllCooperationBot;

  @NonNull
  public final ShapeLinearLayout sllStopChat;

  @NonNull
  public final ShapeLinearLayout sllStopChat2;

  @NonNull
  public final ShapeLinearLayout sllViewMoreInstruct;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvCooperationBotName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvInstruct1;

  @NonNull
  public final TextView tvInstruct2;

  @NonNull
  public final TextView tvInstruct3;

  @NonNull
  public final TextView tvLoadMoreTips;

  @NonNull
  public final TextView tvMyInstruct;

  @NonNull
  public final TextView tvRecommendInstruct;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WaterMarkView waterMarkView;

  /**
   * A nested binding object rather than a view. The subclass builds it by binding the included
   * layout's root view, so its own fields reach that layout's children.
   */
  @NonNull
  public final AudioWaveBinding waveGroup;

  /**
   * Last model passed to setVm. It stays null until setVm is first called, because the constructor
   * never assigns it.
   */
  @Bindable
  protected AiChatViewModel mVm;

  /**
   * _localFieldCount goes up to ViewDataBinding, which sizes its table of observed fields from it.
   * The remaining arguments are stored one to one in their fields. Adding a view therefore means
   * adding a parameter here and a matching argument, in the same position, in the subclass's super
   * call.
   */
  protected ActivityAiChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBtmText, ConstraintLayout clBtmVoice, EditText etSend, FrameLayout flBtm,
      FrameLayout flWaveGroup, ImageView ivAiAvatar, ImageView ivAiInstruct, ImageView ivBack,
      ImageView ivCloseCooperationBot, ImageView ivCooperationBotAvatar, ImageView ivKeyboard,
      ImageView ivMore, ImageView ivScrollBottom, ImageView ivSend, ImageView ivVoice,
      LinearLayout llAiInstruceDefault, LinearLayout llAtTopTips, LinearLayout llBottomContent,
      LinearLayout llCreateInstruct, LinearLayout llEmpty, LinearLayout llInstruct,
      ShapeLinearLayout llTextInput, LinearLayout llTitle, ShapeRelativeLayout llVoiceInput,
      RecyclerView messageList, ProgressBar pb, ConstraintLayout rootLayout,
      ShapeLinearLayout sllCooperationBot, ShapeLinearLayout sllStopChat,
      ShapeLinearLayout sllStopChat2, ShapeLinearLayout sllViewMoreInstruct,
      SmartRefreshLayout smartRefresh, TextView tvCooperationBotName, TextView tvDesc,
      TextView tvEmpty, TextView tvHint, TextView tvInstruct1, TextView tvInstruct2,
      TextView tvInstruct3, TextView tvLoadMoreTips, TextView tvMyInstruct,
      TextView tvRecommendInstruct, TextView tvTitle, WaterMarkView waterMarkView,
      AudioWaveBinding waveGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBtmText = clBtmText;
    this.clBtmVoice = clBtmVoice;
    this.etSend = etSend;
    this.flBtm = flBtm;
    this.flWaveGroup = flWaveGroup;
    this.ivAiAvatar = ivAiAvatar;
    this.ivAiInstruct = ivAiInstruct;
    this.ivBack = ivBack;
    this.ivCloseCooperationBot = ivCloseCooperationBot;
    this.ivCooperationBotAvatar = ivCooperationBotAvatar;
    this.ivKeyboard = ivKeyboard;
    this.ivMore = ivMore;
    this.ivScrollBottom = ivScrollBottom;
    this.ivSend = ivSend;
    this.ivVoice = ivVoice;
    this.llAiInstruceDefault = llAiInstruceDefault;
    this.llAtTopTips = llAtTopTips;
    this.llBottomContent = llBottomContent;
    this.llCreateInstruct = llCreateInstruct;
    this.llEmpty = llEmpty;
    this.llInstruct = llInstruct;
    this.llTextInput = llTextInput;
    this.llTitle = llTitle;
    this.llVoiceInput = llVoiceInput;
    this.messageList = messageList;
    this.pb = pb;
    this.rootLayout = rootLayout;
    this.sllCooperationBot = sllCooperationBot;
    this.sllStopChat = sllStopChat;
    this.sllStopChat2 = sllStopChat2;
    this.sllViewMoreInstruct = sllViewMoreInstruct;
    this.smartRefresh = smartRefresh;
    this.tvCooperationBotName = tvCooperationBotName;
    this.tvDesc = tvDesc;
    this.tvEmpty = tvEmpty;
    this.tvHint = tvHint;
    this.tvInstruct1 = tvInstruct1;
    this.tvInstruct2 = tvInstruct2;
    this.tvInstruct3 = tvInstruct3;
    this.tvLoadMoreTips = tvLoadMoreTips;
    this.tvMyInstruct = tvMyInstruct;
    this.tvRecommendInstruct = tvRecommendInstruct;
    this.tvTitle = tvTitle;
    this.waterMarkView = waterMarkView;
    this.waveGroup = waveGroup;
  }

  /**
   * Implemented by the concrete binding; its setVariable also routes variable id 1 here.
   */
  public abstract void setVm(@Nullable AiChatViewModel vm);

  /**
   * Returns what setVm last stored, or null if setVm was never called.
   */
  @Nullable
  public AiChatViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the app-wide default binding component. With attachToRoot false, root only supplies
   * layout params and the new view is not added to it.
   */
  @NonNull
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_ai_chat and binds it in one step. The layout id decides which
    // concrete binding is created, and that binding is returned typed as this base class.
    return ViewDataBinding.<ActivityAiChatBinding>inflateInternal(inflater, R.layout.activity_ai_chat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view comes back detached and without layout params from a
   * container.
   */
  @NonNull
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAiChatBinding>inflateInternal(inflater, R.layout.activity_ai_chat, null, false, component);
  }

  /**
   * For a view that is already inflated: it must be the root of R.layout.activity_ai_chat, because
   * that layout id is what selects the binding class.
   */
  public static ActivityAiChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind returns a general ViewDataBinding, so the cast narrows it to this layout's
    // binding type.
    return (ActivityAiChatBinding)bind(component, view, R.layout.activity_ai_chat);
  }
}
