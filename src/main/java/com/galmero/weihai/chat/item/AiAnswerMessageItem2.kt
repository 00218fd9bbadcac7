package com.galmero.weihai.chat.item

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.XPopup
import com.galmero.weihai.R
import com.galmero.weihai.api.FeedBackRequest
import com.galmero.weihai.api.ReGenerateChat
import com.galmero.weihai.api.SwitchMessagePage
import com.galmero.weihai.bean.CopyContent
import com.galmero.weihai.chat.AiChatApi
import com.galmero.weihai.chat.message.MaterialCenterParseHelper
import com.galmero.weihai.chat.message.MaterialCenterParseHelperOldVersion
import com.galmero.weihai.chat.message.model.AiAnswerTextMessage
import com.galmero.weihai.chat.message.model.AiMessage
import com.galmero.weihai.chat.message.model.AiTextRealMessage
import com.galmero.weihai.ext.translate
import com.galmero.weihai.h5.AiCopyImagePop
import com.galmero.weihai.utils.ClipboardUtils
import com.galmero.weihai.utils.CustomToast
import com.galmero.weihai.widget.GradientHorizontalTextView
import com.galmero.weihai.widget.GradientHorizontalTextView3
import io.noties.markwon.ext.latex.JLatexDrawableScheduler
import org.greenrobot.eventbus.EventBus

