/*
 * Backs a RecyclerView chat list whose rows are AiMessage objects, mapping each message class to a
 * view type and holder. Streaming calls (reasoning, answer text, state, errors) always write into
 * the last message and then either patch the last holder directly when it is laid out, or request
 * a rebind when it is not. setRecyclerView must be called before any streaming or add call that
 * looks up holders, and setAgentBean before answer or guide rows are created, because both are
 * read with !!. Regenerated answers for one request are kept per request id so a row can switch
 * between them by page index.
 */
package com.galmero.weihai.chat

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.galmero.commonlib.net.RetrofitUtils
import com.galmero.weihai.R
import com.galmero.weihai.api.SwitchMessagePage
import com.galmero.weihai.bean.BrandMatchBean
import com.galmero.weihai.chat.item.AiAnswerMessageItem2
import com.galmero.weihai.chat.item.AiAskMessageItem
import com.galmero.weihai.chat.item.AiCleanHistoryMessageItem
import com.galmero.weihai.chat.item.AiDateMessageItem
import com.galmero.weihai.chat.item.AiGuidMessageItem3
import com.galmero.weihai.chat.item.AiTopIsHistoryDataMessageItem
import com.galmero.weihai.chat.item.BaseMessageItem
import com.galmero.weihai.chat.message.model.AiAgentBean
import com.galmero.weihai.chat.message.model.AiAnswerTextMessage
import com.galmero.weihai.chat.message.model.AiCleanHistoryMessage
import com.galmero.weihai.chat.message.model.AiDateMessage
import com.galmero.weihai.chat.message.model.AiGuideMessage
import com.galmero.weihai.chat.message.model.AiMessage
import com.galmero.weihai.chat.message.model.AiMessageRealData
import com.galmero.weihai.chat.message.model.AiTextRealMessage
import com.galmero.weihai.chat.message.model.AiTopIsHistoryDataMessage
import com.galmero.weihai.chat.message.model.RecommendData
import com.galmero.weihai.chat.message.model.Transfer
import org.json.JSONObject

/**
 * lifecycleOwner is passed unchanged to every answer and guide holder this adapter creates.
 */
class NewAiChatAdapter(private val lifecycleOwner: LifecycleOwner) : RecyclerView.Adapter<BaseMessageItem>() {

    /**
     * Read only when an answer holder is created, so setIsReasoner affects holders created after
     * the call, not ones already built.
     */
    private var isReasoner: Boolean = false

    /**
     * The single source of adapter positions; every mutation below is paired with a notify call
     * for the affected index.
     */
    private val msgList : ArrayList<AiMessage> by lazy { ArrayList() }

    /**
     * Set true when an answer chunk arrived while the last holder was not found and a rebind was
     * requested instead. It is cleared when a chunk reaches the holder directly, and by
     * notifyAnswerState and notifyProcessError.
     */
    var isNeedRefreshLastItem = false

    /**
     * Used for holder lookups by adapter position and handed to each answer holder at creation;
     * holders created before setRecyclerView receive null.
     */
    private var recyclerView : RecyclerView? = null

    /**
     * Created on first use, which is the first answer holder creation.
     */
    private val aiApiService: AiChatApi by lazy {
        RetrofitUtils.getAiInstance().create(AiChatApi::class.java)
    }

    /**
     * Every answer holder ever created is kept here so stopMaterialCenterParseHelperParseProcess
     * can reach all of them; entries are never removed.
     */
    private val aiAnswerMessageItem2s : MutableList<AiAnswerMessageItem2> = mutableListOf()

