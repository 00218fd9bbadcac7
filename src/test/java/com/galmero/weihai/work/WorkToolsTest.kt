/*
 * Robolectric tests drive the tool screens: adding from more tools, editing and saving the common
 * tools, deleting and sorting in the tool settings, and the service list. tools() builds the list
 * the screens receive, and row reaches a laid-out item view so buttons can be clicked directly.
 * Each check pairs what the screen shows with the bodies of the requests the server got, matched
 * by path suffix. One test rewrites an answer in a copy of the data and posts a login event, so
 * the screen reloads while it is open.
 */
package com.galmero.weihai.work

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galmero.commonlib.bean.LoginSuccessEvent
import com.galmero.weihai.AppRunner
import com.galmero.weihai.R
import com.galmero.weihai.bean.CommonToolItem
import com.galmero.weihai.work.WorkStandIn.WAIT
import com.galmero.weihai.work.WorkStandIn.bodies
import com.galmero.weihai.work.WorkStandIn.count
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.time.Duration

/** Tools: more tools adds one, the editor adds, removes, reorders and saves, settings delete and sort, services list. */
@RunWith(RobolectricTestRunner::class)
class WorkToolsTest {
    /**
     * A new runner for each test, since JUnit makes a new instance per test.
     */
    private val r = AppRunner()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = r.stop()

    /** The workbench's tools as it hands them on: the user's tools and the trailing "更多". */
    private fun tools() = arrayListOf(
        CommonToolItem(id = "t1", functionName = "请假申请", isMyUsed = "1"),
        CommonToolItem(id = "t2", functionName = "加班申请", isMyUsed = "1"),
        CommonToolItem(functionName = "更多")
    )

    /**
     * !! fails the test if that position has no laid-out view holder.
     */
    private fun row(rv: RecyclerView, position: Int): View = rv.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun moreToolsAddsAToolAndReloadsMyTools() {
        val s = WorkStandIn.start(r, "more-tools")
        val a = r.launch(Intent(app, MoreToolsActivity::class.java).putExtra("tools", tools()))
        assertTrue(r.runUntil(WAIT) { r.texts().containsAll(listOf("乐才", "考勤打卡", "请假申请")) })
        // The myList count before the add, so a reload afterwards can be told apart from the first
        // load.
        val mine = count(s, "function/ele/myList")
        val list = a.findViewById<RecyclerView>(R.id.applyList)
        // The first row of the list is the tool with id t3.
        row(list, 0).findViewById<View>(R.id.tv_add).performClick()
        // Adding makes the screen ask for the user's tools again.
        assertTrue(r.runUntil(WAIT) { count(s, "function/ele/myList") > mine })
        assertTrue(bodies(s, "function/ele/add").single().contains("\"functionId\":\"t3\""))
        // The row's button switches to 已添加 once the tool is added.
        assertEquals("已添加", row(list, 0).findViewById<TextView>(R.id.tv_add).text.toString())
    }

    @Test
    fun moreToolsListsATabsToolsAgainAfterARotation() {
        val s = WorkStandIn.start(r, "more-tools-rotated")
        val c = Robolectric.buildActivity(MoreToolsActivity::class.java, Intent(app, MoreToolsActivity::class.java).putExtra("tools", tools())).setup()
        // Counts the list requests for system s1 only, so requests for other tabs are ignored.
        fun asked() = bodies(s, "function/ele/list").count { it.contains("\"portalSystemId\":\"s1\"") }
        assertTrue(r.runUntil(WAIT) { asked() > 0 })
        // recreate rebuilds the activity as a rotation would.
        c.recreate()
        // A second request for s1 after recreating, and one listed tool, show that the rebuilt
        // screen reloaded its tab.
        assertTrue(r.runUntil(WAIT) { asked() > 1 && c.get().findViewById<RecyclerView>(R.id.applyList)?.adapter?.itemCount == 1 })
        c.pause().stop().destroy()
    }

