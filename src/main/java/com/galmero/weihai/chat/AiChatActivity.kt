/*
 * Runs a chat screen with an AI agent. It loads the agent's profile, rebuilds past conversations
 * into a message list, sends typed, spoken or suggested questions, and shows streamed answers
 * through AiChatAdapter. Setup takes two passes: initData first asks the view model for base info,
 * and the onBaseInfo observer then stores agentBean, builds the list in initUI, queues the opening
 * messages and calls initData again to load history, recommendations and the key pair. Answer
 * chunks arrive as EventBus events on the posting thread and are routed by type;
 * handleAnswerMessage holds partial markdown in cacheInfo before posting content to the adapter on
 * the UI thread. The isReceive flag blocks new questions while an answer streams, and a "transfer"
 * answer moves later requests to another agent through mAiTransfer and isSendMessageByNewBot.
 */
package com.galmero.weihai.chat

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.util.KeyboardUtils
import com.galmero.commonlib.Config
import com.galmero.commonlib.PermissionInterceptor
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.commonlib.utils.KLog
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.commonlib.utils.TimeUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.api.AiAskContentCopy
import com.galmero.weihai.api.AiUrlClick
import com.galmero.weihai.api.AiUrlClickForDialog
import com.galmero.weihai.api.CreateInstruct
import com.galmero.weihai.api.DocSegmentPreviewClick
import com.galmero.weihai.api.DownLoadImage
import com.galmero.weihai.api.EditInstruct
import com.galmero.weihai.api.EditTextStatusChange
import com.galmero.weihai.api.EvaluateClick
import com.galmero.weihai.api.FeedBackRequest
import com.galmero.weihai.api.ReGenerateChat
import com.galmero.weihai.api.ReceiveAiAnswerResult
import com.galmero.weihai.api.RecommendQuestionClick
import com.galmero.weihai.api.SwitchMessagePage
import com.galmero.weihai.api.UnReadMsg
import com.galmero.weihai.api.UseInstruct
import com.galmero.weihai.bean.BrandMatchBean
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.chat.markdown.AiMarkwon
import com.galmero.weihai.chat.message.MessageFactory
import com.galmero.weihai.chat.message.model.AiAgentBean
import com.galmero.weihai.chat.message.model.AiAnswerTextMessage
import com.galmero.weihai.chat.message.model.AiCleanHistoryMessage
import com.galmero.weihai.chat.message.model.AiMessage
import com.galmero.weihai.chat.message.model.AiMessageData
import com.galmero.weihai.chat.message.model.AiMessageRealData
import com.galmero.weihai.chat.message.model.AiTextRealMessage
import com.galmero.weihai.chat.message.model.Content
import com.galmero.weihai.chat.message.model.Transfer
import com.galmero.weihai.chat.sse.AiRobotRequest
import com.galmero.weihai.coupon.MemberTaskManager
import com.galmero.weihai.databinding.ActivityAiChatBinding
import com.galmero.weihai.down.FileDownloader
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.goneIf
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.h5.AiSegmentPreviewPop
import com.galmero.weihai.h5.SaasWebActivity
import com.galmero.weihai.h5.SaasWebPop
import com.galmero.weihai.mine.FeedbackActivity
import com.galmero.weihai.utils.AudioRecorder
import com.galmero.weihai.utils.CustomToast
import com.galmero.weihai.utils.CustomToastForDislike
import com.galmero.weihai.utils.DateUtil
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.GsonUtils
import com.galmero.weihai.utils.JumpUtils
import com.galmero.weihai.utils.MarkdownParser
import com.galmero.weihai.utils.OssUploadUtil
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.widget.CreateInstructFragment
import com.galmero.weihai.widget.DislikeDialogFragment
import com.galmero.weihai.widget.InstructCenterFragment
import com.galmero.weihai.widget.UseInstructFragment
import com.galmero.weihai.widget.WebViewDialog
import com.galmero.weihai.widget.watermarker.WaterMarkManager
import com.galmero.weihai.ws.IWebClientListener
import com.galmero.weihai.ws.WebClientUtil
import java.io.File
import kotlin.math.abs
import kotlin.math.sin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Streaming state such as isReceive, cacheInfo, isAddImagePlaceholder and mAiTransfer is written
 * inside onReceiveAiAnswerResult, which runs on whatever thread posts the event, and is read from
 * UI callbacks. Keep that split in mind when moving any of these writes.
 */
class AiChatActivity : BaseVMActivity<ActivityAiChatBinding, AiChatViewModel>() {
    private var TAG = "AiChatActivity"

    /**
     * Replaced in getBundleEx before any request is made. The instruct, clean-history and command
     * calls parse it with toLong, so it must hold a numeric id or those calls throw.
     */
    var mAgentId: String = "-1"

    private var mAgentName: String = ""

    /**
     * When this is non-empty, initData first loads that specific conversation, and
     * addOpenCopyMessage turns off stack-from-end so the first history load scrolls to the newest
     * answer instead.
     */
    private var mChatId: String? = null
    private var instructCenterFragment: InstructCenterFragment? = null


    /**
     * Staging buffer only. The history observers and addOpenCopyMessage append to it, and
     * addGuideMessage or addGuidMessageForward then hand the whole batch to the adapter and clear
     * it, so it is empty between batches.
     */
    private val chatMessageList = mutableListOf<AiMessage>()
    private var mAdapter: AiChatAdapter? = null
    /**
     * Set only on transitions reported by the scroll listener, and forced true by the
     * scroll-to-bottom button. It decides whether the clean-history marker scrolls the list and
     * whether a streaming chunk reveals the scroll-to-bottom button.
     */
    private var mIsAtBottom = true
    private var mIsFarFromBottom = false
    private var mAskMessage: AiMessage? = null
    var agentBean: AiAgentBean? = null
    private var audioRecorder: AudioRecorder? = null
    private var isLongPressed: Boolean = false
    /**
     * Posted 500 ms after ACTION_DOWN on the voice button and removed on ACTION_UP or
     * ACTION_CANCEL. A release before 500 ms therefore records nothing. The flag stops startEvent
     * from running twice and tells ACTION_UP whether a recording needs ending.
     */
    private val longPressRunnable = Runnable {
        if (!isLongPressed) {
            startEvent()
            isLongPressed = true
        }
    }
    /**
     * Fixed once, when the activity is constructed, so every history page request uses the same
     * upper time bound while older pages are loaded.
     */
    private val historyEndDate = TimeUtils.getCurrentDate()
    private var mVisibilityListener: MessageVisibilityListener? = null

    private var saasWebPop: SaasWebPop? = null

    /**
     * The first question sent in this screen always gets a date header, whatever the last date in
     * the adapter is.
     */
    private var isFirstSendMsg = true
    /**
     * Tracks which instruct tab is active: true for the agent's recommended commands, false for
     * the user's own. It chooses which list is fetched and which list showUseInstructFragment
     * reads from.
     */
    private var isRecommendInstruct = true

    /**
     * Height range for the recording wave bars. progress is the animator's current phase in [0,
     * 1), and updateViewHeights reads it.
     */
    private val minHeight = ConvertUtils.dp2px(6f)
    private val maxHeight = ConvertUtils.dp2px(40f)
    private var progress = 0f

    /**
     * Holds streamed answer text that has not been posted yet because it may be an unfinished code
     * fence or image link. It is empty whenever nothing is pending.
     */
    private var cacheInfo = ""
    private var mSelectedBrandName = ""
    private var mBrandEditText: TextView? = null

    /**
     * Loops the phase from 0 to 1 every 2 seconds at constant speed, for as long as a recording
     * runs. startEvent starts it; endEvent and cancelEvent cancel it. Each frame resizes the wave
     * bars.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 2000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener { animator ->
            progress = animator.animatedValue as Float
            updateViewHeights()
        }
    }

    /**
     * True once a transfer has finished and the question has been resent to the other agent.
     * Sending, stopping, feedback, regeneration and clearing memory then pass mAiTransfer's agent
     * id. Closing the cooperation bar resets it.
     */
    private var isSendMessageByNewBot = false

    private var mAiTransfer: Transfer? = null
    /**
     * Set by a "transfer" chunk and cleared at the next "[DONE]". While it is set,
     * handleDoneMessage neither ends the receiving state nor finalises the answer; it resends the
     * question to the new agent instead.
     */
    private var isWaitDoneToResendMessageByNewBot = false

    /**
     * Matches a document extension at the end of a URL, with an optional query or fragment after
     * it. Example: "x/report.docx?v=2" and "a.pdf#p3" match, "a.pdfx" does not. Markdown links are
     * matched separately by the next pattern.
     */
    private val fileExtensionRegex =
        Regex("\\.(doc|docx|txt|pdf|ppt|pptx|xls|xlsx)(\\?.*|#.*)?$")
    private val mdFileExtensionRegex =
        Regex("\\.(md)(\\?.*|#.*)?$")

    private var webViewDialog: WebViewDialog? = null

    /**
     * Off only between opening with a chat id and the first history batch. During that window the
     * list is positioned by scrolling rather than by stackFromEnd, and addGuidMessageForward turns
     * it back on.
     */
    private var isNeedSetStackFromEnd = true

    /**
     * agentId and agentName are required extras, and the !! throws if either is absent. This is
     * why onAiUrlClick passes an empty agentName. chatId is optional.
     */
    override fun getBundleEx() {
        mAgentId = intent.getStringExtra("agentId")!!
        mAgentName = intent.getStringExtra("agentName")!!
        mChatId = intent.getStringExtra("chatId")
    }

