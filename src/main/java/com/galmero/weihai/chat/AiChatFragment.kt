package com.galmero.weihai.chat

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galmero.commonlib.Config
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.commonlib.utils.TimeUtils
import com.galmero.weihai.AiAskMatchAdapter
import com.galmero.weihai.api.ReceiveAiAnswerResult
import com.galmero.weihai.chat.message.model.AiAgentBean
import com.galmero.weihai.chat.message.model.AiMessage
import com.galmero.weihai.chat.message.model.AiQuickCmd
import com.galmero.weihai.chat.message.model.AskMatchBean
import com.galmero.weihai.chat.message.model.Transfer
import com.galmero.weihai.databinding.FragmentAiChatBinding
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.goneIf
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.h5.SaasWebActivity
import com.galmero.weihai.h5.SaasWebPop
import com.galmero.weihai.receiver.NetworkChangeReceiver
import com.galmero.weihai.track.TrackEventManager
import com.galmero.weihai.utils.AudioRecorder
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.widget.InstructPopupView
import com.galmero.weihai.widget.WebViewDialog
import com.galmero.weihai.widget.watermarker.WaterMarkManager
import java.net.URLEncoder

/**
 * 智能体Fragment
 */
class AiChatFragment : BaseVMFragment<FragmentAiChatBinding, AiChatViewModel>() {

    private lateinit var instructPopupView: InstructPopupView
    private var audioRecorder: AudioRecorder? = null

    internal var TAG: String = "AiChatFragment"

    /**
     * //记录智能体的初始来源id
     */
    private var mAgentId: String = "-1"
    private var mType: String? = null
    private var mAgentName: String = ""
    private var agentBean: AiAgentBean? = null
    private var mAdapter: NewAiChatAdapter? = null
    private var mChatId: String? = null
    private var mAiTransfer: Transfer? = null
    private var saasWebPop: SaasWebPop? = null
    private var webViewDialog: WebViewDialog? = null
    private var mAskMessage: AiMessage? = null
    private var mBrandEditText: TextView? = null
    private var lastReceiveAiAnswerResult: ReceiveAiAnswerResult? = null
    private var networkChangeReceiver: NetworkChangeReceiver? = null


    private var chatMessageList: MutableList<AiMessage> = ArrayList()
    private lateinit var mVisibilityListener: MessageVisibilityListener

    //最小值为6dp，最大值为40dp
    private val minHeight = ConvertUtils.dp2px(6f)
    private val maxHeight = ConvertUtils.dp2px(40f)
    private var isFirstGetHistory = true

    //文本框是否在输入文字,语音输入
    private var isLongPressed = false

    private var mIsAtBottom = true
    private var mIsAtTop = true
    private var mIsFarFromBottom = false
    private var isRefreshed = false
    private var titleState = 0
    private var mIsAddCleanHistoryMessage = false
    private var isSendMessageByNewBot = false
    private var isWaitDoneToResendMessageByNewBot = false
    internal var isSetStackFromEnd = false

    //当接收数据时候，显示停止按钮，不能 点击发送
    private var isReceive = false
    private var isCanClickSendBtn = true//是否可以点击发送按钮
    private var isAddImagePlaceholder = false //是否已经添加了图片占位消息

    //历史查询条件结束时间
    private val historyEndDate = TimeUtils.getCurrentDate()

    //提问推荐适配器
    private var mAiAskMatchAdapter: AiAskMatchAdapter? = null


    //正在显示智能提问推荐的问题集合
    private var currentShowAiAskMatch: MutableList<AskMatchBean> = mutableListOf()

    //曝光开始时间，开始滚动的时间
    private var exposeStartTime = 0L


    private var thisTimeIsSendExposeData = true