    @Test
    fun editorAddsRemovesAndSavesTheCommonTools() {
        val s = WorkStandIn.start(r, "edit-tools")
        val a = r.launch(Intent(app, EditCommonToolActivity::class.java).putExtra("tools", tools()))
        assertTrue(r.runUntil(WAIT) { r.texts().contains("考勤打卡") })
        val groups = a.findViewById<RecyclerView>(R.id.rv_tools)
        // Each group row holds its own list; group 0 is the common tools and group 1 holds 考勤打卡.
        fun items(group: Int) = row(groups, group).findViewById<RecyclerView>(R.id.rv_items)
        // Adding gives t1, t2, t3; removing 请假申请 next leaves t2, t3.
        row(items(1), 0).performClick() // 考勤打卡 joins the common tools
        r.run(java.time.Duration.ofMillis(300))
        row(items(0), 0).performClick() // 请假申请 leaves them
        r.run(java.time.Duration.ofMillis(300))
        // The adapter is star-projected because only its draggableModule is needed.
        val common = items(0).adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        // Moving row 1 onto row 0 turns t2, t3 into t3, t2.
        WorkStandIn.drag(common.draggableModule, items(0), 1, 0) // 考勤打卡 first
        r.click("tv_save")
        assertTrue(r.runUntil(WAIT) { count(s, "function/ele/modify") == 1 && a.isFinishing })
        // Collects the functionIds in the order they appear in the single save body.
        val saved = Regex("\"functionId\":\"(t\\d)\"").findAll(bodies(s, "function/ele/modify").single()).map { it.groupValues[1] }
        // The saved order is t3 then t2, matching the edit and the drag above.
        assertEquals(listOf("t3", "t2"), saved.toList())
    }

    @Test
    fun settingsDeleteAndSortMyTools() {
        val s = WorkStandIn.start(r, "tool-setting")
        val a = r.launch(Intent(app, MyToolSettingActivity::class.java))
        val rv = a.findViewById<RecyclerView>(R.id.rv_tools)
        // The two tools t1 and t2 must be listed before the drag.
        assertTrue(r.runUntil(WAIT) { rv.adapter?.itemCount == 2 })
        val adapter = rv.adapter as com.galmero.weihai.work.adapter.DragToolsAdapter
        // Dragging row 0 to row 1 gives t2, t1, which the next line checks right away.
        WorkStandIn.drag(adapter.draggableModule, rv, 0, 1)
        assertEquals(listOf("t2", "t1"), adapter.data.map { it.id })
        // Row 1 is now t1 (请假申请).
        row(rv, 1).findViewById<View>(R.id.iv_delete).performClick() // 请假申请
        r.click("tv_save")
        assertTrue(r.runUntil(WAIT) { a.isFinishing })
        // t1 goes to remove, and sort receives only the remaining t2.
        assertTrue(bodies(s, "function/remove").single().contains("\"ids\":[\"t1\"]"))
        assertTrue(bodies(s, "function/sort").single().contains("\"ids\":[\"t2\"]"))
    }

    @Test
    fun settingsReloadedEmptyAfterALoginSaveNoOldTools() {
        // A copy, so the test can rewrite the myList answer while the screen is open.
        val dir = WorkStandIn.copy("tool-setting-login")
        val s = WorkStandIn.start(r, "tool-setting-login", dir = dir)
        val a = r.launch(Intent(app, MyToolSettingActivity::class.java))
        assertTrue(r.runUntil(WAIT) { a.findViewById<RecyclerView>(R.id.rv_tools).adapter?.itemCount == 2 })
        // From now on the server answers that the user has no tools.
        File(dir, "pro/api/ops-open/web/portal/function/ele/myList.json").writeText("""{"code":"0","msg":"success","data":[]}""")
        EventBus.getDefault().post(LoginSuccessEvent()) // as the login screen does
        // The reloaded screen shows its empty message.
        assertTrue(r.runUntil(WAIT) { "暂无常用功能" in r.texts() })
        r.click("tv_save")
        // runUntil returns false when its condition never holds, so this asserts no sort request
        // within two seconds.
        assertFalse(r.runUntil(Duration.ofSeconds(2)) { count(s, "function/sort") > 0 })
    }

    @Test
    fun addServiceListsMyAndRecommendedServices() {
        // The answers come from the default work data.
        WorkStandIn.start(r, "add-service")
        val a = r.launch(Intent(app, AddServiceActivity::class.java))
        assertTrue(r.runUntil(WAIT) { a.findViewById<RecyclerView>(R.id.rv_recommend).adapter?.itemCount == 1 })
        assertEquals(1, a.findViewById<RecyclerView>(R.id.rv_buy).adapter?.itemCount)
        // Each list holds one service, 乐才 and 巡店 both being shown.
        assertTrue(r.texts().containsAll(listOf("乐才", "巡店")))
    }
}
