package com.galmero.weihai.chat

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galmero.commonlib.base.Const
import com.galmero.weihai.R
import com.galmero.weihai.StartScreens
import com.galmero.weihai.api.RecommendQuestionClick
import com.galmero.weihai.chat.message.model.AiInstruct
import com.galmero.weihai.widget.CreateInstructFragment
import com.galmero.weihai.widget.InstructCenterFragment
import com.galmero.weihai.widget.UseInstructFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandInServer
import java.io.File

/** Instructions: filling one in and sending it, creating and editing one; the log and test screens. */
@RunWith(RobolectricTestRunner::class)
class InstructTest {
    private val s = StartScreens()
    private val server = StandInServer()
    /**
     * Collects the question of each RecommendQuestionClick received; only the first test
     * registers, so in the other tests it stays empty.
     */
    private val asked = mutableListOf<String>()

    @Subscribe
    fun onAsk(event: RecommendQuestionClick) {
        asked += event.question
    }

    private var host: ActivityController<AppCompatActivity>? = null

    @After
    fun close() {
        // host is set only by rotatedWith, so the ?. chain does nothing after tests that built no
        // activity of their own.
        host?.pause()?.stop()?.destroy()
        EventBus.getDefault().unregister(this)
        s.close()
        server.stop()
    }

    private fun serve() =
        System.setProperty("app.api.host", server.start(File("src/test/resources/standin/chat").toPath(), 0, null))

    @Test
    fun aFilledInInstructionIsSentAsOneQuestion() {
        // Registering makes onAsk receive the question that the send button posts.
        EventBus.getDefault().register(this)
        val instruct = """{"commandText":"写一篇【主题】的【风格(正式,轻松)】文章","id":7,"name":"写文章","tenantId":1001}"""
        val use = s.open(UseInstructActivity::class.java, Intent().putExtra("aiInstruct", instruct).putExtra("type", 0))
        assertEquals("写文章", (s.view(R.id.tv_title) as TextView).text)
        assertFalse(s.view(R.id.rl_send).isEnabled)
        val fields = s.view(R.id.recyclerView) as RecyclerView
        // The command text yields five rows: the input for 【主题】 sits at position 1 and the spinner
        // for the style options at position 3, so typing 春游 and choosing index 1 (轻松) should give
        // 写一篇春游的轻松文章.
        assertEquals(5, fields.adapter!!.itemCount)
        (fields.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<EditText>(R.id.et_input)).setText("春游")
        (fields.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<Spinner>(R.id.sp)).setSelection(1)
        s.run()
        assertTrue(s.view(R.id.rl_send).isEnabled)
        s.click(R.id.rl_send)
        // Sending both finishes the screen and posts one RecommendQuestionClick whose question is
        // the command text with each 【】 slot replaced by its value.
        assertTrue(use.isFinishing)
        assertEquals(listOf("写一篇春游的轻松文章"), asked)
    }

    @Test
    fun anInstructionWhoseOptionsLackTheirClosingMarkOpensWithThem() {
        val instruct = """{"commandText":"写一篇【风格(正式,轻松】文章","id":7,"name":"写文章","tenantId":1001}"""
        s.open(UseInstructActivity::class.java, Intent().putExtra("aiInstruct", instruct).putExtra("type", 0))
        val fields = s.view(R.id.recyclerView) as RecyclerView
        // The closing parenthesis is missing, yet the options still become a spinner: the test
        // expects three rows, with the spinner at position 1 holding 正式 and 轻松 in that order.
        assertEquals(3, fields.adapter!!.itemCount)
        val options = fields.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<Spinner>(R.id.sp)
        assertEquals(listOf("正式", "轻松"), (0 until options.count).map { options.getItemAtPosition(it) })
    }

