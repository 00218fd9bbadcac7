/*
 * Backs a RecyclerView chat list with an ordered list of AiMessage, mapping each message class to
 * one of five holder types and keeping only the newest answer interactive. Streaming callbacks
 * (reasoning, answer text, state, error, other-bot and image placeholders) always act on the final
 * list entry. They update the visible AiAnswerMessageItem directly, or fall back to
 * notifyItemChanged when no holder is laid out for that position. setRecyclerView must run before
 * any method that looks up holders, and setAgentBean must supply a bean before the first guide
 * holder is created. Regenerated answers are cached per requestId so switchMessagePage can swap
 * which version occupies a list position.
 */
package com.galmero.weihai.chat

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.galmero.commonlib.net.RetrofitUtils
import com.galmero.weihai.R
import com.galmero.weihai.api.SwitchMessagePage
import com.galmero.weihai.bean.BrandMatchBean
import com.galmero.weihai.chat.item.AiAnswerMessageItem
import com.galmero.weihai.chat.item.AiAskMessageItem
import com.galmero.weihai.chat.item.AiCleanHistoryMessageItem
import com.galmero.weihai.chat.item.AiDateMessageItem
import com.galmero.weihai.chat.item.AiGuidMessageItem2
import com.galmero.weihai.chat.item.BaseMessageItem
import com.galmero.weihai.chat.message.model.AiAgentBean
import com.galmero.weihai.chat.message.model.AiAnswerTextMessage
import com.galmero.weihai.chat.message.model.AiCleanHistoryMessage
import com.galmero.weihai.chat.message.model.AiDateMessage
import com.galmero.weihai.chat.message.model.AiGuideMessage
import com.galmero.weihai.chat.message.model.AiMessage
import com.galmero.weihai.chat.message.model.AiMessageRealData
import com.galmero.weihai.chat.message.model.AiTextRealMessage
import com.galmero.weihai.chat.message.model.RecommendData
import com.galmero.weihai.chat.message.model.Transfer

/**
 * lifecycleOwner is not used by the adapter itself; it is handed to every answer holder on
 * creation.
 */
