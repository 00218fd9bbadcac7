package com.galmero.weihai.chat

import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.util.KeyboardUtils
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.BaseUtils
import com.galmero.commonlib.utils.InputKeyUtils
import com.galmero.commonlib.utils.TimeUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.AiAskMatchAdapter
import com.galmero.weihai.R
import com.galmero.weihai.api.RecommendQuestionClick
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.chat.message.model.AskMatchBean
import com.galmero.weihai.chat.message.model.Transfer
import com.galmero.weihai.chat.sse.AiRobotRequest
import com.galmero.weihai.databinding.FragmentAiChatBinding
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.utils.UserInfoUtils

class AiChatFragment : BaseVMFragment<FragmentAiChatBinding, AiChatViewModel>() {

    var mAdapter: NewAiChatAdapter? = null

    private var isLongPressed = false        // 是否处于长按说话中
    private var isReceive = false        //是否正在接收消息

    private var mIsAtBottom = true  // 是否在底部（默认在底部）

    private var isCanClickSendBtn = true  // 防止发送按钮被连续点击

    private var mAiAskMatchAdapter: AiAskMatchAdapter? = null

    private var currentShowAiAskMatch: MutableList<AskMatchBean> = ArrayList()

    private var thisTimeIsSendExposeData = true

    private var mAgentId: String = "-1"

    private var mChatId: String? = null

    /** 仅用于刷新历史记录末尾用 */
    private val historyEndDate = TimeUtils.getCurrentDate()


    /**
     * 是否向另一个智能体发送消息。（true：向新智能体发消息，false：对原有智能体发消息）
     */
    private var isSendMessageByNewBot = false

    private var mAiTransfer: Transfer? = null


    private var mType: String? = null    // second_floor 为从二楼进入

    private var isRefreshed = false  // 是否已主动刷新