    /**
     * Does nothing until agentBean is set. It is called from the onBaseInfo observer, which must
     * run it before addOpenCopyMessage so that mAdapter exists when the opening messages are
     * handed over.
     */
    private fun initUI() {
        agentBean?.let {
            if (it.watermark == 1) {
                mBindingView.waterMarkView.visible()
                val userInfo = UserInfoUtils.getUserInfo()!!
                var mobile = userInfo.mobile
                // The watermark shows the user name and only the last four characters of the
                // mobile number. Example: "13812345678" becomes "5678", and a number shorter than
                // four characters is shown whole.
                if (mobile.length >= 4) {
                    val startIndex = mobile.length - 4
                    mobile = mobile.substring(startIndex)
                }
                WaterMarkManager.setText("${UserInfoUtils.getUserInfo()!!.userName} $mobile")
            }
            mBindingView.tvTitle.text = it.name
            mBindingView.tvDesc.text = it.description
            GlideUtils.showImage(
                this,
                it.matImageVO?.imageUrl,
                mBindingView.ivAiAvatar,
                isCircle = true
            )
            mAdapter = AiChatAdapter(this).apply {
                setAgentBean(it)
                setRecyclerView(mBindingView.messageList)
            }
            val layoutManager = LinearLayoutManager(this)
            // With no item animator, the many in-place updates made while an answer streams are
            // applied without change animations. The larger view cache and prefetch count keep
            // recently scrolled messages bound.
            mBindingView.messageList.itemAnimator = null
            mBindingView.messageList.setItemViewCacheSize(50)
            layoutManager.isItemPrefetchEnabled = true
            layoutManager.initialPrefetchItemCount = 15
            mBindingView.messageList.layoutManager = layoutManager
            mBindingView.messageList.adapter = mAdapter

            mVisibilityListener = MessageVisibilityListener(
                mBindingView.messageList,
                -99,
                object : MessageVisibilityListener.MessageVisibilityCallback {
                    override fun onScrollPositionChanged(
                        isAtTop: Boolean,
                        isAtBottom: Boolean
                    ) {
                        // Reacts only when the at-bottom state flips. Reaching the bottom hides
                        // the scroll-to-bottom button; leaving it does not show the button, since
                        // that is done by onFarFromBottom or by incoming chunks.
                        if (mIsAtBottom != isAtBottom) {
                            mIsAtBottom = isAtBottom
                            if (mIsAtBottom) {
                                if (mBindingView.ivScrollBottom.visibility != View.GONE) {
                                    mBindingView.ivScrollBottom.gone()
                                }
                            }
                        }
                        // Ignored until the first history batch has settled, which is 1.5 s after
                        // it is shown. After that, reaching the top while more pages exist enables
                        // pull-to-refresh and shows its tip, and leaving the top disables both
                        // again.
                        if (!isFirstGetHistory) {
                            if (isAtTop && mViewModel.isHaveMoreHistoryChat()) {
                                mBindingView.tvLoadMoreTips.visibility = View.VISIBLE
                                mBindingView.smartRefresh.setEnableRefresh(true)
                            } else if (mBindingView.tvLoadMoreTips.visibility == View.VISIBLE) {
                                mBindingView.tvLoadMoreTips.visibility = View.GONE
                                mBindingView.smartRefresh.setEnableRefresh(false)
                            }
                        }
                        // The "top reached" tip appears only when the list is scrolled to the top,
                        // not also at the bottom (so the content is taller than the list), and no
                        // older pages remain.
                        if (!isAtBottom && isAtTop && !mViewModel.isHaveMoreHistoryChat()) {
                            if (mBindingView.llAtTopTips.visibility != View.VISIBLE) {
                                mBindingView.llAtTopTips.visible()
                            }
                        } else {
                            if (mBindingView.llAtTopTips.visibility != View.GONE) {
                                mBindingView.llAtTopTips.gone()
                            }
                        }
                    }

                    override fun onMessageVisible(isVisible: Boolean) {

                    }

                    override fun onFarFromBottom(isFarFromBottom: Boolean) {
                        if (mIsFarFromBottom != isFarFromBottom) {
                            mIsFarFromBottom = isFarFromBottom
                            // While an answer is streaming this callback leaves the button alone.
                            // onReceiveAiAnswerResult shows it instead whenever a chunk arrives
                            // and the list is not at the bottom.
                            if (!isReceive)
                                mBindingView.ivScrollBottom.goneIf(!mIsFarFromBottom)
                        }
                    }

                    override fun onMessageTopOffset(topOffset: Int?) {
                    }
                })
            mBindingView.messageList.addOnScrollListener(mVisibilityListener!!)
        }
    }

