/*
 * Drives the AI chat screens under Robolectric against a local server started from a resource
 * folder, and checks both what is shown and what request bodies reach the server. The login method
 * points the app's host property at that server and stores a token and a user record before each
 * test, and close shuts down the screens and then the server. Screen checks walk the window's view
 * tree through texts and views, so text assertions see only shown TextViews with non-blank text.
 * Some tests stop the server and start it on another folder, or on a copy with one file rewritten,
 * and set the new host before openChat.
 */
package com.galmero.weihai.chat

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.HomeActivity
import com.galmero.weihai.R
import com.galmero.weihai.StartScreens
import com.galmero.weihai.chat.adapter.AiAgentListAdapter
import com.galmero.weihai.chat.message.model.AiCleanHistoryMessage
import com.galmero.weihai.widget.DislikeDialogFragment
import io.noties.markwon.core.spans.HeadingSpan
import io.noties.markwon.core.spans.StrongEmphasisSpan
import io.noties.markwon.ext.tables.TableRowSpan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer
import java.io.File

/**
 * The AI tab against the stand-in (src/test/resources/standin/chat): the agent list, a chat whose
 * answer streams in, what the user does with an answer.
 */
@RunWith(RobolectricTestRunner::class)
class AiChatTest {
    private val s = StartScreens()
    /**
     * One server serves every test in this class; requests() and awaitRequest read back what the
     * app sent to it.
     */
    private val server = StandInServer()

    @Before
    fun login() {
        // The server serves the chat resource folder and logs requests to
        // target/chat-requests.log; the address it returns becomes the API host on the next line,
        // which has to happen before any screen opens.
        val base = server.start(File("src/test/resources/standin/chat").toPath(), 0, File("target/chat-requests.log").toPath())
        System.setProperty("app.api.host", base)
        // putToken and the token inside the user JSON carry the same value, standin-token.
        SpUtils.putToken("standin-token")
        SpUtils.putUserInfo("""{"userName":"13800000000","token":"standin-token","userId":"2001","userInfoId":3001,"mobile":"13800000000","tenantId":"1001","headUrl":""}""")
    }

    @After
    fun close() {
        s.close()
        server.stop()
    }

    /**
     * Goes depth first in child order. A view that is not shown drops its whole subtree, since
     * isShown is false for it and for all its children. Blank texts are left out, and an EditText
     * is a TextView, so typed input counts as screen text.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The !! throws a NullPointerException when front is null.
     */
    private fun screenTexts() = texts(s.front!!.window.decorView)

    /** The last view with this id on the screen (the newest answer's, in the message list). */
    private fun last(id: Int): View = views(s.front!!.window.decorView).last { it.id == id }

    /**
     * Lists the root first and then each child's subtree in order, hidden views included, unlike
     * texts. This is why last can return a view that is not shown, and why tests check isShown on
     * what it returns.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Opens the chat of agent 101 and waits for its details. */
    private fun openChat(): NewAiChatActivity {
        // agentName is the title the next line waits for, and agentId 101 is what later request
        // paths and bodies carry.
        val chat = s.open(NewAiChatActivity::class.java, Intent().putExtra("agentId", "101").putExtra("agentName", "售后助手"))
        assertTrue(s.until { (s.view(R.id.tv_title) as TextView).text == "售后助手" })
        return chat
    }

    private fun ask(question: String) {
        // Typing comes before the click because the send button stays disabled while the input is
        // empty or blank.
        s.type(R.id.et_send, question)
        s.click(R.id.iv_send)
    }

    /**
     * A half-streamed answer does not pass: the full sentence must be on screen and the regenerate
     * button shown.
     */
    private fun answered() = s.until { screenTexts().any { it.contains("保修期为一年。") } && s.view(R.id.iv_regenerate).isShown }

