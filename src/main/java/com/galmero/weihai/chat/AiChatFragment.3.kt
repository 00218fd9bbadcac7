package com.galmero.weihai.chat

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.util.KeyboardUtils
import com.galmero.commonlib.PermissionInterceptor
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.utils.BaseUtils
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.commonlib.utils.KLog
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.weihai.AiAskMatchAdapter
import com.galmero.weihai.R
import com.galmero.weihai.chat.message.model.AiAgentBean
import com.galmero.weihai.chat.message.model.AskMatchBean
import com.galmero.weihai.chat.message.model.ExposeAskMatchBean
import com.galmero.weihai.chat.message.model.Transfer
import com.galmero.weihai.databinding.FragmentAiChatBinding
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.mine.FeedbackActivity
import com.galmero.weihai.mine.language.LanguageManager
import com.galmero.weihai.receiver.NetworkChangeReceiver
import com.galmero.weihai.utils.AudioRecorder
import com.galmero.weihai.utils.CustomToast
import com.galmero.weihai.utils.OssUploadUtil

@SuppressLint("ClickableViewAccessibility")
class AiChatFragment : BaseVMFragment<FragmentAiChatBinding, AiChatViewModel>() {
    private val maxHeight = ConvertUtils.dp2px(40f)
    private var isLongPressed = false
    var mAdapter: NewAiChatAdapter? = null
    private var agentBean: AiAgentBean? = null
    private var audioRecorder:AudioRecorder? = null
    private var isFirstNetworkCallback: Boolean = false
    private var mAgentId:String = "-1"
    private var isSendMessageByNewBot = false
    private var isReceive = false
    private lateinit var networkChangeReceiver: NetworkChangeReceiver
    var mAiTransfer: Transfer? = null
    private var mAiAskMatchAdapter: AiAskMatchAdapter?=null
    private var currentShowAiAskMatch: MutableList<AskMatchBean> = mutableListOf()
    private var exposeStartTime: Long = 0
    //是否发送曝光事件
    private var thisTimeIsSendExposeData = true

