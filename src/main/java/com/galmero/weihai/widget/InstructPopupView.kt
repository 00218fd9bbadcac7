/*
 * Shows a full-screen popup that lists AI instructions in two tabs, the agent's recommended ones
 * and the user's own, over a composed background image. initPopupContent wires the views and
 * starts the first recommended fetch. The tab button flips isRecommendInstruct and either fetches
 * that tab's list once or redraws the cached one. getAgentCmdList and getUserCmdList load on the
 * IO dispatcher and hand over to updateData, which sizes the list frame, toggles the empty layouts
 * and fills the adapter. Tapping an item runs parseInstruction on its text to choose between
 * opening an editor activity and posting the text through EventBus.
 */
package com.galmero.weihai.widget

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.layout.ShapeRelativeLayout
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.galmero.commonlib.net.RetrofitUtils
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.commonlib.utils.KLog
import com.galmero.weihai.R
import com.galmero.weihai.api.RecommendQuestionClick
import com.galmero.weihai.chat.AiChatApi
import com.galmero.weihai.chat.CreateInstructActivity
import com.galmero.weihai.chat.UseInstructActivity
import com.galmero.weihai.chat.adapter.NewAiInstructAdapter
import com.galmero.weihai.chat.message.model.AiInstruct
import com.galmero.weihai.chat.message.model.AiInstructDropDown
import com.galmero.weihai.chat.message.model.AiInstructInput
import com.galmero.weihai.chat.message.model.AiInstructItem
import com.galmero.weihai.chat.message.model.AiInstructText
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.utils.GsonUtils
import jp.wasabeef.blurry.Blurry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.util.regex.Pattern

/**
 * agentId and tenantId go into every request and every started activity. imageComposer supplies
 * the background and is drawn once, in initPopupContent.
 */
