package com.galmero.weihai.chat

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.ViewTreeObserver
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.weihai.api.ResetAiChatStackFromEnd
import com.galmero.weihai.api.UnReadMsg
import com.galmero.weihai.chat.markdown.AiMarkwon
import com.galmero.weihai.chat.message.model.AiAgentBean
import com.galmero.weihai.chat.sse.AiRobotRequest
import com.galmero.weihai.databinding.FragmentAiChatBinding
import com.galmero.weihai.event.DecorationNotifyEvent
import com.galmero.weihai.h5.SaasWebPop
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.widget.InstructPopupView
import com.galmero.weihai.widget.WebViewDialog
import com.galmero.weihai.ws.WebClientUtil
import jp.wasabeef.blurry.Blurry
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sin

class AiChatFragment : BaseVMFragment<FragmentAiChatBinding, AiChatViewModel>() {

    private val TAG = "AiChatFragment"

    private var mChatId: String? = null
    private var agentBean: AiAgentBean? = null

    private var mAgentId = "-1"
    private var mType: String? = null
    private var isReceive = false

    var mAdapter: NewAiChatAdapter? = null

    private lateinit var mVisibilityListener: MessageVisibilityListener
    private var mIsFarFromBottom = false


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResetAiChatStackFromEnd(event: ResetAiChatStackFromEnd) {
        resetStatckFromEnd()
    }

    private var isSetStackFromEnd = false

    private fun setStatckFromEnd() {
        Log.i(TAG, "setStatckFromEnd1")
        // The flag makes stacking from the end happen once; it is set only inside the posted
        // block, so calls before that block runs still pass this check.
        if (!isSetStackFromEnd) {
            Log.i(TAG, "setStatckFromEnd2 ${mAdapter!!.itemCount}")
            // Above 10 items the list is assumed to overflow the screen, so stacking from the end
            // is set without measuring; smaller lists are measured after layout first.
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

    private fun resetStatckFromEnd() {
        Log.i(TAG, "resetStatckFromEnd ${mAdapter!!.itemCount}")
        // Only short lists (10 items or fewer) switch back to stacking from the top, and only
        // after the next layout pass.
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
                    // The listener is removed first so it runs for one layout pass only.
                    mBindingView.messageList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val recyclerView =
                        mBindingView.messageList.layoutManager as LinearLayoutManager
                    recyclerView.setStackFromEnd(false)
                }
            })
        }
    }

    private fun scrollToBottom() {
        Log.i(TAG, "scrollToBottom")
        mBindingView.messageList.post {
            mBindingView.messageList.scrollToPosition(mAdapter!!.itemCount - 1)
            // The tracked scroll offset is cleared so the visibility listener treats the list as
            // being at the bottom.
            mVisibilityListener.setTotalScrolly(0)
            mIsFarFromBottom = false
        }
    }

    private fun smoothScrollToBottom() {
        Log.i(TAG, "smoothScrollToBottom")
        mBindingView.messageList.post {
            mBindingView.messageList.smoothScrollToPosition(mAdapter!!.itemCount - 1)
        }
    }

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
                // Stack from the end only when some item is not fully visible, meaning the content
                // overflows. With an empty adapter both positions are -1, so nothing changes.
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

    override fun initData() {
        if (agentBean == null) {
            UserInfoUtils.getUserInfo()?.let {
                mViewModel.getBaseInfo(mAgentId, it.tenantId)
                // toLong() throws if mAgentId is not numeric; the default "-1" still parses.
                mViewModel.getAuthSystemMenuByAgentId(mAgentId.toLong(), it.tenantId.toLong())
            }
            if (mType == "second_floor") {
                mViewModel.getAiAgentList()
            }
        } else {
            // History is only loaded for an existing, non-empty chat id.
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

    override fun onDestroy() {
        // The adapter's parse work is stopped before the base class tears the view down.
        mAdapter?.stopMaterialCenterParseHelperParseProcess()
        super.onDestroy()
        WebClientUtil.getInstance().close()
        // Unread messages are reported only when a message arrived in this chat.
        if (isReceive) {
            EventBus.getDefault().post(UnReadMsg(mAgentId))
        }
        // 取消所有AI聊天请求
        AiRobotRequest.get().cancelAllRequest()
        // 清空图片占位
        AiMarkwon.clearImageSpaceNum()
        // Shared markdown state is reset so the next chat starts with image download allowed.
        AiMarkwon.setIsHaveDownloadImagePerm(true)
    }

    private var progress = 0f
    private val minHeight = ConvertUtils.dp2px(6f) // 设置最小高度
    private val maxHeight = ConvertUtils.dp2px(40f) // 设置最大高度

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


    private var webViewDialog: WebViewDialog? = null
    private var saasWebPop: SaasWebPop? = null


    private var instructPopupView: InstructPopupView? = null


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
                // Any other request code goes to the web dialog, and to the SaaS popup only while
                // it is showing.
                webViewDialog?.onActivityResult(requestCode, resultCode, data)
                if (saasWebPop?.isShow == true) {
                    saasWebPop?.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }


    private fun showInstructPop() {
        instructPopupView = InstructPopupView.show(
            requireActivity(),
            mAgentId.toLong(),
            agentBean!!.tenantId,
            { },
            Blurry.with(requireContext()).radius(25).capture(mBindingView.rootLayout)
        )
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDecorationNotify(event: DecorationNotifyEvent) {
        if (event.type == "20002") {
            mViewModel.getSecondFloorConfig_2()
        }
    }

}