class AiChatAdapter(private val lifecycleOwner: LifecycleOwner) :
    RecyclerView.Adapter<BaseMessageItem>() {

    /**
     * View type ids returned by getItemViewType; ITEM_OTHER_QA is also the layout used for any
     * unknown type in onCreateViewHolder.
     */
    companion object {
        private const val ITEM_OTHER_QA = 1
        private const val ITEM_ANSWER_QA = 2
        private const val ITEM_GUID = 3
        private const val ITEM_DATE = 4
        private const val ITEM_CLEAR = 5
    }

    /**
     * Single source for item count and positions; every mutation below is paired with a notify
     * call so the RecyclerView stays in step with it.
     */
    private val msgList by lazy {
        arrayListOf<AiMessage>()
    }

    /**
     * Created once on first use and shared by every answer holder.
     */
    private val aiApiService by lazy {
        RetrofitUtils.getAiInstance().create(AiChatApi::class.java)
    }

    /**
     * Set through setRecyclerView; getLastViewHolder and getLastSecViewHolder dereference it with
     * !!, so they throw until it is set.
     */
    private var recyclerView: RecyclerView? = null

    /** 是否需要刷新最后一个UI */
    var isNeedRefreshLastItem = false

    /**
     * Every answer holder ever created is appended and never removed, so
     * stopMaterialCenterParseHelperParseProcess reaches recycled and detached holders too.
     */
    private val aiAnswerMessageItems = mutableListOf<AiAnswerMessageItem>()

    /** key: requestId，value: 列表（一个requestId可能对应多个消息，用于消息的切换功能） */
    private val reGenerateMessageCache = linkedMapOf<String, ArrayList<AiMessage>>()
    /**
     * Only the most recently created guide holder is kept, and notifyRecommendList targets only
     * that one.
     */
    private var aiGuidMessageItem2: AiGuidMessageItem2? = null
    private var agentBean: AiAgentBean? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMessageItem {
        return when (viewType) {
            ITEM_OTHER_QA -> {
                val rootView =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.ai_item_ask_msg, parent, false)
                AiAskMessageItem(rootView)
            }

            ITEM_ANSWER_QA -> {
                val rootView =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.ai_item_answer_msg_adapter, parent, false)
                // recyclerView is read at creation time, so a holder created before
                // setRecyclerView receives null.
                AiAnswerMessageItem(rootView, aiApiService, recyclerView, lifecycleOwner).apply {
                    aiAnswerMessageItems.add(this)
                }
            }

            ITEM_DATE -> {
                val rootView =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.ai_item_date_msg_adapter, parent, false)
                AiDateMessageItem(rootView)
            }

            ITEM_GUID -> {
                val rootView =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.ai_item_msg_recommend2, parent, false)
                // agentBean is dereferenced with !!, so binding a guide message before
                // setAgentBean has supplied a non-null bean throws.
                return AiGuidMessageItem2(
                    rootView,
                    agentBean!!.openingCopyReplace
                ).apply {
                    aiGuidMessageItem2 = this
                }
            }

            ITEM_CLEAR -> {
                val rootView =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.ai_item_clean_history_msg_adapter, parent, false)
                AiCleanHistoryMessageItem(rootView)
            }

            else -> {
                val rootView =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.ai_item_ask_msg, parent, false)
                AiAskMessageItem(rootView)
            }
        }
    }

    /**
     * AiTextRealMessage (streaming) and AiAnswerTextMessage both share the answer layout; anything
     * unmatched falls through to the ask layout.
     */
    override fun getItemViewType(position: Int): Int {
        val message = msgList[position]
        return if (message is AiDateMessage) ITEM_DATE
        else if (message is AiCleanHistoryMessage) {
            ITEM_CLEAR
        } else if (message is AiGuideMessage) ITEM_GUID
        else if (message is AiAnswerTextMessage || message is AiTextRealMessage) {
            ITEM_ANSWER_QA
        } else ITEM_OTHER_QA
    }

    override fun getItemCount(): Int {
        return msgList.size
    }

    /**
     * Enablement only ever flips from true to false here, never back. Example with 5 items:
     * position 3 stays enabled only if position 4 is an AiGuideMessage, position 4 stays enabled,
     * and positions 0 to 2 become disabled.
     */
    override fun onBindViewHolder(holder: BaseMessageItem, position: Int) {
        val message = msgList[position]
        holder.setPosition(position)
        holder.setLast(position == msgList.size - 1)
        //处理行为
        if (message is AiTextRealMessage) {
            if (message.isEnable) {
                //校验引导问题（如果最新消息是引导问题 则允许其可点击）
                if (position == msgList.size - 2) {
                    val lastIsGuidMessage = msgList[msgList.size - 1]
                    message.isEnable = lastIsGuidMessage is AiGuideMessage
                } else {
                    message.isEnable = position == msgList.size - 1
                }
            }
        } else if (message is AiAnswerTextMessage) {
            if (message.isEnable) {
                //校验引导问题（如果最新消息是引导问题 则允许其可点击）
                if (position == msgList.size - 2) {
                    val lastIsGuidMessage = msgList[msgList.size - 1]
                    message.isEnable = lastIsGuidMessage is AiGuideMessage
                } else {
                    message.isEnable = position == msgList.size - 1
                }
            }
        }
        holder.onBindView(message)
    }

    /**
     * Scans from the newest message backwards and returns the first date text found, or an empty
     * string if the list holds no AiDateMessage.
     */
    fun findLastDate(): String {
        for (i in msgList.size - 1 downTo 0) {
            val message = msgList[i]
            if (message is AiDateMessage) {
                return message.dateText
            }
        }
        return ""
    }

    fun setAgentBean(agentBean: AiAgentBean?) {
        this.agentBean = agentBean
    }

    /**
     * Appends one message and disables the previously newest answer unless the new message is a
     * guide. A guide in second-to-last place is skipped. Example: [ask, answer, guide] plus a new
     * ask gives size 4, index 2 is a guide, so index 1 is disabled, item 1 is changed and item 3
     * is inserted.
     */
    fun addMessage(message: AiMessage) {
        //加之前先查询是否有空白消息需要移除
        removeEmptyMessage()
        //加当前的
        msgList.add(message)
        val currentSize = msgList.size
        //刷新上一个消息
        if (currentSize >= 2) {
            // msgList already holds the new message but the RecyclerView has not been told yet, so
            // position itemCount - 2 still addresses the old last holder.
            val lastSecViewHolder = getLastSecViewHolder()
            if (lastSecViewHolder is AiAnswerMessageItem) {
                lastSecViewHolder.hideReGenerate()
            }
            var lastIndex = currentSize - 2
            var lastMessage: AiMessage? = msgList[lastIndex]
            if (lastMessage is AiGuideMessage) {
                //如果是引导问题 就向前推一个
                if (msgList.size >= 3) {
                    lastIndex = currentSize - 3
                    lastMessage = msgList[lastIndex]
                } else {
                    lastMessage = null
                }
            }
            lastMessage?.let {
                if (it is AiTextRealMessage) {
                    if (it.isEnable && message !is AiGuideMessage) {
                        it.isEnable = false
                    }
                } else if (it is AiAnswerTextMessage) {
                    if (it.isEnable && message !is AiGuideMessage) {
                        it.isEnable = false
                    }
                }
            }
            // Runs even when nothing was disabled. For [guide, new], lastIndex stays 0 and
            // lastMessage is null.
            notifyItemChanged(lastIndex)
            notifyItemInserted(currentSize - 1)
        } else {
            notifyItemInserted(currentSize - 1)
        }

    }

    fun setRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    /**
     * 批量追加消息，并从追加前的最后一条开始刷新
     */
    fun addMessage(messages: List<AiMessage>) {
        // Refreshes the old last item and reports the new ones as inserted. Example: 10 items plus
        // 3 added gives total 13, item 9 changed, 3 inserted from fromPosition 10. An empty batch
        // on an empty list gives no notify.
        msgList.addAll(messages)
        //重新算
        val totalSize = msgList.size
        //求最少要更新的位置
        val fromPosition = totalSize - messages.size
        if (fromPosition > 0) {
            notifyItemChanged(fromPosition - 1)
        }
        if (messages.isNotEmpty()) {
            notifyItemRangeInserted(fromPosition, messages.size)
        }
    }

    /**
     * Only the last entry is inspected. It is dropped when it is an AiTextRealMessage with null or
     * empty content, or with type "error", so a failed or blank streaming placeholder does not
     * remain once a new message is added.
     */
    private fun removeEmptyMessage() {
        if (msgList.size > 0) {
            val aiMessage = msgList[msgList.size - 1]
            if (aiMessage is AiTextRealMessage) {
                if (aiMessage.content.isNullOrEmpty() || aiMessage.type == "error") {
                    notifyItemRemoved(msgList.size - 1)
                    msgList.remove(aiMessage)
                }
            }
        }
    }

    /**
     * Only the first clean-history marker found is removed; any later ones stay.
     */
    fun removeCleanHistoryMessage() {
        //消除之前的记录清空消息
        if (msgList.isNotEmpty()) {
            val hadMessage = msgList.firstOrNull { message ->
                message is AiCleanHistoryMessage
            }
            if (hadMessage != null) {
                val index = msgList.indexOf(hadMessage)
                msgList.removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }

    /**
     * Moves the first guide message to the end of the list, keeping the guide below newly added
     * items; the move is reported as a single notifyItemMoved.
     */
    fun findAiGuideMessage() {
        if (msgList.isNotEmpty()) {
            val aiGuideMessage = msgList.asSequence().filter { message ->
                message is AiGuideMessage
            }.toList().firstOrNull()
            if (aiGuideMessage != null) {
                val index = msgList.indexOf(aiGuideMessage)
                //把引导添加到最尾部
                msgList.removeAt(index)
                msgList.add(aiGuideMessage)
                notifyItemMoved(index, msgList.size - 1)
            }
        }
    }

    /**
     * 移除最后一个消息
     */
    fun removeLastMessage(): AiTextRealMessage? {
        // Returns and removes the last message only when it is an AiTextRealMessage; otherwise the
        // list is untouched and null is returned. An empty list also returns null.
        if (msgList.size > 0) {
            val index = msgList.size - 1
            val removeMessage = msgList[index]
            if (removeMessage is AiTextRealMessage) {
                notifyItemRemoved(index)
                msgList.remove(removeMessage)
                return removeMessage
            }
        }
        return null
    }

    /**
     * Prepends a batch of older messages with one insert notification per index from 0 to
     * messages.size - 1; an empty batch changes nothing.
     */
    fun addMessageForward(messages: List<AiMessage>) {
        msgList.addAll(0, messages)
        val messageNum = messages.size
        for (i in 0 until messageNum) {
            notifyItemInserted(i)
        }
    }

    /**
     * Expects a non-empty list, since index is size - 1. Reasoning text is appended to the stored
     * message first, so a later full rebind shows the accumulated text. If a non-answer holder
     * sits at the last position, no refresh happens.
     */
    fun notifyReasoningContent(aiMessageRealData: AiMessageRealData) {
        if (!aiMessageRealData.content.isNullOrEmpty()) {
            val index: Int = msgList.size - 1
            val message = msgList[index]
            if (message is AiTextRealMessage) {
                message.reasoningContent += aiMessageRealData.content.toString()
                val holder = getLastViewHolder()
                if (holder is AiAnswerMessageItem) {
                    holder.updateReasoningContent(message.reasoningContent)
                } else if (holder == null) {
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Three cases on the last AiTextRealMessage. With existing text and new data, the chunk is
     * appended. With no text yet and null data, the holder shows its empty state. With no text yet
     * and non-null data, the message is re-initialised from the data and rebound.
     * isNeedRefreshLastItem records whether the append fell back to a full rebind because the
     * holder was off screen.
     */
    fun notifyAnswerContent(aiMessageRealData: AiMessageRealData?) {
        val index: Int = msgList.size - 1
        val message = msgList[index]
        Log.e("AiRequest", "notifyAnswerContent1")
        if (message is AiTextRealMessage) {
            Log.e("AiRequest", "notifyAnswerContent2")
            if (!message.content.isNullOrEmpty()) {
                Log.e("AiRequest", "notifyAnswerContent6")
                if (aiMessageRealData != null) {
                    Log.e("AiRequest", "notifyAnswerContent7")
                    message.content += aiMessageRealData.content.toString()
                    val holder = getLastViewHolder()
                    Log.e("AiRequest", "notifyAnswerContent7 " + (holder == null))
                    if (holder is AiAnswerMessageItem) {
                        Log.e("AiRequest", "notifyAnswerContent8")
                        isNeedRefreshLastItem = false
                        holder.updateContent(message, aiMessageRealData.content, message.content)
                    } else if (holder == null) {
                        isNeedRefreshLastItem = true
                        notifyItemChanged(index)
                    }
                }
            } else {
                Log.e("AiRequest", "notifyAnswerContent3")
                if (aiMessageRealData == null) {
                    Log.e("AiRequest", "notifyAnswerContent4")
                    //处理空的内容
                    val holder = getLastViewHolder()
                    if (holder is AiAnswerMessageItem) {
                        holder.updateEmptyContent()
                    }
                } else {
                    Log.e("AiRequest", "notifyAnswerContent5")
                    //处理有内容的错误数据
                    message.init(aiMessageRealData)
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * When the last entry is an AiTextRealMessage, mAiTransfer must be non-null; a copy is stored
     * rather than the caller's instance. Nothing is redrawn here; notifyUseOtherBot and its
     * siblings drive the view.
     */
    fun notifyUseOtherBotData(mAiTransfer: Transfer?) {
        val message = msgList[msgList.size - 1]
        if (message is AiTextRealMessage) {
            message.isUseOtherBot = true
            message.transfer = mAiTransfer!!.copy()
        }
    }

    /**
     * This and the three following methods forward only to a laid-out answer holder at the last
     * position and do nothing otherwise, so offscreen updates are not replayed.
     */
    fun notifyUseOtherBot(isShow: Boolean) {
        val holder = getLastViewHolder()
        if (holder is AiAnswerMessageItem) {
            holder.notifyUseOtherBot(isShow)
        }
    }

    fun notifyUseOtherBotStart() {
        val holder = getLastViewHolder()
        if (holder is AiAnswerMessageItem) {
            holder.notifyUseOtherBotStart()
        }
    }

    fun notifyAddImagePlaceholder() {
        val holder = getLastViewHolder()
        if (holder is AiAnswerMessageItem) {
            holder.notifyAddImagePlaceholder()
        }
    }

    fun notifyRemoveImagePlaceholder() {
        val holder = getLastViewHolder()
        if (holder is AiAnswerMessageItem) {
            holder.notifyRemoveImagePlaceholder()
        }
    }

    /**
     * The feedback lives on the message itself for AiTextRealMessage but on its data object for
     * AiAnswerTextMessage. viewHolder must be a non-null AiAnswerMessageItem, or the cast throws.
     */
    fun notifyFeedbackState(position: Int, feedackState: Int, viewHolder: RecyclerView.ViewHolder?) {
        val message = msgList[position]
        if (message is AiTextRealMessage) {
            message.feedback = feedackState
        } else if (message is AiAnswerTextMessage) {
            message.data.feedback = feedackState
        }
        (viewHolder as AiAnswerMessageItem).updateFeedBackState(feedackState)
    }

    /**
     * Marks the final state of the streaming answer and replaces its documents, sources, content
     * pieces and follow-up questions.
     */
    fun notifyAnswerState(
        state: Int,
        contentList: ArrayList<ArrayList<String>>,
        docNames: ArrayList<String>,
        docUrls: LinkedHashMap<String, Int>,
        extraQuestion: ArrayList<String>,
        enableRegenerate: Boolean
    ) {
        val index = msgList.size - 1
        val message = msgList[index]
        Log.e("AiRequest", "notifyAnswerState1")
        if (message is AiTextRealMessage) {
            Log.e("AiRequest", "notifyAnswerState2")
            // The collections are cleared and refilled rather than reassigned, so the message
            // keeps its own collection instances and the caller's lists are not shared with it.
            message.state = state
            //清空之前的数据
            with(message) {
                this.docUrls.clear()
                this.docNames.clear()
                this.contentList.clear()
                this.extraQuestion.clear()
                //重新赋值
                this.docUrls.putAll(docUrls)
                this.docNames.addAll(docNames)
                this.contentList.addAll(contentList)
                this.extraQuestion.addAll(extraQuestion)
                this.isEnableRegenerate = enableRegenerate
            }

            val holder = getLastViewHolder()
            if (holder is AiAnswerMessageItem) {
                Log.e("AiRequest", "notifyAnswerState3")
                //设置回答结束
                holder.updateState(state,
                    message.docNames,
                    message.docUrls,
                    message.extraQuestion,
                    message.contentList,
                    message.messagePageIndex)
            } else if (holder == null) {
                notifyItemChanged(index)
            }
        }
        // Reset whether or not the last message was an AiTextRealMessage, ending any pending
        // fallback refresh.
        isNeedRefreshLastItem = false
    }

    /**
     * Re-initialises the last streaming message from the error payload, which may be null, and
     * always rebinds it instead of updating the holder in place.
     */
    fun notifyProcessError(aiMessageRealData: AiMessageRealData?) {
        val index: Int = msgList.size - 1
        val message = msgList[index]
        if (message is AiTextRealMessage) {
            message.init(aiMessageRealData)
            notifyItemChanged(index)
        }
        isNeedRefreshLastItem = false
    }

    /**
     * Returns null when the last item is not currently laid out; callers use that null to decide
     * on notifyItemChanged instead of a direct holder update.
     */
    private fun getLastViewHolder(): RecyclerView.ViewHolder? {
        return recyclerView!!.findViewHolderForAdapterPosition(itemCount - 1)
    }

    private fun getLastSecViewHolder(): RecyclerView.ViewHolder? {
        return recyclerView!!.findViewHolderForAdapterPosition(itemCount - 2)
    }

    /**
     * Stores the chosen brand in the message's inputData under "brandId" and "brandName" without
     * any notify call, so the list is not redrawn here.
     */
    fun notifyBrandSelected(position: Int, brandMatchBean: BrandMatchBean) {
        val message = msgList[position]
        if (message is AiTextRealMessage) {
            message.inputData["brandId"] = brandMatchBean.brandId
            message.inputData["brandName"] = brandMatchBean.brandName
        } else if (message is AiAnswerTextMessage) {
            message.inputData["brandId"] = brandMatchBean.brandId
            message.inputData["brandName"] = brandMatchBean.brandName
        }
    }

    fun notifyRecommendList(questions: List<RecommendData>) {
        aiGuidMessageItem2?.notifyRecommendList(questions)
    }

    /**
     * Any exception is swallowed, and it also ends the loop, so items after a failing one are not
     * called.
     */
    fun stopMaterialCenterParseHelperParseProcess() {
        try {
            //素材中心解析停止
            for (item in aiAnswerMessageItems) {
                item.stopMaterialCenterParseHelperParseProcess()
            }
        } catch (_: Exception) {

        }
    }

    /**
     * Page indices are 1-based. The first call for a requestId seeds the list with the old
     * message. Example: first call gives [old, new], new.messagePageIndex = 2 and both totals 2; a
     * second call gives three entries, the newest index 3, and every total 3. The old message's
     * own messagePageIndex is not set here.
     */
    fun addReGenerateMessage(requestId: String, oldAiMessage: AiMessage, newAiMessage: AiMessage) {
        //中转
        val tempList = reGenerateMessageCache[requestId] ?: arrayListOf<AiMessage>().apply {
            add(oldAiMessage)
        }
        //多添加一个
        tempList.add(newAiMessage)
        newAiMessage.messagePageIndex = tempList.size
        tempList.forEach {
            it.totalMessagePageIndex = tempList.size
        }
        //更新
        reGenerateMessageCache[requestId] = tempList
    }

    /**
     * Copies the given list and replaces any existing entry for requestId; page indices are left
     * as the caller set them.
     */
    fun addAllReGenerateMessage(requestId: String, aiMessagePar: ArrayList<AiMessage>) {
        //中转
        val tempList = arrayListOf<AiMessage>().apply {
            addAll(aiMessagePar)
        }
        //更新
        reGenerateMessageCache[requestId] = tempList
    }

    /**
     * pageIndex is 1-based, so pageIndex 1 selects the original answer. The cache must already
     * hold requestId, or the !! throws. The message at position is replaced in place, so item
     * count and neighbours are unchanged.
     */
    fun switchMessagePage(switchMessagePage: SwitchMessagePage) {
        val requestId = switchMessagePage.requestId
        val pageIndex = switchMessagePage.pageIndex
        val position = switchMessagePage.position

        val tempList = reGenerateMessageCache[requestId]

        val targetMessage = tempList!![pageIndex - 1]
        msgList[position] = targetMessage
        notifyItemChanged(position)
    }
}