    override fun initView() {
        if (mType != null && mType == "second_floor") {   // 从二楼进入时显示切换智能体和回到首页按钮
            mBindingView.tvRemark.gone()
            mBindingView.ivSwitchAgent.visible()
            mBindingView.tvBackToHome.visible()
            mBindingView.ivBack.setOnClickListener {
                requireActivity().finish()
            }
        } else {
            mBindingView.tvBackToHome.gone()
            mBindingView.ivSwitchAgent.gone()
            mBindingView.tvRemark.visible()
            mBindingView.ivBack.setOnClickListener {
                requireActivity().onBackPressed()
            }
        }

        mBindingView.tvBackToHome.text = "点击回到首页".translate()
        mBindingView.etSend.hint = "有问题尽管问我".translate()
        mBindingView.tvTopHint.text = "已经到顶部啦".translate()

        /** 初始化自定义的头布局 */
        mBindingView.smartRefresh.setRefreshHeader(CustomHeader(requireContext()))
        mBindingView.smartRefresh.setEnableRefresh(false)  // 先不让聊天界面刷新
        mBindingView.smartRefresh.setEnableLoadMore(false)  // 关闭加载更多
        mBindingView.smartRefresh.setOnRefreshListener {
            isRefreshed = true
            mBindingView.smartRefresh.finishRefresh()
            if (mChatId != null && mChatId!!.isNotEmpty()) {
                // historyEndDate is fixed when the fragment is created, so every refresh asks for
                // history up to that same moment. A non-empty chat id narrows the request to that
                // chat.
                mViewModel.getChatHistoryList(mAgentId, false, mChatId!!, endDate = historyEndDate)
            } else {
                mViewModel.getChatHistoryList(mAgentId, false, endDate = historyEndDate)
            }
        }

        // 监听焦点状态变化
        mBindingView.etSend.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val s = mBindingView.etSend.text.toString().trim()
                if (s.isEmpty()) {
                    thisTimeIsSendExposeData = true
                }
                processAskMatch(s)
            } else {
                setAskMatchBg(false)

                mBindingView.vMask.gone()
                // 失去焦点时清空并隐藏联想词
                mAiAskMatchAdapter?.setNewInstance(mutableListOf())
                currentShowAiAskMatch.clear()
                mBindingView.rvAiAskMatch.isVerticalScrollBarEnabled = false
                // A height of 0 collapses the suggestion list while it is hidden.
                val layoutParams = mBindingView.rvAiAskMatch.layoutParams
                layoutParams.height = 0
                mBindingView.rvAiAskMatch.layoutParams = layoutParams
                mBindingView.llAiAskMatch.gone()
            }
        }

        // 输入变化时更新联想词和发送按钮状态
        mBindingView.etSend.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mAiAskMatchAdapter?.setKeyWord(s.toString().trim())

                // While an answer is streaming, the send button is the stop button, so its image
                // and enabled state are left alone and only suggestions update.
                if (isReceive) {
                    processAskMatch(s.toString().trim())
                } else {
                    if ((s != null && s.toString().trim().isNotEmpty())) {
                        mBindingView.ivSend.setImageResource(R.mipmap.icon_ai_chat_send)
                        mBindingView.ivSend.isEnabled = true
                        processAskMatch(s.toString().trim())
                    } else {
                        mBindingView.ivSend.setImageResource(R.mipmap.icon_ai_chat_send_disable)
                        mBindingView.ivSend.isEnabled = false
                        processAskMatch("")
                    }
                }
                // Once any non-blank text has been typed, exposure data is not sent this time.
                // Regaining focus with an empty field sets it back to true.
                if (s != null && s.toString().trim().isNotEmpty()) {
                    thisTimeIsSendExposeData = false
                }
            }
        })

        // 发送、暂停按钮
        mBindingView.ivSend.isEnabled = false
        mBindingView.ivSend.setOnClickListener {
            if (!isCanClickSendBtn) {
                return@setOnClickListener
            }
            // A null adapter is reported with the same disconnected message as having no network.
            if (mAdapter == null) {
                ToastUtils.showShort("网络连接已断开".translate())
                return@setOnClickListener
            }
            if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
                ToastUtils.showShort("网络连接已断开".translate())
                return@setOnClickListener
            }

            // Ignores further clicks for 1000 ms after one is accepted, so a double tap cannot
            // send and then immediately stop.
            isCanClickSendBtn = false
            mBindingView.ivSend.postDelayed({
                isCanClickSendBtn = true
            }, 1000)

            // While receiving, a click stops the answer instead of sending. lastRequestId is read
            // for stopChat before cancelAllRequest runs.
            if (isReceive) {    // 停止接收
                if (isSendMessageByNewBot) {   // 向新智能体发消息时需带上其agentId
                    // Requires logged-in user info with a numeric tenantId; a null value or a
                    // non-number throws here.
                    mViewModel.stopChat(AiRobotRequest.get().lastRequestId, UserInfoUtils.getUserInfo()?.tenantId!!.toInt(), mAiTransfer?.transferData?.agentId)
                } else {
                    mViewModel.stopChat(AiRobotRequest.get().lastRequestId, UserInfoUtils.getUserInfo()?.tenantId!!.toInt())
                }
                AiRobotRequest.get().cancelAllRequest()
                notifyAnswerContent(null)
                mBindingView.ivSend.isEnabled = false
                mBindingView.ivSend.setImageResource(R.mipmap.icon_ai_chat_send_disable)
                isReceive = false
            } else {
                // Set before setText("") so that the text watcher takes its isReceive branch and
                // leaves the button enabled to act as the stop button.
                isReceive = true
                KeyboardUtils.hideSoftInput(requireActivity().window)
                val s = mBindingView.etSend.text.toString().trim()
                mBindingView.etSend.clearFocus()
                mBindingView.etSend.setText("")
                // Reads the text before clearing the field, because setText("") below fires
                // afterTextChanged. The 100 ms delay lets the keyboard hide and the focus change
                // settle before the message goes out.
                mBindingView.ivSend.postDelayed({
                    sendTextMessage(s, mAgentId, 0, true)
                }, 100)
            }
        }

        // 输入框-换为语音模式
        mBindingView.ivVoice.setOnClickListener {
            mBindingView.clBtmText.visibility = View.GONE
            mBindingView.clBtmVoice.visibility = View.VISIBLE
        }
        mBindingView.ivKeyboard.setOnClickListener {
            mBindingView.clBtmVoice.visibility = View.GONE
            mBindingView.clBtmText.visibility = View.VISIBLE
        }



        // 按住说话-屏幕触摸处理
        mBindingView.llVoiceInput.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Recording starts only after the finger has been held for 500 ms;
                    // isLongPressed tells the later events whether recording has begun.
                    isLongPressed = false

                    // 延迟500ms后执行接下来的代码，简单处理长按
                    mBindingView.llVoiceInput.postDelayed({
                        if (!isLongPressed) {
                            startEvent()
                            isLongPressed = true
                        }
                    }, 500)
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    // 检测手指是否移出按钮
                    val rect = Rect()
                    mBindingView.llVoiceInput.getGlobalVisibleRect(rect)
                    // getGlobalVisibleRect gives screen coordinates, so it is tested against
                    // rawX/rawY rather than view-local x/y. Leaving the button cancels recording
                    // instead of ending it.
                    if (isLongPressed && !rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        // 手指超出按钮范围，取消语音识别
                        cancelEvent()
                        isLongPressed = false
                    }
                    true
                }
                MotionEvent.ACTION_UP -> {
                    // 松开手指，结束语音识别
                    if (isLongPressed) {
                        // endEvent only runs when recording actually started, so a quick tap sends
                        // nothing.
                        endEvent()
                    }
                    isLongPressed = false
                    true
                }
                MotionEvent.ACTION_CANCEL -> {
                    // 取消语音识别
                    if (isLongPressed) {
                        cancelEvent()
                    }
                    isLongPressed = false
                    true
                }
                else -> false
            }
        }

        /** AI指令 */
        mBindingView.ivAiInstruct.setOnClickListener {
            KeyboardUtils.hideSoftInput(requireActivity().window)
            mBindingView.etSend.clearFocus() // 取消焦点

            showInstructPop()
        }

        /** 更多按钮 */
        mBindingView.ivMore.setOnClickListener {
            showMorePopup()
        }

        // 点击滚动到底部
        mBindingView.ivScrollBottom.setOnClickListener {
            mBindingView.ivScrollBottom.gone()
            mIsAtBottom = true
            scrollToBottom()
        }

        // 关闭协作智能体，回到原智能体
        mBindingView.ivCloseCooperationBot.setOnClickListener {
            // Closing the cooperation agent while answering would drop the agentId that a stop
            // request to the new agent needs.
            if (isReceive) {
                ToastUtils.showShort("回答中，请稍后重试".translate())
                return@setOnClickListener
            }
            mBindingView.sllCooperationBot.gone()
            isSendMessageByNewBot = false
            mAiTransfer = null
        }

        mBindingView.tvBackToHome.setOnClickListener {
            requireActivity().finish()
        }

        mBindingView.ivSwitchAgent.setOnClickListener {
            val intent = Intent(requireContext(), AiChatListActivity::class.java)
            intent.putExtra("type", "second_floor")
            startActivity(intent)
        }

        mAiAskMatchAdapter = AiAskMatchAdapter()
        mBindingView.rvAiAskMatch.layoutManager = LinearLayoutManager(mContext)
        mBindingView.rvAiAskMatch.adapter = mAiAskMatchAdapter

        //点击
        mAiAskMatchAdapter!!.setOnItemClickListener { adapter, _, position ->
            sendDataTracking(position)
            // The item is read from the clicked adapter's current data at the tapped position, so
            // it matches what is on screen.
            val askMatchBean = adapter.data[position] as AskMatchBean
            onRecommendQuestionClick(RecommendQuestionClick(askMatchBean.q, true))
        }


        // 免责声明展示：监听键盘弹起和收起事件
        InputKeyUtils.registerSoftInputChangedListener(requireActivity()
        ) { height ->
            if (height <= 0) {
                mBindingView.flLicense.visible()
            } else {
                mBindingView.flLicense.gone()
            }
        }


        initNetworkChanged()
    }
}
