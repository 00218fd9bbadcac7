package com.galmero.weihai.chat

import android.view.View
import com.lxj.xpopup.util.KeyboardUtils
import com.galmero.commonlib.Config
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.weihai.R
import com.galmero.weihai.api.AiAskContentCopy
import com.galmero.weihai.api.EvaluateClick
import com.galmero.weihai.api.ReceiveAiAnswerResult
import com.galmero.weihai.api.RecommendQuestionClick
import com.galmero.weihai.chat.message.MessageFactory
import com.galmero.weihai.chat.message.model.AiMessage
import com.galmero.weihai.chat.message.model.AiMessageRealData
import com.galmero.weihai.chat.message.model.Transfer
import com.galmero.weihai.databinding.FragmentAiChatBinding
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.utils.CustomToast
import com.galmero.weihai.utils.DateUtil
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.GsonUtils
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.widget.InstructPopupView
import com.galmero.weihai.ws.IWebClientListener
import com.galmero.weihai.ws.WebClientUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AiChatFragment : BaseVMFragment<FragmentAiChatBinding, AiChatViewModel>() {

    private val chatMessageList = mutableListOf<AiMessage>()

    private var mChatId: String? = null

    private var mAgentId = "-1"

    private var mAdapter: NewAiChatAdapter? = null

    private var instructPopupView: InstructPopupView? = null

    private var mIsAtBottom = true

    private var isFirstSendMsg = false

    private var isSendMessageByNewBot = false

    private var isWaitDoneToResendMessageByNewBot = false

    private var isNeedSetStackFromEnd = false
    private fun sendTextMessage(
        text: String,
        agentId: String,
        isRetry: Int = 0,
        isScrollToBottom: Boolean = true
    ) {
        // 发送消息前检查是否需要发送时间消息
        val lastDate = mAdapter!!.findLastDate()
        //当前时间
        val nowDateTime = DateUtil.nowDateTime
        // A date row goes in before the first send or when DateUtil says the last dated row is
        // more than five minutes old. isFirstSendMsg is cleared so only one send is forced.
        if (isFirstSendMsg || !DateUtil.areTimesWithinFiveMinutes(nowDateTime, lastDate)) {
            isFirstSendMsg = false
            val dateMessage = MessageFactory.createDateMessage(
                nowDateTime
            )
            mAdapter?.let {
                it.addMessage(dateMessage)
            }
        }
        var requestId: String?
        if (isSendMessageByNewBot) {
            // mAiTransfer is non-null here because isSendMessageByNewBot is only set after a
            // transfer frame assigned it.
            requestId = mViewModel.sendTextMessage(text, agentId, isRetry, transferAgentId = mAiTransfer!!.transferData.agentId)
        } else {
            requestId = mViewModel.sendTextMessage(text, agentId, isRetry)
        }
        // 创建用户问题消息
        val askMessage = MessageFactory.createAskMessage( text, agentId)
        // The ask row goes in before the answer placeholder, which carries the requestId returned
        // by the view model.
        addMessage(askMessage, isScrollToBottom)

        // 创建AI回答消息
        val answerMessage = MessageFactory.createRealAnswerMessage(requestId, text)
        addMessage(answerMessage, isScrollToBottom)
        // While set, recommend and evaluate clicks are rejected with a toast.
        isReceive = true
        showStopChatBtn()
    }
    private var isReceive = false

    private fun showStopChatBtn() {
        mBindingView.ivSend.setImageResource(R.mipmap.icon_ai_chat_stop)
        mBindingView.ivSend.isEnabled = true
    }

    private fun hideStopChatBtn() {
        // Whitespace-only input counts as empty and disables the button.
        if (mBindingView.etSend.text.toString().trim().isNotEmpty()) {
            mBindingView.ivSend.setImageResource(R.mipmap.icon_ai_chat_send)
            mBindingView.ivSend.isEnabled = true
        } else {
            mBindingView.ivSend.setImageResource(R.mipmap.icon_ai_chat_send_disable)
            mBindingView.ivSend.isEnabled = false
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecommendQuestionClick(recommendQuestionClick: RecommendQuestionClick) {
        if (isReceive) {
            CustomToast.showToast(requireActivity(), "回答中，请稍后重试".translate(), 0)
            return
        }
        // Set before the delayed send, so a second click during the 200 ms + 550 ms wait is
        // rejected too.
        isReceive = true
        if (recommendQuestionClick.isClearEt) {
            mBindingView.etSend.setText("")
            mBindingView.etSend.clearFocus()
            KeyboardUtils.hideSoftInput(requireActivity().window)
        }
        if (instructPopupView != null) {
            // The popup is dismissed after 200 ms and the question is sent 550 ms after that,
            // about 750 ms after the click.
            mBindingView.etSend.postDelayed({
                instructPopupView!!.dismiss()
                mBindingView.etSend.postDelayed({
                    sendTextMessage(recommendQuestionClick.question, mAgentId, isScrollToBottom = true)
                }, 550)
            }, 200)
        } else {
            sendTextMessage(recommendQuestionClick.question, mAgentId, isScrollToBottom = true)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvaluateClick(evaluateClick: EvaluateClick) {
        if (isReceive) {
            CustomToast.showToast(requireActivity(), "请等待回复完成后再发送哦", 0)
            return
        }

        sendTextMessage("查询工单ID：" + evaluateClick.id + "的工单状态", mAgentId, isScrollToBottom = true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAiCopy(aiAskContentCopy: AiAskContentCopy) {
        mBindingView.etSend.setText(aiAskContentCopy.copyContent)
        mBindingView.etSend.requestFocus()
        KeyboardUtils.showSoftInput(mBindingView.etSend)
        // Puts the cursor after the copied text.
        mBindingView.etSend.setSelection(aiAskContentCopy.copyContent.length)
    }

    /**
     * Runs on the thread that posted the event, so UI work below is posted to the UI thread.
     * "[DONE]" is matched on content, not type, and only after the reasoning and answer checks, so
     * a done frame typed "reasoning" or "answer" goes to those handlers instead. Unmatched types
     * only reach the scroll-button check.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onReceiveAiAnswerResult(receiveAiAnswerResult: ReceiveAiAnswerResult) {
        if (receiveAiAnswerResult.aiMessageRealData.type == "reasoning") {
            handleReasoningMessage(receiveAiAnswerResult)
        } else if (receiveAiAnswerResult.aiMessageRealData.type == "answer") {
            // The OFF call refreshes the last item, then START overrides the adapter's type; START
            // refreshes the last item again only while routed to the new bot.
            notifyUseOtherBot(false)
            notifyUseOtherBotStart()
            handleAnswerMessage(receiveAiAnswerResult)
        } else if (receiveAiAnswerResult.aiMessageRealData.content == "[DONE]") {
            handleDoneMessage(receiveAiAnswerResult)
        } else if (receiveAiAnswerResult.aiMessageRealData.type == "debug") {
            handleDebugMessage(receiveAiAnswerResult)
        } else if (receiveAiAnswerResult.aiMessageRealData.type == "error") {
            handleErrorMessage(receiveAiAnswerResult)
        } else if (receiveAiAnswerResult.aiMessageRealData.type == "transfer") {
            handleTransferMessage(receiveAiAnswerResult)
            notifyUseOtherBot(true)
        } else if (receiveAiAnswerResult.aiMessageRealData.type.isNullOrEmpty()) {
            // 异常数据
            receiveAiAnswerResult.aiMessageRealData = AiMessageRealData(
                content = receiveAiAnswerResult.aiMessageRealData.content,
                reasoningContent = receiveAiAnswerResult.aiMessageRealData.reasoningContent,
                type = "error",
                contentType = "text",
                requestId = receiveAiAnswerResult.aiMessageRealData.requestId,
                tenantId = receiveAiAnswerResult.aiMessageRealData.tenantId,
                askText = receiveAiAnswerResult.aiMessageRealData.askText,
                isDebug = true,
                toolUse = mutableListOf(),
                docNames = mutableListOf(),
                docUrls = mutableMapOf(),
                images = mutableListOf()
            )
            // A frame with no type is rebuilt as an error frame that keeps its content, request
            // id, tenant and ask text, with isDebug set, so it takes the error path.
            handleErrorMessage(receiveAiAnswerResult)
        }
        requireActivity().runOnUiThread {
            if (!mIsAtBottom && !mIsAtTop && mBindingView.ivScrollBottom.visibility == View.GONE) {
                mBindingView.ivScrollBottom.visible()
            }
        }

    }

    private var mAiTransfer: Transfer? = null
    private fun handleTransferMessage(receiveAiAnswerResult: ReceiveAiAnswerResult) {
        // One-shot flag read by checkIsNeedReSendMessageByNewBot; it is set together with
        // mAiTransfer, so that method's non-null assertions hold.
        isWaitDoneToResendMessageByNewBot = true
        val aiMessageRealData = receiveAiAnswerResult.aiMessageRealData
        val transfer = GsonUtils.fromJson(aiMessageRealData.content, Transfer::class.java)
        mAiTransfer = transfer
        // The question is kept so the resend can repeat it to the transfer agent.
        mAiTransfer!!.askText = aiMessageRealData.askText

        requireActivity().runOnUiThread {
            mBindingView.tvCooperationBotName.text = mAiTransfer!!.transferData.agentName + "对话"


            // 显示协作bot头像
                if (!mAiTransfer!!.transferData.agentImageUrl.isNullOrEmpty()) {
                    GlideUtils.showImage(
                        requireActivity(),
                        mAiTransfer!!.transferData.agentImageUrl,
                        mBindingView.ivCooperationBotAvatar, true
                    )
                }
            mBindingView.sllCooperationBot.visible()
        }
    }

    /**
     * The flag is cleared before sending, so a repeated call sends nothing. After this, every
     * sendTextMessage also passes the transfer agent id.
     */
    private fun checkIsNeedReSendMessageByNewBot() {
        if (isWaitDoneToResendMessageByNewBot) {
            isWaitDoneToResendMessageByNewBot = false
            isSendMessageByNewBot = true
            mViewModel.sendTextMessage(mAiTransfer!!.askText, mAgentId, 0, "", mAiTransfer!!.transferData.agentId)
            notifyUseOtherBotData()
        }
    }
    private fun notifyUseOtherBotData() {
        mAdapter!!.notifyUseOtherBotData(mAiTransfer)
    }


    private var mAskMessage: AiMessage? = null
    private fun addOpenCopyMessage() {
        // Only a non-empty chat id clears isNeedSetStackFromEnd. An empty one leaves it unchanged.
        if (mChatId.isNullOrEmpty()) {

        } else {
            isNeedSetStackFromEnd = false
        }

        // The guide row is kept in chatMessageList and mAskMessage before it is added to the
        // adapter.
        mAskMessage = MessageFactory.createAiGuideMessage(mAgentId, mutableListOf())
        chatMessageList.add(mAskMessage!!)
        addGuideMessage()
    }

    private fun listenWs() {
        // The client is a singleton; the old connection is closed before a new one is opened.
        WebClientUtil.getInstance().close()
        // For agent "-1" and userInfoId 15 the path ends "-1_152". With no user info the id part
        // becomes "null".
        val url = "${Config.WS_BASE_URL}${mAgentId}_${UserInfoUtils.getUserInfo()?.userInfoId.toString()}2"
        WebClientUtil.getInstance().initJWebSocketClient(url, object : IWebClientListener {
            override fun onOpen() {
            }

            override fun onMessage(message: String) {
                // Socket callbacks are moved to the UI thread before touching the adapter.
                requireActivity().runOnUiThread {
                    val data = GsonUtils.fromJson(message, AiMessageRealData::class.java)
                    // Throws when user info or its tenantId is missing.
                    data.tenantId = UserInfoUtils.getUserInfo()?.tenantId!!.toInt()
                    data.docNames = mutableListOf()
                    data.docUrls = mutableMapOf()
                    val textMessage = MessageFactory.createRealAnswerMessage(data)
                    // Socket-delivered rows are tagged "jPush".
                    textMessage.processResult = "jPush"
                    addMessage(textMessage, true)
                }
            }

            override fun onClose() {
            }
        })
    }

    private var mAiAnswerMessageStatus = AiAnswerMessageStatus.NOT_START

    private var mIsAtTop = true



    private fun addMessage(askMessage: AiMessage, isScroll: Boolean) {
        mAdapter!!.addMessage(askMessage)
        if (isScroll) {
            scrollToBottom()
        }
    }
    private var cooperationBotType = ""
    private fun notifyUseOtherBot(isShow: Boolean) {
        cooperationBotType = if (isShow) CooperationBotShowEvent.ON else CooperationBotShowEvent.OFF
        mAdapter?.cooperationBotType = cooperationBotType
        logger("切换协作机器人显示${isShow}")
        // Only the last row is refreshed to pick up the new cooperationBotType.
        mAdapter!!.notifyItemChanged(mAdapter!!.itemCount - 1)
    }

    private fun notifyUseOtherBotStart() {
        cooperationBotType = CooperationBotShowEvent.START
        mAdapter?.cooperationBotType = cooperationBotType
        logger("切换协作机器人显示${cooperationBotType}")
        if (isSendMessageByNewBot) {
            mAdapter!!.notifyItemChanged(mAdapter!!.itemCount - 1)
        }
    }

    private fun addGuideMessage() {
        mAdapter!!.addData(mAskMessage!!)
    }



    enum class AiAnswerMessageStatus {
        NOT_START,  // 未开始接收数据
        RECEIVING_REASONING,  // 接收推理内容,
        REASONING_WITHOUT_ANSWER, // 接收到完整推理内容未接收到答案,
        END_RECEIVE_REASONING, // 接收完推理内容，已经接收到对应｜的答案或者推理完接收到[DONE]但是没接收到答案
        RECEIVING_ANSWER,  // 接收答案内容
    }

    enum class AiOtherBotAnswerMessageStatus {
        NOT_START,  // 未开始接收数据
        START_OTHER_BOT_ANSWER,  // 已经开始接收其它机器人答案
        HIDDEN_DATA,
    }

}
