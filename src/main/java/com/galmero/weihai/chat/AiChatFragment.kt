/*
 * Hosts one agent's chat screen. It loads the agent's base info, then its history and
 * recommendations through AiChatViewModel, shows them in NewAiChatAdapter, and sends questions
 * that are typed, suggested or spoken. Streamed answer frames arrive as EventBus
 * ReceiveAiAnswerResult events and are routed by type. Answer text passes through the cacheInfo
 * buffer so that partial image links and code fences reach the adapter whole. History is staged in
 * chatMessageList before it is flushed into the adapter, and isReceive gates sending, the stop
 * button and voice input. A transfer frame redirects later sends, stops, feedback and memory
 * clearing to a cooperating agent until the user closes its bar.
 */
package com.galmero.weihai.chat

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galmero.commonlib.Config
import com.galmero.commonlib.PermissionInterceptor
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.model.ResultImpl
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.BaseUtils
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.commonlib.utils.InputKeyUtils
import com.galmero.commonlib.utils.KLog
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.commonlib.utils.TimeUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.AiAskMatchAdapter
import com.galmero.weihai.R
import com.galmero.weihai.api.AiAskContentCopy
import com.galmero.weihai.api.AiUrlClick
import com.galmero.weihai.api.AiUrlClickForDialog
import com.galmero.weihai.api.DocSegmentPreviewClick
import com.galmero.weihai.api.DownLoadImage
import com.galmero.weihai.api.EditTextStatusChange
import com.galmero.weihai.api.EvaluateClick
import com.galmero.weihai.api.FeedBackRequest
import com.galmero.weihai.api.ReGenerateChat
import com.galmero.weihai.api.ReceiveAiAnswerResult
import com.galmero.weihai.api.RecommendQuestionClick
import com.galmero.weihai.api.ResetAiChatStackFromEnd
import com.galmero.weihai.api.SwitchMessagePage
import com.galmero.weihai.api.UnReadMsg
import com.galmero.weihai.bean.BrandMatchBean
import com.galmero.weihai.bean.WorkBeanResultBean
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.chat.item.BaseMessageItem
import com.galmero.weihai.chat.markdown.AiMarkwon
import com.galmero.weihai.chat.message.MessageFactory
import com.galmero.weihai.chat.message.model.AiAgentBean
import com.galmero.weihai.chat.message.model.AiAnswerTextMessage
import com.galmero.weihai.chat.message.model.AiCleanHistoryMessage
import com.galmero.weihai.chat.message.model.AiMessage
import com.galmero.weihai.chat.message.model.AiMessageData
import com.galmero.weihai.chat.message.model.AiMessageRealData
import com.galmero.weihai.chat.message.model.AiQuickCmd
import com.galmero.weihai.chat.message.model.AiTextRealMessage
import com.galmero.weihai.chat.message.model.AskMatchBean
import com.galmero.weihai.chat.message.model.Content
import com.galmero.weihai.chat.message.model.ExposeAskMatchBean
import com.galmero.weihai.chat.message.model.Transfer
import com.galmero.weihai.chat.sse.AiRobotRequest
import com.galmero.weihai.coupon.MemberTaskManager
import com.galmero.weihai.databinding.FragmentAiChatBinding
import com.galmero.weihai.down.FileDownloader
import com.galmero.weihai.event.DecorationNotifyEvent
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.goneIf
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.h5.AiSegmentPreviewPop
import com.galmero.weihai.h5.SaasWebActivity
import com.galmero.weihai.h5.SaasWebPop
import com.galmero.weihai.mine.FeedbackActivity
import com.galmero.weihai.mine.language.LanguageManager
import com.galmero.weihai.receiver.NetworkChangeReceiver
import com.galmero.weihai.track.TrackEventManager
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
import com.galmero.weihai.widget.DislikeDialogFragment
import com.galmero.weihai.widget.InstructPopupView
import com.galmero.weihai.widget.WebViewDialog
import com.galmero.weihai.widget.watermarker.WaterMarkManager
import com.galmero.weihai.ws.IWebClientListener
import com.galmero.weihai.ws.WebClientUtil
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.util.KeyboardUtils
import java.io.File
import java.net.URLEncoder
import jp.wasabeef.blurry.Blurry
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 智能体Fragment
 */
@SuppressLint("ClickableViewAccessibility")
class AiChatFragment : BaseVMFragment<FragmentAiChatBinding, AiChatViewModel>() {

    /**
     * Assigned by showInstructPop and never cleared here. While it is non-null, a recommended
     * question first dismisses this popup and waits before sending, and onActivityResult2 asks it
     * to reload its command lists.
     */
    private var instructPopupView: InstructPopupView? = null
    /**
     * Holds a recorder only between a granted startEvent and the matching endEvent or cancelEvent.
     * Null means no recording is running, and endEvent relies on that to skip uploading.
     */
    private var audioRecorder: AudioRecorder? = null

    internal var TAG: String = "AiChatFragment"

    /**
     * //记录智能体的初始来源id
     */
    private var mAgentId: String = "-1"
    /**
     * Compared with "second_floor" in initView and initData. Any other value, including null,
     * gives the back button normal back handling and skips the agent-list access check.
     */
    private var mType: String? = null    // second_floor 为从二楼进入
    private var mAgentName: String = ""
    private var agentBean: AiAgentBean? = null
    /**
     * Created only in initUI, once base info has arrived. While it is null, the send button
     * reports a lost connection and the network receiver reruns initData on a later connectivity
     * change.
     */
    internal var mAdapter: NewAiChatAdapter? = null
    /**
     * Optional chat id from the arguments. When it is non-empty, history for that chat is
     * requested first and stacking from the end is suspended until that history is positioned (see
     * addOpenCopyMessage).
     */
    private var mChatId: String? = null
    /**
     * Parsed from a transfer frame. While isSendMessageByNewBot is true, its transferData.agentId
     * goes along with sends, stops, feedback and memory clearing, and its askText is resent after
     * [DONE].
     */
    private var mAiTransfer: Transfer? = null
    private var saasWebPop: SaasWebPop? = null
    private var webViewDialog: WebViewDialog? = null
    private var mAskMessage: AiMessage? = null
    private var mBrandEditText: TextView? = null
    /**
     * The last answer frame handled by handleAnswerMessage. handleDebugMessage writes any buffered
     * cacheInfo into this frame's data to flush it, then clears the field.
     */
    private var lastReceiveAiAnswerResult: ReceiveAiAnswerResult? = null
    /**
     * Registered in initNetworkChanged and unregistered in onStop. Its only effect is to rerun
     * initData when the adapter was never built and the network is back.
     */
    private var networkChangeReceiver: NetworkChangeReceiver? = null


    /**
     * Staging buffer. Observers fill it with date, ask, answer and marker messages.
     * addGuideMessage then appends it, or addGuidMessageForward passes it to addMessageForward,
     * and both clear it afterwards.
     */
    private var chatMessageList: MutableList<AiMessage> = ArrayList()
    /**
     * Assigned in initUI, so scrollToBottom, which resets its totalScrolly, may only run after
     * base info has loaded.
     */
    private lateinit var mVisibilityListener: MessageVisibilityListener

    //最小值为6dp，最大值为40dp
    private val minHeight = ConvertUtils.dp2px(6f)
    private val maxHeight = ConvertUtils.dp2px(40f)
    /**
     * True until the first chatHistoryList delivery has been handled. That first delivery only
     * decides whether pull-to-refresh and the top history marker are enabled, and
     * addGuidMessageForward clears the flag.
     */
    private var isFirstGetHistory = true

    //文本框是否在输入文字,语音输入
    private var isLongPressed = false
    /**
     * Posted 500 ms after ACTION_DOWN on the hold-to-talk button. The isLongPressed check keeps
     * one press from starting two recordings. ACTION_UP or ACTION_CANCEL remove the runnable
     * before it fires, so a short tap records nothing.
     */
    private val longPressRunnable = Runnable {
        if (!isLongPressed) {
            startEvent()
            isLongPressed = true
        }
    }

    /**
     * mIsAtBottom decides whether new reasoning frames and the clean-history message scroll the
     * list. Together with mIsAtTop, it decides whether the scroll-to-bottom button appears while
     * an answer streams.
     */
    private var mIsAtBottom = true
    private var mIsAtTop = true
    private var mIsFarFromBottom = false
    private var isRefreshed = false  // 是否已主动刷新
    /**
     * 0 shows the chat label and 1 shows the agent title. Checking the state keeps the 500 ms
     * fades from restarting on every scroll callback.
     */
    private var titleState = 0
    /**
     * Set once a history page has inserted a clean-history marker, so later pages add no further
     * marker.
     */
    private var mIsAddCleanHistoryMessage = false
    /**
     * True after a transfer has been followed. Sends, stops, feedback and memory clearing then
     * carry the cooperating agent's id, and closing the cooperation bar resets the flag.
     */
    private var isSendMessageByNewBot = false
    /**
     * Set by a transfer frame. The next [DONE] then leaves isReceive on, skips finishing the
     * answer, and resends the question to the new agent instead.
     */
    private var isWaitDoneToResendMessageByNewBot = false
    /**
     * Once true, setStatckFromEnd does nothing further, so the automatic switch to stacking from
     * the end happens at most once while this flag stays set.
     */
    internal var isSetStackFromEnd = false

    //当接收数据时候，显示停止按钮，不能 点击发送
    private var isReceive = false
    /**
     * Debounce for the send button. It is cleared on each accepted click and restored 1000 ms
     * later, so a fast double tap cannot both stop and resend.
     */
    private var isCanClickSendBtn = true//是否可以点击发送按钮
    /**
     * Makes notifyAddImagePlaceholder and notifyRemoveImagePlaceholder idempotent: at most one
     * placeholder is shown, and removal only happens after an add.
     */
    private var isAddImagePlaceholder = false //是否已经添加了图片占位消息

    //历史查询条件结束时间
    private val historyEndDate = TimeUtils.getCurrentDate()

    //提问推荐适配器
    private var mAiAskMatchAdapter: AiAskMatchAdapter? = null


    //正在显示智能提问推荐的问题集合
    private var currentShowAiAskMatch: MutableList<AskMatchBean> = mutableListOf()

    //曝光开始时间，开始滚动的时间
    private var exposeStartTime = 0L


    /**
     * Exposure reporting switch for suggestions. It is set true when the input gains focus while
     * empty and set false as soon as the input holds text, so only suggestions shown for an empty
     * input are reported.
     */
    private var thisTimeIsSendExposeData = true

    /**
     * 内容权限
     */
    private var contentPerm: MutableList<String> = mutableListOf()


    /**
     * agentId and agentName are required arguments, and a missing one throws; chatId and type may
     * be absent. A page_view tracking event carrying the agent id is uploaded whenever the
     * arguments are read.
     */
    override fun fetchIntents() {
        arguments?.let { arg ->
            mAgentId = arg.getString("agentId")!!
            mAgentName = arg.getString("agentName")!!
            mChatId = arg.getString("chatId")
            mType = arg.getString("type")
            TrackEventManager.uploadEventInfo(
                null,
                "page_view",
                null,
                "126039_1_SYS_mu_weihailingxin_126039",
                "智能体会话",
                null,
                null,
                mAgentId
            )
        }
    }