class InstructPopupView(
    context: Context,
    val agentId: Long,
    val tenantId: Long,
    var callback: () -> Unit,
    var imageComposer: Blurry.ImageComposer
) : FullScreenPopupView(context) {
    private val TAG = "InstructPopupView"

    private lateinit var layoutRecommendInstructEmpty: View
    private lateinit var layoutInstructEmpty: View
    private lateinit var flList: FrameLayout

    private val newAiInstructAdapter by lazy {
        NewAiInstructAdapter()
    }

    companion object {
        /**
         * Builds a new popup per call, shows it with a slide-down animation and has XPopup destroy
         * it on dismiss. The shown instance is returned to the caller.
         */
        fun show(
            context: Context,
            id: Long,
            tenantId: Long,
            callback: () -> Unit,
            imageComposer: Blurry.ImageComposer
        ): InstructPopupView {
            val popupView = InstructPopupView(context, id, tenantId, callback, imageComposer)
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .customAnimator(SlideDownAnimator())
                .asCustom(popupView)
                .show()
            return popupView
        }
    }

    private lateinit var recyclerView: RecyclerView

    /**
     * Created on first request from the AI Retrofit instance, then reused for both list calls.
     */
    private val aiApiService by lazy {
        getService()
    }

    /**
     * Tracks which tab is showing. Both fetches and the item click's type extra read it.
     */
    private var isRecommendInstruct = true
    /**
     * These stay true until updateData has run once for that tab, which happens after a success, a
     * failure or an exception alike. While a flag is true, switching to that tab fetches instead
     * of redrawing the cached list.
     */
    private var isAgentCmdFirst = true
    private var isUserCmdFirst = true
    private var agentCmdList: MutableList<AiInstruct> = mutableListOf()
    private var userCmdList: MutableList<AiInstruct> = mutableListOf()

    fun getService(): AiChatApi {
        return RetrofitUtils.getAiInstance().create(AiChatApi::class.java)
    }

    override fun initPopupContent() {
        super.initPopupContent()

        val ivBg = findViewById<ImageView>(R.id.iv_bg)
        // Draws the composed image into the backdrop view behind the popup content.
        imageComposer.into(ivBg)

        val ghtvTitle = findViewById<GradientTextView>(R.id.ghtv_title)

        val ivCloseInstruct = findViewById<ImageView>(R.id.iv_closeInstruct)
        ivCloseInstruct.setOnClickListener {
            // Clears the drawable before dismissing, so the view stops holding the composed
            // bitmap.
            ivBg.setImageResource(0)
            dismiss()
        }
        val srlCreateInstruct = findViewById<ShapeRelativeLayout>(R.id.srl_createInstruct)
        srlCreateInstruct.setOnClickListener {
            // Both create buttons and the item click start their activity with request code 10001
            // on the hosting activity. The context must therefore be an AppCompatActivity, and the
            // result is delivered there, not to this popup.
            val intent = android.content.Intent(context, CreateInstructActivity::class.java)
            intent.putExtra("id", agentId)
            intent.putExtra("tenantId", tenantId)
            (context as AppCompatActivity).startActivityForResult(intent, 10001)
        }

        layoutRecommendInstructEmpty = findViewById(R.id.layout_recommend_instruct_empty)
        val tvNoInstructForEmpty1 =
            layoutRecommendInstructEmpty.findViewById<TextView>(R.id.tv_noInstructForEmpty)
        tvNoInstructForEmpty1.text = translate("当前没有指令")

        layoutInstructEmpty = findViewById(R.id.layout_instruct_empty)
        val tvNoInstructForEmpty = layoutInstructEmpty.findViewById<TextView>(R.id.tv_noInstructForEmpty)
        tvNoInstructForEmpty.text = translate("当前没有指令") + "，"

        val tvCreateInstructForEmpty = layoutInstructEmpty.findViewById<TextView>(R.id.tv_createInstructForEmpty)
        tvCreateInstructForEmpty.text = translate("创建指令")

        val llCreateInstruct = layoutInstructEmpty.findViewById<LinearLayout>(R.id.ll_createInstruct)
        llCreateInstruct.setOnClickListener {
            val intent = android.content.Intent(context, CreateInstructActivity::class.java)
            intent.putExtra("id", agentId)
            intent.putExtra("tenantId", tenantId)
            (context as AppCompatActivity).startActivityForResult(intent, 10001)
        }

        val stvMyInstruct = findViewById<ShapeTextView>(R.id.stv_myInstruct)
        val tvCreateInstruct = findViewById<ShapeTextView>(R.id.tv_createInstruct)
        stvMyInstruct.text = translate("我的指令")
        tvCreateInstruct.text = translate("创建指令")
        ghtvTitle.setGradientText(translate("推荐指令") + "\n" + translate("你来说我照办") + "...")
        stvMyInstruct.setOnClickListener {
            // Flips the tab and relabels the title and this button to name the other tab. The list
            // comes from the network only the first time a tab is shown.
            if (isRecommendInstruct) {
                isRecommendInstruct = false
                ghtvTitle.setGradientText(translate("我的指令"))
                stvMyInstruct.text = translate("推荐指令")
                // 我的指令
                if (isUserCmdFirst) {
                    getUserCmdList()
                } else {
                    updateData(true)
                }
            } else {
                isRecommendInstruct = true
                ghtvTitle.setGradientText(translate("推荐指令") + "\n" + translate("你来说我照办") + "...")
                stvMyInstruct.text = translate("我的指令")
                // 推荐指令
                if (isAgentCmdFirst) {
                    getAgentCmdList()
                } else {
                    updateData(false)
                }
            }
        }

        flList = findViewById(R.id.fl_list)
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        recyclerView.adapter = newAiInstructAdapter
        //添加间距
        recyclerView.addItemDecoration(SpacingDecoration(ConvertUtils.dp2px(50f)))

        // Initial load for the recommended tab, which is the one showing at start.
        getAgentCmdList()

        newAiInstructAdapter.setOnItemClickListener(object : NewAiInstructAdapter.OnItemClickListener {
            override fun onItemClick(adapter: NewAiInstructAdapter, view: View, position: Int) {
                val aiInstruct: AiInstruct = newAiInstructAdapter.getItem(position)
                val commandText = aiInstruct.commandText
                // An instruction needs filling in when parsing yields any input or drop-down item.
                // Pure text is posted as a question with newlines removed, so "a\nb" is sent as
                // "ab".
                val isContainCmd = parseInstruction(commandText).any { it !is AiInstructText }
                if (isContainCmd) {
                    val intent = android.content.Intent(context, UseInstructActivity::class.java)
                    intent.putExtra("id", agentId)
                    intent.putExtra("tenantId", tenantId)
                    intent.putExtra("aiInstruct", GsonUtils.toJson(aiInstruct))
                    // The type extra is 0 when the item came from the recommended tab and 1 when
                    // it came from the user tab.
                    intent.putExtra("type", if (isRecommendInstruct) 0 else 1)
                    (context as AppCompatActivity).startActivityForResult(intent, 10001)
                } else {
                    EventBus.getDefault().post(RecommendQuestionClick(commandText.replace("\n", "")))
                }
            }
        })
    }

    fun getAgentCmdList() {
        // The request only starts while the recommended tab is showing. The response is drawn
        // only if that tab still shows; otherwise the tab fetches again when it comes back.
        if (!isRecommendInstruct) return
        // The agent list is keyed by both agent and tenant, while the user list below needs only
        // the tenant.
        val params = hashMapOf<String, Long>()
        params["id"] = agentId
        params["tenantId"] = tenantId
        lifecycleScope.launch {
            try {
                // The call runs on the IO dispatcher. The rest of the block resumes in the popup's
                // lifecycle scope, which is cancelled when the popup's lifecycle ends.
                val response = withContext(Dispatchers.IO) {
                    aiApiService.getAgentCmdList(params)
                }
                if (response.isSuccess()) {
                    val message = response.result as MutableList<AiInstruct>
                    KLog.d(TAG, "result: $message")
                    agentCmdList = message
                    // The list is stored even when the user tab is showing, but it is only drawn
                    // if the recommended tab still shows. A failed or thrown request draws
                    // whatever list is cached, which starts empty.
                    if (isRecommendInstruct) updateData(false)
                } else {
                    if (isRecommendInstruct) updateData(false)
                    KLog.e(TAG, "message: ${response.message()}")
                }
            } catch (e: Exception) {
                if (isRecommendInstruct) updateData(false)
                KLog.e(TAG, "exception: ${e.message}")
            }
        }
    }

    fun getUserCmdList() {
        // Mirrors getAgentCmdList for the user tab: the request only starts while that tab shows
        // and is only drawn if that tab still shows.
        if (isRecommendInstruct) return
        val params = hashMapOf<String, Long>()
        params["tenantId"] = tenantId
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    aiApiService.getUserCmdList(params)
                }
                if (response.isSuccess()) {
                    val message = response.result as MutableList<AiInstruct>
                    KLog.d(TAG, "result: $message")
                    userCmdList = message
                    if (!isRecommendInstruct) updateData(true)
                } else {
                    if (!isRecommendInstruct) updateData(true)
                    KLog.e(TAG, "message: ${response.message()}")
                }
            } catch (e: Exception) {
                if (!isRecommendInstruct) updateData(true)
                KLog.e(TAG, "exception: ${e.message}")
            }
        }
    }

    /**
     * Redraws one tab from its cached list: isUser true picks userCmdList, false picks
     * agentCmdList. An empty list clears the adapter and shows that tab's own empty layout.
     * Otherwise both empty layouts are hidden and the list goes to the adapter.
     */
    private fun updateData(isUser: Boolean) {
        if (isUser) {
            //我的指令
            modifyRecyclerViewHeight(userCmdList.size <= 4)
            if (userCmdList.isEmpty()) {
                visible(layoutInstructEmpty)
                gone(layoutRecommendInstructEmpty)
                newAiInstructAdapter.itemList.clear()
                newAiInstructAdapter.notifyDataSetChanged()
            } else {
                gone(layoutInstructEmpty)
                gone(layoutRecommendInstructEmpty)
                newAiInstructAdapter.addAllData(recyclerView, userCmdList, context as Activity)
            }
            // Marks the user tab as loaded, so later switches to it skip the network.
            isUserCmdFirst = false
        } else {
            //推荐指令
            modifyRecyclerViewHeight(agentCmdList.size <= 4)
            if (agentCmdList.isEmpty()) {
                gone(layoutInstructEmpty)
                visible(layoutRecommendInstructEmpty)
                newAiInstructAdapter.itemList.clear()
                newAiInstructAdapter.notifyDataSetChanged()
            } else {
                gone(layoutInstructEmpty)
                gone(layoutRecommendInstructEmpty)
                newAiInstructAdapter.addAllData(recyclerView, agentCmdList, context as Activity)
            }
            isAgentCmdFirst = false
        }
    }

    /**
     * Callers pass size <= 4 as isEmpty. Three items give a 220dp frame and five give 370dp. An
     * empty list also gets 220dp.
     */
    private fun modifyRecyclerViewHeight(isEmpty: Boolean) {
        val layoutParams = flList.layoutParams as LinearLayout.LayoutParams
        if (!isEmpty) {
            layoutParams.height = ConvertUtils.dp2px(370f)
        } else {
            layoutParams.height = ConvertUtils.dp2px(220f)
        }
        flList.layoutParams = layoutParams
    }

    private inner class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: android.graphics.Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // getChildAdapterPosition returns -1 for a view no longer bound to an adapter
            // position, so the check below gives such a view no offset either.
            val position = parent.getChildAdapterPosition(view)
            // Add top spacing for items except the first one
            if (position > 0) {
                outRect.top = spacing
            }
        }
    }

    /**
     * 解析指令内容，返回解析后的AiInstructItem列表。每个AiInstructItem可以是AiInstructText、AiInstructInput或AiInstructDropDown。
     *
     * @param input 指令内容，可能包含【】括起来的指令。
     * @return 解析后的AiInstructItem列表。
     */
    private fun parseInstruction(input: String): ArrayList<AiInstructItem> {
        // Full-width braces are folded to ASCII first, so both forms mark a drop-down below.
        val inputParams = input.replace('｛', '{').replace('｝', '}')

        val instructItemList = ArrayList<AiInstructItem>()
        // Each match is one bracketed slot, starting at the first opening bracket and ending at
        // the next closing one. The group cannot hold a closing bracket, so "【a【b】" yields the
        // single content "a【b". An unmatched opening bracket is left for the trailing text.
        val pattern = Pattern.compile("【([^】]*)】")
        val matcher = pattern.matcher(inputParams)

        // lastEnd marks how far the input has been consumed, so text between two slots is emitted
        // only once.
        var lastEnd = 0
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            val content = matcher.group(1).trim()  // Content inside 【】

            // Process text outside 【】
            if (start > lastEnd) {
                val unclosedText = inputParams.substring(lastEnd, start)
                if (unclosedText.isNotEmpty()) {
                    // Text before a slot is split by line. Each line is trimmed and, except for
                    // the last, given back its newline: "x \n y " yields "x" plus a newline, then
                    // "y".
                    val lines = unclosedText.split("\n")
                    for (i in lines.indices) {
                        val line = lines[i].trim()
                        instructItemList.add(AiInstructText().apply {
                            this.text = line + if (i < lines.size - 1) "\n" else ""
                        })
                    }
                }
            }

            // Any round bracket, brace or inner opening bracket makes the slot a drop-down.
            // Anything else becomes a free-text input whose hint is the slot content.
            if (content.contains("(") || content.contains("（") || content.contains("{") || content.contains("【")) {
                // Process 【】 as button list
                val buttonList = mutableListOf<String>()

                // Find indices of both open and close parentheses
                val openParenIndex = content.indexOf('(').takeIf { it != -1 } ?: content.indexOf('（')
                val closeParenIndex = content.indexOf(')').takeIf { it != -1 } ?: content.indexOf('）')
                // A missing ASCII brace falls back to the bracket characters. The content never
                // holds a closing bracket, so the fallback for the closing index always yields -1.
                val openCurlyIndex = content.indexOf('{').takeIf { it != -1 } ?: content.indexOf('【')
                val closeCurlyIndex = content.indexOf('}').takeIf { it != -1 } ?: content.indexOf('】')

                // Extract button list text
                val buttonListText: String
                val title: String

                if (openParenIndex == -1 && openCurlyIndex == -1) {
                    buttonListText = ""
                    title = content.trim()
                } else {
                    // Options run from the first opening mark to the last closing one. For
                    // 【style(a，b)】 the content is style(a，b) with open 5 and close 9, so the
                    // options text is a，b and the title is style. With no closing mark, as in
                    // style(a,b, the options run to the end of the content.
                    val firstOpenIndex = minOfNotNull(openParenIndex, openCurlyIndex)
                    val lastCloseIndex = maxOfNotNull(closeParenIndex, closeCurlyIndex)

                    buttonListText = content.substring(
                        firstOpenIndex + 1,
                        if (lastCloseIndex > firstOpenIndex) lastCloseIndex else content.length
                    )
                    title = content.substring(0, firstOpenIndex).trim()
                }

                // Split buttons
                buttonListText.split("[,，]".toRegex()).forEach { buttonName ->
                    buttonList.add(buttonName.trim())
                }

                // Options are split on ASCII or full-width commas and trimmed. An empty options
                // text still yields one empty option: style() gives substring(6, 6), then [""].
                instructItemList.add(AiInstructDropDown().apply {
                    this.options = buttonList
                    this.hintText = title
                })
            } else {
                // Process 【】 as input
                instructItemList.add(AiInstructInput().apply {
                    this.hintText = content  // Content inside 【】 as hint text
                })
            }

            // Advancing past the slot keeps its text out of the plain-text items.
            lastEnd = end
        }

        // If still text remaining: unclosed 【】 or text after the last 【】
        if (lastEnd < inputParams.length) {
            // Unlike text before a slot, the tail is trimmed as a whole and kept as one item with
            // its inner newlines. Input with no slots becomes a single text item, and empty input
            // gives an empty list, which the click handler treats as plain text.
            val remainingText = inputParams.substring(lastEnd).trim()
            if (remainingText.isNotEmpty()) {
                instructItemList.add(AiInstructText().apply {
                    this.text = remainingText
                })
            }
        }

        return instructItemList
    }

    // Helper functions to get the minimum and maximum of the indices other than -1
    private fun minOfNotNull(vararg indices: Int): Int {
        // Ignores -1, meaning not found. With nothing left it returns Int.MAX_VALUE, though
        // parseInstruction only calls it after checking that an opening index was found.
        return indices.filter { it != -1 }.minOrNull() ?: Int.MAX_VALUE
    }

    private fun maxOfNotNull(vararg indices: Int): Int {
        // Returns -1 when no closing mark was found, which parseInstruction treats as running to
        // the end of the content.
        return indices.filter { it != -1 }.maxOrNull() ?: -1
    }


    /**
     * XPopup inflates this layout for the popup body, and initPopupContent looks up all its views
     * by id inside it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.pop_instruct
    }
}