    @Test
    fun aiTabListsTheAgentsFiltersThemAndOpensTheChosenChat() {
        s.follow = { it.component?.className != NewAiChatActivity::class.java.name }
        s.open(HomeActivity::class.java)
        s.click(R.id.ll_chat)
        val list = s.view(R.id.rv_chat_list) as RecyclerView
        val agents = list.adapter as AiAgentListAdapter // its count would include the "end of list" footer
        assertTrue(s.until { agents.data.size == 2 })
        assertTrue(screenTexts().containsAll(listOf("售后助手", "销售助手", "上次的回答")))
        // Filtering on 销售 leaves one agent, checked at once with no wait.
        s.type(R.id.et_aiSearch, "销售")
        assertEquals(1, agents.data.size)
        s.run()
        // After the filter, position 0 is the sales agent, so the started intent must carry id 102
        // and its name.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        s.run()
        val opened = s.started.single { it.component?.className == NewAiChatActivity::class.java.name }
        assertEquals("102", opened.getStringExtra("agentId"))
        assertEquals("销售助手", opened.getStringExtra("agentName"))
    }

    @Test
    fun aQuestionIsSentAndItsAnswerStreamsInWhileAnEmptyOneIsNot() {
        openChat()
        // The chat opens its socket path for agent 101 on opening, before any question is asked.
        assertNotNull(server.awaitRequest("/ws/agent/chat/101_30012", 5000))
        // The send button is disabled when empty and when the input holds only spaces, and no
        // conversation request has gone out.
        assertFalse(s.view(R.id.iv_send).isEnabled)
        s.type(R.id.et_send, "   ")
        assertFalse(s.view(R.id.iv_send).isEnabled)
        assertTrue(server.requests().none { it.path().endsWith("chat/conversation") })

        ask("保修多久？")
        val sent = server.awaitRequest("/pro/api/matb/chat/conversation", 5000)
        // The body is matched by substrings, so the order of JSON fields does not matter, only
        // that content and agentId appear as strings.
        assertTrue(sent.body().contains("\"content\":\"保修多久？\"") && sent.body().contains("\"agentId\":\"101\""))
        assertTrue(answered())
        assertTrue(screenTexts().contains("保修多久？"))
        // No ** left anywhere on screen means the bold markers were rendered, not shown as text.
        assertTrue(screenTexts().none { it.contains("**") })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a phone, so the tap lands where the user sees 换一换
    fun aTapOnTheShown换一换TurnsToTheNextRecommendedQuestions() {
        openChat()
        // All three recommended questions must be shown before the tap, or the swap below could
        // not be told apart from a late load.
        assertTrue(s.until { screenTexts().containsAll(listOf("会员怎么办理？", "门店几点开门？", "可以开发票吗？")) })
        // a finger on the middle of the shown text, dispatched to the window as the screen does
        val change = last(R.id.tv_change)
        // getLocationInWindow gives the view's top-left corner in window coordinates, and adding
        // half its width and height aims at its centre. Sending to the decorView lets normal touch
        // dispatch choose which view receives the tap.
        val at = IntArray(2).also { change.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            s.front!!.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + change.width / 2f, at[1] + change.height / 2f, 0))
        }
        s.run()
        // The next set replaces the first, so one of the old questions must be gone.
        assertTrue(screenTexts().containsAll(listOf("支持退换货吗？", "怎么联系客服？")) && "会员怎么办理？" !in screenTexts())
    }

    @Test
    fun stopEndsTheAnswerAndRegenerateAsksAgainUnderTheSameRequest() {
        openChat()
        ask("保修多久？")
        assertTrue(answered())
        val first = server.requests().single { it.path().endsWith("chat/conversation") }.body()
        // \w+ matches letters, digits and underscore only, so an id with other characters makes
        // find return null and the !! throws.
        val requestId = Regex("\"requestId\":\"(\\w+)\"").find(first)!!.groupValues[1]
        s.click(R.id.iv_regenerate)
        assertTrue(s.until { server.requests().count { it.path().endsWith("chat/conversation") } == 2 })
        val again = server.requests().last { it.path().endsWith("chat/conversation") }.body()
        // Regenerate reuses the first request's requestId and marks the send with isRetry 1.
        assertTrue(again.contains("\"requestId\":\"$requestId\"") && again.contains("\"isRetry\":1"))
        // Two answers under one request are paged, shown as 2/2.
        assertTrue(s.until { (s.view(R.id.tv_contentPageIndex) as TextView).text == "2/2" })

        // With a 3000 ms pause in the stream, only the first part 保修期为 arrives, and the next wait
        // matches that text exactly.
        server.setStreamPauseMillis(3000)
        ask("怎么报修？")
        assertTrue(s.until { screenTexts().any { it == "保修期为" } })
        s.run(1100) // the send button takes one tap a second; while an answer arrives it stops it
        s.click(R.id.iv_send)
        // Tapping send during the answer sends stopChat instead of a new question, and the newest
        // answer then shows its user-stop label.
        assertNotNull(server.awaitRequest("/pro/api/matb/chat/stopChat", 5000))
        assertTrue(s.until { last(R.id.tv_userStop).isShown })
    }

    @Test
    fun holdingTheVoiceButtonWhileAnAnswerArrivesAndLettingGoLeavesTheAnswerToFinish() {
        openChat()
        // The answer is held half-arrived, as in the stop test, so the voice press happens while
        // it streams.
        server.setStreamPauseMillis(3000)
        ask("保修多久？")
        assertTrue(s.until { screenTexts().any { it == "保修期为" } })
        s.click(R.id.iv_voice)
        val voice = s.view(R.id.ll_voiceInput)
        // DOWN has downTime 0, and UP is sent at eventTime 700 after running 700 ms, so the press
        // lasts exactly as long as it was held.
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        s.run(700) // held past the 500 ms that starts a recording; while an answer arrives none starts
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 700, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // The answer still completes after the release, so letting go did not stop it.
        assertTrue(answered())
    }

    @Test
    fun anAnswerCanBeCopiedRatedAndItsSourceOpened() {
        openChat()
        ask("保修多久？")
        assertTrue(answered())
        s.click(R.id.ll_copy)
        val clip = s.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The plain copy puts only the answer text on the clipboard.
        assertEquals("保修期为一年。", clip.primaryClip!!.getItemAt(0).text.toString())
        s.click(R.id.ll_copyWithImage) // the answer as a picture to download (saving it needs a real media store)
        // Waits until the image view holds a bitmap exactly as wide as the answer content view.
        assertTrue(s.until { ((s.view(R.id.iv) as ImageView).drawable as? BitmapDrawable)?.bitmap?.width == s.view(R.id.ll_content).width })

        s.click(R.id.iv_praise)
        // Praise sends feedback 1; the dislike below sends feedback 0.
        assertTrue(server.awaitRequest("/pro/api/matb/chat/feedback", 5000).body().contains("\"feedback\":1"))
        assertTrue(s.until { s.view(R.id.iv_praise).isSelected })

        s.click(R.id.iv_dislike)
        // Ai_Chat is the fragment's tag; the dislike dialog sits in that fragment's child fragment
        // manager, and single() fails when there are none or more than one.
        val chat = (s.front as NewAiChatActivity).supportFragmentManager.findFragmentByTag("Ai_Chat")!!
        val dislike = chat.childFragmentManager.fragments.filterIsInstance<DislikeDialogFragment>().single()
        // The dialog's views live in the dialog's own window, not the activity's tree, so clicks
        // are looked up inside the dialog's view.
        s.click(R.id.tv_feedbackInfo1, dislike.requireView())
        s.click(R.id.tv_commit, dislike.requireView())
        // The dislike is the second feedback request in total, after the praise.
        assertTrue(s.until { server.requests().count { it.path().endsWith("chat/feedback") } == 2 })
        assertTrue(server.requests().last { it.path().endsWith("chat/feedback") }.body().contains("\"feedback\":0"))

        s.click(R.id.tv_doc)
        // Opening the source sends a preview request naming the answer's document, warranty.pdf.
        assertTrue(server.awaitRequest("/pro/api/ops-open/cfg/previewEncrypt", 5000).body().contains("warranty.pdf"))
    }

    @Test
    fun theAnswersFollowUpQuestionsShowUnderItAndSendWhenTapped() {
        openChat()
        ask("保修多久？")
        assertTrue(answered())
        val question = last(R.id.tv_question) as TextView
        // The follow-up question is the newest tv_question on screen and must be visible, not
        // merely present in the tree.
        assertTrue(question.isShown && question.text.toString() == "怎么延保？")
        question.performClick()
        assertTrue(s.until { server.requests().count { it.path().endsWith("chat/conversation") } == 2 })
        assertTrue(server.requests().last { it.path().endsWith("chat/conversation") }.body().contains("\"content\":\"怎么延保？\""))
    }

    /** What an adapter tells its list after one message is in and a batch of three is appended. */
    private fun rowEventsOfAppendingABatch(adapter: RecyclerView.Adapter<*>, add: (List<AiCleanHistoryMessage>) -> Unit): List<String> {
        // The observer is registered only after this first add, so the recorded events cover the
        // batch alone.
        add(listOf(AiCleanHistoryMessage("r0", "")))
        val events = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Only changed and inserted are recorded; any other notification, such as a full data
            // set change, leaves no entry and the expected list will not match.
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { events += "changed $positionStart+$itemCount" }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { events += "inserted $positionStart+$itemCount" }
        })
        // Ids r1 to r3 make three distinct messages after r0.
        add((1..3).map { AiCleanHistoryMessage("r$it", "") })
        return events
    }

    @Test
    fun aBatchAppendedToTheChatListIsReportedAsInsertedRows() {
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val adapter = NewAiChatAdapter(owner)
        // Expected: one change at position 0, the row already present, and three rows inserted
        // from position 1, right after it.
        assertEquals(listOf("changed 0+1", "inserted 1+3"), rowEventsOfAppendingABatch(adapter) { adapter.addMessage(it) })
    }

    @Test
    fun aBatchAppendedToTheOldChatListIsReportedAsInsertedRows() {
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val adapter = AiChatAdapter(owner)
        // The older adapter must report the same two events for the same batch.
        assertEquals(listOf("changed 0+1", "inserted 1+3"), rowEventsOfAppendingABatch(adapter) { adapter.addMessage(it) })
    }

    @Test
    fun theInstructCentreListsTheAgentsInstructionsAndOpensTheChosenOneToFillIn() {
        s.follow = { it.component?.className != UseInstructActivity::class.java.name }
        openChat()
        s.click(R.id.iv_aiInstruct)
        // The path is matched as written, double slash included, and the body carries the agent id
        // 101 as a number.
        assertTrue(server.awaitRequest("/pro/api/matb//command/getAgentCmdList", 5000).body().contains("\"id\":101"))
        assertTrue(s.until { screenTexts().contains("写文章") })
        val instructs = s.front!!.window.decorView.findViewById<RecyclerView>(R.id.recyclerView)
        instructs.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        s.run()
        val use = s.started.single { it.component?.className == UseInstructActivity::class.java.name }
        // The started intent carries the whole command text with its 【】 placeholders; the -1
        // default makes a missing type extra fail the check.
        assertTrue(use.getStringExtra("aiInstruct")!!.contains("写一篇【主题】的【风格(正式,轻松)】文章"))
        assertEquals(0, use.getIntExtra("type", -1))
    }

    @Test
    fun anInstructionWhoseOptionsLackTheirClosingMarkOpensFromTheInstructCentre() {
        // A copy of the chat folder, wiped first, lets one file be rewritten without touching the
        // resources.
        val dir = File("target/chat-unclosed").apply { deleteRecursively(); File("src/test/resources/standin/chat").copyRecursively(this) }
        // In this command text, the options inside the parenthesis lack their closing bracket
        // before 】.
        File(dir, "pro/api/matb/command/getAgentCmdList.json").writeText(
            """{"code": "0", "msg": "success", "result": [{"commandText": "写一篇【风格(正式,轻松】文章", "id": 7, "name": "写文章", "tenantId": 1001}]}""")
        server.stop()
        // Passes null where the other starts give a log path; the host is set again before any
        // screen opens.
        System.setProperty("app.api.host", server.start(dir.toPath(), 0, null))
        s.follow = { it.component?.className != UseInstructActivity::class.java.name }
        openChat()
        s.click(R.id.iv_aiInstruct)
        assertTrue(s.until { screenTexts().contains("写文章") })
        s.front!!.window.decorView.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        s.run()
        val use = s.started.single { it.component?.className == UseInstructActivity::class.java.name }
        // The malformed placeholder reaches the started intent unchanged.
        assertTrue(use.getStringExtra("aiInstruct")!!.contains("【风格(正式,轻松】"))
    }

    @Test
    fun theStreamedAnswerRendersItsMarkdownBiBlockAndMaterialCard() {
        server.stop() // this answer comes from src/test/resources/standin/chat-render
        System.setProperty("app.api.host", server.start(File("src/test/resources/standin/chat-render").toPath(), 0, File("target/chat-render-requests.log").toPath()))
        openChat()
        ask("本月门店怎么样？")
        assertTrue(s.until { screenTexts().contains("南京西路店") && s.view(R.id.ll_feedback).isShown })
        val texts = screenTexts()
        // No ** or ## markers and no wh- prefixed text remain visible, so the custom blocks were
        // rendered too.
        assertTrue(texts.contains("门店月报") && texts.none { it.contains("**") || it.contains("##") || it.contains("wh-") })
        val shown = views(last(R.id.ll_content)).filterIsInstance<TextView>().single { it.text.contains("销售额上涨。") }.text as Spanned
        // Finds the one span of the given kind in the shown text and returns the text it covers;
        // single() fails when the answer holds none or two.
        fun spanned(kind: Class<*>) = shown.getSpans(0, shown.length, kind).single().let { shown.subSequence(shown.getSpanStart(it), shown.getSpanEnd(it)).toString() }
        assertEquals("本月概况", spanned(HeadingSpan::class.java))
        assertEquals("销售额", spanned(StrongEmphasisSpan::class.java))
        // The BI block loads its link in a WebView; the Robolectric shadow reports the last URL
        // loaded.
        assertEquals("https://bi.example/board/7", shadowOf(last(R.id.webview) as WebView).lastLoadedUrl)
        // The material card asks the server for its details by id, here m1.
        assertTrue(server.awaitRequest("/pro/api/matb/material/config/getVersionDetailList", 5000).body().contains("\"ids\":[\"m1\"]"))
    }

    /** Asks the question whose answer (src/test/resources/standin/chat-render) holds a heading, paragraphs and a table. */
    private fun askForTheReport() {
        server.stop()
        // The host must change before openChat, since the chat reads it once it opens.
        System.setProperty("app.api.host", server.start(File("src/test/resources/standin/chat-render").toPath(), 0, File("target/chat-render-requests.log").toPath()))
        openChat()
        ask("本月门店怎么样？")
        assertTrue(s.until { screenTexts().contains("南京西路店") && s.view(R.id.ll_feedback).isShown })
    }

    @Test
    fun aTableInTheAnswerIsDrawnAsATable() {
        askForTheReport()
        // Exactly one TextView in the newest answer holds table-row spans.
        val table = views(last(R.id.ll_content)).filterIsInstance<TextView>().mapNotNull { it.text as? Spanned }
            .single { it.getSpans(0, it.length, TableRowSpan::class.java).isNotEmpty() }
        assertEquals(2, table.getSpans(0, table.length, TableRowSpan::class.java).size) // the header and one row
        // The raw pipe row is not on screen as text.
        assertTrue(screenTexts().none { it.contains("| 门店 |") })
    }

    @Test
    fun copyGivesTheWholeAnswer() {
        askForTheReport()
        last(R.id.ll_copy).performClick()
        val clip = s.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copy gives the markdown source: the heading without ##, a blank line after it, single
        // newlines between the paragraph, the table rows as written, and the closing paragraph.
        assertEquals("本月概况\n\n销售额上涨。\n| 门店 | 销售额 |\n| --- | --- |\n| 一店 | 120 |\n客流下降。", clip.primaryClip!!.getItemAt(0).text.toString())
    }
}
