package com.galmero.weihai.chat

import android.util.Log
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.utils.KLog
import com.galmero.weihai.api.EditTextStatusChange
import com.galmero.weihai.api.FeedBackRequest
import com.galmero.weihai.api.ReceiveAiAnswerResult
import com.galmero.weihai.bean.BrandMatchBean
import com.galmero.weihai.chat.message.model.AiAnswerTextMessage
import com.galmero.weihai.chat.message.model.AiMessageRealData
import com.galmero.weihai.chat.message.model.AiTextRealMessage
import com.galmero.weihai.databinding.FragmentAiChatBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AiChatFragment :
    BaseVMFragment<FragmentAiChatBinding, AiChatViewModel>() {

    private var mBrandEditText: TextView? = null

    internal var isSetStackFromEnd: Boolean = false

    internal var TAG = "AiChatFragment"

    private var mIsAtBottom = true

    internal var mAdapter: NewAiChatAdapter? = null

    private lateinit var mSelectedBrandName: String

    private var isReceive = false

    private var lastReceiveAiAnswerResult: ReceiveAiAnswerResult? = null

    private var cacheInfo: String = ""

    private var isAddImagePlaceholder = false

    private var isWaitDoneToResendMessageByNewBot = false

    private fun handleAnswerMessage(receiveAiAnswerResult: ReceiveAiAnswerResult) {
        isReceive = true

        val input = receiveAiAnswerResult.aiMessageRealData.content

        val afterLastN = getContentAfterLastNewLine(input)

        // 全是空格时整段都视为前导空格
        var leadingSpaces = afterLastN
        for (i in 0..<afterLastN.length) {
            if (afterLastN.get(i) != ' ') {
                leadingSpaces = afterLastN.substring(0, i)
                break
            }
        }

        var actualContent = ""
        for (i2 in 0..<afterLastN.length) {
            if (afterLastN.get(i2) != ' ') {
                actualContent = afterLastN.substring(i2)
                break
            }
        }
        Log.i(TAG, "handleAnswerMessage-1 leadingSpaces:$leadingSpaces")
        Log.i(TAG, "handleAnswerMessage-1 actualContent:$actualContent")

        if (actualContent.length > 0) {
            // A tail after the last newline that starts an image ("!" or "![" with no ")" yet) is
            // split off. For "ab\n  ![x", the call below first handles "ab\n  ", then this chunk
            // continues as "![x" so that it gets buffered.
            if (actualContent == "!" || (actualContent.startsWith("![") && !actualContent.contains(")"))) {
                val beforeN = getContentBeforeLastNewLine(input) + leadingSpaces
                Log.i(TAG, "handleAnswerMessage0:$beforeN")
                // An empty beforeN means the text before was only a bare "\n" with no spaces, so
                // no split is made and the chunk keeps its original content.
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

                // The buffer is cleared before the call below, so that call sees no pending image
                // and emits the completed image as plain content.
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

        // This is kept so handleDebugMessage can flush whatever is still in cacheInfo into this
        // answer.
        lastReceiveAiAnswerResult = receiveAiAnswerResult

        // --- 第二阶段：代码块拦截 (按 Token 块处理) ---
        if (!cacheInfo.startsWith("![") && receiveAiAnswerResult.aiMessageRealData.content == "`") {
            cacheInfo += receiveAiAnswerResult.aiMessageRealData.content

            Log.i(TAG, "handleAnswerMessage1:$cacheInfo")

            if (cacheInfo != "```" && cacheInfo.startsWith("```") && cacheInfo.endsWith("```")) {
                receiveAiAnswerResult.aiMessageRealData.content = cacheInfo
                notifyAnswerContent(receiveAiAnswerResult.aiMessageRealData)
                cacheInfo = ""
            }
        } else if (cacheInfo.startsWith("```")) {
            cacheInfo += receiveAiAnswerResult.aiMessageRealData.content


            Log.i(TAG, "handleAnswerMessage2:$cacheInfo")
        } else if (!cacheInfo.startsWith("```") &&
            (receiveAiAnswerResult.aiMessageRealData.content == "!"
                    || (receiveAiAnswerResult.aiMessageRealData.content.startsWith("![") && !receiveAiAnswerResult.aiMessageRealData.content.contains(
                ")"
            )))
        ) {
            // A lone "!" may turn out to be plain text, so the placeholder is only shown once "!["
            // is seen.
            if (receiveAiAnswerResult.aiMessageRealData.content.startsWith("![") && !receiveAiAnswerResult.aiMessageRealData.content.contains(
                    ")"
                )
            ) {
                notifyAddImagePlaceholder()
            }

            // This assigns rather than appends, so the buffer restarts at this chunk.
            cacheInfo = receiveAiAnswerResult.aiMessageRealData.content

            Log.i(TAG, "handleAnswerMessage3:$cacheInfo")
        } else if (!cacheInfo.startsWith("```") && receiveAiAnswerResult.aiMessageRealData.content == "[") {

            // "!" followed by "[" starts an image. A "[" without a preceding "!" is ordinary text
            // and is emitted at once.
            if (cacheInfo == "!") {
                notifyAddImagePlaceholder()

                cacheInfo += receiveAiAnswerResult.aiMessageRealData.content

                Log.i(TAG, "handleAnswerMessage5:$cacheInfo")
            } else {
                Log.i(TAG, "handleAnswerMessage6")

                notifyAnswerContent(receiveAiAnswerResult.aiMessageRealData)
            }
        } else if (!cacheInfo.startsWith("```") && receiveAiAnswerResult.aiMessageRealData.content == ")") {
            // A ")" closes the buffered image. The buffered text replaces the chunk content, the
            // placeholder goes away, and the buffer is reset.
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
            // Every chunk of an open image is appended. The placeholder stays until a ")" shows
            // up.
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
            // An image that is complete within one chunk clears any placeholder left by an earlier
            // partial one.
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
     * Returns "" when there is no newline, so chunks without one never take the split path above.
     */
    private fun getContentAfterLastNewLine(input: String): String {
        val lastNewLineIndex = input.lastIndexOf("\n")
        return if (lastNewLineIndex != -1) {
            input.substring(lastNewLineIndex + 1)
        } else {
            "" // 没有换行符时返回空字符串
        }
    }

    private fun getContentAfterFirstNewLine(input: String): String {
        val firstNewLineIndex = input.indexOf("\n")
        return if (firstNewLineIndex != -1) {
            input.substring(firstNewLineIndex + 1)
        } else {
            "" // 没有换行符时返回空字符串
        }
    }

    /**
     * The result keeps the trailing newline, so "ab\ncd" gives "ab\n". It is "" when there is no
     * newline or the prefix is only "\n".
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
     * requireActivity throws if the fragment is detached. Adapter updates are posted to the UI
     * thread.
     */
    private fun notifyAnswerContent(aiMessageRealData: AiMessageRealData) {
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

    private fun notifyAddImagePlaceholder() {
        // The flag is set before posting, so repeated partial image chunks add only one
        // placeholder. The remove path mirrors this.
        if (isAddImagePlaceholder) {
            return
        }
        isAddImagePlaceholder = true
        requireActivity().runOnUiThread {
            mAdapter?.notifyAddImagePlaceholder()
            setStatckFromEnd()
        }
    }

    private fun notifyRemoveImagePlaceholder() {
        if (!isAddImagePlaceholder) {
            return
        }
        isAddImagePlaceholder = false
        requireActivity().runOnUiThread {
            mAdapter?.notifyRemoveImagePlaceholder()
        }
    }

    private fun handleDoneMessage(receiveAiAnswerResult: ReceiveAiAnswerResult) {
        KLog.e("AiRequest", "handleDoneMessage")
        // While a resend to another bot is pending, the answer is not finalized and isReceive
        // stays true. The resend check still always runs.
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

    private fun handleReasoningMessage(receiveAiAnswerResult: ReceiveAiAnswerResult) {
        isReceive = true

        requireActivity().runOnUiThread {
            mAdapter?.notifyReasoningContent(receiveAiAnswerResult.aiMessageRealData)

            setStatckFromEnd()

            // Scrolling happens only when the list does not stack from the end and the user was
            // already at the bottom.
            if (!isSetStackFromEnd) {
                if (mIsAtBottom) {
                    scrollToBottom()
                }
            }
        }
    }

    private fun handleDebugMessage(receiveAiAnswerResult: ReceiveAiAnswerResult) {
        // This flushes an unfinished image or code block into the last answer. The reference is
        // dropped afterwards, but cacheInfo is left as is when there was no previous answer.
        if (cacheInfo.length > 0) {
            if (lastReceiveAiAnswerResult != null) {
                lastReceiveAiAnswerResult!!.aiMessageRealData.content = cacheInfo
                notifyAnswerContent(lastReceiveAiAnswerResult!!.aiMessageRealData)
                cacheInfo = ""
            }
        }
        lastReceiveAiAnswerResult = null
    }

    private fun handleErrorMessage(receiveAiAnswerResult: ReceiveAiAnswerResult) {
        isReceive = false

        requireActivity().runOnUiThread {
            mAdapter?.notifyProcessError(receiveAiAnswerResult.aiMessageRealData)

            hideStopChatBtn()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditTextStatusChange(editTextStatusChange: EditTextStatusChange) {
        mBrandEditText = editTextStatusChange.autoCompleteTextView
        // The lateinit field is assigned here before BrandPop reads it.
        mSelectedBrandName = mBrandEditText!!.text.toString().trim()
        // 创建弹窗并显示
        val brandPop = BrandPop(
            requireActivity(),
            BrandMatchBean("-1", mSelectedBrandName, "", -1, "")
        )
        brandPop.setOnBrandSelectedListener(object : BrandPop.OnBrandSelectedListener {
            override fun onBrandSelected(brandMatchBean: BrandMatchBean) {
                // The selection is written to both the adapter row at the event's position and the
                // text field.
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

        // Only text answer messages are forwarded for feedback. Other message types are ignored.
        if (aiMessage is AiTextRealMessage || aiMessage is AiAnswerTextMessage) {
            handleFeedback(feedBackRequest, aiMessage)
        }
    }
}