    /**
     * 初始化UI
     */
    private var isInitUi = false
    /**
     * Runs once, guarded by isInitUi, and does nothing unless agentBean is set; the base-info
     * observer sets it before calling. This method builds the adapter, the list and the scroll
     * listener, so everything that uses mAdapter or mVisibilityListener depends on it having run.
     */
    private fun initUI() {
        if (isInitUi) return
        isInitUi = true
        agentBean?.also { agentBean ->
            //判断是否有水印
            if (agentBean.watermark == 1) {
                // The watermark shows the user name and the last four characters of the mobile
                // field. For an 11-character value, substring(7) keeps characters 7 to 10; a value
                // shorter than four characters is shown whole. Without user info, no watermark
                // text is set.
                UserInfoUtils.getUserInfo()?.let { userInfo ->
                    //有水印
                    mBindingView.waterMarkView.visible()
                    var userId = userInfo.mobile
                    if (userId.length >= 4) {
                        userId = userId.substring(userId.length - 4)
                    }
                    //更新水印文字
                    WaterMarkManager.setText("${userInfo.userName} $userId")
                }
            }

            mBindingView.tvTitle.text = agentBean.name
            mBindingView.tvDesc.text = agentBean.description
            //加载图片
            GlideUtils.showImage(
                requireActivity(),
                agentBean.matImageVO?.imageUrl,
                mBindingView.ivAiAvatar,
                true
            )
            mBindingView.tvChat.text = "对话".translate()
            // The adapter receives this fragment, the reasoning flag, the agent bean and the list
            // before it is attached, so it has all of them when the first messages arrive.
            mAdapter = NewAiChatAdapter(this)
            mAdapter?.setIsReasoner(agentBean.isReasoner)
            mAdapter?.setAgentBean(agentBean)
            mAdapter?.setRecyclerView(mBindingView.messageList)
            val layoutManager = LinearLayoutManager(requireActivity())
            // Item change animations are off, so the many in-place updates of a streaming answer
            // redraw immediately instead of cross-fading.
            mBindingView.messageList.itemAnimator = null
            //解决发送消息时屏幕闪烁问题
            mBindingView.messageList.setItemViewCacheSize(50)
            layoutManager.isItemPrefetchEnabled = true // 启用预取
            layoutManager.initialPrefetchItemCount = 15 // 增加预取条目数量
            mBindingView.messageList.layoutManager = layoutManager
            mBindingView.messageList.adapter = mAdapter

            // The listener watches the list for the answer-recommend item type. It reports that
            // item's top offset and the list's scroll position, and the callbacks below switch the
            // title bar and the scroll helpers.
            mVisibilityListener =
                    MessageVisibilityListener(mBindingView.messageList, BaseMessageItem.MSG_TYPE_ANSWER_RECOMMEND, object : MessageVisibilityListener.MessageVisibilityCallback {
                        override fun onMessageTopOffset(offset: Int?) {
                            offset?.let {
                                // Example: once the watched item's top passes -100 px, say to
                                // -150, the chat label fades out and the agent title fades in over
                                // 500 ms. Scrolling back to -100 or above reverses this.
                                if (titleState == 0 && it < -100) {
                                    titleState = 1
                                    mBindingView.tvChat.animate().alpha(0f).setDuration(500)
                                    mBindingView.llTitle.animate().alpha(1f).setDuration(500)
                                } else if (titleState == 1 && it >= -100) {
                                    titleState = 0
                                    mBindingView.tvChat.animate().alpha(1f).setDuration(500)
                                    mBindingView.llTitle.animate().alpha(0f).setDuration(500)
                                }
                            }
                        }

                        override fun onMessageVisible(isVisible: Boolean) {

                        }

                        //处理滚动逻辑
                        override fun onScrollPositionChanged(isAtTop: Boolean, isAtBottom: Boolean) {
                            mIsAtTop = isAtTop
                            // mIsAtBottom is only rewritten when it changes. Reaching the bottom
                            // hides the scroll-to-bottom button, but leaving the bottom does not
                            // show it here.
                            if (mIsAtBottom != isAtBottom) {
                                mIsAtBottom = isAtBottom
                                if (mIsAtBottom) {
                                    //在底部隐藏滚动到底部按钮
                                    if (mBindingView.ivScrollBottom.visibility != View.GONE) {
                                        mBindingView.ivScrollBottom.gone()
                                    }
                                }
                            }
                            // The top hint needs all four conditions: at the top, not at the
                            // bottom, no more history according to the view model, and at least
                            // one pull-to-refresh by the user. Otherwise it is hidden.
                            if (!isAtBottom && isAtTop && !mViewModel.isHaveMoreHistoryChat() && isRefreshed) {
                                //在顶部，并且没有更多历史记录了。显示顶部提示
                                if (mBindingView.llAtTopTips.visibility != View.VISIBLE) {
                                    mBindingView.llAtTopTips.visible()
                                }
                            } else {
                                // 不在顶部隐藏顶部提示
                                if (mBindingView.llAtTopTips.visibility != View.GONE) {
                                    mBindingView.llAtTopTips.gone()
                                }
                            }
                        }

                        override fun onFarFromBottom(isFarFromBottom: Boolean) {
                            //处理滚动到底部按钮显示隐藏状态
                            if (mIsFarFromBottom != isFarFromBottom) {
                                // The far-from-bottom state is always recorded. While an answer
                                // streams, though, the button is left alone here, and
                                // onReceiveAiAnswerResult shows it instead when the list is
                                // neither at the top nor at the bottom.
                                mIsFarFromBottom = isFarFromBottom
                                if (!isReceive) {
                                    //没有接受到数据的时候才能设置滚动到底部按钮显示隐藏，如果接受到数据状态和下拉提示一样
                                    mBindingView.ivScrollBottom.goneIf(!mIsFarFromBottom)
                                }
                            }
                        }
                    })
            mBindingView.messageList.addOnScrollListener(mVisibilityListener)
        }
    }

    /**
     * Drives the voice wave. Every frame stores the fraction 0..1 in progress and recomputes the
     * bar heights, looping every 2000 ms until endEvent or cancelEvent cancels it.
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
    private var progress = 0f
    private var isFirstNetworkCallback = true // 防止初次注册时的回调误触发
    /**
     * Forces a date message before the first question sent from this fragment, whatever the last
     * date in the adapter is.
     */
    private var isFirstSendMsg = true
    /**
     * Holds answer text that cannot be rendered yet: an unfinished image link or code fence.
     * Chunks are appended to it, and it is emptied when the piece completes or a debug frame
     * flushes it.
     */
    private var cacheInfo: String = ""
    private var mSelectedBrandName: String = ""
    /**
     * Each of these three patterns matches an extension at the end of the URL, optionally followed
     * by a query or fragment. "a/b.pdf?x=1" and "b.docx#p2" match fileExtensionRegex, while
     * "b.pdf.zip" and "b.PDF" do not, because matching is case-sensitive.
     */
    private val fileExtensionRegex = Regex("\\.(doc|docx|txt|pdf|ppt|pptx|xls|xlsx)(\\?.*|#.*)?$")
    private val mdFileExtensionRegex = Regex("\\.(md)(\\?.*|#.*)?$")
    private val imageFileExtensionRegex = Regex("\\.(jpg|jpeg|png|gif|webp|bmp|svg)(\\?.*|#.*)?$")

    /**
     *  初始化快捷指令
     */
    private fun initQuickCmd(aiQuickCmds: MutableList<AiQuickCmd>) {
        mBindingView.rvQuickCmd.visible()
        val aiMenuAdapter = QuickCmdAdapter()
        val layoutManager = LinearLayoutManager(requireActivity())
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mBindingView.rvQuickCmd.layoutManager = layoutManager
        mBindingView.rvQuickCmd.adapter = aiMenuAdapter
        //替换效果
        aiMenuAdapter.setNewInstance(aiQuickCmds)
        aiMenuAdapter.setOnItemClickListener { adapter, view, position ->
            val quickCmd = aiMenuAdapter.getItem(position)
            // A command whose menuPath contains http opens it directly. Otherwise, only a command
            // with sysCode "MAT" and a sysId other than 999999 opens the page built from btnCode,
            // menuAuthFlag, btnName and the user token. Any other command does nothing on tap.
            if (quickCmd.menuPath.isNullOrEmpty() || !quickCmd.menuPath!!.contains("http")) {
                if (quickCmd.sysCode == "MAT" && quickCmd.sysId != 999999L) {
                    //具体的链接地址，跳转智能体广场
                    var url =
                        "${Config.WH_PREVIEW_URL}/multiAgent/manage?btnCode=${quickCmd.btnCode}&menuAuthFlag=${quickCmd.menuAuthFlag}&btnName=${quickCmd.btnName}&token=${UserInfoUtils.getUserInfo()?.token}"
                    // The whole assembled URL, query included, is encoded as UTF-8 before it is
                    // passed to SaasWebActivity.
                    url = URLEncoder.encode(url, "UTF-8")
                    SaasWebActivity.start(requireActivity(), url, "")
                }
            } else {
                SaasWebActivity.start(requireActivity(), quickCmd.menuPath, "")
            }
        }
    }

    /**
     * False while a chat opened by chatId is loading its first history. During that time,
     * addGuideMessage and addMessage skip the stack-from-end check, and addGuidMessageForward
     * turns it back on after positioning the last item.
     */
    private var isNeedSetStackFromEnd = true


    /**
     * Switches stackFromEnd without a visible jump. The list is hidden, the layout direction
     * changes, and on the next frame the saved scroll state is restored and the list shown again.
     */
    fun setStackFromEnd(recyclerView: RecyclerView, stackFromEnd: Boolean) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        // 保存当前滚动状态
        val scrollState = recyclerView.layoutManager?.onSaveInstanceState()

        // 禁用视图显示
        recyclerView.visibility = View.INVISIBLE

        // 设置布局方向
        layoutManager.stackFromEnd = stackFromEnd