    /**
     * 内容权限
     */
    private var contentPerm: MutableList<String> = mutableListOf()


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
    private fun initUI() {
        // Runs at most once per fragment instance. The flag is set before the agentBean check, so
        // later calls return early even if agentBean was null on the first call.
        if (isInitUi) return
        isInitUi = true
        agentBean?.also { agentBean ->
            //判断是否有水印
            if (agentBean.watermark == 1) {
                UserInfoUtils.getUserInfo()?.let { userInfo ->
                    //有水印
                    mBindingView.waterMarkView.visible()
                    var userId = userInfo.mobile
                    // Shows only the last four characters of the mobile number, e.g. "13800001234"
                    // becomes "1234". Shorter values are shown whole.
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
            mAdapter = NewAiChatAdapter(this)
            mAdapter?.setIsReasoner(agentBean.isReasoner)
            mAdapter?.setAgentBean(agentBean)
            mAdapter?.setRecyclerView(mBindingView.messageList)
            val layoutManager = LinearLayoutManager(requireActivity())
            // Without an item animator, inserts and changes are applied instantly with no fade or
            // move animation.
            mBindingView.messageList.itemAnimator = null
            //解决发送消息时屏幕闪烁问题
            mBindingView.messageList.setItemViewCacheSize(50)
            layoutManager.isItemPrefetchEnabled = true // 启用预取
            layoutManager.initialPrefetchItemCount = 15 // 增加预取条目数量
            mBindingView.messageList.layoutManager = layoutManager
            mBindingView.messageList.adapter = mAdapter

            mVisibilityListener =
                    MessageVisibilityListener(mBindingView.messageList, 3, object : MessageVisibilityListener.MessageVisibilityCallback {
                        override fun onMessageTopOffset(offset: Int?) {
                            offset?.let {
                                // titleState makes each fade run once per crossing of the -100
                                // offset, instead of restarting the 500 ms animations on every
                                // scroll callback.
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
                            // Only a change in the bottom state is handled. Reaching the bottom
                            // hides the scroll-to-bottom button, but leaving it does not show the
                            // button; onFarFromBottom decides that.
                            if (mIsAtBottom != isAtBottom) {
                                mIsAtBottom = isAtBottom
                                if (mIsAtBottom) {
                                    //在底部隐藏滚动到底部按钮
                                    if (mBindingView.ivScrollBottom.visibility != View.GONE) {
                                        mBindingView.ivScrollBottom.gone()
                                    }
                                }
                            }
                            // The top tip needs all four conditions. "At top but not at bottom"
                            // leaves out a list short enough to be both. It also needs no further
                            // history and a completed refresh.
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
                                mIsFarFromBottom = isFarFromBottom
                                // While a reply is being received, the button is not toggled here.
                                // mIsFarFromBottom is still updated, so the latest state is kept.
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
     * Loops progress from 0 to 1 linearly every 2 seconds and never stops on its own. Each frame
     * passes the new progress to updateViewHeights.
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
    private var isFirstSendMsg = true
    private var cacheInfo: String = ""
    private var mSelectedBrandName: String = ""
    /**
     * Extension must end the URL, optionally followed by a query or fragment. "a/report.pdf?x=1"
     * matches, "report.pdf.zip" does not. Matching is case-sensitive, so ".PDF" does not match.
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
            // A menuPath containing "http" opens directly. Otherwise only a MAT command whose
            // sysId is not 999999 opens the agent square, and any other click does nothing.
            if (quickCmd.menuPath.isNullOrEmpty() || !quickCmd.menuPath!!.contains("http")) {
                if (quickCmd.sysCode == "MAT" && quickCmd.sysId != 999999L) {
                    //具体的链接地址，跳转智能体广场
                    var url =
                        "${Config.WH_PREVIEW_URL}/multiAgent/manage?btnCode=${quickCmd.btnCode}&menuAuthFlag=${quickCmd.menuAuthFlag}&btnName=${quickCmd.btnName}&token=${UserInfoUtils.getUserInfo()?.token}"
                    // The whole URL is percent-encoded, scheme and token included, before it is
                    // passed to SaasWebActivity.
                    url = URLEncoder.encode(url, "UTF-8")
                    SaasWebActivity.start(requireActivity(), url, "")
                }
            } else {
                SaasWebActivity.start(requireActivity(), quickCmd.menuPath, "")
            }
        }
    }

    private var isNeedSetStackFromEnd = true


    fun setStackFromEnd(recyclerView: RecyclerView, stackFromEnd: Boolean) {
        // Throws ClassCastException if the list's layout manager is not a LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        // 保存当前滚动状态
        val scrollState = recyclerView.layoutManager?.onSaveInstanceState()

        // 禁用视图显示
        recyclerView.visibility = View.INVISIBLE

        // 设置布局方向
        layoutManager.stackFromEnd = stackFromEnd

        // 恢复滚动状态并启用视图
        recyclerView.post {
            // Posted rather than run inline, so the restore happens after this call returns and
            // the new stackFromEnd value has been applied.
            recyclerView.layoutManager?.onRestoreInstanceState(scrollState)
            recyclerView.visibility = View.VISIBLE
        }
    }
}