    /**
     * Maps a request id to its alternative answers in page order; page N is at list index N - 1.
     */
    private val reGenerateMessageCache = linkedMapOf<String, ArrayList<AiMessage>>()
    /**
     * Holds only the most recently created guide holder; notifyRecommendList reaches no other.
     */
    private var aiGuidMessageItem3: AiGuidMessageItem3? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMessageItem {
        return when (viewType) {
            BaseMessageItem.MSG_TYPE_ANSWER_TEXT -> {
                val itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.ai_item_answer_msg_adapter2, parent, false)
                AiAnswerMessageItem2(
                    itemView,
                    aiApiService,
                    recyclerView,
                    isReasoner,
                    lifecycleOwner,
                    agentBean!!.contentPerm.split(',').toMutableList()
                ).apply {
                    aiAnswerMessageItem2s.add(this)
                }
            }

            BaseMessageItem.MSG_TYPE_ANSWER_RECOMMEND -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.ai_item_msg_recommend3, parent, false)
                // Overwritten each time a guide row holder is created.
                aiGuidMessageItem3 = AiGuidMessageItem3(
                    itemView,
                    agentBean!!.openingCopyReplace,
                    agentBean!!.name,
                    agentBean!!.openingFlowIdMb,
                    lifecycleOwner
                )
                aiGuidMessageItem3!!
            }

            BaseMessageItem.MSG_TYPE_DATE -> {
                val itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.ai_item_date_msg_adapter, parent, false)
                AiDateMessageItem(itemView)
            }

            BaseMessageItem.MSG_TYPE_CLEAN_HISTORY -> {
                val itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.ai_item_clean_history_msg_adapter, parent, false)
                AiCleanHistoryMessageItem(itemView)
            }

            BaseMessageItem.MSG_TYPE_TOP_IS_HISTORY -> {
                val itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.ai_item_top_is_history_msg_adapter, parent, false)
                AiTopIsHistoryDataMessageItem(itemView)
            }

            else -> {
                val itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.ai_item_ask_msg, parent, false)
                AiAskMessageItem(itemView)
            }
        }
    }

    /**
     * These types must match the branches in onCreateViewHolder. Any unknown message type falls
     * back to MSG_TYPE_ASK, the ask layout.
     */
    override fun getItemViewType(position: Int): Int {
        val aiMessage = msgList[position]
        return when (aiMessage) {
            is AiDateMessage -> {
                BaseMessageItem.MSG_TYPE_DATE
            }

            is AiCleanHistoryMessage -> {
                BaseMessageItem.MSG_TYPE_CLEAN_HISTORY
            }

            is AiTopIsHistoryDataMessage -> {
                BaseMessageItem.MSG_TYPE_TOP_IS_HISTORY
            }

            is AiGuideMessage -> {
                BaseMessageItem.MSG_TYPE_ANSWER_RECOMMEND
            }

            is AiAnswerTextMessage, is AiTextRealMessage -> {
                BaseMessageItem.MSG_TYPE_ANSWER_TEXT
            }

            else -> {
                BaseMessageItem.MSG_TYPE_ASK
            }
        }
    }

    override fun getItemCount(): Int {
        return msgList.size
    }

    /**
     * Only the newest answer stays enabled: an enabled answer keeps isEnable only when it is the
     * last item, or second to last with an AiGuideMessage after it. Example with 4 items: an
     * answer at 2 stays enabled if item 3 is a guide message, and is disabled if item 3 is
     * anything else. A disabled answer is never re-enabled here, because the rule runs only while
     * enable is true.
     */
    override fun onBindViewHolder(holder: BaseMessageItem, position: Int) {
        val aiMessage = msgList[position]
        // Holders get their position and whether they are last on every bind, since inserts and
        // moves change both.
        holder.setPosition(position)
        holder.setLast(position == msgList.size - 1)
        var enable = true
        if (aiMessage is AiTextRealMessage) {
            enable = aiMessage.isEnable
        } else if (aiMessage is AiAnswerTextMessage) {
            enable = aiMessage.isEnable
        }
        if (enable) {
            if (position == msgList.size - 2) {
                val lastMsg = msgList[msgList.size - 1]
                if (aiMessage is AiTextRealMessage) {
                    aiMessage.isEnable = lastMsg is AiGuideMessage
                } else if (aiMessage is AiAnswerTextMessage) {
                    aiMessage.isEnable = lastMsg is AiGuideMessage
                }
            } else {
                if (aiMessage is AiTextRealMessage) {
                    aiMessage.isEnable = position == msgList.size - 1
                } else if (aiMessage is AiAnswerTextMessage) {
                    aiMessage.isEnable = position == msgList.size - 1
                }
            }
        }

        holder.onBindView(aiMessage)
    }

    /**
     * Scans from the end, so the newest date row wins. Returns an empty string when there is none.
     */
    fun findLastDate(): String {
        for (i in msgList.size - 1 downTo 0) {
            val msg = msgList[i]
            if (msg is AiDateMessage) {
                return msg.dateText
            }
        }
        return ""
    }

    private var agentBean: AiAgentBean? = null

    fun setAgentBean(agentBean: AiAgentBean?) {
        this.agentBean = agentBean
    }

    /**
     * A trailing error message is dropped first, so a new message replaces a failed reply rather
     * than following it.
     */
    fun addMessage(aiMessage: AiMessage) {
        removeEmptyMessage()
        msgList.add(aiMessage)
        if(msgList.size >= 2) {
            // After the add, itemCount - 2 is the item that was last before this call; its holder,
            // if laid out, is told it is no longer last.
            val viewHolder = getLastSecViewHolder()
            if (viewHolder is AiAnswerMessageItem2) {
                viewHolder.notifyPreItemState()
            }
            // A guide message sitting just before the new item is skipped. Example: adding an ask
            // to [ask, answer, guide] gives size 4, item 2 is the guide, so item 1, the answer, is
            // checked instead.
            var lastSecMsg: AiMessage? = msgList[msgList.size - 2]
            if (lastSecMsg is AiGuideMessage) {
                if (msgList.size >= 3) {
                    lastSecMsg = msgList[msgList.size - 3]
                } else {
                    lastSecMsg = null
                }
            }
            if (lastSecMsg != null) {
                var enable = true
                if (lastSecMsg is AiTextRealMessage) {
                    enable = lastSecMsg.isEnable
                } else if (lastSecMsg is AiAnswerTextMessage) {
                    enable = lastSecMsg.isEnable
                }
                if (enable) {
                    // Adding a guide message keeps the previous answer enabled, matching the rule
                    // in onBindViewHolder. Otherwise the flag is cleared without a rebind of that
                    // row; only notifyPreItemState above reaches its holder.
                    if (aiMessage !is AiGuideMessage) {
                        if (lastSecMsg is AiTextRealMessage) {
                            lastSecMsg.isEnable = false
                        } else if (lastSecMsg is AiAnswerTextMessage) {
                            lastSecMsg.isEnable = false
                        }
                    }
                }
            }
            notifyItemInserted(msgList.size - 1)
        }else{
            notifyItemInserted(msgList.size - 1)
        }
    }

    fun setRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    fun addMessage(aiMessage: List<AiMessage>) {
        msgList.addAll(aiMessage)
        // The item before the appended block is rebound, so its enabled state is recomputed, and
        // the block is reported as inserted. With 5 items and 3 added: size 8, preSize 5, so
        // position 4 is rebound and 5 to 7 are inserted.
        val preSize = msgList.size - aiMessage.size
        if (preSize > 0) {
            notifyItemChanged(preSize - 1)
        }
        if (aiMessage.isNotEmpty()) {
            notifyItemRangeInserted(preSize, aiMessage.size)
        }
    }

    /**
     * Acts only when the last item is an AiTextRealMessage whose type is "error". Any other last
     * item is left in place.
     */
    private fun removeEmptyMessage() {
        if (msgList.size > 0) {
            val aiMessage = msgList[msgList.size - 1]
            if (aiMessage is AiTextRealMessage) {
                if (aiMessage.type == "error") {
                    Log.e("AiRequest", "removeEmptyMessage")
                    notifyItemRemoved(msgList.size - 1)
                    msgList.remove(aiMessage)
                }
            }
        }
    }

    /**
     * Only the first clean-history row is removed; later duplicates stay.
     */
    fun removeCleanHistoryMessage() {
        if (msgList.isEmpty()) {
            return
        }
        val aiCleanHistoryMessage = msgList.firstOrNull { it is AiCleanHistoryMessage }
        if (aiCleanHistoryMessage != null) {
            val index = msgList.indexOf(aiCleanHistoryMessage)
            msgList.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * Only the first such row is removed; nothing happens when none exists.
     */
    fun removeTopIsHistoryDataMessage() {
        if (msgList.isEmpty()) {
            return
        }
        val aiTopIsHistoryDataMessage = msgList.firstOrNull { it is AiTopIsHistoryDataMessage }
        if (aiTopIsHistoryDataMessage != null) {
            val index = msgList.indexOf(aiTopIsHistoryDataMessage)
            msgList.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun hasTopIsHistoryDataMessage(): Boolean {
        return msgList.any { it is AiTopIsHistoryDataMessage }
    }

    /**
     * Despite the name, this moves the first guide message to the end. Example: a guide at 1 in a
     * list of 5 is reported as moved from 1 to 4.
     */
    fun findAiGuideMessage() {
        if (msgList.isEmpty()) {
            return
        }
        val aiGuidMessage = msgList.firstOrNull { it is AiGuideMessage }
        if (aiGuidMessage != null) {
            val index = msgList.indexOf(aiGuidMessage)
            msgList.removeAt(index)
            msgList.add(aiGuidMessage) // 移到最后
            notifyItemMoved(index, msgList.size - 1) // 通知位置移动，高效更新
        }
    }

    /**
     * Returns null and changes nothing when the list is empty or the last item is not an
     * AiTextRealMessage.
     */
    fun removeLastMessage(): AiTextRealMessage? {
        if (msgList.size > 0) {
            val index = msgList.size - 1
            val removeMsg = msgList[index]
            if (removeMsg is AiTextRealMessage) {
                notifyItemRemoved(index)
                msgList.remove(removeMsg)
                return removeMsg
            }
        }
        return null
    }

    /**
     * Prepends the block and reports each index 0 to size - 1 as inserted one by one; an empty
     * list causes no change.
     */
    fun addMessageForward(aiMessage: List<AiMessage>) {
        msgList.addAll(0, aiMessage)
        val size = aiMessage.size
        for (i in 0..<size) {
            notifyItemInserted(i)
        }
    }

    /**
     * Requires a non-empty list and a non-null reasonDatas on the last message. Chunks with null
     * or empty content are ignored entirely.
     */
    fun notifyReasoningContent(aiMessageRealData: AiMessageRealData) {
        if (aiMessageRealData.content != null && aiMessageRealData.content?.isNotEmpty() == true) {
            val index = msgList.size - 1
            val message = msgList[index]
            if (message is AiTextRealMessage) {
                message.reasoningContent = aiMessageRealData.content?.let {
                    message.reasoningContent + it
                }
                val reasonDatas = message.reasonDatas
                // A chunk with no event but type "reasoning" is labelled AGENT_REASONING, so it
                // merges with adjacent reasoning chunks below.
                if (aiMessageRealData.event.isNullOrEmpty() && aiMessageRealData.type == "reasoning") {
                    aiMessageRealData.event = ReasonType.AGENT_REASONING.reasonType
                }

                // Consecutive AGENT_REASONING chunks are merged into one entry: chunks "a" then
                // "b" give one entry "ab". Any other event, or a preceding entry of another event,
                // starts a new entry.
                if(aiMessageRealData.event == ReasonType.AGENT_REASONING.reasonType && reasonDatas!!.isNotEmpty()){
                    val last = reasonDatas.last()
                    if(last.event == ReasonType.AGENT_REASONING.reasonType) {
                        last.content = last.content + aiMessageRealData.content
                    }else{
                        message.addReasonData(aiMessageRealData)
                    }
                }else {
                    message.addReasonData(aiMessageRealData)
                }
                // A laid-out answer holder is patched in place. A missing holder triggers a
                // rebind, and a laid-out holder of another type gets nothing.
                val viewHolder = getLastViewHolder()
                if (viewHolder is AiAnswerMessageItem2) {
                    viewHolder.updateReasoningContent(message.reasoningContent)
                } else {
                    if (viewHolder == null) {
                        notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * Works on the last message. If it already has content, a non-null chunk is appended; if it
     * has none, a null chunk ends an empty reply and a non-null chunk initialises the message. A
     * null chunk after content has arrived does nothing.
     */
    fun notifyAnswerContent(aiMessageRealData: AiMessageRealData?) {
        val index = msgList.size - 1
        val message = msgList[index]
        Log.e("AiRequest", "notifyAnswerContent1")
        if (message is AiTextRealMessage) {
            Log.e("AiRequest", "notifyAnswerContent2")
            if (message.content != null && message.content!!.isNotEmpty()) {
                Log.e("AiRequest", "notifyAnswerContent6")
                if (aiMessageRealData != null) {
                    Log.e("AiRequest", "notifyAnswerContent7")
                    message.content = message.content + aiMessageRealData.content
                    val viewHolder = getLastViewHolder()
                    Log.e("AiRequest", "notifyAnswerContent7 ${viewHolder == null}")
                    if (viewHolder is AiAnswerMessageItem2) {
                        Log.e("AiRequest", "notifyAnswerContent8")
                        isNeedRefreshLastItem = false
                        // The holder receives both the new chunk and the full accumulated text.
                        viewHolder.updateContent(message, aiMessageRealData.content, message.content)
                    } else {
                        if (viewHolder == null) {
                            isNeedRefreshLastItem = true
                            notifyItemChanged(index)
                        }
                    }
                }
            } else {
                Log.e("AiRequest", "notifyAnswerContent3")
                if (aiMessageRealData == null) {
                    // 结束文本回复
                    Log.e("AiRequest", "notifyAnswerContent4")
                    val viewHolder = getLastViewHolder()
                    if (viewHolder is AiAnswerMessageItem2) {
                        viewHolder.updateEmptyContent()
                    }
                } else {
                    Log.e("AiRequest", "notifyAnswerContent5")
                    // 开始文本回复
                    message.init(aiMessageRealData)
                    // Reasoning steps are hidden once answer text starts, and the row is rebound
                    // to show the initialised message.
                    message.isHideReasonStep = true
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * mAiTransfer must be non-null when the last message is an AiTextRealMessage. Only the message
     * is updated; no rebind is requested.
     */
    fun notifyUseOtherBotData(mAiTransfer: Transfer?) {
        val index = msgList.size - 1
        val message = msgList[index]
        if (message is AiTextRealMessage) {
            message.isUseOtherBot = true
            message.transfer = mAiTransfer!!.copy()
        }
    }

    /**
     * This and the next three calls reach only a laid-out last answer holder. Nothing is stored in
     * the message, so a later rebind does not replay them.
     */
    fun notifyUseOtherBot(isShow: Boolean) {
        val viewHolder = getLastViewHolder()
        if (viewHolder is AiAnswerMessageItem2) {
            viewHolder.notifyUseOtherBot(isShow)
        }
    }

    fun notifyUseOtherBotStart() {
        val viewHolder = getLastViewHolder()
        if (viewHolder is AiAnswerMessageItem2) {
            viewHolder.notifyUseOtherBotStart()
        }
    }

    fun notifyAddImagePlaceholder() {
        val viewHolder = getLastViewHolder()
        if (viewHolder is AiAnswerMessageItem2) {
            viewHolder.notifyAddImagePlaceholder()
        }
    }

    fun notifyRemoveImagePlaceholder() {
        val viewHolder = getLastViewHolder()
        if (viewHolder is AiAnswerMessageItem2) {
            viewHolder.notifyRemoveImagePlaceholder()
        }
    }

    /**
     * Stores the feedback on the message, inside data for AiAnswerTextMessage, then requires
     * viewHolder to be an AiAnswerMessageItem2. A null or other holder makes the cast throw.
     */
    fun notifyFeedbackState(
        position: Int,
        feedackState: Int,
        viewHolder: RecyclerView.ViewHolder?
    ) {
        val item = msgList[position]
        if (item is AiTextRealMessage) {
            item.feedback = feedackState
        } else if (item is AiAnswerTextMessage) {
            item.data.feedback = feedackState
        }
        (viewHolder as AiAnswerMessageItem2).updateFeedBackState(feedackState)
    }

    /**
     * Finishes the last reply. The collections are cleared and refilled rather than replaced, so
     * the message keeps its own instances, which the holder then receives.
     */
    fun notifyAnswerState(
        state: Int,
        contentList: ArrayList<ArrayList<String>>,
        docNames: ArrayList<String>,
        docUrls: LinkedHashMap<String, Int>,
        extraQuestion: ArrayList<String>,
        enableRegenerate: Boolean,
        isUserStop: Boolean = false,
        requestParams: JSONObject? = null
    ) {
        val index = msgList.size - 1
        val message = msgList[index]
        Log.e("AiRequest", "notifyAnswerState1")
        if (message is AiTextRealMessage) {
            Log.e("AiRequest", "notifyAnswerState2")
            message.state = state
            message.docUrls.clear()
            message.docNames.clear()
            message.contentList.clear()
            message.extraQuestion.clear()
            message.docUrls.putAll(docUrls)
            message.docNames.addAll(docNames)
            message.contentList.addAll(contentList)
            message.extraQuestion.addAll(extraQuestion)
            message.isEnableRegenerate = enableRegenerate
            message.isUserStop = isUserStop
            message.requestParams = requestParams
            val viewHolder = getLastViewHolder()
            if (viewHolder is AiAnswerMessageItem2) {
                Log.e("AiRequest", "notifyAnswerState3")
                viewHolder.updateState(
                    state,
                    message.docNames,
                    message.docUrls,
                    message.extraQuestion,
                    message.contentList,
                    message.messagePageIndex,
                    message.isUserStop,
                )
            } else {
                if (viewHolder == null) {
                    notifyItemChanged(index)
                }
            }
        }
        // Reset whatever the last message is, since a final state makes a pending chunk refresh
        // unnecessary.
        isNeedRefreshLastItem = false
    }

    /**
     * The last message is re-initialised from the error data, which may be null, and its row
     * rebound.
     */
    fun notifyProcessError(aiMessageRealData: AiMessageRealData?) {
        val index = msgList.size - 1
        val message = msgList[index]
        if (message is AiTextRealMessage) {
            message.init(aiMessageRealData)
            notifyItemChanged(index)
        }
        isNeedRefreshLastItem = false
    }

    /**
     * Returns null when the last position has no laid-out holder; throws if setRecyclerView was
     * not called.
     */
    private fun getLastViewHolder(): RecyclerView.ViewHolder? {
        return recyclerView!!.findViewHolderForAdapterPosition(itemCount - 1)
    }

    /**
     * Same lookup for the second-to-last position.
     */
    private fun getLastSecViewHolder(): RecyclerView.ViewHolder? {
        return recyclerView!!.findViewHolderForAdapterPosition(itemCount - 2)
    }

    /**
     * Only the message's inputData changes; the row is not rebound.
     */
    fun notifyBrandSelected(position: Int, brandMatchBean: BrandMatchBean) {
        val aiMessage = msgList[position]
        if (aiMessage is AiTextRealMessage) {
            aiMessage.inputData["brandId"] = brandMatchBean.brandId
            aiMessage.inputData["brandName"] = brandMatchBean.brandName
        } else if (aiMessage is AiAnswerTextMessage) {
            aiMessage.inputData["brandId"] = brandMatchBean.brandId
            aiMessage.inputData["brandName"] = brandMatchBean.brandName
        }
    }

    fun notifyRecommendList(questions: List<RecommendData>) {
        aiGuidMessageItem3?.notifyRecommendList(questions)
    }

    /**
     * One try wraps the whole loop, so an exception from one holder is swallowed and also skips
     * the holders after it.
     */
    fun stopMaterialCenterParseHelperParseProcess() {
        try{
            aiAnswerMessageItem2s.forEach {
                it.stopMaterialCenterParseHelperParseProcess()
            }
        }catch (e: Exception){
            //ignore
        }
    }

    /**
     * The first call for a request id seeds the list with the old message. Example: first call
     * gives [old, new], so new gets page 2 and both get total 2; the next gives page 3 and total 3
     * for all. The old message's own page index is not set here.
     */
    fun addReGenerateMessage(
        requestId: String,
        oldAiMessage: AiMessage,
        newAiMessage: AiMessage
    ) {
        var aiMessages = reGenerateMessageCache[requestId]
        if (aiMessages == null) {
            aiMessages = arrayListOf()
            aiMessages.add(oldAiMessage)
        }
        aiMessages.add(newAiMessage)
        newAiMessage.messagePageIndex = aiMessages.size
        aiMessages.forEach { it.totalMessagePageIndex = aiMessages.size }
        reGenerateMessageCache[requestId] = aiMessages
    }

    /**
     * Replaces any existing entry with a new list holding the given messages; page indices are
     * left as they are.
     */
    fun addAllReGenerateMessage(requestId: String, aiMessagePar: ArrayList<AiMessage>) {
        val aiMessages = arrayListOf<AiMessage>()
        aiMessages.addAll(aiMessagePar)
        reGenerateMessageCache[requestId] = aiMessages
    }

    /**
     * pageIndex is 1-based, so page 2 reads aiMessages[1]. The request id must already be cached,
     * or !! throws. The chosen message replaces the row at position and that row is rebound.
     */
    fun switchMessagePage(switchMessagePage: SwitchMessagePage) {
        val requestId = switchMessagePage.requestId
        val pageIndex = switchMessagePage.pageIndex
        val position = switchMessagePage.position
        val aiMessages = reGenerateMessageCache[requestId]!!
        val aiMessage = aiMessages[pageIndex - 1]
        msgList[position] = aiMessage
        notifyItemChanged(position)
    }

    /**
     * Only the value 1 turns reasoner mode on; any other value turns it off.
     */
    fun setIsReasoner(reasoner: Int) {
        isReasoner = reasoner == 1
    }
}
