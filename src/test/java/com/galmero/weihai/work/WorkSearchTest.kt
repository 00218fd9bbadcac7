/*
 * Robolectric tests drive the search screens against a local server started through WorkStandIn,
 * typing through AppRunner and waiting with runUntil until the screen or the server log matches.
 * Each check reads two sides: what the lists hold (the WorkSearchAdapter groups, each with a title
 * and its resultList) and what the server received (request bodies and counts matched by path
 * suffix). searchAnswers lets a test set its own hits by rewriting the search answer in a private
 * copy of the data, and tool builds one such hit. Each test starts its own server, and stop closes
 * it afterwards.
 */
package com.galmero.weihai.work

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galmero.weihai.AppRunner
import com.galmero.weihai.R
import com.galmero.weihai.unreachable
import com.galmero.weihai.bean.RealSearchResult
import com.galmero.weihai.work.WorkStandIn.WAIT
import com.galmero.weihai.work.WorkStandIn.bodies
import com.galmero.weihai.work.WorkStandIn.count
import com.galmero.weihai.work.adapter.WorkSearchAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Search: the typed words go to the server and the hits are listed by type; "more" lists them all. */
@RunWith(RobolectricTestRunner::class)
class WorkSearchTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh runner and no shared
     * server state.
     */
    private val r = AppRunner()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs after every test, failed ones too, so one test's server and screens do not leak into
     * the next.
     */
    @After
    fun stop() = r.stop()

    /**
     * Casts the list's adapter to WorkSearchAdapter, so a different adapter on that list fails
     * here with a ClassCastException rather than in a later assertion.
     */
    private fun results(a: android.app.Activity, id: Int) =
        (a.findViewById<RecyclerView>(id).adapter as WorkSearchAdapter).data

    /** The search's answer with [hits] (one JSON hit each), in a copy of the data named [name]. */
    private fun searchAnswers(name: String, hits: List<String>) = WorkStandIn.copy(name).also {
        // The server answers the search from this file in the copied data. total is set to the hit
        // count, so seventeen tool hits give total 17.
        File(it, "pro/api/ops-open/web/portal/openSearch/search.json")
            .writeText("""{"code":"0","msg":"success","result":{"total":${hits.size},"hits":[${hits.joinToString(",")}]}}""")
    }

    /**
     * tool(3) gives id h3 and the name 功能3, all of type 功能. Distinct ids keep the hits from being
     * treated as one.
     */
    private fun tool(n: Int) = """{"_id":"h$n","_bizOp":"功能","_bizName":"乐才","appHighlight":[],"_source":{"functionName":"功能$n"}}"""

    @Test
    fun workSearchSendsTheWordsListsHitsByTypeAndAnEmptySearchOnlyShowsHistory() {
        // "search" only names the request log; the answers come from the default work data.
        val s = WorkStandIn.start(r, "search")
        val a = r.launch(Intent(app, WorkSearchActivity::class.java))
        // The tab titles arrive before any word is typed, so the later tab index 1 is 功能.
        assertTrue(r.runUntil(WAIT) { r.texts().containsAll(listOf("全部", "功能")) })

        r.type("et_search", "请假")
        r.ime("et_search") // the keyboard's search key
        // Two hits under 全部 give two groups, one per hit.
        assertTrue(r.runUntil(WAIT) { results(a, R.id.rv_search).size == 2 })
        // single() also asserts that exactly one search has gone out so far.
        assertTrue(bodies(s, "openSearch/search").single().contains("\"keywords\":\"请假\""))
        // Under "全部" every hit is a group of its own, titled by its type.
        assertEquals(listOf("功能", "功能"), results(a, R.id.rv_search).map { it.title })

        // The "功能" tab groups the hits of one type together.
        val searches = count(s, "openSearch/search")
        (a as WorkSearchActivity).mBindingView.tablayout.getTabAt(1)!!.select()
        // The count must rise first, so the check sees the tab's own answer and not the 全部 list
        // left over from before.
        assertTrue(r.runUntil(WAIT) { count(s, "openSearch/search") > searches && results(a, R.id.rv_search).size == 1 })
        // Under 功能 the same two hits sit in one group.
        assertEquals(2, results(a, R.id.rv_search).single().resultList.size)

        // An empty search sends no search, reloads the history and shows it.
        val before = count(s, "openSearch/search")
        // Clearing the text and tapping the button rather than the keyboard key sends the empty
        // word.
        r.type("et_search", "")
        r.click("tv_search")
        // 排班 belongs to the reloaded history, so finding it shows the history was shown again and
        // not just left visible.
        assertTrue(r.runUntil(WAIT) { a.findViewById<View>(R.id.ll_history).isShown && "排班" in r.texts() })
        // An unchanged count proves the empty word sent no search request.
        assertEquals(before, count(s, "openSearch/search"))
    }

    @Test
    fun smartSearchSearchesInTheSelectedTabAndMoreListsAGroup() {
        // The data stays the default work set; only the log name differs.
        val s = WorkStandIn.start(r, "smart")
        val a = r.launch(Intent(app, SmartSearchActivity::class.java))
        assertTrue(r.runUntil(WAIT) { r.texts().contains("功能") })
        r.type("et_search", "请假")
        r.click("tv_search")
        assertTrue(r.runUntil(WAIT) { "请假管理" in r.texts() })
        // last() checks the newest search body, the one this tap sent.
        assertTrue(bodies(s, "openSearch/search").last().contains("\"keywords\":\"请假\""))

        // single throws unless exactly one page has the code ALL.
        val page = (a as SmartSearchActivity).supportFragmentManager.fragments
            .filterIsInstance<SearchListFragment>().single { it.mSelectCode == "ALL" }
        // Flattens every group on the ALL page into one list of hits for the more screen.
        val hits = (page.mBindingView.rvSearch.adapter as WorkSearchAdapter).data.flatMap { it.resultList }
        val group = RealSearchResult("移动端常用功能", hits)
        // The more screen is opened directly with a group built here, so it does not depend on a
        // 查看更多 button.
        val more = r.launch(Intent(app, SearchMoreActivity::class.java).putExtra("type", "移动端常用功能").putExtra("list", group))
        // The screen shows 常用功能 as its heading, together with both hits.
        assertTrue(r.runUntil(WAIT) { r.texts().containsAll(listOf("常用功能", "请假管理", "请假统计")) })
        assertEquals(1, results(more, R.id.rv_more).size)
    }

    @Test
    fun smartSearchShowsItsTabPageAgainAfterTheProcessIsRecreated() {
        // The server is not kept because this test inspects no requests.
        WorkStandIn.start(r, "smart-restored")
        val intent = Intent(app, SmartSearchActivity::class.java)
        // buildActivity is used instead of r.launch so the test owns the lifecycle and can save
        // and restore state.
        val first = Robolectric.buildActivity(SmartSearchActivity::class.java, intent).setup()
        // firstOrNull returns null until the page is added, so runUntil keeps waiting instead of
        // throwing.
        fun page(a: SmartSearchActivity) = a.supportFragmentManager.fragments.filterIsInstance<SearchListFragment>().firstOrNull { it.mSelectCode == "ALL" }
        assertTrue(r.runUntil(WAIT) { page(first.get())?.view != null })
        val state = android.os.Bundle()
        // The order pause, save, stop, destroy fills the bundle the way a system kill does before
        // the new instance is built.
        first.pause().saveInstanceState(state).stop().destroy()
        // the system re-creates the screen and its pages from the saved state alone
        val c = Robolectric.buildActivity(SmartSearchActivity::class.java, intent).setup(state)
        // Being attached to the window shows that the restored page is actually on screen and not
        // merely created.
        assertTrue(r.runUntil(WAIT) { page(c.get())?.view?.isAttachedToWindow == true })
        // The restored page still carries ALL in mSearchSns, so it searches the right tab.
        assertEquals("ALL", page(c.get())!!.mSearchSns.code)
        // a search typed now reaches the restored page
        c.get().mBindingView.etSearch.setText("请假")
        // The views are driven directly on the restored instance, not through r.
        c.get().mBindingView.tvSearch.performClick()
        // A non-empty list proves the restored page received the search sent from the new
        // activity.
        assertTrue(r.runUntil(WAIT) { (page(c.get())!!.mBindingView.rvSearch.adapter as WorkSearchAdapter).data.isNotEmpty() })
        // This test closes the activity it built itself.
        c.pause().stop().destroy()
    }

    @Test
    fun aHitOfAKindWithoutItsOwnLayoutIsListedAndMoreOpensTheWholeGroup() {
        // The third argument picks the service data set for the answers.
        WorkStandIn.start(r, "search-more", "service")
        val a = r.launch(Intent(app, WorkSearchActivity::class.java))
        assertTrue(r.runUntil(WAIT) { "乐才" in r.texts() })
        r.type("et_search", "申请")
        r.ime("et_search")
        // The 门店公告 hit has no layout of its own; the approval group shows three rows and 查看更多.
        assertTrue(r.runUntil(WAIT) { results(a, R.id.rv_search).map { it.title } == listOf("门店公告", "审批数据") })
        assertTrue(r.runUntil(WAIT) { r.texts().containsAll(listOf("审批数据", "请假申请", "出差申请", "查看更多")) })
        // The approval group has four hits but shows three, so its fourth, 调休申请, must be missing
        // until 查看更多 is tapped.
        assertTrue("调休申请" !in r.texts())
        // unreachable must report nothing for this window's views.
        assertEquals(emptyList<String>(), unreachable(a.window.decorView))
        r.tap("查看更多")
        assertTrue(r.runUntil(WAIT) { r.front is SearchMoreActivity && "调休申请" in r.texts() })
        // The more screen lists the whole approval group: all four hits, where the search list
        // showed three.
        assertEquals(4, results(r.front!!, R.id.rv_more).single().resultList.size)
    }

    @Test
    fun aNewSearchShowsItsHitsFromTheFirstPageAgain() {
        // Seventeen 功能 hits written into a copy of the data replace the default search answer.
        val s = WorkStandIn.start(r, "search-again", dir = searchAnswers("search-again", (1..17).map(::tool)))
        val a = r.launch(Intent(app, WorkSearchActivity::class.java))
        assertTrue(r.runUntil(WAIT) { r.texts().containsAll(listOf("全部", "功能")) })
        val pull = a.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        r.type("et_search", "功能")
        r.ime("et_search")
        // The first page shows 15 of the 17, so one pull up must bring the last 2.
        assertTrue(r.runUntil(WAIT) { results(a, R.id.rv_search).size == 15 })
        // autoLoadMore returns whether the layout accepted the load; false would mean loading more
        // is off or busy.
        assertTrue(pull.autoLoadMore())
        // State None means the footer has closed after the second page arrived.
        assertTrue(r.runUntil(WAIT) { results(a, R.id.rv_search).size == 17 && pull.state == RefreshState.None })
        r.ime("et_search") // the same search again: its first page, then the rest on a pull up
        // A second request and a list back at 15 show that the new search replaced the 17 rather
        // than adding to them.
        assertTrue(r.runUntil(WAIT) { count(s, "openSearch/search") == 2 && results(a, R.id.rv_search).size == 15 })
        assertTrue(pull.autoLoadMore())
        // After the reset, the pull up asks for the next page again and lists all 17.
        assertTrue(r.runUntil(WAIT) { results(a, R.id.rv_search).size == 17 })
    }

    @Test
    fun aLeaveHitWithoutAnEmployeeNumberShowsTheNumberAsADash() {
        // The leave hit has a user name and post, department and position names but no employee
        // number field.
        val leave = """{"_id":"l1","_bizOp":"假勤排班","_bizName":"乐才","appHighlight":["请假"],"_source":{"functionName":"请假管理",""" +
            """"userName":"张三","searchTabName":"请假","leaveTypeName":"年假","leaveTimeCount":"8","gangweiName":"店长","organName":"一店","zhiweiName":"主管"}}"""
        WorkStandIn.start(r, "search-leave", dir = searchAnswers("search-leave", listOf(leave)))
        r.launch(Intent(app, WorkSearchActivity::class.java))
        assertTrue(r.runUntil(WAIT) { r.texts().containsAll(listOf("全部", "功能")) })
        r.type("et_search", "请假")
        r.ime("et_search")
        assertTrue(r.runUntil(WAIT) { "年假" in r.texts() })
        // The whole detail line must match, with -- in place of the missing number.
        assertTrue("工号【--】，岗位【店长】，部门【一店】，职位【主管】" in r.texts())
    }
}