        // 恢复滚动状态并启用视图
        recyclerView.post {
            recyclerView.layoutManager?.onRestoreInstanceState(scrollState)
            recyclerView.visibility = View.VISIBLE
        }
    }


    /**
     * Wires every control of the screen without needing agentBean. The network check works before
     * base info arrives, while message handling waits for mAdapter.
     */
    override fun initView() {
        // The second_floor entry shows switch-agent and back-to-home, and back finishes the
        // activity. Any other entry uses normal back handling and shows the remark instead.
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
        // Pull-to-refresh stays off until a first chatHistoryList delivery returns records. Each
        // pull then asks the view model for history ending at historyEndDate, passing the chat id
        // when there is one.
        mBindingView.smartRefresh.setEnableRefresh(false)  // 先不让聊天界面刷新
        mBindingView.smartRefresh.setEnableLoadMore(false)  // 关闭加载更多
        mBindingView.smartRefresh.setOnRefreshListener {
            // isRefreshed makes the top hint eligible. The refresh indicator is closed at once
            // rather than after the history arrives.
            isRefreshed = true
            mBindingView.smartRefresh.finishRefresh()
            if (mChatId != null && mChatId!!.isNotEmpty()) {
                mViewModel.getChatHistoryList(mAgentId, false, mChatId!!, endDate = historyEndDate)
            } else {
                mViewModel.getChatHistoryList(mAgentId, false, endDate = historyEndDate)
            }
        }

        // 监听焦点状态变化
        mBindingView.etSend.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Gaining focus with an empty input re-arms exposure reporting. Suggestions are
                // requested for the current text, including the empty string.
                val s = mBindingView.etSend.text.toString().trim()
                if (s.isEmpty()) {
                    thisTimeIsSendExposeData = true
                }
                processAskMatch(s)
            } else {
                // Losing focus removes the backdrop and mask, empties both the adapter data and
                // currentShowAiAskMatch, and collapses the list to height 0. This is why
                // sendDataTracking must run before focus is cleared.
                setAskMatchBg(false)

                mBindingView.vMask.gone()
                // 失去焦点时清空并隐藏联想词
                mAiAskMatchAdapter?.setNewInstance(mutableListOf())
                currentShowAiAskMatch.clear()
                mBindingView.rvAiAskMatch.isVerticalScrollBarEnabled = false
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
                // The keyword goes to the suggestion adapter on every edit. While an answer
                // streams, the send button stays the stop button and only the suggestions update.
                // Otherwise the button is enabled exactly when the trimmed text is non-empty.
                mAiAskMatchAdapter?.setKeyWord(s.toString().trim())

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
                if (s != null && s.toString().trim().isNotEmpty()) {
                    thisTimeIsSendExposeData = false
                }
            }
        })

        // 发送、暂停按钮
        mBindingView.ivSend.isEnabled = false
        // Checks run in order: the debounce, then a missing adapter, then no network. The last two
        // show the same disconnected message and leave isReceive unchanged.
        mBindingView.ivSend.setOnClickListener {
            if (!isCanClickSendBtn) {
                return@setOnClickListener
            }
            if (mAdapter == null) {
                ToastUtils.showShort("网络连接已断开".translate())
                return@setOnClickListener
            }
            if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
                ToastUtils.showShort("网络连接已断开".translate())
                return@setOnClickListener
            }

            isCanClickSendBtn = false
            mBindingView.ivSend.postDelayed({
                isCanClickSendBtn = true
            }, 1000)

            // While receiving, the button stops the answer. The server is told to stop the last
            // request id, local requests are cancelled, and null is passed to the adapter's
            // content update. The user's tenantId is required here.
            if (isReceive) {    // 停止接收
                if (isSendMessageByNewBot) {   // 向新智能体发消息时需带上其agentId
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
                // isReceive is set before the input is cleared, so the text watcher fired by
                // setText("") takes its streaming branch and does not disable the button. The
                // captured text is sent 100 ms later.
                isReceive = true
                KeyboardUtils.hideSoftInput(requireActivity().window)
                val s = mBindingView.etSend.text.toString().trim()
                mBindingView.etSend.clearFocus()
                mBindingView.etSend.setText("")
                mBindingView.ivSend.postDelayed({
                    sendTextMessage(s, mAgentId, 0, true)
                }, 100)
            }
        }

        // 输入框-换为语音模式
        mBindingView.ivVoice.setOnClickListener {
            // Only one input row is visible at a time: the voice button switches to hold-to-talk,
            // and the keyboard button switches back to text.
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
                    // Every handled action returns true, so the view keeps receiving the MOVE, UP
                    // and CANCEL events of the same gesture.
                    isLongPressed = false

                    // 延迟500ms后执行接下来的代码，简单处理长按
                    mBindingView.llVoiceInput.postDelayed(longPressRunnable, 500)
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    // 检测手指是否移出按钮
                    val rect = Rect()
                    mBindingView.llVoiceInput.getGlobalVisibleRect(rect)
                    // A recording is cancelled only when the finger leaves the button's on-screen
                    // rectangle while recording. isLongPressed is then false, so the later
                    // ACTION_UP does not upload.
                    if (isLongPressed && !rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        // 手指超出按钮范围，取消语音识别
                        cancelEvent()
                        isLongPressed = false
                    }
                    true
                }
                MotionEvent.ACTION_UP -> {
                    // Removing the runnable means a release within 500 ms never starts a
                    // recording. A release after recording started stops the recording and uploads
                    // it.
                    mBindingView.llVoiceInput.removeCallbacks(longPressRunnable)
                    // 松开手指，结束语音识别
                    if (isLongPressed) {
                        endEvent()
                    }
                    isLongPressed = false
                    true
                }
                MotionEvent.ACTION_CANCEL -> {
                    mBindingView.llVoiceInput.removeCallbacks(longPressRunnable)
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
            // mIsAtBottom is set at once, so reasoning frames and the clean-history message that
            // arrive before the scroll completes keep following the bottom.
            mBindingView.ivScrollBottom.gone()
            mIsAtBottom = true
            scrollToBottom()
        }

        // 关闭协作智能体，回到原智能体
        mBindingView.ivCloseCooperationBot.setOnClickListener {
            // The cooperation bar cannot be closed while an answer is in progress. Closing it
            // sends later requests to the original agent again by clearing isSendMessageByNewBot
            // and mAiTransfer.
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
            // sendDataTracking runs first because onRecommendQuestionClick clears the input and
            // focus, and that empties the suggestion data being reported. The tapped row is
            // flagged as selected.
            val askMatchBean = adapter.data[position] as AskMatchBean
            onRecommendQuestionClick(RecommendQuestionClick(askMatchBean.q, true))
        }


        // 免责声明展示：监听键盘弹起和收起事件
        InputKeyUtils.registerSoftInputChangedListener(requireActivity()
        ) { height ->
            if (height <= 0) {
                // The disclaimer is visible only while the keyboard is closed, which the listener
                // reports as a height of zero or less.
                mBindingView.flLicense.visible()
            } else {
                mBindingView.flLicense.gone()
            }
        }


        initNetworkChanged()
    }


    private fun sendDataTracking(selectedPos:Int = -1){
        // 埋点 当收键盘或者离开当前页面时，曝光一个输入框下面的联想词
        if (mBindingView.etSend.text.toString().trim().isNotEmpty()) {
            return
        }

        if (!thisTimeIsSendExposeData) {
            return
        }

        val askMatchData = mAiAskMatchAdapter?.data
        if (!askMatchData.isNullOrEmpty()) {
            val layoutManager = mBindingView.rvAiAskMatch.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
            val exposeAskMatchBeans = mutableListOf<ExposeAskMatchBean>()
            val currentTimeMillis = System.currentTimeMillis()

            val dwellTime = currentTimeMillis - exposeStartTime
            //埋点 曝光事件
            for (i in 0..layoutManager.findLastCompletelyVisibleItemPosition()) {
                try {
                    val askMatchBean = currentShowAiAskMatch[i]
                    if (selectedPos != -1 && selectedPos == i) {
                        exposeAskMatchBeans.add(ExposeAskMatchBean(dwellTime, askMatchBean.id, true, i,askMatchBean.q))
                    } else {
                        exposeAskMatchBeans.add(ExposeAskMatchBean(dwellTime, askMatchBean.id, false, i,askMatchBean.q))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (exposeAskMatchBeans.size > 0) {
                mViewModel.dataTracking(exposeAskMatchBeans)
            }
        }
    }

    /**
     * Results come back through the callback. They are shown only if the input still has focus and
     * the list is non-empty; otherwise the panel is cleared exactly as on focus loss. Showing
     * results resets exposeStartTime, so dwell time counts from the latest refresh.
     */
    private fun processAskMatch(askText: String) {
        mViewModel.getAskMatch(askText, mAgentId) {
            if(!mBindingView.etSend.isFocused || it.isNullOrEmpty()){
                setAskMatchBg(false)
                mBindingView.vMask.gone()
                mAiAskMatchAdapter?.setNewInstance(mutableListOf())
                currentShowAiAskMatch.clear()
                mBindingView.rvAiAskMatch.isVerticalScrollBarEnabled = false
                mBindingView.rvAiAskMatch.layoutParams = mBindingView.rvAiAskMatch.layoutParams.apply {
                    height = 0
                }
                mBindingView.llAiAskMatch.gone()
            }else{
                setAskMatchBg(true)
                mBindingView.vMask.visible()
                mBindingView.llAiAskMatch.visible()
                mAiAskMatchAdapter?.setNewInstance(it)
                currentShowAiAskMatch.clear()
                currentShowAiAskMatch.addAll(it)
                setDynamicRecyclerViewHeight(mBindingView.rvAiAskMatch)
                exposeStartTime = System.currentTimeMillis()
            }
        }
    }
    /**
     * Shows a translucent backdrop behind the bottom input area while suggestions are open, and
     * removes it otherwise.
     */
    private fun setAskMatchBg(isShow:Boolean){
        if(isShow){
            mBindingView.llBottomContent.background = ColorDrawable(Color.parseColor("#14000000"))
        }else{
            mBindingView.llBottomContent.background = null
        }
    }

    /**
     * Sizes the list after the next frame at 38dp per row, capped at visibleItems rows, with a
     * scrollbar only when capped. For example, 3 items give 114dp, and 10 items give 7 x 38 =
     * 266dp with scrolling. An empty or missing adapter leaves the height unchanged.
     */
    private fun setDynamicRecyclerViewHeight(recyclerView: RecyclerView, visibleItems: Int = 7) {
        recyclerView.post {
            val adapter = recyclerView.adapter ?: return@post

            if (adapter.itemCount == 0) return@post

            val size = ConvertUtils.dp2px(38f)

            // 计算总高度 = 单个高度 * min(实际项数, 最大显示项数)
            val itemsToShow = if(adapter.itemCount <= visibleItems){
                recyclerView.isVerticalScrollBarEnabled = false
                adapter.itemCount
            }else{
                recyclerView.isVerticalScrollBarEnabled = true
                visibleItems
            }
            val totalHeight = size * itemsToShow

// 设置RecyclerView高度
            val layoutParams = recyclerView.layoutParams
            layoutParams.height = totalHeight
            recyclerView.layoutParams = layoutParams
            recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            recyclerView.isNestedScrollingEnabled = true
           recyclerView.scrollToPosition(0)
        }
    }
    /**
     * The receiver acts only when the adapter was never created, meaning base info did not load.
     * On a later connectivity change with the network available, it reruns initData, which
     * requests base info again. A registration error is logged and leaves no receiver registered.
     */
    private fun initNetworkChanged(){
        try {
            networkChangeReceiver = object : NetworkChangeReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    super.onReceive(context, intent)
                    if (isFirstNetworkCallback) {
                        isFirstNetworkCallback = false
                        return
                    }
                    if (mAdapter == null) {
                        if (BaseUtils.isNetWorkAvailable(requireContext())) {
                            initData()
                        }
                    }
                }
            }
            val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            mContext.registerReceiver(networkChangeReceiver,intentFilter)
        }catch (ex:Exception){
                ex.printStackTrace()
        }
    }
    /**
     * Unregisters on every stop. A receiver that was never registered or was already removed makes
     * unregisterReceiver throw IllegalArgumentException, which is ignored.
     */
    override fun onStop() {
        super.onStop()
        try {
            mContext.unregisterReceiver(networkChangeReceiver)
        }catch (_:IllegalArgumentException){
        }
    }

    /**
     * Non-Chinese labels get a wider popup, 160dp instead of 135dp. Item 0 opens feedback with
     * type 1. Item 1 clears memory for the cooperating agent while a transfer is active and for
     * this agent otherwise, passing the agent's tenant id both alone and as a one-element list.
     * Clearing needs agentBean and a numeric agent id.
     */
    private fun showMorePopup() {
        val defaultWidth = ConvertUtils.dp2px(135f)
        val width = if (LanguageManager.isChinese) defaultWidth else ConvertUtils.dp2px(160f)
        val asAttachList = XPopup.Builder(mContext)
            .hasStatusBarShadow(true)
            .popupAnimation(PopupAnimation.NoAnimation)
            .popupPosition(PopupPosition.Bottom)
            .hasShadowBg(true)
            .popupWidth(width)
            .maxHeight(ConvertUtils.dp2px(105f))
            .atView(mBindingView.ivMore)
            .offsetX(-ConvertUtils.dp2px(11f))
            .offsetY(-ConvertUtils.dp2px(11f))
            .asAttachList(
                arrayOf(translate("投诉"), translate("清除记忆")),
                intArrayOf(R.mipmap.icon_ai_complain, R.mipmap.icon_ai_clear_memory),
                { position, text ->
                    when (position) {
                        0 -> {
                            // 跳转到反馈页
                            val intent = Intent(mContext, FeedbackActivity::class.java)
                            intent.putExtra("type", 1)
                            NaviEngine.doJumpForward(requireActivity(), intent)
                        }
                        1 -> { // 清除记忆
                            if (isSendMessageByNewBot) {
                                mViewModel.cleanFormalHistoryChat(mutableListOf(mAiTransfer!!.transferData.agentId.toLong()), agentBean!!.tenantId.toLong(), mutableListOf(agentBean!!.tenantId.toLong()))
                            } else {
                                mViewModel.cleanFormalHistoryChat(mutableListOf(mAgentId.toLong()), agentBean!!.tenantId.toLong(), mutableListOf(agentBean!!.tenantId.toLong()))
                            }
                        }
                    }
                },
                R.layout.layout_ai_more, R.layout.layout_ai_more_item,
            )
        asAttachList.show()
    }

    /**
     * Public hook for raw touch events. An ACTION_DOWN outside the text input area hides the
     * keyboard, reports suggestion exposure and then clears focus. Tracking runs first because
     * losing focus empties the suggestion data.
     */
    fun dispatchTouchEvent(ev: MotionEvent?) {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            mBindingView.llTextInput.let { view ->
                val outRect = android.graphics.Rect()
                view.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {//点击除input区域外，隐藏软键盘
                    // 关闭键盘
                    KeyboardUtils.hideSoftInput(requireActivity().window)
                    sendDataTracking()
                    mBindingView.etSend.clearFocus()
                }
            }
        }
    }


    // 动画 start
    private fun startEvent() {
        // Refuses to record while an answer streams. Otherwise it asks for RECORD_AUDIO, and only
        // when that is granted does it start the wave animation, the spinner and a new recorder. A
        // refusal resets isLongPressed, so the coming release does nothing.
        if (isReceive){
            CustomToast.showToast(requireActivity(), "请等待回复完成后再发送哦", Toast.LENGTH_SHORT)
            return
        }
        XXPermissions.with(this).permission(Permission.RECORD_AUDIO)
            .interceptor(PermissionInterceptor("语音需要访问您的麦克风权限"))
            .request { permissions, all ->
                if (all) {
                    mBindingView.flWaveGroup.visibility = View.VISIBLE
                    animator.start()
                    mBindingView.tvHint.visibility = View.GONE
                    mBindingView.pb.visibility = View.VISIBLE
                    // 加载旋转动画
                    val rotateAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.rotate)
                    // 设置动画到 ProgressBar
                    mBindingView.pb.startAnimation(rotateAnimation)
                    // A fresh recorder per recording; endEvent and cancelEvent release it.
                    audioRecorder = AudioRecorder(requireActivity())
                    audioRecorder!!.startRecording()
                } else {
                    isLongPressed = false
                    CustomToast.showToast(requireActivity(),"请在设置中开启麦克风权限",Toast.LENGTH_SHORT)
                }
            }
    }

    /**
     * The UI is reset in every case. The recorder is detached before it is stopped, so a second
     * call cannot upload twice. The file is uploaded and deleted after success, and its uploaded
     * URL goes to audioTranscribe, whose result becomes a question. An upload failure is only
     * logged and leaves the local file in place.
     */
    private fun endEvent() {
        animator.cancel()
        mBindingView.flWaveGroup.visibility = View.GONE
        mBindingView.pb.clearAnimation()
        mBindingView.pb.visibility = View.GONE
        mBindingView.tvHint.visibility = View.VISIBLE
        // The recorder only exists once the permission has been granted
        val recorder = audioRecorder ?: return
        audioRecorder = null
        recorder.stopRecording()
        OssUploadUtil.uploadFile(requireActivity(), recorder.getFileName(), recorder.getFilePath(), object : OssUploadUtil.UploadCallback{
            override fun onSuccess(eTag: String, requestId: String) {
                recorder.deleteAudioFile()
                // The public URL is assembled from OssUploadUtil's bucket name, endpoint and path,
                // plus the recorder's file name.
                var path = "https://${OssUploadUtil.bucketName}.${OssUploadUtil.endpoint}/${OssUploadUtil.path}/${recorder.getFileName()}"
                mViewModel.audioTranscribe(path)
            }
            override fun onFailure(errorMsg: String) {
                KLog.e("灵心 音频文件上传失败")
            }
        })
    }

    /**
     * Resets the UI the same way as endEvent, but the recording is stopped and its file deleted
     * without an upload. With no recorder, these calls are skipped.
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


    /**
     * Sets up the load chain. Base info triggers initUI and initData; the recommendation list
     * triggers plain history when there is no chat id; chat-specific history triggers the regular
     * history request. The method ends by opening the websocket.
     */
    override fun initObserver() {
        /**
         * 监听启动聊天界面状态
         */
        mViewModel.chatMessageHistoryList.observe(
            this
        ) {
            // Builds messages for a chat opened by id. The list is reversed in place. A date
            // message is added for the first record and for every record where
            // areTimesWithinFiveMinutes with the previous record returns false, followed by that
            // record's ask and answer messages.
            @Suppress("UNCHECKED_CAST") val it = it as MutableList<AiMessageData>?
            it?.reverse()
            it?.forEachIndexed { index, chatHistoryBean ->
                if(index==0){
                    val dateMessage = MessageFactory.createDateMessage(chatHistoryBean.createdTime)
                    chatMessageList.add(dateMessage!!)
                }else{
                    if(!DateUtil.areTimesWithinFiveMinutes(chatHistoryBean.createdTime,it[index-1].createdTime)){
                        val dateMessage = MessageFactory.createDateMessage(chatHistoryBean.createdTime)
                        chatMessageList.add(dateMessage!!)
                    }
                }

                // A record that carries only contentList takes its first entry as content, and
                // that entry's responseContent as the response digest.
                if(chatHistoryBean.content==null&&chatHistoryBean.contentList!=null&&chatHistoryBean.contentList!!.size>0){
                    chatHistoryBean.content=chatHistoryBean.contentList!![0]
                }
                if(chatHistoryBean.responseDigest==null&&chatHistoryBean.contentList!=null&&chatHistoryBean.contentList!!.size>0){
                    chatHistoryBean.responseDigest=chatHistoryBean.contentList!![0].responseContent
                }


                // An ask message needs a non-empty request digest and a content. An empty response
                // digest becomes "empty" with a placeholder answer text, and contentList is
                // dropped so that only one answer is built.
                if (!chatHistoryBean.requestDigest.isNullOrEmpty()&&chatHistoryBean.content!=null) {
                    val askMessage = MessageFactory.createAskMessage(chatHistoryBean)
                    chatMessageList.add(askMessage!!)
                }

                if (chatHistoryBean.responseDigest.isNullOrEmpty()) {
                    chatHistoryBean.responseDigest = "empty"
                    chatHistoryBean.content?.responseContent = "暂无回答"
                    chatHistoryBean.contentList  = null
                }
                if(chatHistoryBean.content!=null){
                    val answerMessage = MessageFactory.createAnswerMessage(chatHistoryBean, 0)
                    chatMessageList.add(answerMessage!!)
                }

            }


            // These messages are appended, then the general history for the same chat is
            // requested. mChatId is non-empty here because this delivery is only requested when it
            // is.
            addGuideMessage()
            mViewModel.getChatHistoryList(mAgentId, false, mChatId!!, false, historyEndDate)

        }


        // Recommendations go to the adapter. Without a chat id, this delivery is what starts the
        // first history request.
        mViewModel.recommendList.observe(
            this
        ) {
            mAdapter?.notifyRecommendList(it)
            if (mChatId.isNullOrEmpty())
                mViewModel.getChatHistoryList(mAgentId, false, "", false, historyEndDate)
        }

        // Each page is turned into messages in chatMessageList and passed to
        // addGuidMessageForward. The first delivery differs: its records are cleared, and a
        // non-empty page only enables pull-to-refresh and adds the top marker if the adapter lacks
        // one.
        mViewModel.chatHistoryList.observe(
            this
        ) {
            @Suppress("UNCHECKED_CAST") val it = it as MutableList<AiMessageData>?
            var isAddCleanHistoryMessage=false
            if (isFirstGetHistory) {
                val size = it?.size
                it?.clear()
                if (size!=null&&size > 0) {
                    mBindingView.smartRefresh.setEnableRefresh(true)
                    if (!mAdapter!!.hasTopIsHistoryDataMessage()) {
                        val topIsHistoryDataMessage = MessageFactory.createTopIsHistoryDataMessage()
                        chatMessageList.add(topIsHistoryDataMessage!!)
                    }
                }
            } else {
                // Later pages follow the same date, ask and placeholder rules as chat history. The
                // difference is that a missing content gets an empty Content, so the placeholder
                // answer can still be shown.
                it?.reverse()
                it?.forEachIndexed { index, chatHistoryBean ->
                    if(index==0){
                        val dateMessage = MessageFactory.createDateMessage(chatHistoryBean.createdTime)
                        chatMessageList.add(dateMessage!!)
                    }else{
                        if(!DateUtil.areTimesWithinFiveMinutes(chatHistoryBean.createdTime,it[index-1].createdTime)){
                            val dateMessage = MessageFactory.createDateMessage(chatHistoryBean.createdTime)
                            chatMessageList.add(dateMessage!!)
                        }
                    }
                    if(chatHistoryBean.content==null&&chatHistoryBean.contentList!=null&&chatHistoryBean.contentList!!.size>0){
                        chatHistoryBean.content=chatHistoryBean.contentList!![0]
                    }
                    if(chatHistoryBean.responseDigest==null&&chatHistoryBean.contentList!=null&&chatHistoryBean.contentList!!.size>0){
                        chatHistoryBean.responseDigest=chatHistoryBean.contentList!![0].responseContent
                    }
                    if (!chatHistoryBean.requestDigest.isNullOrEmpty()&&chatHistoryBean.content!=null) {
                        val askMessage = MessageFactory.createAskMessage(chatHistoryBean)
                        chatMessageList.add(askMessage!!)
                    }

                    if (chatHistoryBean.responseDigest.isNullOrEmpty()) {
                        chatHistoryBean.responseDigest = "empty"
                        if(chatHistoryBean.content==null){
                            chatHistoryBean.content=Content()

                        }
                        chatHistoryBean.content?.responseContent = "暂无回答"
                        chatHistoryBean.contentList = null
                    }
                    if(chatHistoryBean.content!=null||chatHistoryBean.contentList!=null){
                        // With several regenerated answers, one answer is built per contentList
                        // entry. All of them are registered with the adapter under the request id,
                        // and only the last is placed in the list. Example: three entries give
                        // three grouped answers and one visible message.
                        if(chatHistoryBean.contentList!=null){
                            val answerMessageArrayList = ArrayList<AiMessage>()
                            chatHistoryBean.contentList!!.forEachIndexed { index, contentBean ->
                                val answerMessage = MessageFactory.createAnswerMessage(chatHistoryBean, index)
                                answerMessageArrayList.add(answerMessage)
                                if (index == chatHistoryBean.contentList?.size!! - 1) {
                                    chatMessageList.add(answerMessage!!)
                                }
                            }
                            mAdapter!!.addAllReGenerateMessage(
                                chatHistoryBean.requestId,
                                answerMessageArrayList
                            )
                        }else{
                            val answerMessage = MessageFactory.createAnswerMessage(chatHistoryBean, 0)
                            chatMessageList.add(answerMessage!!)
                        }

                    }
                    // A record with isClean equal to 0 replaces any clean-history marker, in the
                    // adapter and in the staged list, with a new one. Within one page the last
                    // such record wins; after the page, mIsAddCleanHistoryMessage blocks markers
                    // on later pages.
                    if(chatHistoryBean.isClean==0&&!mIsAddCleanHistoryMessage){
                        mAdapter!!.removeCleanHistoryMessage()
                        chatMessageList.removeIf { it is AiCleanHistoryMessage }
                        isAddCleanHistoryMessage=true
                        val cleanHistoryMessage = MessageFactory.createCleanHistoryMessage()
                        chatMessageList.add(cleanHistoryMessage!!)
                    }
                }
            }
            if(isAddCleanHistoryMessage){
                mIsAddCleanHistoryMessage=true
            }
            addGuidMessageForward()
        }

        // The result string is split on underscores into position, state and message. For example,
        // "3_1_done" shows "done" with the icon and updates feedback state 1 at adapter position
        // 3. The view holder is null when that row is off screen.
        mViewModel.feedbackResult.observe(
            this
        ) { s ->
            val split = s.split("_")
            val position = split[0]
            val state = split[1]
            if (Integer.parseInt(state) == 1) {
                CustomToastForDislike.showToast(
                    requireActivity(),
                    split[2],
                    0,
                    R.mipmap.recommend_question_7,
                    -1.0f
                )
            } else {
                CustomToastForDislike.showToast(
                    requireActivity(),
                    split[2],
                    0

                )
            }
            val viewHolderForAdapter =
                mBindingView.messageList.findViewHolderForAdapterPosition(Integer.parseInt(position))
            mAdapter?.notifyFeedbackState(
                Integer.parseInt(position),
                Integer.parseInt(state),
                viewHolderForAdapter
            )

        }

        //停止回复成功
        mViewModel.stopChatResult.observe(
            this
        ) {
            // A confirmed stop ends streaming. The last answer is marked as stopped by the user,
            // with empty content, document and question lists, and regeneration stays allowed.
            isReceive = false
            mAdapter?.notifyAnswerState(
                1, arrayListOf(), arrayListOf(),
                LinkedHashMap(), arrayListOf(),
                enableRegenerate = true,
                isUserStop = true
            )
        }
        // Reads the current keyPair value, which must already be set; it is, because the storage
        // service is only requested from the keyPair observer below. The configuration is applied
        // on the IO dispatcher.
        mViewModel.storageServiceRsult.observe(this) {
            val keyPairResult = mViewModel.keyPair.value!!
            val abc = keyPairResult.abc
            lifecycleScope.launch(Dispatchers.IO) {
                applyOssConfigFromFragment(abc, it)
            }
        }
        // Each key pair result requests the storage service, whose result the observer above
        // applies.
        mViewModel.keyPair.observe(this) {
            mViewModel.storageService()
        }
        /**
         * 音频转文本
         */
        mViewModel.audioTranscribeResult.observe(this) { text ->
            if (text.isEmpty()){
                return@observe
            }
            // Transcribed speech is sent like typed text, and an empty transcription is dropped.
            sendTextMessage(text, mAgentId, 0, true)
        }

        // contentPerm is split on commas, and image download is enabled only when it contains the
        // entry "3". The UI, the guide message and the data loads then run in that order, because
        // addOpenCopyMessage and initData need the adapter. A null bean means no access, and the
        // activity finishes after 1500 ms.
        mViewModel.onBaseInfo().observe(this) { bean ->
            if (bean != null) {
                agentBean = bean
                contentPerm = agentBean!!.contentPerm.split(",").toMutableList()
                AiMarkwon.setIsHaveDownloadImagePerm(contentPerm.contains("3") == true)
                initUI()
                addOpenCopyMessage()
                initData()
            } else {
                ToastUtils.showShort("您暂无权限".translate())
                mBindingView.ivSend.postDelayed({
                    activity?.finish()
                }, 1500)
            }
        }
        // Access check: the screen closes after 1500 ms when a successful agent list does not
        // contain mAgentId. Failures and other states change nothing.
        mViewModel.aiAgentListLiveData.observe(this) {
            if (it is ResultState.Success<ResultImpl<List<AiAgentBean>>>) {
                it.data?.result?.let { it1 ->
                    var isHavePermisstion = false
                    for (bean in it1) {
                        Log.i(TAG, "id=${bean.id}  mAgentId=$mAgentId")
                        if (bean.id == mAgentId) {
                            isHavePermisstion = true
                        }
                    }
                    if (!isHavePermisstion) {
                        ToastUtils.showShort("您暂无权限".translate())
                        mBindingView.ivSend.postDelayed({
                            requireActivity().finish()
                        }, 1500)
                    }
                }


            }


        }
        // Each successful clear shows a toast and moves the clean-history marker to the end. The
        // list scrolls only if the user was at the bottom.
        mViewModel.cleanHistoryResult.observe(this) {
            if (it) {
                CustomToast.showToast(
                    requireActivity(),
                    "清除成功".translate(),
                    0
                )
                mAdapter!!.removeCleanHistoryMessage()
                val cleanHistoryMessage = MessageFactory.createCleanHistoryMessage()
                addMessage(cleanHistoryMessage!!, mIsAtBottom)
            }
        }
        // Quick commands are built only for a non-empty list; an empty or null result leaves the
        // command bar unchanged.
        mViewModel.authSystemMenuByAgentId.observe(this) { aiQuickCmds ->
            if (aiQuickCmds?.isNotEmpty() == true) initQuickCmd(aiQuickCmds.toMutableList())
        }

        // The agent list is fetched again, rechecking access, only when the SECOND_FLOOR_PAGE card
        // is checked and its first app's lxAgentId equals this agent's id.
        mViewModel.onSecondFloorConfig().observe(this) {
            when (it) {
                is ResultState.Success<WorkBeanResultBean> -> {
                    val data = it.data
                    val cards = data?.cards
                    val filter = cards?.find { it.cardName=="SECOND_FLOOR_PAGE" }
                    if (filter?.checked==1){
                        if(filter.apps!=null&&filter.apps!!.size>0){
                            val serviceConfigBean = filter.apps!![0]
                            val agentId = serviceConfigBean.lxAgentId
                            if (!agentId.isNullOrEmpty()&&agentId==mAgentId){
                                mViewModel.getAiAgentList()
                            }
                        }
                    }
                }

                else -> {

                }
            }

        }

        listenWs()

    }


    /**
     * First adds a date message, either because this is the first send or because DateUtil does
     * not place now within five minutes of the adapter's last date. It then starts the request,
     * adds the question and an answer placeholder tied to the returned request id, and turns the
     * button into stop. Needs mAdapter.
     */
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
            // During a transfer, the cooperating agent's id is sent as icAgentId alongside the
            // original agent id.
            requestId = mViewModel.sendTextMessage(text, agentId, isRetry, icAgentId = mAiTransfer!!.transferData.agentId)
        } else {
            requestId = mViewModel.sendTextMessage(text, agentId, isRetry)
        }
        // 创建用户问题消息
        val askMessage = MessageFactory.createAskMessage( text, agentId)
        addMessage(askMessage, isScrollToBottom)

        // 创建AI回答消息
        val answerMessage = MessageFactory.createRealAnswerMessage(requestId, text)
        addMessage(answerMessage, isScrollToBottom)
        isReceive = true
        showStopChatBtn()
    }

    private fun showStopChatBtn() {
        mBindingView.ivSend.setImageResource(R.mipmap.icon_ai_chat_stop)
        mBindingView.ivSend.isEnabled = true
    }

    /**
     * Makes the send button match the input again: enabled with the send icon when there is text,
     * disabled otherwise.
     */
    private fun hideStopChatBtn() {
        if (mBindingView.etSend.text.toString().trim().isNotEmpty()) {
            mBindingView.ivSend.setImageResource(R.mipmap.icon_ai_chat_send)
            mBindingView.ivSend.isEnabled = true
        } else {
            mBindingView.ivSend.setImageResource(R.mipmap.icon_ai_chat_send_disable)
            mBindingView.ivSend.isEnabled = false
        }
    }


    /**
     * isReceive is set before any delay, so a second tap during the wait is rejected. With the
     * instruction popup present, the popup is dismissed after 200 ms and the question sent 550 ms
     * later. instructPopupView is never cleared, so this delayed path applies every time after the
     * popup's first use.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecommendQuestionClick(recommendQuestionClick: RecommendQuestionClick) {
        if (isReceive) {
            CustomToast.showToast(requireActivity(), "回答中，请稍后重试".translate(), 0)
            return
        }
        isReceive = true
        if (recommendQuestionClick.isClearEt) {
            mBindingView.etSend.setText("")
            mBindingView.etSend.clearFocus()
            KeyboardUtils.hideSoftInput(requireActivity().window)
        }
        if (instructPopupView != null) {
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
        // The question text is built around the work-order id, so tapping an evaluation asks for
        // that order's status.
        if (isReceive) {
            CustomToast.showToast(requireActivity(), "请等待回复完成后再发送哦", 0)
            return
        }

        sendTextMessage("查询工单ID：" + evaluateClick.id + "的工单状态", mAgentId, isScrollToBottom = true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAiCopy(aiAskContentCopy: AiAskContentCopy) {
        // Puts the copied text in the input, focuses it, opens the keyboard and places the caret
        // at the end. The focus also triggers suggestions.
        mBindingView.etSend.setText(aiAskContentCopy.copyContent)
        mBindingView.etSend.requestFocus()
        KeyboardUtils.showSoftInput(mBindingView.etSend)
        mBindingView.etSend.setSelection(aiAskContentCopy.copyContent.length)
    }

    /**
     * Runs on the posting thread, which need not be the main thread. Handlers therefore move view
     * work into runOnUiThread, while state flags and cacheInfo change on the posting thread. The
     * [DONE] marker is recognised by content, and only after the reasoning and answer types have
     * been ruled out.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onReceiveAiAnswerResult(receiveAiAnswerResult: ReceiveAiAnswerResult) {
        if (receiveAiAnswerResult.aiMessageRealData.type == "reasoning") {
            handleReasoningMessage(receiveAiAnswerResult)
        } else if (receiveAiAnswerResult.aiMessageRealData.type == "answer") {
            // Before its text is handled, an answer frame hides the cooperation notice in the
            // adapter and marks the other bot's answer as started.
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
            // A transfer frame is parsed before the adapter is told to show the cooperation
            // notice.
            notifyUseOtherBot(true)
        } else if (receiveAiAnswerResult.aiMessageRealData.type.isNullOrEmpty()) {
            // 异常数据
            receiveAiAnswerResult.aiMessageRealData = AiMessageRealData(
                content = receiveAiAnswerResult.aiMessageRealData.content,
                reasoningContent = receiveAiAnswerResult.aiMessageRealData.reasoningContent,
                type = "error",
                content_type = "text",
                requestId = receiveAiAnswerResult.aiMessageRealData.requestId,
                tenantId = receiveAiAnswerResult.aiMessageRealData.tenantId,
                askText = receiveAiAnswerResult.aiMessageRealData.askText,
                enable_regenerate = true,
                docNames = arrayListOf(),
                docUrls = LinkedHashMap()
            )
            // A frame with no type is rebuilt as an error frame that keeps its content, request
            // id, tenant and ask text, so it takes the error path.
            handleErrorMessage(receiveAiAnswerResult)
        }
        // During streaming, the scroll-to-bottom button is shown when the list is neither at the
        // top nor at the bottom, because onFarFromBottom leaves the button alone then.
        requireActivity().runOnUiThread {
            if (!mIsAtBottom && !mIsAtTop && mBindingView.ivScrollBottom.visibility == View.GONE) {
                mBindingView.ivScrollBottom.visible()
            }
        }

    }

    /**
     * The frame content is JSON for a Transfer. The original question is stored on it for the
     * resend, the flag waits for [DONE], and the bar shows the agent name, plus its avatar when a
     * URL is present.
     */
    private fun handleTransferMessage(receiveAiAnswerResult: ReceiveAiAnswerResult) {
        isWaitDoneToResendMessageByNewBot = true
        val aiMessageRealData = receiveAiAnswerResult.aiMessageRealData
        val transfer = GsonUtils.fromJson(aiMessageRealData.content, Transfer::class.java)
        mAiTransfer = transfer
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
     * Runs on the UI thread after [DONE], once per transfer, and from then on all sends target the
     * new agent. The question is resent through the view model only, so no new ask message
     * appears, and the adapter receives the transfer data to display.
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


    /**
     * Every chat starts with a guide message. When there is a chat id, stacking from the end is
     * suspended until addGuidMessageForward has positioned the first history page.
     */
    private fun addOpenCopyMessage() {
        if (mChatId.isNullOrEmpty()) {

        } else {
            isNeedSetStackFromEnd = false
        }

        mAskMessage = MessageFactory.createAiGuideMessage(mAgentId, mutableListOf())
        chatMessageList.add(mAskMessage!!)
        addGuideMessage()
    }

    /**
     * Any earlier socket is closed before connecting, so this fragment holds at most one
     * connection, and onDestroy closes it again. The URL is built from WS_BASE_URL, the agent id
     * and the user info id.
     */
    private fun listenWs() {
        WebClientUtil.getInstance().close()
        val url = "${Config.WS_BASE_URL}${mAgentId}_${UserInfoUtils.getUserInfo()?.userInfoId.toString()}2"
        WebClientUtil.getInstance().initJWebSocketClient(url, object : IWebClientListener {
            override fun onOpen() {
            }

            override fun onMessage(message: String) {
                // Each pushed message is parsed as AiMessageRealData, given the user's tenant id
                // and empty document lists, tagged with processResult, then appended and scrolled
                // to.
                requireActivity().runOnUiThread {
                    val data = GsonUtils.fromJson(message, AiMessageRealData::class.java)
                    data.tenantId = UserInfoUtils.getUserInfo()?.tenantId!!.toInt()
                    data.docNames = arrayListOf()
                    data.docUrls = LinkedHashMap()
                    val textMessage = MessageFactory.createRealAnswerMessage(data)
                    textMessage.processResult = "jPush"
                    addMessage(textMessage, true)
                }
            }

            override fun onClose() {
            }
        })
    }

    private var mAiAnswerMessageStatus = AiAnswerMessageStatus.NOT_START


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


    /**
     * Streams answer text to the adapter but holds back pieces that would render wrongly when
     * split: unfinished image links and code fences collect in cacheInfo and are released whole.
     * Example: "![a" adds a placeholder and is cached; "](u)" completes "![a](u)", which removes
     * the placeholder and is sent. Plain text is appended to cacheInfo and flushed immediately.
     */
    private fun handleAnswerMessage(receiveAiAnswerResult: ReceiveAiAnswerResult) {
        isReceive = true

        val input = receiveAiAnswerResult.aiMessageRealData.content

        // Only the text after the last newline is checked for a starting image. With no newline it
        // is empty, and this pre-split is skipped.
        val afterLastN = getContentAfterLastNewLine(input)

        // 全是空格时整段都视为前导空格
        var leadingSpaces = afterLastN
        for (i in 0..<afterLastN.length) {
            if (afterLastN.get(i) != ' ') {
                leadingSpaces = afterLastN.substring(0, i)
                break
            }
        }

        // actualContent is that tail without its leading spaces, and it stays empty when the tail
        // is all spaces.
        var actualContent = ""
        for (i in 0..<afterLastN.length) {
            if (afterLastN.get(i) != ' ') {
                actualContent = afterLastN.substring(i)
                break
            }
        }
        Log.i(TAG, "handleAnswerMessage-1 leadingSpaces:$leadingSpaces")
        Log.i(TAG, "handleAnswerMessage-1 actualContent:$actualContent")

        if (actualContent.length > 0) {
            // When the tail starts an image, the text before it plus the leading spaces is handled
            // first as a frame of its own, and this frame continues with only the image start.
            // Example: "hi\n![x" sends "hi\n" and then caches "![x".
            if (actualContent == "!" || (actualContent.startsWith("![") && !actualContent.contains(")"))) {
                val beforeN = getContentBeforeLastNewLine(input) + leadingSpaces
                Log.i(TAG, "handleAnswerMessage0:$beforeN")
                if (beforeN.length > 0) {
                    val data = receiveAiAnswerResult.aiMessageRealData.copy()
                    data.content = beforeN
                    handleAnswerMessage(ReceiveAiAnswerResult(data))
                    receiveAiAnswerResult.aiMessageRealData.content = actualContent
                }
            }
        }

        // --- 第一阶段：图片格式拦截 ---
        if (cacheInfo.length > 0 && (cacheInfo == "!" || (cacheInfo.startsWith("![") && !cacheInfo.contains(
                ")"
            )))
        ) {
            val input = receiveAiAnswerResult.aiMessageRealData.content

            val contentBeforeLastNewLine = getContentBeforeLastNewLine(input)

            Log.i(TAG, "handleAnswerMessage-2:$contentBeforeLastNewLine")

            if (contentBeforeLastNewLine.endsWith(")")) {
                cacheInfo += contentBeforeLastNewLine

                val data = receiveAiAnswerResult.aiMessageRealData.copy()
                data.content = cacheInfo

                cacheInfo = ""

                notifyRemoveImagePlaceholder()

                handleAnswerMessage(ReceiveAiAnswerResult(data))

                val contentAfterFirstNewLine =
                    getContentAfterFirstNewLine(receiveAiAnswerResult.aiMessageRealData.content)
                if (contentAfterFirstNewLine.length == 0) {
                    return
                }
                receiveAiAnswerResult.aiMessageRealData.content = contentAfterFirstNewLine
            }
        }

        // Remembered for handleDebugMessage, which may flush whatever is still cached into this
        // frame.
        lastReceiveAiAnswerResult = receiveAiAnswerResult

        // --- 第二阶段：代码块拦截 (按 Token 块处理) ---
        if (!cacheInfo.startsWith("![") && receiveAiAnswerResult.aiMessageRealData.content == "`") {
            // Single backticks accumulate. The fence is released once the buffer starts and ends
            // with ``` and is longer than a bare ```. Example: three "`" chunks give "```", which
            // is kept; after "kotlin\nx\n" and three more "`" chunks, the whole block is sent.
            cacheInfo += receiveAiAnswerResult.aiMessageRealData.content

            Log.i(TAG, "handleAnswerMessage1:$cacheInfo")

            if (cacheInfo != "```" && cacheInfo.startsWith("```") && cacheInfo.endsWith("```")) {
                receiveAiAnswerResult.aiMessageRealData.content = cacheInfo
                notifyAnswerContent(receiveAiAnswerResult.aiMessageRealData)
                cacheInfo = ""
            }
        } else if (cacheInfo.startsWith("```")) {
            // Inside an open fence, every chunk other than a single backtick is only buffered.
            cacheInfo += receiveAiAnswerResult.aiMessageRealData.content


            Log.i(TAG, "handleAnswerMessage2:$cacheInfo")
        } else if (!cacheInfo.startsWith("```") &&
            (receiveAiAnswerResult.aiMessageRealData.content == "!"
                    || (receiveAiAnswerResult.aiMessageRealData.content.startsWith("![") && !receiveAiAnswerResult.aiMessageRealData.content.contains(
                ")"
            )))
        ) {
            // A lone "!" is cached without a placeholder. A "![" start without ")" also adds the
            // placeholder.
            if (receiveAiAnswerResult.aiMessageRealData.content.startsWith("![") && !receiveAiAnswerResult.aiMessageRealData.content.contains(
                    ")"
                )
            ) {
                notifyAddImagePlaceholder()
            }

            cacheInfo = receiveAiAnswerResult.aiMessageRealData.content

            Log.i(TAG, "handleAnswerMessage3:$cacheInfo")
        } else if (!cacheInfo.startsWith("```") && receiveAiAnswerResult.aiMessageRealData.content == "[") {

            // A "[" after a cached "!" continues an image start. Any other "[" is sent straight
            // through, and the cache is left as it was.
            if (cacheInfo == "!") {
                notifyAddImagePlaceholder()

                cacheInfo += receiveAiAnswerResult.aiMessageRealData.content

                Log.i(TAG, "handleAnswerMessage5:$cacheInfo")
            } else {
                Log.i(TAG, "handleAnswerMessage6")

                notifyAnswerContent(receiveAiAnswerResult.aiMessageRealData)
            }
        } else if (!cacheInfo.startsWith("```") && receiveAiAnswerResult.aiMessageRealData.content == ")") {
            // A ")" closes a cached image start: the whole link replaces the placeholder and the
            // cache empties. Outside an image, ")" is sent as plain text.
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
            // Further pieces of an image link keep the placeholder until a ")" appears anywhere in
            // the buffer. The whole link then replaces the placeholder.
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
            // The final case sends the buffer plus this chunk and empties the buffer. A complete
            // image within one chunk also removes any placeholder.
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
     * Example: "a\nb\nc" gives "c", and "a\n" gives "".
     */
    private fun getContentAfterLastNewLine(input: String): String {
        val lastNewLineIndex = input.lastIndexOf("\n")
        return if (lastNewLineIndex != -1) {
            input.substring(lastNewLineIndex + 1)
        } else {
            "" // 没有换行符时返回空字符串
        }
    }

    /**
     * Example: "](u)\nrest" gives "rest"; with no newline the result is empty.
     */
    private fun getContentAfterFirstNewLine(input: String): String {
        val firstNewLineIndex = input.indexOf("\n")
        return if (firstNewLineIndex != -1) {
            input.substring(firstNewLineIndex + 1)
        } else {
            "" // 没有换行符时返回空字符串
        }
    }

    /**
     * Keeps everything up to and including the last newline, so "ab\ncd" gives "ab\n". Input
     * without a newline, or a result of just "\n", gives "".
     */
    private fun getContentBeforeLastNewLine(input: String): String {
        val lastNewLineIndex = input.lastIndexOf("\n")

        var result = ""
        if (lastNewLineIndex != -1) {
            result = input.substring(0, lastNewLineIndex + 1)

            if (result == "\n") {
                return ""
            }
        }

        return result
    }

    /**
     * Adapter updates run on the UI thread and are followed by the stack-from-end check, which
     * keeps a growing answer anchored once the list overflows.
     */
    private fun notifyAnswerContent(aiMessageRealData: AiMessageRealData?) {
        requireActivity().runOnUiThread {
            mAdapter?.notifyAnswerContent(aiMessageRealData)
            setStatckFromEnd()
        }
    }

    private fun notifyUseOtherBot(isShow: Boolean) {
        requireActivity().runOnUiThread {
            mAdapter?.notifyUseOtherBot(isShow)
        }
    }

    private fun notifyUseOtherBotStart() {
        requireActivity().runOnUiThread {
            mAdapter?.notifyUseOtherBotStart()
        }
    }

    /**
     * The flag is set on the calling thread before the UI update is posted, so a second call in
     * the same burst adds no second placeholder.
     */
    private fun notifyAddImagePlaceholder() {
        if (isAddImagePlaceholder) {
            return
        }
        isAddImagePlaceholder = true
        requireActivity().runOnUiThread {
            mAdapter?.notifyAddImagePlaceholder()
            setStatckFromEnd()
        }
    }

    /**
     * Removal happens only after an add and clears the flag before posting, so the next image can
     * add its own placeholder.
     */
    private fun notifyRemoveImagePlaceholder() {
        if (!isAddImagePlaceholder) {
            return
        }
        isAddImagePlaceholder = false
        requireActivity().runOnUiThread {
            mAdapter?.notifyRemoveImagePlaceholder()
        }
    }

    /**
     * Finishes an answer unless a transfer is pending. In that case isReceive stays true, the
     * answer is not finalised, the stop button remains, and checkIsNeedReSendMessageByNewBot sends
     * the question to the new agent. Otherwise the adapter receives the final content list,
     * documents, extra questions and regenerate flag.
     */
    private fun handleDoneMessage(receiveAiAnswerResult: ReceiveAiAnswerResult) {
        KLog.e("AiRequest", "handleDoneMessage")
        if (!isWaitDoneToResendMessageByNewBot) {
            isReceive = false
        }

        requireActivity().runOnUiThread {
            if (!isWaitDoneToResendMessageByNewBot) {
                mAdapter?.notifyAnswerState(
                    1,
                    receiveAiAnswerResult.aiMessageRealData.contentList,
                    receiveAiAnswerResult.aiMessageRealData.docNames,
                    receiveAiAnswerResult.aiMessageRealData.docUrls,
                    receiveAiAnswerResult.aiMessageRealData.extraQuestion,
                    receiveAiAnswerResult.aiMessageRealData.enable_regenerate,
                    false,
                    receiveAiAnswerResult.aiMessageRealData.requestParams
                )

                hideStopChatBtn()

                setStatckFromEnd()
            }

            checkIsNeedReSendMessageByNewBot()
        }
    }

    /**
     * Reasoning frames keep isReceive on and update the reasoning part in the adapter on the UI
     * thread.
     */
    private fun handleReasoningMessage(receiveAiAnswerResult: ReceiveAiAnswerResult) {
        isReceive = true

        requireActivity().runOnUiThread {
            mAdapter?.notifyReasoningContent(receiveAiAnswerResult.aiMessageRealData)

            setStatckFromEnd()

            // Until stacking from the end is in effect, the list is scrolled by hand when the user
            // was at the bottom.
            if (!isSetStackFromEnd) {
                if (mIsAtBottom) {
                    scrollToBottom()
                }
            }
        }
    }

    /**
     * A debug frame flushes any cached text into the last answer frame so nothing stays held back,
     * then forgets that frame. Without a remembered frame, the cache is kept.
     */
    private fun handleDebugMessage(receiveAiAnswerResult: ReceiveAiAnswerResult) {
        if (cacheInfo.length > 0) {
            if (lastReceiveAiAnswerResult != null) {
                lastReceiveAiAnswerResult!!.aiMessageRealData.content = cacheInfo
                notifyAnswerContent(lastReceiveAiAnswerResult!!.aiMessageRealData)
                cacheInfo = ""
            }
        }
        lastReceiveAiAnswerResult = null
    }

    /**
     * Ends streaming on the posting thread and shows the error in the adapter; the button then
     * follows the input text again.
     */
    private fun handleErrorMessage(receiveAiAnswerResult: ReceiveAiAnswerResult) {
        isReceive = false

        requireActivity().runOnUiThread {
            mAdapter?.notifyProcessError(receiveAiAnswerResult.aiMessageRealData)

            hideStopChatBtn()
        }
    }

    /**
     * Opens the brand picker seeded with the field's current text. Choosing a brand updates the
     * adapter item at the event's position and writes the brand name back into the field. The
     * popup neither drags nor opens the keyboard.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditTextStatusChange(editTextStatusChange: EditTextStatusChange) {
        mBrandEditText = editTextStatusChange.autoCompleteTextView
        mSelectedBrandName = mBrandEditText!!.text.toString().trim()
        // 创建弹窗并显示
        val brandPop = BrandPop(
            requireActivity(),
            BrandMatchBean("-1", mSelectedBrandName, "", -1, "")
        )
        brandPop.setOnBrandSelectedListener(object : BrandPop.OnBrandSelectedListener {
            override fun onBrandSelected(brandMatchBean: BrandMatchBean) {
                mAdapter!!.notifyBrandSelected(editTextStatusChange.position, brandMatchBean)
                mBrandEditText!!.setText(brandMatchBean.brandName)
            }
        })
        XPopup.Builder(requireActivity()).enableDrag(false)
            .autoFocusEditText(false).autoOpenSoftInput(false)
            .moveUpToKeyboard(false)
            .asCustom(brandPop).show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFeedBackRequest(feedBackRequest: FeedBackRequest) {
        val aiMessage = feedBackRequest.aiMessage

        if (aiMessage is AiTextRealMessage || aiMessage is AiAnswerTextMessage) {
            handleFeedback(feedBackRequest, aiMessage)
        }
    }


    /**
     * Request and tenant ids come from either message type. State 1 is sent at once with an empty
     * reason, while state 0 opens the dislike dialog and sends only when the user submits a
     * reason. Any other state does nothing. During a transfer, the cooperating agent's id goes
     * along.
     */
    private fun handleFeedback(feedBackRequest: FeedBackRequest, aiMessage: Any?) {
        val requestId: String
        val tenantId: Int
        when (aiMessage) {
            is AiTextRealMessage -> {
                requestId = aiMessage.requestId
                tenantId = aiMessage.tenantId
            }

            is AiAnswerTextMessage -> {
                requestId = aiMessage.data.requestId
                tenantId = aiMessage.data.tenantId
            }

            else -> return
        }

        if (feedBackRequest.feedbackState == 1) {
            if (isSendMessageByNewBot) {
                mViewModel.feedback(
                    feedBackRequest.feedbackState,
                    "",
                    requestId,
                    tenantId,
                    feedBackRequest.position,
                    mAiTransfer!!.transferData.agentId,
                    feedBackRequest.messagePageIndex
                )
            } else {
                mViewModel.feedback(
                    feedBackRequest.feedbackState,
                    "",
                    requestId,
                    tenantId,
                    feedBackRequest.position,
                    "",
                    feedBackRequest.messagePageIndex
                )
            }

           
        } else if (feedBackRequest.feedbackState == 0) {
            val dislikeDialogFragment = DislikeDialogFragment()
            dislikeDialogFragment.setDislikeClickCallBack(object :
                DislikeDialogFragment.DislikeClickCallBack {
                override fun onClick(feedbackInfo: String) {
                    if (isSendMessageByNewBot) {
                        mViewModel.feedback(
                            feedBackRequest.feedbackState,
                            feedbackInfo,
                            requestId,
                            tenantId,
                            feedBackRequest.position,
                            mAiTransfer!!.transferData.agentId,
                            feedBackRequest.messagePageIndex
                        )
                    } else {
                        mViewModel.feedback(
                            feedBackRequest.feedbackState,
                            feedbackInfo,
                            requestId,
                            tenantId,
                            feedBackRequest.position,
                            "",
                            feedBackRequest.messagePageIndex
                        )
                    }

                }

            })
            dislikeDialogFragment.show(childFragmentManager, dislikeDialogFragment.tag)
        }
    }

    /**
     * For a non-material answer, the question is asked again with isRetry 1 and the old request
     * id. The current last message is removed and grouped with the new answer under the old
     * request id, and the new answer is appended. isReceive and the stop button are set for
     * material answers too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRegenerateChat(reGenerateChat: ReGenerateChat) {
        val message = reGenerateChat.aiMessage
        if (message is AiTextRealMessage) {

            if (!message.isMaterial) {

                val requestId: String = if (isSendMessageByNewBot) {
                    mViewModel.sendTextMessage(
                        message.askText,
                        mAgentId,
                        1,
                        message.requestId,
                        mAiTransfer!!.transferData.agentId
                    )
                } else {
                    mViewModel.sendTextMessage(message.askText, mAgentId, 1, message.requestId)
                }


                val newMessage = mAdapter!!.removeLastMessage()
                val answerMessage =
                    MessageFactory.createRealAnswerMessage(requestId, message.askText)
                mAdapter!!.addReGenerateMessage(message.requestId, newMessage!!, answerMessage!!)
                addMessage(answerMessage, true)

            }
            isReceive = true
            showStopChatBtn()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchMessagePage(switchMessagePage: SwitchMessagePage) {
        mAdapter!!.switchMessagePage(switchMessagePage)
    }

    /**
     * Three link types open elsewhere and return: a mini program, an in-app page and another agent
     * chat. Other links are routed by extension: images and documents are encrypted by the view
     * model and opened in the preview popup, markdown gets the user token, and anything else opens
     * full screen or in a popup as requested.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAiUrlClick(aiUrlClick: AiUrlClick) {
        when (aiUrlClick.type) {
            "toXCX" -> {
                JumpUtils.jumpToWebOrWechat(
                    requireActivity(),
                    "2",
                    null,
                    MarkdownParser.extractUserName(aiUrlClick.docUrl),
                    aiUrlClick.docUrl
                )
                return
            }

            "toPage" -> {
                MemberTaskManager.todo(requireActivity(), requireActivity(), aiUrlClick.docUrl)
                return
            }

            "toAgent" -> {
                // parseUrl yields the agent id and a chat id. An empty chat id is left out, so the
                // new screen receives no chatId argument.
                val result = MarkdownParser.parseUrl(aiUrlClick.docUrl)
                val intent = Intent(requireActivity(), NewAiChatActivity::class.java)
                intent.putExtra("agentId", result.first)
                intent.putExtra("agentName", "")
                if (result.second.isNotEmpty()) {
                    intent.putExtra("chatId", result.second)
                }
                startActivity(intent)
                return
            }
        }


        // Image and document links take the same path, so the order of these two checks only
        // matters for URLs that match several patterns.
        if (imageFileExtensionRegex.containsMatchIn(aiUrlClick.docUrl)) {
            mViewModel.previewEncrypt(aiUrlClick.docUrl, aiUrlClick.isFullScreen) {
                showSaasWebFragment(Config.FTC_BASE_URL + "?" + it)
            }
        } else if (fileExtensionRegex.containsMatchIn(aiUrlClick.docUrl)) {
            mViewModel.previewEncrypt(aiUrlClick.docUrl, aiUrlClick.isFullScreen) {
                showSaasWebFragment(Config.FTC_BASE_URL + "?" + it)
            }
        } else if (mdFileExtensionRegex.containsMatchIn(aiUrlClick.docUrl)) {
            showSaasWebFragment(
                Config.PREVIEW_FILE_URL + aiUrlClick.docUrl + "&token=" + UserInfoUtils.getUserInfo()?.token + "&noDecrypt=false"
            )
        } else {
            if (aiUrlClick.isFullScreen) {
                SaasWebActivity.start(requireActivity(), aiUrlClick.docUrl, "")
            } else {
                showSaasWebFragment(aiUrlClick.docUrl)
            }
        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocSegmentPreviewClick(docSegmentPreviewClick: DocSegmentPreviewClick) {
        XPopup.Builder(requireActivity())
            .enableDrag(true)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(true)
            .asCustom(AiSegmentPreviewPop(requireActivity(), docSegmentPreviewClick.content))
            .show()
    }


    /**
     * Keeps the popup in saasWebPop so that onActivityResult2 can forward results to it while it
     * is shown.
     */
    private fun showSaasWebFragment(url: String) {
        saasWebPop = SaasWebPop(requireActivity(), url)
        XPopup.Builder(requireActivity())
            .enableDrag(true)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(true)
            .asCustom(saasWebPop)
            .show()

    }


    /**
     * Loading stays visible until the download succeeds, fails or is cancelled. imageUrl must not
     * be null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownLoadImage(downLoadImage: DownLoadImage) {
        val downloader = FileDownloader(object : FileDownloader.DownloadListener {
            override fun onSuccess(file: File) {
                hideLoading()
                CustomToast.showToast(requireActivity(), "下载成功", 0)

            }

            override fun onFailure(exception: Exception) {
                exception.printStackTrace()
                hideLoading()
            }

            override fun onProgress(progress: Int) {
            }

            override fun onCancel() {
                hideLoading()
            }
        })
        showLoading()
        downloader.downloadImage(requireActivity(), downLoadImage.imageUrl!!)
    }


    /**
     * Opens a full-screen web dialog and keeps it in webViewDialog so activity results can be
     * forwarded to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAiUrlClickForDialog(aiUrlClickForDialog: AiUrlClickForDialog) {
        webViewDialog =
            WebViewDialog(requireActivity(), R.style.DialogFullScreen, aiUrlClickForDialog.url)
        webViewDialog!!.show()
    }

    //把暂存的消息追加到列表末尾
    private fun addGuideMessage() {
        // Appends the whole staged list to the end of the adapter and clears it. The
        // stack-from-end check then runs, unless a chat opened by id is still positioning its
        // history.
        mAdapter?.addMessage(chatMessageList)
        chatMessageList.clear()

        if (isNeedSetStackFromEnd) {
            setStatckFromEnd()
        }
    }

    /**
     * Passes the staged history to addMessageForward. For the first non-empty page of a chat
     * opened by id, it turns stacking from the end back on, aligns a last item taller than the
     * list with the list's top after 150 ms, and shows the list after 200 ms. With nothing staged,
     * it only ends the first-load phase and makes the list visible.
     */
    private fun addGuidMessageForward() {
        Log.i(TAG, "addGuidMessageForward1 chatMessageList.size = ${chatMessageList.size}")
        if (chatMessageList.size > 0) {
            Log.i(TAG, "addGuidMessageForward2")
            mAdapter?.addMessageForward(chatMessageList)
            chatMessageList.clear()
            if (isFirstGetHistory) {
                Log.i(TAG, "addGuidMessageForward3")
                isFirstGetHistory = false
                if (isNeedSetStackFromEnd) {
                    Log.i(TAG, "addGuidMessageForward4")
                    if (mBindingView.messageList.visibility == View.INVISIBLE) {
                        mBindingView.messageList.visible()
                    }
                } else {
                    Log.i(TAG, "addGuidMessageForward5")
                    isNeedSetStackFromEnd = true
                    mBindingView.messageList.postDelayed({
                        val layoutManager = mBindingView.messageList.layoutManager as LinearLayoutManager
                        val childCount = mAdapter!!.itemCount
                        if (childCount > 0) {
                            // 获取最后一个Item的视图
                            val lastView =
                                layoutManager.findViewByPosition(childCount - 1) ?: return@postDelayed

                            // 最后一个Item比列表还高时，让它的顶部对齐列表顶部
                            if (lastView.height > mBindingView.messageList.height) {
                                layoutManager.scrollToPositionWithOffset(childCount - 1, 0)

                            }
                        }

                    }, 150)

                    mBindingView.messageList.postDelayed(
                        {
                            mBindingView.messageList.visible()
                        }, 200
                    )
                }
            } else {
                Log.i(TAG, "addGuidMessageForward6")
                setStatckFromEnd()
            }
        } else {
            Log.i(TAG, "addGuidMessageForward6")
            isFirstGetHistory = false
            if (mBindingView.messageList.visibility == View.INVISIBLE) {
                mBindingView.messageList.visible()
            }
        }
    }

    //smoothScrollToBottom
    private fun addGuidMessageForward2() {
        if (chatMessageList.size > 0) {
            mAdapter?.addMessageForward(chatMessageList)
            chatMessageList.clear()
            smoothScrollToBottom()
        }
    }

    /**
     * Appends one message of any kind, scrolls to the bottom if asked, and runs the stack-from-end
     * check unless that check is suspended for a chat opened by id.
     */
    private fun addMessage(askMessage: AiMessage, isScroll: Boolean) {
        mAdapter?.addMessage(askMessage)
        if (isScroll) {
            scrollToBottom()
        }
        if (isNeedSetStackFromEnd) {
            setStatckFromEnd()
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResetAiChatStackFromEnd(event: ResetAiChatStackFromEnd) {
        resetStatckFromEnd()
    }


    /**
     * With more than 10 items, stacking from the end is switched on after the next frame. With 10
     * or fewer, updateRecyclerViewLayout decides after the next layout whether the items overflow.
     * Example: 5 short items, all fully visible, stay aligned to the top.
     */
    private fun setStatckFromEnd() {
        Log.i(TAG, "setStatckFromEnd1")
        if (!isSetStackFromEnd) {
            Log.i(TAG, "setStatckFromEnd2 ${mAdapter!!.itemCount}")
            if (mAdapter!!.itemCount > 10) {
                mBindingView.messageList.post {
                    isSetStackFromEnd = true
                    (mBindingView.messageList.layoutManager as LinearLayoutManager).setStackFromEnd(
                        true
                    )
                }
            } else {
                mBindingView.messageList.post {
                    updateRecyclerViewLayout()
                }
            }
        }
    }

    /**
     * Applies only to lists of 10 items or fewer, where stacking from the end is turned off again
     * after the next layout pass. Larger lists keep it.
     */
    private fun resetStatckFromEnd() {
        Log.i(TAG, "resetStatckFromEnd ${mAdapter!!.itemCount}")
        if (mAdapter!!.itemCount >
            10
        ) {
            return
        }
        mBindingView.messageList.post {
            mBindingView.messageList.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    Log.i(TAG, "updateRecyclerViewLayout1")
                    mBindingView.messageList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val recyclerView =
                        mBindingView.messageList.layoutManager as LinearLayoutManager
                    recyclerView.setStackFromEnd(false)
                }
            })
        }
    }

    /**
     * Jumps without animation after the next frame. It also resets the listener's scroll total and
     * the far-from-bottom state, so the scroll-button logic starts from the bottom.
     */
    private fun scrollToBottom() {
        Log.i(TAG, "scrollToBottom")
        mBindingView.messageList.post {
            mBindingView.messageList.scrollToPosition(mAdapter!!.itemCount - 1)
            mVisibilityListener.totalScrolly = 0
            mIsFarFromBottom = false
        }
    }

    private fun smoothScrollToBottom() {
        Log.i(TAG, "smoothScrollToBottom")
        mBindingView.messageList.post {
            mBindingView.messageList.smoothScrollToPosition(mAdapter!!.itemCount - 1)
        }
    }

    /**
     * The one-shot layout listener removes itself first. It then stacks from the end only if the
     * first fully visible item is past index 0 or the last fully visible item is before the end.
     * Example: with 8 items and the last one partly cut off, the last fully visible index is 6,
     * which is less than 7, so stacking starts.
     */
    private fun updateRecyclerViewLayout() {
        mBindingView.messageList.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                Log.i(TAG, "setStatckFromEnd4")
                mBindingView.messageList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val recyclerView =
                    mBindingView.messageList.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition =
                    recyclerView.findFirstCompletelyVisibleItemPosition()
                val lastVisibleItemPosition = recyclerView.findLastCompletelyVisibleItemPosition()
                if (firstVisibleItemPosition > 0 || lastVisibleItemPosition < mAdapter!!.itemCount - 1) {
                    Log.i(TAG, "updateRecyclerViewLayout2: Stacking from end")
                    recyclerView.setStackFromEnd(true)
                    isSetStackFromEnd = true
                }
            }
        })
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

    /**
     * Works in two phases. Without agentBean, it requests base info and quick commands for the
     * logged-in user, plus the agent list for second_floor. Once base info has set agentBean, it
     * loads the history of a given chat id, the recommendations and the key pair.
     */
    override fun initData() {
        if (agentBean == null) {
            UserInfoUtils.getUserInfo()?.let {
                mViewModel.getBaseInfo(mAgentId, it.tenantId)
                mViewModel.getAuthSystemMenuByAgentId(mAgentId.toLong(), it.tenantId.toLong())
            }
            if (mType == "second_floor") {
                mViewModel.getAiAgentList()
            }
        } else {
            if (mChatId?.isNotEmpty() == true) {
                mViewModel.getChatMessageHistoryList(
                    mAgentId,
                    mChatId!!
                )
            }

            mViewModel.getChatRecommendList(mAgentId)

            mViewModel.keyPair()
        }
    }

    /**
     * Stops the adapter's parsing before the base teardown. Afterwards it closes the socket, posts
     * an unread notice for this agent if an answer was still streaming, cancels pending requests,
     * and resets AiMarkwon's placeholder count and download permission.
     */
    override fun onDestroy() {
        mAdapter?.stopMaterialCenterParseHelperParseProcess()
        super.onDestroy()
        WebClientUtil.getInstance().close()
        if (isReceive) {
            EventBus.getDefault().post(UnReadMsg(mAgentId))
        }
        // 取消所有AI聊天请求
        AiRobotRequest.get().cancelAllRequest()
        // 清空图片占位
        AiMarkwon.clearImageSpaceNum()
        AiMarkwon.setIsHaveDownloadImagePerm(true)
    }


    /**
     * height = min + (max - min) * |sin((index + progress * n) * PI / 4)| for n bars. At progress
     * 0, bar 0 is at 6dp and bar 2 at 40dp. Because |sin| repeats every 4 index steps, the pattern
     * shifts by n steps over each 2000 ms cycle.
     */
    private fun updateViewHeights() {
        val lLWaveBar = mBindingView.waveGroup.llWaveBar
        val viewList = lLWaveBar.children.toList()
        viewList.forEachIndexed { index, view ->
            // 使用索引的相位差异来改变每个视图的高度
            // 高度通过正弦函数计算，范围在 minHeight 到 maxHeight 之间
            val height =
                minHeight + (maxHeight - minHeight) * abs(
                    sin(
                        (index + progress * viewList.size) * PI / 4
                    )
                ).toFloat()
            view.layoutParams.height = height.toInt()
            view.requestLayout()
        }
    }


    /**
     * On success, request code 10001 reloads the user command list and 10002 the agent command
     * list. Other codes go to the web dialog, and to the web popup while it is shown.
     */
    fun onActivityResult2(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            10001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    instructPopupView?.getUserCmdList()
                }
            }
            10002 -> {
                if (resultCode == Activity.RESULT_OK) {
                    instructPopupView?.getAgentCmdList()
                }
            }
            else -> {
                webViewDialog?.onActivityResult(requestCode, resultCode, data)
                if (saasWebPop?.isShow == true) {
                    saasWebPop?.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }


    /**
     * Needs agentBean. The popup gets a blurred capture of the root layout, taken now with radius
     * 25, and is remembered in instructPopupView.
     */
    private fun showInstructPop() {
        instructPopupView = InstructPopupView.show(
            requireActivity(),
            mAgentId.toLong(),
            agentBean!!.tenantId.toLong(),
            { },
            Blurry.with(requireContext()).radius(25).capture(mBindingView.rootLayout)
        )
    }


    /**
     * Only event type "20002" reloads the second-floor configuration, whose observer may recheck
     * access to this agent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDecorationNotify(event: DecorationNotifyEvent) {
        if (event.type == "20002") {
            mViewModel.getSecondFloorConfig()
        }
    }

}