    /**
     * Exposure is reported only when the input box is empty and thisTimeIsSendExposeData is true.
     * selectedPos -1 means no suggestion was picked, so every row is sent with the selected flag
     * false.
     */
    private fun sendDataTracking(selectedPos:Int = -1){
        // 埋点 当收键盘或者离开当前页面时，曝光一个输入框下面的联想词
        if (getMBindingView().etSend.text.toString().trim().isNotEmpty()) {
            return
        }

        if (!thisTimeIsSendExposeData) {
            return
        }

        val askMatchData = mAiAskMatchAdapter?.data
        if (!askMatchData.isNullOrEmpty()) {
            val layoutManager = getMBindingView().rvAiAskMatch.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
            val exposeAskMatchBeans = mutableListOf<ExposeAskMatchBean>()
            val currentTimeMillis = System.currentTimeMillis()

            // Dwell time runs from when the list was last shown. For example, shown at 1000 ms and
            // reported at 4500 ms gives 3500 ms.
            val dwellTime = currentTimeMillis - exposeStartTime
            //埋点 曝光事件
            for (i in 0..layoutManager.findLastCompletelyVisibleItemPosition()) {
                try {
                    // A row index beyond currentShowAiAskMatch throws here and that row is
                    // skipped, so the rest of the rows are still reported.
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
                getMViewModel().dataTracking(exposeAskMatchBeans)
            }
        }
    }

    private fun processAskMatch(askText: String) {
        getMViewModel().getAskMatch(askText, mAgentId) {
            // The result can arrive after the input has lost focus. In that case, or when the
            // result is empty, the list is cleared and collapsed to height 0 instead of shown.
            if(!getMBindingView().etSend.isFocused || it.isNullOrEmpty()){
                setAskMatchBg(false)
                gone(getMBindingView().vMask)
                mAiAskMatchAdapter?.setNewInstance(mutableListOf())
                currentShowAiAskMatch.clear()
                getMBindingView().rvAiAskMatch.isVerticalScrollBarEnabled = false
                getMBindingView().rvAiAskMatch.layoutParams = getMBindingView().rvAiAskMatch.layoutParams.apply {
                    height = 0
                }
                gone(getMBindingView().llAiAskMatch)
            }else{
                setAskMatchBg(true)
                visible(getMBindingView().vMask)
                visible(getMBindingView().llAiAskMatch)
                mAiAskMatchAdapter?.setNewInstance(it)
                currentShowAiAskMatch.clear()
                currentShowAiAskMatch.addAll(it)
                setDynamicRecyclerViewHeight(getMBindingView().rvAiAskMatch)
                // Restarts the dwell clock only when a non-empty list is shown.
                exposeStartTime = System.currentTimeMillis()
            }
        }
    }
    private fun setAskMatchBg(isShow:Boolean){
        if(isShow){
            // Black with alpha 0x14 (20/255, about 8%) shades the bottom area while suggestions
            // are open.
            getMBindingView().llBottomContent.background = ColorDrawable(Color.parseColor("#14000000"))
        }else{
            getMBindingView().llBottomContent.background = null
        }
    }

    /**
     * Height is 38dp times min(itemCount, visibleItems). With 3 items it is 114dp and no
     * scrollbar. With 10 items it is capped at 7 × 38dp = 266dp and the scrollbar is enabled.
     */
    private fun setDynamicRecyclerViewHeight(recyclerView: RecyclerView, visibleItems: Int = 7) {
        // Posted so it reads the item count after setNewInstance has taken effect.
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
           // Each new suggestion list starts at its first row.
           recyclerView.scrollToPosition(0)
        }
    }
    private fun initNetworkChanged(){
        try {
            networkChangeReceiver = object : NetworkChangeReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    super.onReceive(context, intent)
                    // When isFirstNetworkCallback is set, exactly one broadcast is swallowed and
                    // the flag is cleared.
                    if (isFirstNetworkCallback) {
                        isFirstNetworkCallback = false
                        return
                    }
                    // Retries initData only if the first load never created mAdapter and the
                    // network is now available.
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
    override fun onStop() {
        super.onStop()
        try {
            mContext.unregisterReceiver(networkChangeReceiver)
        }catch (_:IllegalArgumentException){
        }
    }

    private fun showMorePopup() {
        val defaultWidth = ConvertUtils.dp2px(135f)
        // Non-Chinese labels get a wider popup.
        val width = if (LanguageManager.isChinese()) defaultWidth else ConvertUtils.dp2px(160f)
        val asAttachList = XPopup.Builder(mContext)
            .hasStatusBarShadow(true)
            .popupAnimation(PopupAnimation.NoAnimation)
            .popupPosition(PopupPosition.Bottom)
            .hasShadowBg(true)
            .popupWidth(width)
            .maxHeight(ConvertUtils.dp2px(105f))
            .atView(getMBindingView().ivMore)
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
                        // After messaging a new bot, memory is cleared for the transferred agent
                        // id; otherwise it is cleared for mAgentId. agentBean must be set, and
                        // tenantId must parse as a Long.
                        1 -> { // 清除记忆
                            if (isSendMessageByNewBot) {
                                getMViewModel().cleanFormalHistoryChat(mutableListOf(mAiTransfer!!.transferData.agentId.toLong()), agentBean!!.tenantId, mutableListOf(agentBean!!.tenantId.toLong()))
                            } else {
                                getMViewModel().cleanFormalHistoryChat(mutableListOf(mAgentId.toLong()), agentBean!!.tenantId, mutableListOf(agentBean!!.tenantId.toLong()))
                            }
                        }
                    }
                },
                R.layout.layout_ai_more, R.layout.layout_ai_more_item,
            )
        asAttachList.show()
    }

    /**
     * Runs only if the host forwards touches to it. A press outside llTextInput hides the keyboard
     * and reports exposure before focus is cleared.
     */
    fun dispatchTouchEvent(ev: MotionEvent?) {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            getMBindingView().llTextInput.let { view ->
                val outRect = android.graphics.Rect()
                view.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {//点击除input区域外，隐藏软键盘
                    // 关闭键盘
                    KeyboardUtils.hideSoftInput(requireActivity().window)
                    sendDataTracking()
                    getMBindingView().etSend.clearFocus()
                }
            }
        }
    }


    // 动画 start
    private fun startEvent() {
        // Recording is refused while a reply is still arriving.
        if (isReceive){
            CustomToast.showToast(requireActivity(), "请等待回复完成后再发送哦", Toast.LENGTH_SHORT)
            return
        }
        XXPermissions.with(this).permission(Permission.RECORD_AUDIO)
            .interceptor(PermissionInterceptor("语音需要访问您的麦克风权限"))
            .request { permissions, all ->
                if (all) {
                    getMBindingView().flWaveGroup.visibility = View.VISIBLE
                    animator.start()
                    getMBindingView().tvHint.visibility = View.GONE
                    getMBindingView().pb.visibility = View.VISIBLE
                    // 加载旋转动画
                    val rotateAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.rotate)
                    // 设置动画到 ProgressBar
                    getMBindingView().pb.startAnimation(rotateAnimation)
                    // A fresh recorder per recording. endEvent and cancelEvent require this to
                    // have run, since they dereference audioRecorder with !!.
                    audioRecorder = AudioRecorder(requireActivity())
                    audioRecorder!!.startRecording()
                } else {
                    // Resets the long-press state so releasing the button is not treated as the
                    // end of a recording.
                    isLongPressed = false
                    CustomToast.showToast(requireActivity(),"请在设置中开启麦克风权限",Toast.LENGTH_SHORT)
                }
            }
    }

    private fun endEvent() {
        animator.cancel()
        getMBindingView().flWaveGroup.visibility = View.GONE
        getMBindingView().pb.clearAnimation()
        getMBindingView().pb.visibility = View.GONE
        getMBindingView().tvHint.visibility = View.VISIBLE
        audioRecorder!!.stopRecording()
        OssUploadUtil.uploadFile(requireActivity(), audioRecorder!!.getFileName(), audioRecorder!!.getFilePath(), object : OssUploadUtil.UploadCallback{
            override fun onSuccess(eTag: String, requestId: String) {
                // Only the file name is used below, so deleting the local file first does not
                // affect the URL.
                audioRecorder?.deleteAudioFile()
                var path = "https://${OssUploadUtil.bucketName}.${OssUploadUtil.endpoint}/${OssUploadUtil.path}/${audioRecorder!!.getFileName()}"
                getMViewModel().audioTranscribe(path)
            }
            override fun onFailure(errorMsg: String) {
                KLog.e("灵心 音频文件上传失败")
            }
        })
    }

    private fun cancelEvent() {
        animator.cancel()
        getMBindingView().flWaveGroup.visibility = View.GONE
        getMBindingView().pb.clearAnimation()
        getMBindingView().pb.visibility = View.GONE
        getMBindingView().tvHint.visibility = View.VISIBLE
        audioRecorder!!.stopRecording()
        audioRecorder?.deleteAudioFile()
    }
    /**
     * One 1200 ms linear cycle that repeats forever, so it only stops through cancel() in endEvent
     * or cancelEvent.
     */
    private val animator = ConvertUtils.px2dp(60f).let { maxRadius ->
        ValueAnimator.ofFloat(0f, maxRadius).apply {
            duration = 1200
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                getMBindingView().wave1.pulseRadius = value
                // wave2 and wave3 lead wave1 by 20 and 40 and are capped at maxRadius. With
                // maxRadius 60 and value 30, the radii are 30, 50 and 60.
                getMBindingView().wave2.pulseRadius = (value + 20).coerceAtMost(maxRadius)
                getMBindingView().wave3.pulseRadius = (value + 40).coerceAtMost(maxRadius)
            }
        }
    }

}
