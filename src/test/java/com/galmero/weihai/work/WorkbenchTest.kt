/*
 * Robolectric tests open the home screen and check its first tab, the workbench, against a local
 * server's answers. The workbench sits in WorkFragment, inside WorkParentFragment, and its course
 * tabs are CourseFragment pages. Pull to refresh is driven on the parent's refresh layout and load
 * more on the workbench's own. One test makes a page fail by rewriting its answer in a copy of the
 * data, and another dispatches raw touch events so real drags turn, scroll and pull. Each check
 * waits for the server's request log and the screen's state together.
 */
package com.galmero.weihai.work

import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.galmero.weihai.AppRunner
import com.galmero.weihai.HomeActivity
import com.galmero.weihai.R
import com.galmero.weihai.work.WorkStandIn.WAIT
import com.galmero.weihai.work.WorkStandIn.bodies
import com.galmero.weihai.work.WorkStandIn.count
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** Home's first tab: the workbench shows the server's data, refreshes on pull and loads more. */
@RunWith(RobolectricTestRunner::class)
class WorkbenchTest {
    /**
     * A new runner for each test, since JUnit makes a new instance per test.
     */
    private val r = AppRunner()

    @After
    fun stop() = r.stop()

    @Test
    fun workbenchShowsTheServersDataRefreshesAndLoadsMore() {
        val s = WorkStandIn.start(r, "workbench")
        // The cast gives access to supportFragmentManager to find the fragments.
        val home = r.launch(Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)) as FragmentActivity
        // These texts come from several answers, so waiting for all of them means every first load
        // is in.
        assertTrue(r.runUntil(WAIT) {
            r.texts().containsAll(listOf("审批已通过", "请假申请", "巡店", "线上课1", "线下课堂"))
        })
        // single throws unless exactly one parent and one workbench fragment are present.
        val parent = home.supportFragmentManager.fragments.filterIsInstance<WorkParentFragment>().single()
        val work = parent.childFragmentManager.fragments.filterIsInstance<WorkFragment>().single()

        // Pull to refresh: the workbench asks again and the parent's header closes when it answered.
        val asked = count(s, "message/myPageList")
        // The refresh header belongs to the parent, not to the workbench fragment.
        val pull = parent.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        pull.autoRefresh()
        // The request count rising and the state back at None show the workbench reloaded and the
        // header closed.
        assertTrue(r.runUntil(WAIT) { count(s, "message/myPageList") > asked && pull.state == RefreshState.None })

        // Load more: the selected tab (online courses) asks for page 2 and lists both pages.
        work.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        // The next page of the selected tab is page 2 of the online courses.
        assertTrue(r.runUntil(WAIT) { bodies(s, "course/online/pageSearch").any { "\"currentPage\":2" in it } })
        // The resumed CourseFragment is the selected tab's page.
        val page = work.childFragmentManager.fragments.filterIsInstance<CourseFragment>().first { it.isResumed }
        assertTrue(r.runUntil(WAIT) {
            // Twenty items means the first and second pages are both listed.
            page.requireView().findViewById<RecyclerView>(R.id.rv_list).adapter?.itemCount == 20
        })
    }

    @Test
    fun aPageThatFailedToLoadIsAskedForAgainOnTheNextPullUp() {
        // A copy, so the course answer can be broken and restored while the app runs.
        val dir = WorkStandIn.copy("load-more-error")
        val s = WorkStandIn.start(r, "load-more-error", dir = dir)
        val home = r.launch(Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)) as FragmentActivity
        assertTrue(r.runUntil(WAIT) { r.texts().containsAll(listOf("审批已通过", "巡店", "线上课1")) })
        val parent = home.supportFragmentManager.fragments.filterIsInstance<WorkParentFragment>().single()
        val pull = parent.childFragmentManager.fragments.filterIsInstance<WorkFragment>().single()
            .requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        val answer = File(dir, "pro/api/ops-open/web/portal/course/online/pageSearch.json")
        val courses = answer.readText()
        // From here the course page request gets an error answer.
        answer.writeText("""{"code":"500","msg":"系统繁忙"}""")
        val asked = count(s, "course/online/pageSearch")
        assertTrue(pull.autoLoadMore())
        // The failed load still closes the footer, so a second pull up is possible.
        assertTrue(r.runUntil(WAIT) { count(s, "course/online/pageSearch") > asked && pull.state == RefreshState.None })
        // The good answer is back for the retry.
        answer.writeText(courses)
        assertTrue(pull.autoLoadMore())
        // asked + 1 means a second request after the failed one.
        assertTrue(r.runUntil(WAIT) { count(s, "course/online/pageSearch") > asked + 1 })
        // The retry asks for page 2 again, so the failed page is not skipped.
        assertTrue("\"currentPage\":2" in bodies(s, "course/online/pageSearch").last())
    }

    /**
     * The fixed screen size keeps the layout, and so the finger positions, the same from run to
     * run.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aFingerDragOnTheCourseCardsTurnsTheirPageScrollsTheWorkbenchAndPullsUpPage2() {
        val s = WorkStandIn.start(r, "drag")
        val home = r.launch(Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java))
        // Every answer is in (the page is as tall as it gets) before the finger moves.
        assertTrue(r.runUntil(WAIT) { r.texts().containsAll(listOf("审批已通过", "巡店", "线上课1")) })
        val pager = home.findViewById<ViewPager>(R.id.viewpager)
        val scroll = home.findViewById<NestedScrollView>(R.id.scrollView)
        // A finger on the lowest shown part of the cards, dragged by dx, dy through the window.
        fun drag(dx: Float, dy: Float) {
            // The pager's visible part in window coordinates, the same coordinates
            // dispatchTouchEvent takes.
            val shown = Rect().also { pager.getGlobalVisibleRect(it) }
            val t = SystemClock.uptimeMillis()
            // Eleven events 20 ms apart: down at step 0, up at step 10, moves between, each moving
            // a tenth of the drag, so dx of -200 moves 20 px per step. The finger starts 10 px
            // above the lowest visible row of the pager.
            for (i in 0..10) MotionEvent.obtain(t, t + i * 20L, if (i == 0) MotionEvent.ACTION_DOWN else if (i == 10) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE,
                shown.exactCenterX() + dx * i / 10, shown.bottom - 10 + dy * i / 10, 0).also { home.dispatchTouchEvent(it) }.recycle()
            // Half a second lets the pager settle or the scroll finish before the next check.
            r.run(Duration.ofMillis(500))
        }
        drag(-200f, 0f)
        // Dragging left turns the cards from page 0 to page 1.
        assertEquals(1, pager.currentItem)
        drag(200f, 0f)
        // The pager is turned back first, so the upward drag starts on the first page.
        drag(0f, -200f)
        // An upward drag on the cards scrolls the whole workbench.
        assertTrue(scroll.scrollY > 0)
        // Six more upward drags reach the bottom and trigger load more.
        repeat(6) { drag(0f, -300f) }
        // The pull up at the bottom asks the online courses for page 2.
        assertTrue(r.runUntil(WAIT) { bodies(s, "course/online/pageSearch").any { "\"currentPage\":2" in it } })
    }
}
