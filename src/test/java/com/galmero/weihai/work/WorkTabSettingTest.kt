/*
 * Robolectric tests cover the tab settings screen, the message list, the apply confirm and reject
 * popups, and the course video's speed popup. openAndDragLastTabFirst opens the settings on three
 * tabs built by tab and drags the last one to the top through WorkStandIn.drag. Two tests then
 * save that order, by the save button or by tapping a tab, and read the saved ids from the
 * crm/userSort request bodies. The class-wide Config shadow PhoneMediaPlayer is in place for the
 * video test, which reads the speed from the media player.
 */
package com.galmero.weihai.work

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galmero.weihai.AppRunner
import com.galmero.weihai.R
import com.galmero.weihai.PhoneMediaPlayer
import com.galmero.weihai.unreachable
import com.galmero.weihai.bean.CourseVideoBean
import com.galmero.weihai.bean.ReportBean
import com.galmero.weihai.service.CourseVideoActivity
import com.galmero.weihai.service.callback.RejectWithRemarkListener
import com.galmero.weihai.work.WorkStandIn.WAIT
import com.galmero.weihai.work.WorkStandIn.bodies
import com.galmero.weihai.work.WorkStandIn.count
import com.galmero.weihai.work.adapter.DragTabsAdapter
import com.galmero.weihai.work.view.CourseVideoPlayer
import com.galmero.weihai.work.view.pop.ApplyConfirmPopupView
import com.galmero.weihai.work.view.pop.ApplyRejectPopupView
import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Tab settings reorder and save, the message list, the apply confirm / reject and video speed popups. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneMediaPlayer::class])
class WorkTabSettingTest {
    private val r = AppRunner()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = r.stop()

    /**
     * Only the id (fourth argument) and name (fifth) vary; every other field is empty or false.
     */
    private fun tab(id: String, name: String) = ReportBean("", "", "", id, name, "", "", false, false, "", "", "", false)

    /** Opens the tab settings on 工作台, 经营 and 门店, and drags 门店 to the top. */
    private fun openAndDragLastTabFirst(): Activity {
        // 工作台 has an empty id, while the other two have ids.
        val tabs = arrayListOf(tab("", "工作台"), tab("b1", "经营"), tab("b2", "门店"))
        val a = r.launch(Intent(app, WorkTabSettingActivity::class.java).putExtra("tabList", tabs))
        val rv = a.findViewById<RecyclerView>(R.id.rv_tools)
        // Both drag rows need a laid-out view holder, so the test waits for the third row.
        assertTrue(r.runUntil(WAIT) { rv.findViewHolderForAdapterPosition(2) != null })
        // Moving row 2 to row 0 gives the order 门店, 工作台, 经营.
        WorkStandIn.drag((rv.adapter as DragTabsAdapter).draggableModule, rv, 2, 0)
        return a
    }

    @Test
    fun tabSettingsReorderTheTabsAndSaveTheOrder() {
        val s = WorkStandIn.start(r, "tab-setting")
        val a = openAndDragLastTabFirst()
        r.click("tv_save")
        // The screen closes itself after saving.
        assertTrue(r.runUntil(WAIT) { a.isFinishing })
        // Only b2 and b1 are sent; 工作台, with its empty id, is absent from targetIds, yet it keeps
        // its place in the returned list below.
        assertTrue(bodies(s, "crm/userSort").single().contains("\"targetIds\":[\"b2\",\"b1\"]"))
        @Suppress("UNCHECKED_CAST")
        val back = shadowOf(a).resultIntent.getSerializableExtra("tabList") as ArrayList<ReportBean>
        assertEquals(listOf("门店", "工作台", "经营"), back.map { it.name })
    }

    @Test
    fun messageListShowsTheMessagesAndTheUnreadCount() {
        WorkStandIn.start(r, "messages")
        val a = r.launch(Intent(app, WorkMsgListActivity::class.java))
        // 消息（2） is the header with the unread count, read from the server's answer.
        assertTrue(r.runUntil(WAIT) { r.texts().containsAll(listOf("审批已通过", "新课程上线", "消息（2）")) })
        // The list holds exactly the two messages.
        assertEquals(2, a.findViewById<RecyclerView>(R.id.rv_list).adapter?.itemCount)
    }

    @Test
    fun tappingATabAfterReorderingSavesTheOrder() {
        val s = WorkStandIn.start(r, "tab-tap")
        openAndDragLastTabFirst()
        r.tap("经营")
        // Exactly one save request follows the tap.
        assertTrue(r.runUntil(WAIT) { count(s, "crm/userSort") == 1 })
        // The tap saves the dragged order in the same form as the save button.
        assertTrue(bodies(s, "crm/userSort").single().contains("\"targetIds\":[\"b2\",\"b1\"]"))
    }

    @Test
    fun applyPopupsConfirmAndRejectOnlyWithAReason() {
        // No server is started; the screen only hosts the popups, which need no network.
        val a: Activity = r.launch(Intent(app, WorkTabSettingActivity::class.java).putExtra("tabList", arrayListOf(tab("", "工作台"))))
        var confirmed = 0
        ApplyConfirmPopupView.show(a) { confirmed++ }
        // The popup is given half a second to show before its button is clicked.
        r.run(java.time.Duration.ofMillis(500))
        // One click calls the confirm callback once.
        r.click("tv_confirm")
        assertEquals(1, confirmed)

        val reasons = mutableListOf<String>()
        ApplyRejectPopupView.show(a, object : RejectWithRemarkListener {
            override fun onReject(remark: String) { reasons += remark }
        })
        r.run(java.time.Duration.ofMillis(500))
        // With the reason still empty, the click records nothing.
        r.click("tv_confirm") // no reason yet: refused
        (r.view("et") as EditText).setText("资料不全")
        r.click("tv_confirm")
        // A single entry proves the first click was refused and the second one passed the typed
        // reason.
        assertEquals(listOf("资料不全"), reasons)
    }

    @Test
    fun videoSpeedPopupListsTheSpeedsAndPlaysAtTheChosenOne() {
        WorkStandIn.start(r, "video")
        // The url is a path on the local server.
        val item = CourseVideoBean(name = "课程", count = "1", intro = "", url = "/ware/v.mp4", cover = "", progress = 0)
        val a = r.launch(Intent(app, CourseVideoActivity::class.java).putExtra("item", item))
        val player = a.findViewById<CourseVideoPlayer>(R.id.videoPlayer)
        r.tap(player.findViewById<View>(R.id.start))
        // Playback must start before the controls and the speed popup are tried.
        assertTrue(r.runUntil(WAIT) { player.state == Jzvd.STATE_PLAYING })
        // Tapping the surface brings up the controls, including 倍速.
        r.tap(player.findViewById<View>(R.id.surface_container)) // the controls show over the video
        assertEquals(emptyList<String>(), unreachable(a.window.decorView))
        r.tap("倍速")
        // The popup offers the four speeds 1x, 1.5x, 2x and 3x.
        assertTrue(r.texts().containsAll(listOf("1x", "1.5x", "2x", "3x")))
        r.tap("1.5x")
        assertEquals("1.5x", player.findViewById<TextView>(R.id.speedTv).text.toString())
        // The speed reaches the underlying MediaPlayer's playback params, not only the label.
        assertEquals(1.5f, (player.mediaInterface as JZMediaSystem).mediaPlayer.playbackParams.speed)
    }
}
