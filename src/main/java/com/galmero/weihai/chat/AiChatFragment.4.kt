package com.galmero.weihai.chat

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.model.ResultImpl
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.TimeUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.bean.ServiceConfigBean
import com.galmero.weihai.bean.WorkBeanResultBean
import com.galmero.weihai.chat.markdown.AiMarkwon
import com.galmero.weihai.chat.message.MessageFactory
import com.galmero.weihai.chat.message.model.AiAgentBean
import com.galmero.weihai.chat.message.model.AiCleanHistoryMessage
import com.galmero.weihai.chat.message.model.AiMessage
import com.galmero.weihai.chat.message.model.Content
import com.galmero.weihai.databinding.FragmentAiChatBinding
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.CustomToast
import com.galmero.weihai.utils.CustomToastForDislike
import com.galmero.weihai.utils.DateUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AiChatFragment : BaseVMFragment<FragmentAiChatBinding, AiChatViewModel>() {
    private var agentBean: AiAgentBean? = null
    private var isReceive: Boolean = false
    var mAdapter: NewAiChatAdapter? = null
    private var mChatId: String? = null
    /**
     * Once set, later history pages no longer add a clear-history marker.
     */
    private var mIsAddCleanHistoryMessage: Boolean = false
    var TAG = "AiChatFragment"
    /**
     * "-1" stays the agent id until one is assigned.
     */
    private var mAgentId: String = "-1"
    private var chatMessageList: MutableList<AiMessage> = mutableListOf()
    private var isFirstGetHistory = true
    private var mIsAtBottom = true
    /**
     * Fixed once per fragment so repeated history requests use a stable end date.
     */
    private val historyEndDate = TimeUtils.getCurrentDate()
    private var contentPerm: MutableList<String> = mutableListOf()

    override fun initObserver() {
        /**
         * 监听启动聊天界面状态
         */
        mViewModel.chatMessageHistoryList.observe(
            this
        ) {
            // reverse() flips the emitted list in place, so every observer of the same list sees
            // the new order.
            it?.reverse()
            it?.forEachIndexed { index, chatHistoryBean ->
                if(index==0){
                    // The first record always gets a date divider. Later ones get one only when
                    // more than five minutes apart from the previous record. For 10:00, 10:03 and
                    // 10:12, dividers go before 10:00 and 10:12.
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

                // A missing reply becomes a placeholder answer. contentList is nulled so only that
                // single answer is built. If content is still null here, no answer is shown.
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


            addGuideMessage()
            // The follow-up page uses the same historyEndDate as every other page, so all pages
            // share one cutoff.
            mViewModel.getChatHistoryList(mAgentId, false, mChatId!!, false, historyEndDate)

        }


        mViewModel.recommendList.observe(
            this
        ) {
            mAdapter?.notifyRecommendList(it)
            // Without a chat id, the recommendation list is what starts the history fetch.
            if (mChatId.isNullOrEmpty())
                mViewModel.getChatHistoryList(mAgentId, false, null, false, historyEndDate)
        }

        mViewModel.chatHistoryList.observe(
            this
        ) {
            var isAddCleanHistoryMessage=false
            // The first history response only tells whether older records exist. It is cleared
            // unread and a single top marker is added, enabling pull-to-refresh.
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
                        // Unlike the initial load, a missing content is created so the placeholder
                        // answer is always shown.
                        if(chatHistoryBean.content==null){
                            chatHistoryBean.content=Content()

                        }
                        chatHistoryBean.content?.responseContent = "暂无回答"
                        chatHistoryBean.contentList = null
                    }
                    if(chatHistoryBean.content!=null||chatHistoryBean.contentList!=null){
                        if(chatHistoryBean.contentList!=null){
                            val answerMessageArrayList = ArrayList<AiMessage>()
                            // Every regenerated answer goes to the adapter under the record's
                            // requestId, but only the last one is added to the visible list.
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
                    // Only the first batch containing a record with isClean == 0 places the
                    // clear-history marker. Any earlier marker is removed first, so at most one
                    // exists. The flag is set only after the loop, so within that batch the marker
                    // ends up after the last such record.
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
            // Null when that row is not laid out; the adapter still receives the position and
            // state.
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
            // Stopping marks the answer finished (state 1) with empty lists and all data flagged
            // handled.
            isReceive = false
            mAdapter?.notifyAnswerState(
                1, arrayListOf(), KBListFilterList = arrayListOf(),
                kbCanSelectList = LinkedHashMap(), webSiteCanSelectList = arrayListOf(),
                isMateDataHandled = true,
                isSubjectDataHandled = true
            )
        }
        mViewModel.storageServiceRsult.observe(this) {
            // keyPair must already hold a value. Its observer is what calls storageService(), so a
            // storage result follows a key pair.
            val keyPairResult = mViewModel.keyPair.value!!
            val abc = keyPairResult.abc
            // handleStorageResult runs off the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                handleStorageResult(abc, it)
            }
        }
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
            sendTextMessage(text, mAgentId, 0, true)
        }

        mViewModel.onBaseInfo().observe(this) { bean ->
            if (bean != null) {
                agentBean = bean
                // contentPerm is a comma list; containing "3" enables image download in markdown
                // rendering.
                contentPerm = agentBean!!.contentPerm.split(",").toMutableList()
                AiMarkwon.setIsHaveDownloadImagePerm(contentPerm.contains("3") == true)
                initUI()
                addOpenCopyMessage()
                initData()
            } else {
                ToastUtils.showShort("您暂无权限".translate())
                // Without agent info the screen closes 1500 ms after the toast.
                mBindingView.ivSend.postDelayed({
                    if (requireActivity() != null)
                        requireActivity().finish()
                }, 1500)
            }
        }
        mViewModel.aiAgentListLiveData.observe(this) {
            if (it is ResultState.Success<ResultImpl<List<AiAgentBean>>>) {
                it.data?.result?.let { it1 ->
                    var isHavePermisstion = false
                    val list = it1
                    for (bean in list) {
                        Log.i(TAG, "id=${bean.id}  mAgentId=$mAgentId")
                        // Access requires mAgentId to appear in the returned agent list; otherwise
                        // the screen closes after 1500 ms.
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
        mViewModel.authSystemMenuByAgentId.observe(this) { aiQuickCmds ->
            if (aiQuickCmds?.isNotEmpty() == true) initQuickCmd(aiQuickCmds)
        }

        mViewModel.onSecondFloorConfig().observe(this) {
            when (it) {
                is ResultState.Success<WorkBeanResultBean> -> {
                    val data = it.data
                    val cards = data?.cards
                    // Only a checked SECOND_FLOOR_PAGE card whose first app targets this agent
                    // triggers the agent-list permission check.
                    val filter = cards?.find { it.cardName=="SECOND_FLOOR_PAGE" }
                    if (filter?.checked==1){
                        if(filter.apps!=null&&filter.apps.size>0){
                            val serviceConfigBean = filter.apps[0] as ServiceConfigBean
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

}