class AiAnswerMessageItem2(
    itemView: View,
    val aiApiService: AiChatApi,
    val recyclerView: RecyclerView?,
    val isReasoner: Boolean,
    val lifecycleOwner: LifecycleOwner,
    val contentPerm: List<String>,
) : BaseMessageItem(itemView) {
    private var copyContent: CopyContent? = null
    private var imagePlaceholderView: View? = null
    private var ivReasonLoading: ImageView? = null
    private var ivReasoning: ImageView? = null
    private var lastPartIsMath: Boolean = false
    private var lastPartIsTable: Boolean = false
    private var lastScheduler: JLatexDrawableScheduler? = null
    private var lastTextMessageView: ShapeTextView? = null
    private var llExpand: LinearLayout? = null
    private var llReasonLoading: LinearLayout? = null
    private var llReasonStep: LinearLayout? = null
    private var preHandleTableStringTime: Long = 0
    private var tvReasoning: TextView? = null
    private var tvReasoningTitle: GradientHorizontalTextView3? = null
    private var tvReasoningTitleDone: TextView? = null
    private var tvUseOtherBot: TextView? = null
    private var mAiMessage: AiMessage? = null
    /**
     * Stays -1 until setPosition is called, and any event posted before that carries -1.
     */
    private var position: Int = -1
    private var isLast: Boolean = false
    private var docUrl: String = ""
    private val sllContent: ShapeLinearLayout = itemView.findViewById(R.id.sll_content)
    private val llContent: LinearLayout = itemView.findViewById(R.id.ll_content)
    private val llFileContent: LinearLayout = itemView.findViewById(R.id.ll_fileContent)
    private val llFeedback: LinearLayout = itemView.findViewById(R.id.ll_feedback)
    private val vSpace: View = itemView.findViewById(R.id.v_space)
    private val vDivider: View = itemView.findViewById(R.id.v_divider)
    private val vLayoutAmend: View = itemView.findViewById(R.id.v_layoutAmend)
    private val ivPraise: ImageView = itemView.findViewById(R.id.iv_praise)
    private val ivDislike: ImageView = itemView.findViewById(R.id.iv_dislike)
    private val llCopy: ShapeLinearLayout = itemView.findViewById(R.id.ll_copy)
    private val llCopyWithImage: ShapeLinearLayout = itemView.findViewById(R.id.ll_copyWithImage)
    private val llDoc: LinearLayout = itemView.findViewById(R.id.ll_doc)
    private val ivReGenerate: ImageView = itemView.findViewById(R.id.iv_regenerate)
    private val llDotLoadingView: FrameLayout = itemView.findViewById(R.id.fl_dotLoadingView)
    private val llMessageFrom: LinearLayout = itemView.findViewById(R.id.ll_messageFrom)
    private val tvMessageFrom: TextView = itemView.findViewById(R.id.tv_messageFrom)
    private val stvCooperationType: TextView = itemView.findViewById(R.id.stv_cooperationType)
    private val llSwitchPage: LinearLayout = itemView.findViewById(R.id.ll_switchPage)
    private val ivSwitchPre: ImageView = itemView.findViewById(R.id.iv_switchPre)
    private val ivSwitchNext: ImageView = itemView.findViewById(R.id.iv_switchNext)
    private val tvCurrentPageIndex: TextView = itemView.findViewById(R.id.tv_contentPageIndex)
    private val llExtra: LinearLayout = itemView.findViewById(R.id.ll_extra)
    private val tvContinueAsk: TextView = itemView.findViewById(R.id.tv_continueAsk)
    private val tvUserStop: TextView = itemView.findViewById(R.id.tv_userStop)
    private val sllReasoning: ShapeLinearLayout = itemView.findViewById(R.id.sll_reasoning)
    private val ghtvThinking: GradientHorizontalTextView = itemView.findViewById(R.id.ghtv_thinking)
    private var materialCenterParseHelpers: MutableList<MaterialCenterParseHelper> = ArrayList()
    private var materialCenterParseHelpersOldVersions: MutableList<MaterialCenterParseHelperOldVersion> = ArrayList()
    private val inflater: LayoutInflater = LayoutInflater.from(llContent.context)
    private val needRefreshStateView: MutableList<View> = mutableListOf() // 需要刷新状态的view
    private val textDataView: HashSet<ShapeTextView> = HashSet()
    /**
     * Insertion order is kept so the copy action returns text in the order the views were added. A
     * view added twice appears once.
     */
    private val plainTextViews: LinkedHashSet<ShapeTextView> = LinkedHashSet()
    private val usedResIds: ArrayList<Int> = ArrayList()
    private val iconResIds: List<Int> = listOf(
        R.mipmap.recommend_question_1,
        R.mipmap.recommend_question_2,
        R.mipmap.recommend_question_3,
        R.mipmap.recommend_question_4,
        R.mipmap.recommend_question_5,
        R.mipmap.recommend_question_6,
        R.mipmap.recommend_question_7,
        R.mipmap.recommend_question_8,
        R.mipmap.recommend_question_9,
        R.mipmap.recommend_question_10,
    )
    private var whBlockIndex: Int = -1
    private var preNewData: String = ""
    private var preParts: MutableList<String> = ArrayList()

    /**
     * Stops every helper of both kinds, then clears both lists, so a second call finds nothing to
     * stop.
     */
    fun stopMaterialCenterParseHelperParseProcess() {
        try {
            for (materialCenterParseHelper in materialCenterParseHelpers) {
                materialCenterParseHelper.stopParseProcess()
            }
            for (materialCenterParseHelperOldVersion in materialCenterParseHelpersOldVersions) {
                materialCenterParseHelperOldVersion.stopParseProcess()
            }
            materialCenterParseHelpers.clear()
            materialCenterParseHelpersOldVersions.clear()
        } catch (e: Exception) {

        }
    }

    override fun setPosition(position: Int) {
        this.position = position
    }

    override fun setLast(isLast: Boolean) {
        this.isLast = isLast
    }

    /**
     * A recycled holder is rebound here, so per-message state such as copyContent is reset before
     * the new content is set.
     */
    override fun onBindView(message: AiMessage) {
        mAiMessage = message
        copyContent = null
        sllContent.visibility = View.VISIBLE
        tvUserStop.text = "用户停止".translate()
        // The thinking label starts with a full-width bar and ends with three dots, and only the
        // middle phrase is translated.
        ghtvThinking.text = "｜" + "正在思考".translate() + "..."
        if (message is AiAnswerTextMessage) {
            // An unparsed message has its stored parse output cleared first, so setContent does
            // not reuse data from an earlier parse.
            if (!message.isParsed) message.clearAnswerParsedData()
            setContent(message)
        } else if (message is AiTextRealMessage) {

            if (!message.isParsed) message.clearAnswerParsedData()

            setContent(message)
        }

        ivPraise.setOnClickListener {
            // 点赞
            EventBus.getDefault().post(FeedBackRequest(message, 1, position, message.messagePageIndex))
        }
        ivDislike.setOnClickListener {
            // 点踩
            EventBus.getDefault().post(FeedBackRequest(message, 0, position, message.messagePageIndex))
        }

        llCopy.setOnClickListener {
            // Lines follow the order in which the views were added to plainTextViews, joined by
            // newlines. Views with "a" and "b" give "a\nb".
            val text = plainTextViews.joinToString(separator = "\n") { it.text.toString() }
            // Text that is empty or only whitespace never reaches the clipboard.
            if (text.trim().isNotEmpty()) {
                ClipboardUtils.copyText(text)
                CustomToast.showToast(llCopy.context, "复制成功", 0)
            }
            else {
                ToastUtils.showShort("")
            }
        }

        llCopyWithImage.setOnClickListener {
            // The snapshot is taken at click time, so it shows whatever llContent currently holds,
            // including any partly rendered answer.
            val bitmap: Bitmap = convertViewToBitmap(llContent)
            XPopup.Builder(llContent.context).enableDrag(false).dismissOnTouchOutside(true).dismissOnBackPressed(true)
                .asCustom(AiCopyImagePop(llContent.context, bitmap)).show()
        }

        ivReGenerate.setOnClickListener {
            // 重新生成
            EventBus.getDefault().post(ReGenerateChat(message, position))
        }

        // These lambdas read the position property when clicked, so a later setPosition is
        // honoured. The message is the one captured at this bind, and each bind replaces the
        // listeners.
        ivSwitchPre.setOnClickListener {
            if (message is AiAnswerTextMessage) {
                EventBus.getDefault().post(
                    SwitchMessagePage(
                        message.data.requestId,
                        tvCurrentPageIndex.text.toString().split("/")[0].toInt() - 1,
                        position,
                    )
                )
            } else if (message is AiTextRealMessage) {
                EventBus.getDefault().post(
                    SwitchMessagePage(
                        message.requestId,
                        tvCurrentPageIndex.text.toString().split("/")[0].toInt() - 1,
                        position,
                    )
                )
            }
        }
        ivSwitchNext.setOnClickListener {
            if (message is AiAnswerTextMessage) {
                EventBus.getDefault().post(
                    SwitchMessagePage(
                        message.data.requestId,
                        tvCurrentPageIndex.text.toString().split("/")[0].toInt() + 1,
                        position,
                    )
                )
            } else if (message is AiTextRealMessage) {
                EventBus.getDefault().post(
                    SwitchMessagePage(
                        message.requestId,
                        tvCurrentPageIndex.text.toString().split("/")[0].toInt() + 1,
                        position,
                    )
                )
            }
        }
    }

    /**
     * The content permissions are string codes in contentPerm: "1" for copy, "2" for copy as
     * image, "3" for downloading images.
     */
    private fun isHaveCopyPerm() = contentPerm.contains("1")

    private fun isHaveCopyWithImagePerm() = contentPerm.contains("2")

    private fun isHaveDownloadImagePerm() = contentPerm.contains("3")
}
