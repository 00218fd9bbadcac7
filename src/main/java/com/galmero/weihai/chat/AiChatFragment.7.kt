package com.galmero.weihai.chat

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.galmero.commonlib.Config
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.weihai.R
import com.galmero.weihai.api.AiUrlClick
import com.galmero.weihai.api.AiUrlClickForDialog
import com.galmero.weihai.api.DocSegmentPreviewClick
import com.galmero.weihai.api.DownLoadImage
import com.galmero.weihai.api.FeedBackRequest
import com.galmero.weihai.api.ReGenerateChat
import com.galmero.weihai.api.SwitchMessagePage
import com.galmero.weihai.chat.message.MessageFactory
import com.galmero.weihai.chat.message.model.AiAnswerTextMessage
import com.galmero.weihai.chat.message.model.AiMessage
import com.galmero.weihai.chat.message.model.AiTextRealMessage
import com.galmero.weihai.chat.message.model.Transfer
import com.galmero.weihai.coupon.MemberTaskManager
import com.galmero.weihai.databinding.FragmentAiChatBinding
import com.galmero.weihai.down.FileDownloader
import com.galmero.weihai.ext.visible
import com.galmero.weihai.h5.AiSegmentPreviewPop
import com.galmero.weihai.h5.SaasWebActivity
import com.galmero.weihai.h5.SaasWebPop
import com.galmero.weihai.utils.CustomToast
import com.galmero.weihai.utils.JumpUtils
import com.galmero.weihai.utils.MarkdownParser
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.widget.DislikeDialogFragment
import com.galmero.weihai.widget.WebViewDialog
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * ai助手
 **/
class AiChatFragment : BaseVMFragment<FragmentAiChatBinding, AiChatViewModel>() {

    var TAG = "AiChatFragment"

    private var mAgentId: String = "-1"

    private var isNeedSetStackFromEnd: Boolean = false // 是否需要修改线性布局的stackFromEnd

    private var mAdapter: NewAiChatAdapter? = null

    /**
     * 是否正在接收消息
     */
    private var isReceive = false

    /**
     * 是否通过新智能体发送消息
     */
    private var isSendMessageByNewBot = false

    private var mAiTransfer: Transfer? = null


    private val chatMessageList: MutableList<AiMessage> = mutableListOf()

    private var isFirstGetHistory = true //是否是第一次获取历史数据

    private val fileExtensionRegex: Regex

    private val mdFileExtensionRegex: Regex

    private val imageFileExtensionRegex: Regex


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
                val result = MarkdownParser.parseUrl(aiUrlClick.docUrl)
                val intent = Intent(requireActivity(), AiChatFragment::class.java)
                intent.putExtra("agentId", result.first)
                intent.putExtra("agentName", "")
                if (result.second.isNotEmpty()) {
                    intent.putExtra("chatId", result.second)
                }
                startActivity(intent)
                return
            }
        }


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

    private var saasWebPop: SaasWebPop? = null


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

    private var webViewDialog: WebViewDialog? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAiUrlClickForDialog(aiUrlClickForDialog: AiUrlClickForDialog) {
        webViewDialog =
            WebViewDialog(requireActivity(), R.style.DialogFullScreen, aiUrlClickForDialog.url)
        webViewDialog!!.show()
    }

    //把暂存的消息追加到列表末尾
    private fun addGuideMessage() {
        mAdapter?.addMessage(chatMessageList)
        chatMessageList.clear()

        if (isNeedSetStackFromEnd) {
            setStatckFromEnd()
        }
    }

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

    private fun addMessage(askMessage: AiMessage, isScroll: Boolean) {
        mAdapter?.addMessage(askMessage)
        if (isScroll) {
            scrollToBottom()
        }
        if (isNeedSetStackFromEnd) {
            setStatckFromEnd()
        }

    }


}