    @Test
    fun anInstructionIsCreatedAndAnotherEdited() {
        serve()
        val create = s.open(CreateInstructActivity::class.java, Intent().putExtra("id", 101L).putExtra("tenantId", 1001L))
        // Save stays disabled until both the name and the content are typed.
        assertFalse(s.view(R.id.tv_save).isEnabled)
        s.type(R.id.et_instructName, "周报")
        s.type(R.id.et_instructContent, "帮我写本周【项目】的周报")
        s.click(R.id.tv_save)
        // awaitRequest waits up to 5000 ms for the create call; its body must hold the name and
        // the content with the 【项目】 slot kept as typed.
        val created = server.awaitRequest("/pro/api/matb//command/createUserCmd", 5000).body()
        assertTrue(created.contains("\"name\":\"周报\"") && created.contains("帮我写本周【项目】的周报"))
        assertTrue(s.until { create.isFinishing })
        // Once the save succeeds, the screen finishes with RESULT_OK for its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(create).resultCode)

        val instruct = """{"commandText":"写一篇【主题】的文章","id":7,"name":"写文章","tenantId":1001}"""
        // Type 1 with an aiInstruct extra opens the screen in edit mode, prefilled from that
        // instruction.
        s.open(CreateInstructActivity::class.java, Intent().putExtra("type", 1).putExtra("tenantId", 1001L).putExtra("aiInstruct", instruct))
        assertEquals("写文章", (s.view(R.id.et_instructName) as EditText).text.toString())
        s.type(R.id.et_instructContent, "写一篇【主题】的短文")
        s.click(R.id.tv_save)
        val updated = server.awaitRequest("/pro/api/matb//command/updateUserCmd", 5000).body()
        // The update body must carry id 7 from the extra together with the new content.
        assertTrue(updated.contains("\"id\":7") && updated.contains("写一篇【主题】的短文"))
    }

    /** Shows [sheet] over a screen, which is then re-created as on a rotation; returns the sheet the screen has then. */
    private fun rotatedWith(sheet: DialogFragment): Fragment? {
        // also() stores the controller in host so that close can pause, stop and destroy this
        // activity.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { this.host = it }
        sheet.show(host.get().supportFragmentManager, "sheet")
        s.run()
        // recreate destroys and rebuilds the activity as a rotation does; the fragment manager can
        // then only hand back whatever it restored under the tag "sheet".
        host.recreate()
        s.run()
        // null means no sheet was restored after re-creation.
        return host.get().supportFragmentManager.findFragmentByTag("sheet")
    }

    @Test
    fun anInstructionSheetShowsTheSameInstructionAfterARotation() {
        val sheet = rotatedWith(UseInstructFragment(AiInstruct("写一篇【主题】的文章", 7, "写文章", 1001), false))
        // The restored sheet must still show 写文章, the name given to the original instance's
        // constructor.
        assertEquals("写文章", sheet!!.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun theInstructionCentreAsksForTheSameAgentsListAfterARotation() {
        serve()
        val sheet = rotatedWith(InstructCenterFragment(101L, 1001L, true))
        assertTrue(s.until { sheet!!.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 1 })
        assertTrue(server.requests().last { it.path().endsWith("getAgentCmdList") }.body().contains("\"id\":101"))
    }

    @Test
    fun aCreateInstructionSheetWhoseSaveIsLostClosesOnARotation() {
        // The callback set below exists only on this instance; after re-creation the test expects
        // no sheet under the tag, so a sheet that has lost its save does not stay open.
        val sheet = CreateInstructFragment(0, null)
        sheet.setCreateInstructCallBack(object : CreateInstructFragment.CreateInstructCallBack {
            override fun onSave(instructName: String, instructContent: String) {}
            override fun onDelete() {}
        })
        assertNull(rotatedWith(sheet))
    }

    @Test
    fun theLogAndTheMaterialTestScreensShowTheirContent() {
        Const.logs.add("GET /pro/api/matb/chat/getRecommend 200")
        s.open(LogActivity::class.java)
        val logs = s.view(R.id.recyclerView) as RecyclerView
        // The log list shows one row per entry in Const.logs, which gains one entry before the
        // screen opens.
        assertEquals(Const.logs.size, logs.adapter!!.itemCount)
        s.open(AiChatMaterialCenterTestActivity::class.java)
        // The floating text of the material test screen must use the colour #EEEEEE.
        assertEquals(Color.parseColor("#EEEEEE"), (s.view(R.id.tv_float) as TextView).currentTextColor)
    }
}