    override fun initView() {
        initImmersionBar()

        mBindingView.ivBack.setOnClickListener {
            onBackPressed()
        }


        mBindingView.smartRefresh.setEnableRefresh(false)
        mBindingView.smartRefresh.setEnableLoadMore(false)
        // The refresh spinner is closed at once. The older page comes back through the
        // chatHistoryList observer, which prepends it with addGuidMessageForward. The chat id is
        // passed only when one was given.
        mBindingView.smartRefresh.setOnRefreshListener {
            mBindingView.smartRefresh.finishRefresh()
            mBindingView.tvLoadMoreTips.visibility = View.GONE
            if (mChatId != null && mChatId!!.isNotEmpty()) {
                mViewModel.getChatHistoryList(mAgentId, false, mChatId!!, endDate = historyEndDate)
            } else
                mViewModel.getChatHistoryList(mAgentId, false, endDate = historyEndDate)
        }

        mBindingView.etSend.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Whitespace does not count as input. Example: "  " keeps the send button
                // disabled, and " hi " enables it.
                if (s != null && s.trim().isNotEmpty()) {
                    mBindingView.ivSend.isEnabled = true
                } else {
                    mBindingView.ivSend.isEnabled = false
                }
            }
        })
        mBindingView.ivSend.isEnabled = false

        mBindingView.ivSend.setOnClickListener {
            // A new question is refused while an answer is streaming. Otherwise the trimmed text
            // is sent as a normal question (askScene 0) with scrolling, and the field is cleared.
            if (isReceive) {
                CustomToast.showToast(this, "请等待回复完成后再发送哦", 0)
                return@setOnClickListener
            }
            KeyboardUtils.hideSoftInput(window)
            sendTextMessage(mBindingView.etSend.text.toString().trim(), mAgentId, 0, true)
            mBindingView.etSend.setText("")
        }

        mBindingView.etSend.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Focusing the text field collapses the instruct panel so the keyboard and the
                // panel are never open together.
                if (isShowInstruct) {
                    isShowInstruct = false
                    hideInstruct()
                }
            }
        }

        mBindingView.ivVoice.setOnClickListener {
            mBindingView.clBtmText.gone()
            mBindingView.clBtmVoice.visible()
        }

        mBindingView.ivKeyboard.setOnClickListener {
            mBindingView.clBtmVoice.gone()
            mBindingView.clBtmText.visible()
        }

        // Hold-to-talk. DOWN schedules the long-press runnable. UP after it has fired uploads the
        // recording via endEvent. Moving outside the button, or a CANCEL, discards the recording
        // via cancelEvent. Returning true keeps the later events of the gesture coming to this
        // view.
        mBindingView.llVoiceInput.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isLongPressed = false
                    v.postDelayed(longPressRunnable, 500)
                    true
                }

                MotionEvent.ACTION_UP -> {
                    v.removeCallbacks(longPressRunnable)
                    if (isLongPressed) endEvent()
                    isLongPressed = false
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    val rect = Rect()
                    mBindingView.llVoiceInput.getGlobalVisibleRect(rect)
                    // getGlobalVisibleRect and rawX/rawY are both screen coordinates, so the
                    // finger can be tested against the button's on-screen bounds directly.
                    if (isLongPressed && !rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        cancelEvent()
                        isLongPressed = false
                    }
                    true
                }

                MotionEvent.ACTION_CANCEL -> {
                    v.removeCallbacks(longPressRunnable)
                    if (isLongPressed) cancelEvent()
                    isLongPressed = false
                    true
                }

                else -> false
            }
        }
        // Hides the keyboard and toggles the instruct panel. Before expanding, it requests the
        // list for the active tab; the recommendInstruct or myInstruct observer fills the three
        // slots when the reply arrives. The flag is flipped last, so the branch tests the state
        // before the click.
        mBindingView.ivAiInstruct.setOnClickListener {
            KeyboardUtils.hideSoftInput(window)
            mBindingView.etSend.clearFocus()
            if (isShowInstruct) {
                hideInstruct()
            } else {
                if (isRecommendInstruct) {
                    mViewModel.getAgentCmdList(mAgentId.toLong(), agentBean!!.tenantId.toLong())
                } else {
                    mViewModel.getUserCmdList(agentBean!!.tenantId.toLong())
                }
                showInstruct()
            }
            isShowInstruct = !isShowInstruct
        }

        // Switching tabs restyles both buttons and requests that tab's list. The observers then
        // redraw the three slots.
        mBindingView.tvRecommendInstruct.setOnClickListener {
            isRecommendInstruct = true
            updateTextViewState(mBindingView.tvRecommendInstruct, true)
            updateTextViewState(mBindingView.tvMyInstruct, false)
            mViewModel.getAgentCmdList(mAgentId.toLong(), agentBean!!.tenantId.toLong())
        }
        mBindingView.tvMyInstruct.setOnClickListener {
            isRecommendInstruct = false
            updateTextViewState(mBindingView.tvMyInstruct, true)
            updateTextViewState(mBindingView.tvRecommendInstruct, false)
            mViewModel.getUserCmdList(agentBean!!.tenantId.toLong())
        }
        // The save callback sends createUserCmd. The createUserCmdRsult observer later shows the
        // outcome and reopens the panel, which is collapsed here while the editor is shown.
        mBindingView.llCreateInstruct.setOnClickListener {
            val createInstructFragment = CreateInstructFragment(0, null)
            createInstructFragment.setCreateInstructCallBack(object :
                CreateInstructFragment.CreateInstructCallBack {
                override fun onSave(instructName: String, instructContent: String) {
                    mViewModel.createUserCmd(
                        instructName,
                        mAgentId.toLong(),
                        instructContent,
                        agentBean!!.tenantId.toLong()
                    )
                }

                override fun onDelete() {

                }

            })
            createInstructFragment.show(supportFragmentManager, createInstructFragment.tag)
            isShowInstruct = false
            hideInstruct()
        }

        mBindingView.sllViewMoreInstruct.setOnClickListener {
            // The fragment is kept in a field so the command-result observers can refresh it, and
            // onRecommendQuestionClick can dismiss it, while it is showing.
            instructCenterFragment = InstructCenterFragment(
                mAgentId.toLong(),
                agentBean!!.tenantId.toLong(),
                isRecommendInstruct
            )
            instructCenterFragment!!.show(
                supportFragmentManager,
                instructCenterFragment!!.tag
            )
            isShowInstruct = false
            hideInstruct()
        }

        mBindingView.tvInstruct1.setOnClickListener {
            // A slot holds text only after an observer filled it from the current list, so an
            // empty slot is ignored. The index passed matches the slot's position in that list.
            if (mBindingView.tvInstruct1.text.toString().isNotEmpty()) {
                showUseInstructFragment(0)
            }
        }

        mBindingView.tvInstruct2.setOnClickListener {
            if (mBindingView.tvInstruct2.text.toString().isNotEmpty()) {
                showUseInstructFragment(1)
            }
        }

        mBindingView.tvInstruct3.setOnClickListener {
            if (mBindingView.tvInstruct3.text.toString().isNotEmpty()) {
                showUseInstructFragment(2)
            }
        }

        mBindingView.ivMore.setOnClickListener {
            showMorePopup()
        }

        mBindingView.ivScrollBottom.setOnClickListener {
            // Marks the list as at the bottom straight away, so the button is not shown again by
            // the next streaming chunk before the scroll callback runs.
            mBindingView.ivScrollBottom.gone()
            mIsAtBottom = true
            scrollToBottom()
        }

        // Stopping tells the server to stop the last request id (with the other agent's id when
        // routed to it), cancels every local stream, and notifies the adapter with null content.
        // It then clears isReceive without waiting for stopChatResult.
        mBindingView.sllStopChat.setOnClickListener {
            mBindingView.sllStopChat.gone()
            if (isSendMessageByNewBot) {
                mViewModel.stopChat(
                    AiRobotRequest.get().lastRequestId,
                    UserInfoUtils.getUserInfo()?.tenantId!!.toInt(),
                    mAiTransfer?.transferData?.agentId
                )
            } else {
                mViewModel.stopChat(
                    AiRobotRequest.get().lastRequestId,
                    UserInfoUtils.getUserInfo()?.tenantId!!.toInt()
                )
            }
            AiRobotRequest.get().cancelAllRequest()
            notifyAnswerContent(null)
            isReceive = false
        }

        // Same as the first stop button. This one is shown while a transfer is active or after it
        // (see showStopChatBtn and handleTransferMessage).
        mBindingView.sllStopChat2.setOnClickListener {
            mBindingView.sllStopChat2.gone()
            if (isSendMessageByNewBot) {
                mViewModel.stopChat(
                    AiRobotRequest.get().lastRequestId,
                    UserInfoUtils.getUserInfo()?.tenantId!!.toInt(),
                    mAiTransfer?.transferData?.agentId
                )
            } else {
                mViewModel.stopChat(
                    AiRobotRequest.get().lastRequestId,
                    UserInfoUtils.getUserInfo()?.tenantId!!.toInt()
                )
            }
            AiRobotRequest.get().cancelAllRequest()
            notifyAnswerContent(null)
            isReceive = false
        }

        mBindingView.ivCloseCooperationBot.setOnClickListener {
            // The cooperation bar cannot be closed during a reply. Closing it sends later requests
            // back to the original agent and drops the transfer data.
            if (isReceive) {
                ToastUtils.showShort("正在对话中，请稍候...")
                return@setOnClickListener
            }
            mBindingView.sllCooperationBot.gone()
            isSendMessageByNewBot = false
            mAiTransfer = null
        }
    }


    /**
     * Shows an anchored list with two entries. The first opens the feedback screen with type 1.
     * The second asks to clear memory for whichever agent currently answers, and its outcome is
     * handled by the cleanHistoryResult observer.
     */
    private fun showMorePopup() {
        val view = XPopup.Builder(mContext)
            .hasStatusBarShadow(false)
            .popupAnimation(PopupAnimation.NoAnimation)
            .popupPosition(PopupPosition.Bottom)
            .hasShadowBg(false)
            .popupWidth(ConvertUtils.dp2px(135f))
            .maxHeight(ConvertUtils.dp2px(105f))
            .atView(mBindingView.ivMore)
            .offsetX(-ConvertUtils.dp2px(11f))
            .offsetY(-ConvertUtils.dp2px(11f))
            .asAttachList(
                arrayOf("投诉", "清除记忆"),
                intArrayOf(
                    R.mipmap.icon_ai_complain,
                    R.mipmap.icon_ai_clear_memory
                ),
                { position, _ ->
                    when (position) {
                        0 -> {
                            val intent = Intent(mContext, FeedbackActivity::class.java)
                            intent.putExtra("type", 1)
                            NaviEngine.doJumpForward(this, intent)
                        }

                        1 -> {
                            if (isSendMessageByNewBot) {
                                mViewModel.cleanFormalHistoryChat(
                                    mutableListOf(mAiTransfer!!.transferData.agentId.toLong()),
                                    agentBean!!.tenantId.toLong(),
                                    mutableListOf(agentBean!!.tenantId.toLong())
                                )
                            } else {
                                mViewModel.cleanFormalHistoryChat(
                                    mutableListOf(mAgentId.toLong()),
                                    agentBean!!.tenantId.toLong(),
                                    mutableListOf(agentBean!!.tenantId.toLong())
                                )
                            }

                        }
                    }
                },
                R.layout.layout_ai_more,
                R.layout.layout_ai_more_item
            )
        view?.show()
    }


    /**
     * True while the instruct panel is expanded. Callers set it before calling showInstruct or
     * hideInstruct, since those methods only animate.
     */
    private var isShowInstruct = false
    /**
     * Reads the command at the slot's index from the active tab's list. If that list has not
     * loaded, nothing opens, but the panel still collapses.
     */
    private fun showUseInstructFragment(position: Int) {
        val aiInstruct = if (isRecommendInstruct) {
            mViewModel.recommendInstruct.value?.get(position)
        } else {
            mViewModel.myInstruct.value?.get(position)
        }
        aiInstruct?.let {
            val useInstructFragment =
                UseInstructFragment(it, isRecommendInstruct)
            useInstructFragment.show(supportFragmentManager, useInstructFragment.tag)
        }
        isShowInstruct = false
        hideInstruct()
    }

    /**
     * Any touch that starts outside the text-input row hides the keyboard. The event is still
     * dispatched normally, so the touched view reacts as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                val rect = Rect()
                mBindingView.llTextInput.getGlobalVisibleRect(rect)
                if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    KeyboardUtils.hideSoftInput(window)
                }
            }

            else -> {}
        }
        return super.dispatchTouchEvent(ev)
    }


    private fun startEvent() {
        // Recording is refused while an answer streams. The permission request is asynchronous, so
        // the recorder is only created in the grant callback, possibly after the finger has
        // already lifted.
        if (isReceive) {
            CustomToast.showToast(this, "请等待回复完成后再发送哦", 0)
            return
        }
        XXPermissions.with(this)
            .permission("android.permission.RECORD_AUDIO")
            .interceptor(PermissionInterceptor("语音需要访问您的麦克风权限"))
            .request { _, all ->
                if (all) {
                    mBindingView.flWaveGroup.visibility = View.VISIBLE
                    animator.start()
                    mBindingView.tvHint.visibility = View.GONE
                    mBindingView.pb.visibility = View.VISIBLE
                    val authAnim: Animation = AnimationUtils.loadAnimation(this, R.anim.rotate)
                    mBindingView.pb.startAnimation(authAnim)
                    audioRecorder = AudioRecorder(this)
                    audioRecorder?.startRecording()
                } else {
                    // On denial the long-press flag is reset, so the coming ACTION_UP does not
                    // call endEvent for a recording that never started.
                    isLongPressed = false
                    CustomToast.showToast(this, "请在设置中开启麦克风权限", 0)
                }
            }
    }

    /**
     * Stops the animations and the recorder, then uploads the file. When the upload succeeds, the
     * local file is deleted and the public URL is built from the bucket, endpoint, path and file
     * name; audioTranscribe then turns it into text, which the audioTranscribeResult observer
     * sends as a question.
     */
    private fun endEvent() {
        animator.cancel()
        mBindingView.flWaveGroup.visibility = View.GONE
        mBindingView.pb.clearAnimation()
        mBindingView.pb.visibility = View.GONE
        mBindingView.tvHint.visibility = View.VISIBLE
        // The recorder only exists once the permission has been granted
        audioRecorder?.stopRecording()
        audioRecorder?.let {
            // The field is cleared before the upload starts, so a second endEvent or cancelEvent
            // cannot act on the same file.
            audioRecorder = null
            OssUploadUtil.uploadFile(
                this,
                it.getFileName(),
                it.getFilePath(),
                object : OssUploadUtil.UploadCallback {
                    override fun onSuccess(eTag: String?, requestId: String?) {
                        it.deleteAudioFile()
                        val url = "https://${OssUploadUtil.bucketName}.${OssUploadUtil.endpoint}/${OssUploadUtil.path}/${
                            it.getFileName()
                        }"
                        mViewModel.audioTranscribe(url)
                    }

                    override fun onFailure(errorMsg: String?) {
                        KLog.e("灵心 音频文件上传失败")
                    }
                })
        }
    }

    /**
     * Discards a recording: it stops the UI and the recorder, deletes the audio file and forgets
     * the recorder, so nothing is uploaded or sent.
     */
    private fun cancelEvent() {
        animator.cancel()
        mBindingView.flWaveGroup.visibility = View.GONE
        mBindingView.pb.clearAnimation()
        mBindingView.pb.visibility = View.GONE
        mBindingView.tvHint.visibility = View.VISIBLE
        audioRecorder?.stopRecording()
        audioRecorder?.deleteAudioFile()
        audioRecorder = null
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .navigationBarColor("#ECF2FF")
            .keyboardEnable(true)
            .init()
    }

    /**
     * Runs twice. With no agentBean it only asks for base info, and nothing happens if there is no
     * user info. The onBaseInfo observer then calls it again, which loads the chosen conversation
     * (if any), the recommendations and the key pair.
     */
    override fun initData() {
        mBindingView.smartRefresh.setRefreshHeader(CustomHeader(this))
        if (agentBean == null) {
            UserInfoUtils.getUserInfo()?.let {
                mViewModel.getBaseInfo(mAgentId, it.tenantId)
            }
        } else {
            if (mChatId != null && mChatId!!.isNotEmpty()) {
                mViewModel.getChatMessageHistoryList(mAgentId, mChatId!!)
            }
            mViewModel.getChatRecommendList(mAgentId)
            mViewModel.keyPair()
        }
    }

    /**
     * True until the first history batch is placed. It is cleared 1.5 s after that batch, or at
     * once when a chat-id batch comes back empty. While it is true, the scroll callback leaves
     * pull-to-refresh disabled.
     */
    private var isFirstGetHistory = true


    override fun initObserver() {
        // Builds the conversation chosen by chat id. The server list is reversed to oldest-first,
        // and a date header goes before the first item and before any item more than five minutes
        // after the previous one. Example: times 10:00, 10:03 and 10:20 give headers before 10:00
        // and 10:20. The batch is appended after the opening messages, then the general history is
        // requested.
        mViewModel.chatMessageHistoryList.observe(this) {
            @Suppress("UNCHECKED_CAST") val it = it as MutableList<AiMessageData>?
            it?.reverse()
            it?.forEachIndexed { index, aiMessageData ->
                if (index == 0) {
                    val dateMessage =
                        MessageFactory.createDateMessage(aiMessageData.createdTime)
                    chatMessageList.add(dateMessage)
                } else {
                    if (!DateUtil.areTimesWithinFiveMinutes(
                            aiMessageData.createdTime,
                            it[index - 1].createdTime
                        )
                    ) {
                        val dateMessage =
                            MessageFactory.createDateMessage(aiMessageData.createdTime)
                        chatMessageList.add(dateMessage)
                    }
                }
                // Older records may carry only contentList. Its first entry then provides the
                // content and the response text used below.
                if (aiMessageData.content == null && aiMessageData.contentList != null && aiMessageData.contentList!!.size > 0) {
                    aiMessageData.content = aiMessageData.contentList!![0]
                }
                if (aiMessageData.responseDigest == null && aiMessageData.contentList != null && aiMessageData.contentList!!.size > 0) {
                    aiMessageData.responseDigest = aiMessageData.contentList!![0].responseContent
                }
                // The question bubble is added only when the record has question text and some
                // content, so answer-only records show just the answer.
                if (!aiMessageData.requestDigest.isNullOrEmpty() && aiMessageData.content != null) {
                    val askMessage = MessageFactory.createAskMessage(aiMessageData)
                    chatMessageList.add(askMessage)
                }
                // An empty answer is marked "empty", its text becomes a placeholder, and
                // contentList is dropped, so exactly one answer bubble is built.
                if (aiMessageData.responseDigest.isNullOrEmpty()) {
                    aiMessageData.responseDigest = "empty"
                    aiMessageData.content?.responseContent = "暂无回答"
                    aiMessageData.contentList = null
                }
                if (aiMessageData.content != null) {
                    val answerMessage = MessageFactory.createAnswerMessage(aiMessageData, 0)
                    chatMessageList.add(answerMessage)
                }
            }
            addGuideMessage()
            // This observer fires only after initData requested it with a non-empty chat id, so
            // the !! holds here.
            mViewModel.getChatHistoryList(
                mAgentId,
                false,
                mChatId!!,
                endDate = historyEndDate
            )
        }

        // Without a chat id, the recommendation reply is what triggers the first history page.
        // With a chat id, that request comes from the chatMessageHistoryList observer instead.
        mViewModel.recommendList.observe(this) {
            mAdapter?.notifyRecommendList(it)
            if (mChatId == null || mChatId?.isEmpty() == true)
                mViewModel.getChatHistoryList(mAgentId, false, endDate = historyEndDate)
        }

        // Handles each page of general history, normalising it the same way as above, then
        // prepends it with addGuidMessageForward. Records with several answers register every
        // version with the adapter as regenerate pages, and only the last version goes into the
        // list.
        mViewModel.chatHistoryList.observe(this) {
            @Suppress("UNCHECKED_CAST") val it = it as MutableList<AiMessageData>?
            var isAddCleanHistoryMessage = false
            it?.reverse()
            it?.forEachIndexed { index, aiMessageData ->
                if (index == 0) {
                    val dateMessage =
                        MessageFactory.createDateMessage(aiMessageData.createdTime)
                    chatMessageList.add(dateMessage)
                } else {
                    if (!DateUtil.areTimesWithinFiveMinutes(
                            aiMessageData.createdTime,
                            it[index - 1].createdTime
                        )
                    ) {
                        val dateMessage =
                            MessageFactory.createDateMessage(aiMessageData.createdTime)
                        chatMessageList.add(dateMessage)
                    }
                }
                if (aiMessageData.content == null && aiMessageData.contentList != null && aiMessageData.contentList!!.size > 0) {
                    aiMessageData.content = aiMessageData.contentList!![0]
                }
                if (aiMessageData.responseDigest == null && aiMessageData.contentList != null && aiMessageData.contentList!!.size > 0) {
                    aiMessageData.responseDigest = aiMessageData.contentList!![0].responseContent
                }
                if (!aiMessageData.requestDigest.isNullOrEmpty() && aiMessageData.content != null) {
                    val askMessage = MessageFactory.createAskMessage(aiMessageData)
                    chatMessageList.add(askMessage)
                }
                if (aiMessageData.responseDigest.isNullOrEmpty()) {
                    aiMessageData.responseDigest = "empty"

                    // A record with no content at all gets an empty Content, so the placeholder
                    // text has somewhere to go and an answer bubble is still shown.
                    if (aiMessageData.content == null) {
                        aiMessageData.content = Content()
                    }
                    aiMessageData.content?.responseContent = "暂无回答"
                    aiMessageData.contentList = null
                }
                if (aiMessageData.content != null || aiMessageData.contentList != null) {
                    if (aiMessageData.contentList != null) {
                        val answerMessageList = arrayListOf<AiMessage>()
                        // Example: a record with three answers creates three messages for the
                        // adapter's page switcher keyed by requestId, and only the third is shown
                        // in the list.
                        aiMessageData.contentList!!.forEachIndexed { index, contentResult ->
                            val answerMessage =
                                MessageFactory.createAnswerMessage(aiMessageData, index)
                            answerMessageList.add(answerMessage)
                            if (index == aiMessageData.contentList!!.size - 1) {
                                chatMessageList.add(answerMessage)
                            }
                        }
                        mAdapter!!.addAllReGenerateMessage(
                            aiMessageData.requestId,
                            answerMessageList
                        )
                    } else {
                        val answerMessage = MessageFactory.createAnswerMessage(aiMessageData, 0)
                        chatMessageList.add(answerMessage)
                    }
                }
                // Places the single clean-history marker. The field is only set after the loop, so
                // within one page each record with isClean == 0 removes the previous marker and
                // appends a new one. The page ends with one marker after its last such record, and
                // later pages skip this step.
                if (aiMessageData.isClean == 0 && !mIsAddCleanHistoryMessage) {
                    isAddCleanHistoryMessage = true
                    mAdapter!!.removeCleanHistoryMessage()
                    chatMessageList.removeIf {
                        it is AiCleanHistoryMessage
                    }
                    val message = MessageFactory.createCleanHistoryMessage()
                    chatMessageList.add(message)
                }
            }
            if (isAddCleanHistoryMessage) {
                mIsAddCleanHistoryMessage = true
            }
            addGuidMessageForward()
        }

        // The result is an underscore-joined string of position, state and message. Example:
        // "5_1_text" shows "text" with the icon and updates the feedback state of adapter position
        // 5. Any other state shows the toast without the icon.
        mViewModel.feedbackResult.observe(this) {
            val list = it!!.split("_")
            val position = list[0]
            val state = list[1]
            if (state.toInt() == 1) {
                CustomToastForDislike.showToast(this, list[2], 0, R.mipmap.recommend_question_7, -1f)
            } else {
                CustomToastForDislike.showToast(this, list[2], 0)
            }
            val viewHolder =
                mBindingView.messageList.findViewHolderForAdapterPosition(position.toInt())
            mAdapter?.notifyFeedbackState(position.toInt(), state.toInt(), viewHolder)

        }

        // Closes the current answer with empty lists. The last argument, true, fills the slot that
        // handleDoneMessage fills with enable_regenerate.
        mViewModel.stopChatResult.observe(this) {
            isReceive = false
            mAdapter?.notifyAnswerState(
                1,
                arrayListOf(),
                arrayListOf(),
                LinkedHashMap(),
                arrayListOf(),
                true
            )
        }

        mViewModel.storageServiceRsult.observe(this) {
            // Reached only through the keyPair observer, which calls storageService, so keyPair
            // already holds a value when the !! runs. The storage settings are applied off the
            // main thread.
            val abc = mViewModel.keyPair.value!!.abc
            lifecycleScope.launch(Dispatchers.IO) {
                applyOssConfigFromActivity(abc, it)
            }
        }

        mViewModel.keyPair.observe(this) {
            mViewModel.storageService()
        }

        mViewModel.audioTranscribeResult.observe(this) {
            // An empty transcription is dropped. Otherwise it is sent like a typed question.
            if (it!!.isEmpty()) return@observe
            sendTextMessage(it, mAgentId, 0, true)
        }

        mViewModel.onBaseInfo().observe(this) {
            // A null profile means no access, and the screen closes. Otherwise the order matters:
            // initUI creates the adapter, addOpenCopyMessage hands over the opening messages, and
            // initData starts the second loading pass.
            if (it != null) {
                agentBean = it
                initUI()
                addOpenCopyMessage()
                initData()
            } else {
                ToastUtils.showShort("您尚未获得该智能体权限")
                finish()
            }
        }

        mViewModel.previewEncryptResult.observe(this) {
            // The encrypted preview parameters from previewEncrypt become the query string of the
            // preview page, which opens in the bottom web popup.
            val url = Config.FTC_BASE_URL + "?" + it
            showSaasWebFragment(url)
        }

        // Resets the three slots, then fills up to three with numbered names. "View more" shows
        // only when the list has more than three entries, and an empty list shows the empty state.
        // A null value leaves the slots blank and the containers as they were.
        mViewModel.recommendInstruct.observe(this) { instructs ->
            mBindingView.tvInstruct1.text = ""
            mBindingView.tvInstruct2.text = ""
            mBindingView.tvInstruct3.text = ""
            if (instructs != null) {
                if (instructs.isNotEmpty()) {
                    mBindingView.llAiInstruceDefault.visible()
                    mBindingView.llEmpty.gone()
                    if (instructs.size > 3) {
                        mBindingView.sllViewMoreInstruct.visible()
                    } else {
                        mBindingView.sllViewMoreInstruct.gone()
                    }
                    instructs.take(3).forEachIndexed { index, aiInstruct ->
                        when (index) {
                            0 -> {
                                mBindingView.tvInstruct1.text = "1. ${aiInstruct.name}"
                            }

                            1 -> {
                                mBindingView.tvInstruct2.text = "2. ${aiInstruct.name}"
                            }

                            2 -> {
                                mBindingView.tvInstruct3.text = "3. ${aiInstruct.name}"
                            }
                        }
                    }
                } else {
                    mBindingView.llAiInstruceDefault.gone()
                    mBindingView.llEmpty.visible()
                    mBindingView.sllViewMoreInstruct.gone()
                }
            }
        }

        mViewModel.myInstruct.observe(this) { instructs ->
            if (!isRecommendInstruct) {
                mBindingView.tvInstruct1.text = ""
                mBindingView.tvInstruct2.text = ""
                mBindingView.tvInstruct3.text = ""
                if (instructs != null) {
                    if (instructs.isNotEmpty()) {
                        mBindingView.llAiInstruceDefault.visible()
                        mBindingView.llEmpty.gone()
                        if (instructs.size > 3) {
                            mBindingView.sllViewMoreInstruct.visible()
                        } else {
                            mBindingView.sllViewMoreInstruct.gone()
                        }
                        instructs.take(3).forEachIndexed { index, aiInstruct ->
                            when (index) {
                                0 -> {
                                    mBindingView.tvInstruct1.text = "1. ${aiInstruct.name}"
                                }

                                1 -> {
                                    mBindingView.tvInstruct2.text = "2. ${aiInstruct.name}"
                                }

                                2 -> {
                                    mBindingView.tvInstruct3.text = "3. ${aiInstruct.name}"
                                }
                            }
                        }
                    } else {
                        mBindingView.llAiInstruceDefault.gone()
                        mBindingView.llEmpty.visible()
                        mBindingView.sllViewMoreInstruct.gone()
                    }
                }
            }
        }

        // After a create attempt, the panel reopens with its flag set, the user's list reloads if
        // that tab is active, and an open instruct centre refreshes its own list.
        mViewModel.createUserCmdRsult.observe(this) {
            if (it) {
                CustomToast.showToast(this, "保存成功", 0)
            } else {
                CustomToast.showToast(this, "保存失败", 0)
            }
            isShowInstruct = true
            showInstruct()
            if (!isRecommendInstruct) {
                mViewModel.getUserCmdList(agentBean!!.tenantId.toLong())
            }
            if (instructCenterFragment != null && instructCenterFragment!!.isVisible && instructCenterFragment!!.isAdded) {
                instructCenterFragment!!.updateMyInstruct()
            }
        }

        // Same follow-up as create, after a delete started from the edit dialog.
        mViewModel.deleteUserCmdRsult.observe(this) {
            if (it) {
                CustomToast.showToast(this, "删除成功", 0)
            } else {
                CustomToast.showToast(this, "删除失败", 0)
            }
            isShowInstruct = true
            showInstruct()
            if (!isRecommendInstruct) {
                mViewModel.getUserCmdList(agentBean!!.tenantId.toLong())
            }
            if (instructCenterFragment != null && instructCenterFragment!!.isVisible && instructCenterFragment!!.isAdded) {
                instructCenterFragment!!.updateMyInstruct()
            }
        }

        // Same follow-up as create, after an update started from the edit dialog.
        mViewModel.updateUserCmdRsult.observe(this) {
            if (it) {
                CustomToast.showToast(this, "更新成功", 0)
            } else {
                CustomToast.showToast(this, "更新失败", 0)
            }
            isShowInstruct = true
            showInstruct()
            if (!isRecommendInstruct) {
                mViewModel.getUserCmdList(agentBean!!.tenantId.toLong())
            }
            if (instructCenterFragment != null && instructCenterFragment!!.isVisible && instructCenterFragment!!.isAdded) {
                instructCenterFragment!!.updateMyInstruct()
            }
        }

        mViewModel.cleanHistoryResult.observe(this) {
            // Only success has an effect. Any old marker is removed and a new one is appended at
            // the end, and the list scrolls there only if it was already at the bottom.
            if (it) {
                CustomToast.showToast(this, "清除成功".translate(), 0)
                mAdapter!!.removeCleanHistoryMessage()
                val message = MessageFactory.createCleanHistoryMessage()
                addMessage(message, mIsAtBottom)
            }
        }

        // The socket listener is set up once all LiveData observers are registered.
        listenWs()
    }

    private fun addOpenCopyMessage(){
        // Opening with a chat id turns off stack-from-end, so addGuideMessage does not anchor
        // these first messages; the first history batch positions the list instead.
        if (mChatId != null && mChatId!!.isNotEmpty()) {
            isNeedSetStackFromEnd = false
        }
        // A date header with a null time, followed by the agent's guide message, is handed to the
        // adapter at once through addGuideMessage.
        val answerMessage = MessageFactory.createDateMessage(null)
        chatMessageList.add(answerMessage)
        mAskMessage = MessageFactory.createAiGuideMessage(mAgentId, arrayListOf())
        chatMessageList.add(mAskMessage!!)
        addGuideMessage()
    }
    private fun listenWs() {
        // The socket URL joins the base, agent id, "_", the user's info id and a trailing "2". Any
        // earlier connection held by the shared client is closed before the new one opens.
        val wsUrl =
            Config.WS_BASE_URL + mAgentId + "_" + UserInfoUtils.getUserInfo()!!.userInfoId + "2"
        WebClientUtil.getInstance().run {
            close()
            initJWebSocketClient(
                wsUrl,
                object : IWebClientListener {
                    override fun onOpen() {
                    }

                    override fun onMessage(message: String?) {
                        // Pushed messages are parsed on the UI thread into a finished answer. They
                        // get the current tenant, empty document lists and processResult "jPush",
                        // and are appended with scrolling.
                        runOnUiThread {
                            message?.let {
                                val aiMessageRealData =
                                    GsonUtils.fromJson(it, AiMessageRealData::class.java)
                                aiMessageRealData.tenantId =
                                    UserInfoUtils.getUserInfo()?.tenantId!!.toInt()
                                aiMessageRealData.docNames = arrayListOf()
                                aiMessageRealData.docUrls = LinkedHashMap()
                                val answerMessage =
                                    MessageFactory.createRealAnswerMessage(aiMessageRealData)
                                answerMessage.processResult = "jPush"
                                addMessage(answerMessage, true)
                            }

                        }
                    }

                    override fun onClose() {
                    }
                })
        }
    }

    /**
     * Adds a date header when this is the first send or the adapter's last date is more than five
     * minutes old. It then starts the request (with the other agent's id when routed), adds the
     * question and a pending answer keyed by the returned request id, and enters the receiving
     * state. askScene is passed through as isRetry.
     */
    private fun sendTextMessage(
        message: String,
        askId: String,
        askScene: Int,
        isScrollToBottom: Boolean
    ) {
        val lastDate = mAdapter!!.findLastDate()
        val nowDateTime = DateUtil.nowDateTime
        if (isFirstSendMsg || !DateUtil.areTimesWithinFiveMinutes(nowDateTime, lastDate)) {
            isFirstSendMsg = false
            val dateMessage = MessageFactory.createDateMessage(nowDateTime)
            mAdapter?.addMessage(dateMessage)
        }
         val requestId = if (isSendMessageByNewBot) {
            mViewModel.sendTextMessage(
                message,
                askId,
                isRetry = askScene,
                icAgentId = mAiTransfer!!.transferData.agentId
            )
        } else {
            mViewModel.sendTextMessage(message, askId, isRetry = askScene)
        }

        val askMessage = MessageFactory.createAskMessage(message, askId)
        addMessage(askMessage, isScrollToBottom)
        val answerMessage = MessageFactory.createRealAnswerMessage(requestId, message)
        addMessage(answerMessage, isScrollToBottom)
        isReceive = true
        showStopChatBtn()
    }

    /**
     * True from sending until "[DONE]" (unless a transfer resend is pending), an error, or a stop
     * button. Every send path checks it, and onDestroy reads it to post UnReadMsg.
     */
    private var isReceive = false

    private fun showStopChatBtn() {
        if (isSendMessageByNewBot) {
            mBindingView.sllStopChat2.visible()
        } else {
            mBindingView.sllStopChat.visible()
        }
    }

    private fun hideStopChatBtn() {
        mBindingView.sllStopChat.gone()
        mBindingView.sllStopChat2.gone()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecommendQuestionClick(recommendQuestionClick: RecommendQuestionClick) {
        if (isReceive) {
            CustomToast.showToast(this, "请等待回复完成后再发送哦", 0)
            return
        }
        // The instruct centre is dismissed before sending. An IllegalArgumentException from the
        // dismissal is caught and printed so the question is still sent.
        try {
            if (instructCenterFragment != null) {
                if (instructCenterFragment!!.isVisible && instructCenterFragment!!.isAdded) {
                    instructCenterFragment!!.dismiss()
                }
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        if (isShowInstruct) {
            isShowInstruct = false
            hideInstruct()
        }
        sendTextMessage(recommendQuestionClick.question, mAgentId, 0, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvaluateClick(evaluateClick: EvaluateClick) {
        if (isReceive) {
            CustomToast.showToast(this, "请等待回复完成后再发送哦", 0)
            return
        }
        // Sends a fixed query sentence with the event's id, as a normal question from the user.
        sendTextMessage("查询工单ID：${evaluateClick.id}的工单状态", mAgentId, 0, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAiCopy(aiAskContentCopy: AiAskContentCopy) {
        mBindingView.etSend.setText(aiAskContentCopy.copyContent)
        mBindingView.etSend.requestFocus()
        KeyboardUtils.showSoftInput(mBindingView.etSend)
        // Places the copied text in the input with the cursor at its end and opens the keyboard,
        // without sending it.
        mBindingView.etSend.setSelection(aiAskContentCopy.copyContent.length)
    }

    /**
     * The last answer chunk handled. A "debug" chunk uses it to post any text still held in
     * cacheInfo.
     */
    private var lastReceiveAiAnswerResult: ReceiveAiAnswerResult? = null

    /**
     * Runs on the thread that posted the event, so every UI change below goes through
     * runOnUiThread. The type checks run in order: content "[DONE]" is tested only after the
     * reasoning and answer types, and a missing type is rebuilt as a text error that keeps the
     * original content.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onReceiveAiAnswerResult(receiveAiAnswerResult: ReceiveAiAnswerResult) {
        when {
            receiveAiAnswerResult.aiMessageRealData.type == "reasoning" -> handleReasoningMessage(
                receiveAiAnswerResult
            )

            receiveAiAnswerResult.aiMessageRealData.type == "answer" -> {
                // Each answer chunk hides the other-agent banner and marks the adapter's
                // other-agent start before the text is handled.
                notifyUseOtherBot(false)
                notifyUseOtherBotStart()
                handleAnswerMessage(receiveAiAnswerResult)
            }

            receiveAiAnswerResult.aiMessageRealData.content == "[DONE]" -> handleDoneMessage(
                receiveAiAnswerResult
            )

            receiveAiAnswerResult.aiMessageRealData.type == "debug" -> handleDebugMessage(
                receiveAiAnswerResult
            )

            receiveAiAnswerResult.aiMessageRealData.type == "error" -> handleErrorMessage(
                receiveAiAnswerResult
            )

            receiveAiAnswerResult.aiMessageRealData.type == "transfer" -> {
                handleTransferMessage(receiveAiAnswerResult)
                notifyUseOtherBot(true)
            }

            receiveAiAnswerResult.aiMessageRealData.type.isNullOrEmpty() -> {
                receiveAiAnswerResult.aiMessageRealData = AiMessageRealData(
                    receiveAiAnswerResult.aiMessageRealData.content,
                    receiveAiAnswerResult.aiMessageRealData.reasoningContent,
                    "error",
                    "text",
                    receiveAiAnswerResult.aiMessageRealData.requestId,
                    receiveAiAnswerResult.aiMessageRealData.tenantId,
                    receiveAiAnswerResult.aiMessageRealData.askText,
                    true,
                    arrayListOf(),
                    arrayListOf(),
                    LinkedHashMap(),
                    arrayListOf()
                )
                handleErrorMessage(receiveAiAnswerResult)
            }
        }

        runOnUiThread {
            // A chunk arriving while the user has scrolled away reveals the scroll-to-bottom
            // button. This stands in for onFarFromBottom, which is ignored while receiving.
            if (!mIsAtBottom && mBindingView.ivScrollBottom.visibility == View.GONE) {
                mBindingView.ivScrollBottom.visible()
            }
        }
    }

    /**
     * The chunk content is JSON describing the target agent. It is kept with the original question
     * so that handleDoneMessage can resend it. The cooperation bar and the second stop button
     * replace the first stop button.
     */
    private fun handleTransferMessage(receiveAiAnswerResult: ReceiveAiAnswerResult) {
        isWaitDoneToResendMessageByNewBot = true
        val aiMessageRealData = receiveAiAnswerResult.aiMessageRealData
        mAiTransfer = GsonUtils.fromJson(aiMessageRealData.content, Transfer::class.java)
        mAiTransfer!!.askText = aiMessageRealData.askText
        runOnUiThread {
            mBindingView.tvCooperationBotName.text = "${mAiTransfer!!.transferData.agentName}对话"
            if (!mAiTransfer!!.transferData.agentImageUrl.isNullOrEmpty()) {
                GlideUtils.showImage(
                    this,
                    mAiTransfer!!.transferData.agentImageUrl,
                    mBindingView.ivCooperationBotAvatar,
                    isCircle = true
                )
            }
            mBindingView.sllCooperationBot.visible()
            mBindingView.sllStopChat.gone()
            mBindingView.sllStopChat2.visible()
        }
    }

    /**
     * Runs at "[DONE]". If a transfer is pending, it switches routing and sends the stored
     * question to the other agent, with isRetry 0 and an empty request id, then gives the transfer
     * data to the adapter. No new question or answer bubbles are added here.
     */
    private fun checkIsNeedReSendMessageByNewBot() {
        if (isWaitDoneToResendMessageByNewBot) {
            isWaitDoneToResendMessageByNewBot = false
            isSendMessageByNewBot = true
            mViewModel.sendTextMessage(
                mAiTransfer!!.askText,
                mAgentId,
                0,
                "",
                mAiTransfer!!.transferData.agentId
            )
            notifyUseOtherBotData()
        }
    }

    private fun notifyUseOtherBotData() {
        mAdapter!!.notifyUseOtherBotData(mAiTransfer)
    }

    /**
     * 获取字符串中最后一个换行符之后的内容
     * 如果没有换行符则返回空字符串
     */
    private fun getContentAfterLastNewLine(input: String): String {
        // Example: "a\nb\nc" gives "c", and "abc\n" gives "".
        val lastNewlineIndex = input.lastIndexOf("\n")
        return if (lastNewlineIndex != -1) {
            input.substring(lastNewlineIndex + 1)
        } else {
            ""
        }
    }

    /**
     * 获取字符串中第一个换行符之后的内容
     * 如果没有换行符则返回空字符串
     */
    private fun getContentAfterFirstNewLine(input: String): String {
        // Example: "a\nb\nc" gives "b\nc".
        val firstNewlineIndex = input.indexOf("\n")
        return if (firstNewlineIndex != -1) {
            input.substring(firstNewlineIndex + 1)
        } else {
            ""
        }
    }

    /**
     * 获取字符串中最后一个换行符之前的内容（含该换行符）
     * 如果没有换行符或只有换行符则返回空字符串
     */
    private fun getContentBeforeLastNewLine(input: String): String {
        // Example: "a\nb\nc" gives "a\nb\n", and "\nx" gives "" because the kept part would be
        // only the newline.
        val lastNewlineIndex = input.lastIndexOf("\n")
        return if (lastNewlineIndex != -1) {
            val content = input.substring(0, lastNewlineIndex + 1)
            if (content == "\n") {
                ""
            } else {
                content
            }
        } else {
            ""
        }
    }

    /**
     * Buffers chunks in cacheInfo so that code fences and image links reach the adapter whole, and
     * shows an image placeholder while an image link is open. It may call itself on a copy of the
     * chunk to post text that can no longer be part of an open construct, then continue with the
     * rest. The last-line split below applies only to chunks that contain a newline.
     */
    private fun handleAnswerMessage(receiveAiAnswerResult: ReceiveAiAnswerResult) {
        isReceive = true
        val handleContent = getContentAfterLastNewLine(receiveAiAnswerResult.aiMessageRealData.content)
        // 从结果的最开始获取空格，记录空格和空格后的内容
        var leadingSpaces = handleContent
        var actualContent = ""
        // Splits the last line into its leading spaces and the rest. Example: "  ![a" gives "  "
        // and "![a"; an all-space line stays whole in leadingSpaces with an empty rest.
        for (i in handleContent.indices) {
            if (handleContent[i] != ' ') {
                leadingSpaces = handleContent.substring(0, i)
                break
            }
        }
        for (i in handleContent.indices) {
            if (handleContent[i] != ' ') {
                actualContent = handleContent.substring(i)
                break
            }
        }
        Log.i(TAG, "handleAnswerMessage-1 leadingSpaces:$leadingSpaces")
        Log.i(TAG, "handleAnswerMessage-1 actualContent:$actualContent")
        // When a chunk's last line opens an image, everything before it (plus its indent) is
        // posted first through the recursive call, and only the opening is kept for buffering.
        // Example: "text\n  ![a" posts "text\n  " and goes on with "![a".
        if (actualContent.isNotEmpty() && ((actualContent == "!" || (actualContent.startsWith("![") && !actualContent.contains(")"))))) {
            // 从最开始到最后一个换行符之前，这部分已经无法再处理了，进行处理
            val newStartMessage = getContentBeforeLastNewLine(receiveAiAnswerResult.aiMessageRealData.content) + leadingSpaces
            Log.i(TAG, "handleAnswerMessage0:${newStartMessage}")
            if (newStartMessage.isNotEmpty()) {
                val newReceiveAiAnswerResult = ReceiveAiAnswerResult(
                    receiveAiAnswerResult.aiMessageRealData.copy()
                )
                newReceiveAiAnswerResult.aiMessageRealData.content = newStartMessage
                handleAnswerMessage(newReceiveAiAnswerResult)
                // 将实际的内容（去掉空格后）继续处理
                receiveAiAnswerResult.aiMessageRealData.content = actualContent
            }
        }
        // 处理换行
        if (cacheInfo.isNotEmpty() && ((cacheInfo == "!" || (cacheInfo.startsWith("![") && !cacheInfo.contains(")"))))) {
            val newInfo = getContentBeforeLastNewLine(receiveAiAnswerResult.aiMessageRealData.content)
            Log.i(TAG, "handleAnswerMessage-2:$newInfo")
            if (newInfo.endsWith(")")) {
                cacheInfo += newInfo
                val newReceiveAiAnswerResult = ReceiveAiAnswerResult(
                    receiveAiAnswerResult.aiMessageRealData.copy()
                )
                newReceiveAiAnswerResult.aiMessageRealData.content = cacheInfo
                cacheInfo = ""
                notifyRemoveImagePlaceholder()
                handleAnswerMessage(newReceiveAiAnswerResult)
                val newInfo2 = getContentAfterFirstNewLine(receiveAiAnswerResult.aiMessageRealData.content)
                if (newInfo2.isEmpty()) {
                    return
                }
                receiveAiAnswerResult.aiMessageRealData.content = newInfo2
            }
        }
        // From here on, exactly one branch runs per chunk, chosen by what cacheInfo already holds
        // and what this chunk is.
        lastReceiveAiAnswerResult = receiveAiAnswerResult
        // Backticks arrive one per chunk and are collected. A fence is posted only when the buffer
        // starts and ends with three backticks and is longer than three. Example: "`", "`", "`",
        // "kt\nx", "`", "`", "`" builds "```kt\nx```" and posts it on the last chunk.
        if (!cacheInfo.startsWith("![") && receiveAiAnswerResult.aiMessageRealData.content == "`") {
            cacheInfo += receiveAiAnswerResult.aiMessageRealData.content
            Log.i(TAG, "handleAnswerMessage1:$cacheInfo")
            if (cacheInfo != "```" && cacheInfo.startsWith("```") && cacheInfo.endsWith("```")) {
                receiveAiAnswerResult.aiMessageRealData.content = cacheInfo
                notifyAnswerContent(receiveAiAnswerResult.aiMessageRealData)
                cacheInfo = ""
            }
        } else if (cacheInfo.startsWith("```")) {
            cacheInfo += receiveAiAnswerResult.aiMessageRealData.content
            Log.i(TAG, "handleAnswerMessage2:$cacheInfo")
        } else if (!cacheInfo.startsWith("```") && (receiveAiAnswerResult.aiMessageRealData.content == "!"
                    || (receiveAiAnswerResult.aiMessageRealData.content.startsWith("![") && !receiveAiAnswerResult.aiMessageRealData.content.contains(")")))
        ) {
            // A lone "!" or an unclosed "![" replaces the buffer and starts holding text. Only
            // "![" adds the placeholder, since "!" may be plain text; a later non-image chunk
            // posts it via the last branch.
            if (receiveAiAnswerResult.aiMessageRealData.content.startsWith("![") && !receiveAiAnswerResult.aiMessageRealData.content.contains(")")) {
                notifyAddImagePlaceholder()
            }
            cacheInfo = receiveAiAnswerResult.aiMessageRealData.content
            Log.i(TAG, "handleAnswerMessage3:$cacheInfo")
        } else if (!cacheInfo.startsWith("```") && receiveAiAnswerResult.aiMessageRealData.content == "[") {
            if (cacheInfo == "!") {
                notifyAddImagePlaceholder()
                cacheInfo += receiveAiAnswerResult.aiMessageRealData.content
                Log.i(TAG, "handleAnswerMessage5:$cacheInfo")
            } else {
                Log.i(TAG, "handleAnswerMessage6")
                notifyAnswerContent(receiveAiAnswerResult.aiMessageRealData)
            }
        } else if (!cacheInfo.startsWith("```") && receiveAiAnswerResult.aiMessageRealData.content == ")") {
            if (cacheInfo.startsWith("![")) {
                cacheInfo += receiveAiAnswerResult.aiMessageRealData.content
                Log.i(TAG, "handleAnswerMessage7:$cacheInfo")
                receiveAiAnswerResult.aiMessageRealData.content = cacheInfo
                notifyRemoveImagePlaceholder()
                notifyAnswerContent(receiveAiAnswerResult.aiMessageRealData)
                cacheInfo = ""
            } else {
                Log.i(TAG, "handleAnswerMessage8")
                notifyAnswerContent(receiveAiAnswerResult.aiMessageRealData)
            }
        } else if (cacheInfo.startsWith("![")) {
            cacheInfo += receiveAiAnswerResult.aiMessageRealData.content
            if (!cacheInfo.contains(")")) {
                Log.i(TAG, "handleAnswerMessage9:$cacheInfo")
                notifyAddImagePlaceholder()
            } else {
                Log.i(TAG, "handleAnswerMessage11:$cacheInfo")
                notifyRemoveImagePlaceholder()
                receiveAiAnswerResult.aiMessageRealData.content = cacheInfo
                notifyAnswerContent(receiveAiAnswerResult.aiMessageRealData)
                cacheInfo = ""
            }
        } else {
            // Default case: any held text is joined with this chunk and posted, and the buffer is
            // cleared. A chunk that is already a complete image link also removes a pending
            // placeholder.
            if (receiveAiAnswerResult.aiMessageRealData.content.startsWith("![") && receiveAiAnswerResult.aiMessageRealData.content.endsWith(
                    ")"
                )
            ) {
                notifyRemoveImagePlaceholder()
            }
            cacheInfo += receiveAiAnswerResult.aiMessageRealData.content
            Log.i(TAG, "handleAnswerMessage10:$cacheInfo")
            receiveAiAnswerResult.aiMessageRealData.content = cacheInfo
            notifyAnswerContent(receiveAiAnswerResult.aiMessageRealData)
            cacheInfo = ""
        }
    }

    /**
     * A null argument, passed by the stop buttons, goes to the adapter as it is. Every content
     * update is followed by the stack-from-end check, since the list's height may have grown.
     */
    private fun notifyAnswerContent(aiMessageRealData: AiMessageRealData?) {
        runOnUiThread {
            mAdapter?.notifyAnswerContent(aiMessageRealData)
            setStatckFromEnd()
        }
    }

    private fun notifyUseOtherBot(isShow: Boolean) {
        runOnUiThread {
            mAdapter?.notifyUseOtherBot(isShow)
        }
    }

    private fun notifyUseOtherBotStart() {
        runOnUiThread {
            mAdapter?.notifyUseOtherBotStart()
        }
    }

    /**
     * Keeps the adapter to one placeholder at a time. The flag changes on the caller's thread
     * before the adapter call is posted, so repeated "add" or "remove" requests are dropped.
     */
    private var isAddImagePlaceholder = false

    private fun notifyAddImagePlaceholder() {
        if (isAddImagePlaceholder) return
        isAddImagePlaceholder = true
        runOnUiThread {
            mAdapter?.notifyAddImagePlaceholder()
            setStatckFromEnd()
        }
    }

    private fun notifyRemoveImagePlaceholder() {
        if (!isAddImagePlaceholder) return
        isAddImagePlaceholder = false
        runOnUiThread {
            mAdapter?.notifyRemoveImagePlaceholder()
        }
    }

    /**
     * If a transfer resend is pending, the reply stays in the receiving state and the answer is
     * not finalised. The resend check still runs on the UI thread and sends the question to the
     * other agent.
     */
    private fun handleDoneMessage(receiveAiAnswerResult: ReceiveAiAnswerResult) {
        KLog.e("AiRequest", "handleDoneMessage")
        if (!isWaitDoneToResendMessageByNewBot) {
            isReceive = false
        }
        runOnUiThread {
            if (!isWaitDoneToResendMessageByNewBot) {
                // Finalises the answer with the document names and links, the follow-up questions
                // and the regenerate flag carried by the "[DONE]" chunk.
                mAdapter?.notifyAnswerState(
                    1,
                    receiveAiAnswerResult.aiMessageRealData.contentList,
                    receiveAiAnswerResult.aiMessageRealData.docNames,
                    receiveAiAnswerResult.aiMessageRealData.docUrls,
                    receiveAiAnswerResult.aiMessageRealData.extraQuestion,
                    receiveAiAnswerResult.aiMessageRealData.enable_regenerate
                )
                hideStopChatBtn()
                setStatckFromEnd()
            }
            checkIsNeedReSendMessageByNewBot()
        }
    }

    private fun handleReasoningMessage(receiveAiAnswerResult: ReceiveAiAnswerResult) {
        // Reasoning text goes to the adapter separately from the answer and also keeps the
        // receiving state on.
        isReceive = true
        runOnUiThread {
            mAdapter?.notifyReasoningContent(receiveAiAnswerResult.aiMessageRealData)
            setStatckFromEnd()
        }
    }

    private fun handleDebugMessage(receiveAiAnswerResult: ReceiveAiAnswerResult) {
        // A debug chunk posts anything still buffered as the content of the last answer chunk, so
        // a dangling "!" or backtick is not lost, and then forgets that chunk.
        if (cacheInfo.isNotEmpty() && lastReceiveAiAnswerResult != null) {
            lastReceiveAiAnswerResult!!.aiMessageRealData.content = cacheInfo
            notifyAnswerContent(lastReceiveAiAnswerResult!!.aiMessageRealData)
            cacheInfo = ""
        }
        lastReceiveAiAnswerResult = null
    }

    private fun handleErrorMessage(receiveAiAnswerResult: ReceiveAiAnswerResult) {
        // Ends the receiving state. The adapter shows the error in the pending answer, and both
        // stop buttons are hidden.
        isReceive = false
        runOnUiThread {
            mAdapter?.notifyProcessError(receiveAiAnswerResult.aiMessageRealData)
            hideStopChatBtn()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditTextStatusChange(editTextStatusChange: EditTextStatusChange) {
        // Opens the brand picker pre-filled with the field's current text under a "-1" id.
        // Choosing a brand updates the adapter item at the event's position and writes the name
        // back into the same field.
        mBrandEditText = editTextStatusChange.autoCompleteTextView
        mSelectedBrandName = mBrandEditText!!.text.toString().trim()
        val brandPop = BrandPop(
            this,
            BrandMatchBean(
                "-1",
                mSelectedBrandName,
                "", -1, ""
            )
        )
        brandPop.setOnBrandSelectedListener(object : BrandPop.OnBrandSelectedListener {
            override fun onBrandSelected(brand: BrandMatchBean) {
                mAdapter!!.notifyBrandSelected(editTextStatusChange.position, brand)
                mBrandEditText!!.text = brand.brandName
            }

        })
        XPopup.Builder(this)
            .enableDrag(false)
            .autoFocusEditText(false)
            .autoOpenSoftInput(false)
            .moveUpToKeyboard(false)
            .asCustom(brandPop)
            .show()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFeedBackRequest(feedBackRequest: FeedBackRequest) {
        val aiMessage = feedBackRequest.aiMessage
        // Feedback is handled only for streamed or history answer messages; other message types
        // are ignored.
        if (aiMessage is AiTextRealMessage || aiMessage is AiAnswerTextMessage) {
            handleFeedback(feedBackRequest, aiMessage)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreateInstruct(createInstruct: CreateInstruct) {
        // Same editor as the create button in initView, opened by an event from elsewhere in the
        // screen.
        val createInstructFragment = CreateInstructFragment(0, null)
        createInstructFragment.setCreateInstructCallBack(object :
            CreateInstructFragment.CreateInstructCallBack {
            override fun onSave(instructName: String, instructContent: String) {
                mViewModel.createUserCmd(
                    instructName,
                    mAgentId.toLong(),
                    instructContent,
                    agentBean!!.tenantId.toLong()
                )
            }

            override fun onDelete() {

            }

        })
        createInstructFragment.show(supportFragmentManager, createInstructFragment.tag)
        isShowInstruct = false
        hideInstruct()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditInstruct(editInstruct: EditInstruct) {
        // Mode 1 opens the editor on an existing command. Saving sends an update and deleting
        // sends a delete, both keyed by the command id, and their results reach the matching
        // observers.
        val createInstructFragment =
            CreateInstructFragment(1, editInstruct.aiInstruct)
        createInstructFragment.setCreateInstructCallBack(object :
            CreateInstructFragment.CreateInstructCallBack {
            override fun onSave(instructName: String, instructContent: String) {
                mViewModel.updateUserCmd(
                    instructName,
                    editInstruct.aiInstruct.id,
                    instructContent,
                    agentBean!!.tenantId.toLong()
                )
            }

            override fun onDelete() {
                mViewModel.deleteUserCmd(editInstruct.aiInstruct.id, agentBean!!.tenantId.toLong())
            }

        })
        createInstructFragment.show(supportFragmentManager, createInstructFragment.tag)
        isShowInstruct = false
        hideInstruct()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUseInstruct(useInstruct: UseInstruct) {
        // Opens the command on the tab named by the event, not on the tab currently active here.
        val useInstructFragment =
            UseInstructFragment(useInstruct.aiInstruct, useInstruct.isRecommendInstruct)
        useInstructFragment.show(supportFragmentManager, useInstructFragment.tag)
        isShowInstruct = false
        hideInstruct()
    }


    /**
     * Reads the request id and tenant id from either message type. State 1 sends feedback at once
     * with empty text. State 0 first asks for a reason in the dislike dialog. Any other state
     * sends nothing. The other agent's id is passed when routed to it, otherwise "".
     */
    private fun handleFeedback(feedBackRequest: FeedBackRequest, aiMessage: Any) {
        val requestId: String
        val agentId: Int
        if (aiMessage is AiTextRealMessage) {
            requestId = aiMessage.requestId
            agentId = aiMessage.tenantId
        } else if (aiMessage is AiAnswerTextMessage) {
            requestId = aiMessage.data.requestId
            agentId = aiMessage.data.tenantId
        } else {
            return
        }

        if (feedBackRequest.feedbackState == 1) {
            if (isSendMessageByNewBot){
                mViewModel.feedback(
                    feedBackRequest.feedbackState,
                    "",
                    requestId,
                    agentId,
                    feedBackRequest.position,
                    mAiTransfer!!.transferData.agentId,
                    feedBackRequest.messagePageIndex
                )
            }else{
                mViewModel.feedback(
                    feedBackRequest.feedbackState,
                    "",
                    requestId,
                    agentId,
                    feedBackRequest.position,
                    "",
                    feedBackRequest.messagePageIndex
                )
            }
        } else if (feedBackRequest.feedbackState == 0) {
            val newDislikeDialogFragment = DislikeDialogFragment()
            newDislikeDialogFragment.setDislikeClickCallBack(object : DislikeDialogFragment.DislikeClickCallBack {
                override fun onClick(feedbackInfo: String) {
                    if (isSendMessageByNewBot){
                        mViewModel.feedback(
                            feedBackRequest.feedbackState,
                            feedbackInfo,
                            requestId,
                            agentId,
                            feedBackRequest.position,
                            mAiTransfer!!.transferData.agentId,
                            feedBackRequest.messagePageIndex
                        )
                    }else{
                        mViewModel.feedback(
                            feedBackRequest.feedbackState,
                            feedbackInfo,
                            requestId,
                            agentId,
                            feedBackRequest.position,
                            "",
                            feedBackRequest.messagePageIndex
                        )
                    }
                }
            })
            newDislikeDialogFragment.show(supportFragmentManager, newDislikeDialogFragment.tag)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRegenerateChat(reGenerateChat: ReGenerateChat) {
        val aiMessage = reGenerateChat.aiMessage
        // Only streamed answers can be regenerated. For non-material answers the question is
        // resent with isRetry 1 and the original request id.
        if (aiMessage is AiTextRealMessage) {
            if (!aiMessage.isMaterial) {
                val requestId = if (isSendMessageByNewBot) {
                    mViewModel.sendTextMessage(
                        aiMessage.askText, mAgentId, isRetry = 1, requestId = aiMessage.requestId, icAgentId = mAiTransfer!!.transferData.agentId
                    )
                } else {
                    mViewModel.sendTextMessage(
                        aiMessage.askText, mAgentId, isRetry = 1, requestId = aiMessage.requestId
                    )
                }
                // The shown answer is taken off the list and registered, with the new pending
                // answer, as pages under the original request id, so the user can switch between
                // versions. The new pending answer is then appended at the end.
                val lastMessage = mAdapter!!.removeLastMessage()
                val askMessage = MessageFactory.createRealAnswerMessage(requestId, aiMessage.askText)
                mAdapter!!.addReGenerateMessage(
                    aiMessage.requestId,
                    lastMessage as AiMessage,
                    askMessage
                )
                addMessage(askMessage, true)
            }
            isReceive = true
            showStopChatBtn()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchMessagePage(switchMessagePage: SwitchMessagePage) {
        mAdapter!!.switchMessagePage(switchMessagePage)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAiUrlClick(aiUrlClick: AiUrlClick) {
        when (aiUrlClick.type) {
            "toPage" -> {
                MemberTaskManager.todo(
                    this,
                    this,
                    aiUrlClick.docUrl
                )
                return
            }

            "toAgent" -> {
                val extractUserName = MarkdownParser.parseUrl(aiUrlClick.docUrl)
                val intent = Intent(this, AiChatActivity::class.java)
                intent.putExtra("agentId", extractUserName.first)
                intent.putExtra("agentName", "")
                if (extractUserName.second.isNotEmpty()) intent.putExtra(
                    "chatId",
                    extractUserName.second
                )
                startActivity(intent)
                return
            }

            "toXCX" -> {
                JumpUtils.jumpToWebOrWechat(
                    this,
                    "2",
                    null,
                    MarkdownParser.extractUserName(aiUrlClick.docUrl),
                    aiUrlClick.docUrl
                )
                return
            }

            else -> {
                // Example: "x/report.docx?v=2" takes the encrypted preview, "x/readme.md" takes
                // the markdown preview, and "x/page.html" opens as a web page.
                if (fileExtensionRegex.containsMatchIn(aiUrlClick.docUrl)) {
                    mViewModel.previewEncrypt(aiUrlClick.docUrl, aiUrlClick.isFullScreen) {}
                } else if (mdFileExtensionRegex.containsMatchIn(aiUrlClick.docUrl)) {
                    showSaasWebFragment(Config.PREVIEW_FILE_URL + aiUrlClick.docUrl + "&token=" + UserInfoUtils.getUserInfo()!!.token + "&noDecrypt=false")
                } else {
                    if (aiUrlClick.isFullScreen) {
                        SaasWebActivity.start(
                            this,
                            aiUrlClick.docUrl,
                            ""
                        )
                    } else {
                        showSaasWebFragment(aiUrlClick.docUrl)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocSegmentPreviewClick(docSegmentPreviewClick: DocSegmentPreviewClick) {
        val aiSegmentPreviewPop = AiSegmentPreviewPop(
            this,
            docSegmentPreviewClick.content
        )
        // The popup can be dragged, closes on back or an outside tap, and is destroyed on dismiss,
        // so each click builds a fresh one.
        XPopup.Builder(this)
            .enableDrag(true)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(true)
            .asCustom(aiSegmentPreviewPop)
            .show()
    }

    private fun showSaasWebFragment(url: String) {
        // The popup is kept in a field so onActivityResult can forward results to it while it is
        // showing.
        saasWebPop = SaasWebPop(this, url)
        XPopup.Builder(this)
            .enableDrag(true)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(true)
            .asCustom(saasWebPop)
            .show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownLoadImage(downLoadImage: DownLoadImage) {
        val downloader = FileDownloader(object : FileDownloader.DownloadListener {
            override fun onProgress(progress: Int) {

            }

            override fun onSuccess(file: File) {
                hideLoading()
                CustomToast.showToast(this@AiChatActivity, "下载成功", 0)
            }

            override fun onFailure(exception: Exception) {
                exception.printStackTrace()
                hideLoading()
            }

            override fun onCancel() {
                hideLoading()
            }
        })
        // The loading indicator stays until success, failure or cancel hides it. Progress updates
        // are ignored.
        showLoading()
        downloader.downloadImage(this, downLoadImage.imageUrl!!)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAiUrlClickForDialog(aiUrlClickForDialog: AiUrlClickForDialog) {
        // The dialog is kept in a field so onActivityResult can forward results to it.
        webViewDialog =
            WebViewDialog(this, R.style.DialogFullScreen, aiUrlClickForDialog.url)
        webViewDialog!!.show()
    }


    /**
     * Appends the staged batch after the existing messages and empties the buffer. The list is
     * anchored to the bottom only when stack-from-end is allowed.
     */
    private fun addGuideMessage() {
        mAdapter?.addMessage(chatMessageList)
        chatMessageList.clear()
        if (isNeedSetStackFromEnd)
            setStatckFromEnd()
    }

    private var mIsAddCleanHistoryMessage = false
    /**
     * Puts an older batch in front of the existing messages. Only the first batch positions the
     * list. Normally it anchors and scrolls to the bottom. With a chat id it jumps to the bottom
     * instead, and after 150 ms, if the last message is taller than the list, aligns its top with
     * the list's top so its start is visible. The list is revealed 200 ms later.
     */
    private fun addGuidMessageForward() {
        if (chatMessageList.size > 0) {
            mAdapter?.addMessageForward(chatMessageList)
            chatMessageList.clear()
            if (isFirstGetHistory) {
                if (isNeedSetStackFromEnd) {
                    setStatckFromEnd()
                    smoothScrollToBottom()
                    mBindingView.messageList.postDelayed({
                        mBindingView.messageList.visible()
                    }, 200)
                } else {
                    isNeedSetStackFromEnd = true
                    scrollToBottom()
                    mBindingView.messageList.postDelayed({
                        val layoutManager = mBindingView.messageList.layoutManager
                        val llManage = layoutManager as LinearLayoutManager
                        val itemCount = mAdapter!!.itemCount
                        if (itemCount > 0) {
                            val firstView = layoutManager.findViewByPosition(itemCount - 1)
                            if (firstView != null && firstView.height > mBindingView.messageList.height) {
                                llManage.scrollToPositionWithOffset(itemCount - 1, 0)
                            }
                        }
                    }, 150)
                    mBindingView.messageList.postDelayed({
                        mBindingView.messageList.visible()
                    }, 200)
                }
                mBindingView.messageList.postDelayed({
                    isFirstGetHistory = false
                }, 1500)
            }
        } else {
            // An empty first batch for a chat id still ends the first load, restoring
            // stack-from-end and running the same tall-message alignment. Any other empty batch
            // only makes sure the list is visible.
            if (isFirstGetHistory && !isNeedSetStackFromEnd) {
                isFirstGetHistory = false
                isNeedSetStackFromEnd = true
                mBindingView.messageList.postDelayed({
                    val layoutManager = mBindingView.messageList.layoutManager
                    val llManage = layoutManager as LinearLayoutManager
                    val itemCount = mAdapter!!.itemCount
                    if (itemCount > 0) {
                        val firstView = layoutManager.findViewByPosition(itemCount - 1)
                        if (firstView != null && firstView.height > mBindingView.messageList.height) {
                            llManage.scrollToPositionWithOffset(itemCount - 1, 0)
                        }
                    }
                }, 150)
                mBindingView.messageList.postDelayed({
                    mBindingView.messageList.visible()
                }, 200)
            } else {
                if (mBindingView.messageList.visibility == View.INVISIBLE) {
                    mBindingView.messageList.visible()
                }
            }
        }
    }

    private fun addGuidMessageForward2() {
        if (chatMessageList.size > 0) {
            mAdapter?.addMessageForward(chatMessageList)
            chatMessageList.clear()
            smoothScrollToBottom()
        }
    }

    /**
     * Appends one message, optionally scrolls, and re-checks the bottom anchoring.
     */
    private fun addMessage(askMessage: AiMessage, isScroll: Boolean) {
        mAdapter?.addMessage(askMessage)
        if (isScroll) scrollToBottom()
        if (isNeedSetStackFromEnd)
            setStatckFromEnd()
    }

    /**
     * A one-way switch: once isSetStackFromEnd is true this does nothing. With 10 or more items it
     * turns on stackFromEnd on the next frame. With fewer it measures the laid-out items first.
     * Example: 4 short messages leave the list anchored to the top.
     */
    private fun setStatckFromEnd() {
        Log.i(TAG, "setStatckFromEnd1")
        if (!isSetStackFromEnd) {
            Log.i(TAG, "setStatckFromEnd2")
            if (mAdapter!!.itemCount >= 10) {
                mBindingView.messageList.post {
                    isSetStackFromEnd = true
                    (mBindingView.messageList.layoutManager as LinearLayoutManager).stackFromEnd =
                        true
                }
            } else {
                Log.i(TAG, "setStatckFromEnd3")
                mBindingView.messageList.post {
                    updateRecyclerViewLayout()
                }
            }
        }
    }

    /**
     * Set by either branch of setStatckFromEnd and never cleared, so stackFromEnd stays on for the
     * rest of the screen's life.
     */
    private var isSetStackFromEnd = false

    private fun scrollToBottom() {
        // Posted so the scroll runs after the adapter change has been laid out. It also resets the
        // listener's accumulated scroll and the far-from-bottom flag, so the button logic starts
        // from the bottom again.
        mBindingView.messageList.post {
            mBindingView.messageList.scrollToPosition(mAdapter!!.itemCount - 1)
            mVisibilityListener!!.totalScrolly = 0
            mIsFarFromBottom = false
        }
    }

    private fun smoothScrollToBottom() {
        mBindingView.messageList.post {
            mBindingView.messageList.smoothScrollToPosition(mAdapter!!.itemCount - 1)
        }
    }

    /**
     * A one-shot layout listener that removes itself after the first pass. It compares the height
     * of the messages the layout manager has laid out with the list height, less the bottom
     * padding and 20 dp. Example: a 1000 px list with 100 px padding, where 20 dp is 60 px, gives
     * 840 px, so 900 px of messages turns on stackFromEnd and 500 px does not.
     */
    private fun updateRecyclerViewLayout() {
        mBindingView.messageList.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 在 onGlobalLayout 中更新布局设置
                Log.i(TAG, "setStatckFromEnd4")
                val recyclerViewHeight =
                    mBindingView.messageList.height - mBindingView.messageList.paddingBottom - ConvertUtils.dp2px(20f)
                Log.i(TAG, "updateRecyclerViewLayout2: itemCount ${mAdapter!!.itemCount}")
                var totalItemHeight = 0
                var visibleItemHeight = 0

                // Positions without a laid-out view return null and are skipped, so only the
                // messages currently built count towards the total.
                for (i in 0 until mAdapter!!.itemCount) {
                    val child = mBindingView.messageList.layoutManager?.findViewByPosition(i)
                    if (child != null) {
                        Log.i(TAG, "updateRecyclerViewLayout2: totalItemHeight=$totalItemHeight  height=${child.height}")
                        totalItemHeight += child.height
                        val adapterPosition =
                            mBindingView.messageList.getChildAdapterPosition(child)
                        if (adapterPosition >= 0) {
                            visibleItemHeight += child.height
                        }
                    }
                }

                Log.i(
                    TAG,
                    "updateRecyclerViewLayout1 totalItemHeight: $totalItemHeight, recyclerViewHeight: $recyclerViewHeight, visibleItemHeight: $visibleItemHeight"
                )
                val linearLayoutManager =
                    mBindingView.messageList.layoutManager as LinearLayoutManager
                if (totalItemHeight >= recyclerViewHeight) {
                    Log.i(TAG, "updateRecyclerViewLayout2: Stacking from end")
                    isSetStackFromEnd = true
                    linearLayoutManager.stackFromEnd = true
                }
                mBindingView.messageList.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun onDestroy() {
        // Stops the adapter's parsing before teardown. If an answer was still streaming, an
        // UnReadMsg event carrying the agent id is posted. All requests are then cancelled, and
        // the AiMarkwon image-space count is reset.
        mAdapter?.stopMaterialCenterParseHelperParseProcess()
        super.onDestroy()
        // 关闭webSoket
        WebClientUtil.getInstance().close()
        if (isReceive) {
            EventBus.getDefault().post(UnReadMsg(mAgentId))
        }
        AiRobotRequest.get().cancelAllRequest()
        AiMarkwon.clearImageSpaceNum()
    }

    /**
     * Each bar's height is min + (max - min) * |sin((index + progress * barCount) * pi / 4)|.
     * Example at progress 0: bar 0 is 6 dp, bar 1 is about 30 dp, bar 2 is 40 dp. The pattern
     * repeats every four bars and shifts as progress advances.
     */
    private fun updateViewHeights() {
        val bars = mBindingView.waveGroup.llWaveBar.children.toList()
        bars.forEachIndexed { index, view ->
            val height =
                minHeight + (maxHeight - minHeight) * abs(
                    sin(
                        (index + progress * bars.size) * Math.PI / 4
                    )
                ).toFloat()
            view.layoutParams.height = height.toInt()
            view.requestLayout()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results go to the web dialog whenever one was ever created, but to the web popup only
        // while it is showing. super runs last.
        if (webViewDialog != null) {
            webViewDialog!!.onActivityResult(requestCode, resultCode, data)
        }
        if (saasWebPop != null) {
            if (saasWebPop!!.isShow) {
                saasWebPop!!.onActivityResult(requestCode, resultCode, data)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Posted so the panel's layout params exist. It starts at height 0, becomes visible, and grows
     * to 210 dp in 200 ms, reusing the same params object on every frame.
     */
    private fun showInstruct() {
        mBindingView.llInstruct.post {
            val targetHeight = ConvertUtils.dp2px(210f)
            val layoutParams = mBindingView.llInstruct.layoutParams
            layoutParams.height = 0
            mBindingView.llInstruct.layoutParams = layoutParams
            mBindingView.llInstruct.visible()

            val valueAnimator = ValueAnimator.ofInt(0, targetHeight)
            valueAnimator.addUpdateListener { animation ->
                val height = animation.animatedValue as Int
                layoutParams.height = height
                mBindingView.llInstruct.layoutParams = layoutParams
            }
            valueAnimator.duration = 200
            valueAnimator.start()
        }
    }

    /**
     * Always shrinks from the full 210 dp to 0 in 200 ms, whatever the current height. The panel
     * stays VISIBLE with zero height, ready for showInstruct.
     */
    private fun hideInstruct() {
        mBindingView.llInstruct.post {
            val targetHeight = ConvertUtils.dp2px(210f)

            val valueAnimator = ValueAnimator.ofInt(targetHeight, 0)
            valueAnimator.addUpdateListener { animation ->
                val height = animation.animatedValue as Int
                val layoutParams = mBindingView.llInstruct.layoutParams
                layoutParams.height = height
                mBindingView.llInstruct.layoutParams = layoutParams
            }
            valueAnimator.duration = 200
            valueAnimator.start()
        }
    }

    /**
     * The selected tab gets the highlighted background and black text; the other gets the
     * unselected background and grey text.
     */
    private fun updateTextViewState(textView: TextView, isSelected: Boolean) {
        if (isSelected) {
            textView.background =
                ContextCompat.getDrawable(this, R.drawable.ai_instruct_background)
            textView.setTextColor(ContextCompat.getColor(this, R.color.black))
        } else {
            textView.background =
                ContextCompat.getDrawable(this, R.drawable.ai_instruct_unselect_background)
            textView.setTextColor(Color.parseColor("#8D8D8D"))
        }
    }
}
