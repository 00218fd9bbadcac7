/*
 * Drives the BI screens under Robolectric as a user would, then checks both what reaches the
 * server and what is shown. Each test builds a BiArea, sometimes over a copy of the test data
 * under target made by copyOf and edited with editPlan or direct writes, so a file can differ from
 * the shared set or change while a screen is open. Screens open through StartScreens; taps, typing
 * and popups go through its helpers, and until waits for each outcome. Request bodies are matched
 * by a path substring such as "P2,W1", and chart output is read from the JavaScript a chart view
 * last evaluated.
 */
package com.galmero.weihai.bi

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.galmero.commonlib.net.ExceptionHandler
import com.bin.david.form.core.SmartTable
import com.galmero.weihai.AAChartCore.AAChartCreator.AAChartView
import com.galmero.weihai.AAChartCore.AAChartCreator.AASeriesElement
import com.galmero.weihai.AAChartCore.ChartConfig
import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.HomeActivity
import com.galmero.weihai.R
import com.galmero.weihai.shownTexts
import com.galmero.weihai.unreachable
import com.galmero.weihai.SplashActivity
import com.galmero.weihai.bi.view.BITitleView
import com.galmero.weihai.h5.openNewWindow
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.bean.ChartConfigBean
import com.galmero.weihai.bean.DrillsTitleBean
import com.galmero.weihai.ui.AccountAnalysisActivity
import com.galmero.weihai.ui.DrillsViewActivity
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galmero.weihai.widget.CrmSelectPopup
import com.galmero.weihai.widget.FilterListSelectPopup
import com.galmero.weihai.widget.FilterView
import com.galmero.weihai.widget.TimeAndSelectView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import okhttp3.ResponseBody.Companion.toResponseBody

@RunWith(RobolectricTestRunner::class)
class BiBoardTest {
    /**
     * Assigned by each test, directly or through boardPage; close throws if a test fails before
     * the assignment.
     */
    private lateinit var b: BiArea

    /**
     * Runs after every test, including failed ones, so the server and every screen the test opened
     * are shut.
     */
    @After
    fun close() = b.close()

    /** A fresh copy of the [area] test data under target/[name], for a test that changes it. */
    private fun copyOf(area: String, name: String) =
        File("target/$name").apply { deleteRecursively(); File("src/test/resources/standin/bi/$area").copyRecursively(this) }

    /** In the copy [dir], replaces [old] with [new] in the board plan [plan]. */
    private fun editPlan(dir: File, plan: String, old: String, new: String) =
        File(dir, "pro/api/avatar/plan/$plan.json").let { it.writeText(it.readText().replace(old, new)) }

    /**
     * agree_init is stored before SplashActivity opens, and the test needs the splash to lead to
     * HomeActivity within until's 10 s; the splash then stays in the stack below home.
     */
    @Test
    fun biTabListsReportsSavesSubscribeOrderAndOpensBoardCharts() {
        // The board data is served unchanged; only the copy-based tests edit files.
        b = BiArea("board")
        // from the launcher to the home screen's BI tab, so the settings' result must reach home, not the splash
        SpUtils.putValue("agree_init", true)
        // open runs the app for 300 ms after launching, so the splash may already have started
        // home when it returns.
        b.s.open(SplashActivity::class.java)
        assertTrue(b.s.until { b.s.front is HomeActivity })
        // ll_bi is looked up on the front screen, HomeActivity, and its tab then loads the report
        // list and the subscriptions.
        b.s.click(R.id.ll_bi)
        // The assertion message is the list of shown texts, so a failure prints what was on screen
        // instead of a bare false.
        assertTrue(b.texts().toString(), b.s.until { b.texts().containsAll(listOf("销售看板", "库存看板", "月度销售额")) })
        // the tab's page ends above the tab bar: the second subscription comes in by scrolling the list
        b.s.view(R.id.rv_list_subscribe).scrollBy(0, 1000)
        // scrollBy moves the subscription list 1000 px down; the second card's text only counts
        // once it is shown.
        assertTrue(b.texts().toString(), b.s.until { b.texts().contains("销售占比") })

        // subscribe settings: drag a row, save, the new order goes to the server
        b.s.click(R.id.img_subsribe_sort)
        // The click must have left the settings screen in front; otherwise the cast fails at once.
        val set = b.s.front as BISubscribeSettingActivity
        val rv = set.findViewById<RecyclerView>(R.id.rv_tools)
        // Lets the list bind its rows, so findViewHolderForAdapterPosition(0) below finds one.
        b.s.run()
        // An attached ItemTouchHelper is one of the list's item decorations, so it is found among
        // them; first() fails if the list has no drag helper.
        val drag = (0 until rv.itemDecorationCount).map { rv.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().first()
        // Only the drag is started here; the order asserted after the save is what this screen
        // sends.
        drag.startDrag(rv.findViewHolderForAdapterPosition(0)!!)
        // sent matches by substring, so "plan/widget/sub" also matches the save at
        // plan/widget/sub/mv; counting only GETs keeps fetches of the list apart from the save.
        val subs = b.sent("plan/widget/sub").count { it.method() == "GET" }
        b.s.click(R.id.tv_save)
        // StartScreens destroys a finishing screen, hands its result to the screen that asked for
        // it and resumes the screen below, here HomeActivity.
        assertTrue(b.s.until { set.isFinishing })
        // back on the tab, the subscribed list is fetched again
        assertTrue(b.s.until { b.sent("plan/widget/sub").count { it.method() == "GET" } > subs })
        // single() also checks that the save went out exactly once; sort follows list position, 0
        // for W4 and 1 for W1.
        assertEquals("""[{"bizId":"2","planId":"P1","widgetId":"W4","sort":0},{"bizId":"2","planId":"P1","widgetId":"W1","sort":1}]""",
            b.sent("plan/widget/sub/mv").single().body())

        // opening a report shows its board with charts drawn from the server's data
        b.s.tap("我的报表")
        // tap searches dialogs and popups before the screen itself, so the report row is found by
        // its text alone.
        b.s.tap("销售看板")
        // Six or more chart views mean the board's charts were laid out; their data may still be
        // on the way.
        assertTrue(b.s.until { b.s.front is BiDetailsActivity && all(b.s.front!!.window.decorView, AAChartView::class.java).size >= 6 })
        // Extra time for the chart requests to come back before their scripts are read.
        b.s.run(1500)
        val root = b.s.front!!.window.decorView
        // Robolectric's WebView loads no page, so each chart's onPageFinished is called by hand
        // with the chart page. The script the chart then evaluated is read back; a chart that
        // evaluated none gives an empty string.
        val js = all(root, AAChartView::class.java).map {
            shadowOf(it).webViewClient?.onPageFinished(it, AAChartView.CHART_PAGE)
            shadowOf(it).lastEvaluatedJavascript ?: ""
        }
        // Each listed chart type must appear in at least one chart's script together with the
        // first data row, 1月 with 120.
        for (type in listOf("column", "line", "areaspline", "pie", "funnel"))
            assertTrue(type, js.any { it.contains("\"type\":\"$type\"") && it.contains("1月") && it.contains("120") })
        // The board's first SmartTable; tableData!! fails if its data has not arrived. The columns
        // are kept for the cell clicks further down.
        val table = all(root, SmartTable::class.java).first().tableData!!.columns
        assertEquals(listOf("月份", "销售额"), table.map { it.columnName })
        // Column 0 holds the month values in the order the server sent them.
        assertEquals(listOf("1月", "2月"), table[0].datas.map { it.toString() })
        // texts reads the front screen's decor view at the moment of the call.
        assertTrue(b.texts().toString(), b.texts().containsAll(listOf("销售指标", "120", "金牌顾问")))
        // touching a pie's legend entry hides its slice
        b.s.tap("2月")
        // showDataPoint(1, false) hides point index 1, the second point, 2月, in whichever chart
        // the tap reached.
        assertTrue(all(root, AAChartView::class.java).any { shadowOf(it).lastEvaluatedJavascript?.contains("showDataPoint(1, false)") == true })

        // a chart's landscape button shows it full screen from the server's data
        val column = generateSequence(textView(root, "月度销售额") as View) { it.parent as? View }.first { it is BITitleView }
        // The landscape button is taken from the BITitleView that holds the 月度销售额 title, so no
        // other chart's button is used.
        b.s.tap(column.findViewById(R.id.img_landscape))
        assertTrue(b.s.until { b.s.front is BILandscapeActivity && all(b.s.front!!.window.decorView, AAChartView::class.java).isNotEmpty() })
        b.s.run(1000)
        // single() fails unless the landscape screen holds exactly one chart.
        val wide = all(b.s.front!!.window.decorView, AAChartView::class.java).single()
        shadowOf(wide).webViewClient?.onPageFinished(wide, AAChartView.CHART_PAGE)
        val wideJs = shadowOf(wide).lastEvaluatedJavascript ?: ""
        // The landscape chart must carry the column type and the second row, 2月 with 80.
        assertTrue(wideJs, wideJs.contains("\"type\":\"column\"") && wideJs.contains("2月") && wideJs.contains("80"))
        // Closing the landscape screen brings the board back to the front for the drill steps.
        b.s.click(R.id.backLl)

        // a table cell that both links and drills asks which (jump select); drilling re-requests the next level
        val n = b.sent("P1,W10").size
        // The cast lets the listener take plain strings; table still refers to the board's first
        // table read above.
        @Suppress("UNCHECKED_CAST")
        val month = table[0] as com.bin.david.form.data.column.Column<Any>
        // Calls the month column's click listener as a tap on row 0 with value 1月 would; the board
        // then offers a choice between the link and the drill.
        month.onColumnItemClickListener.onClick(month, "1月", "1月", 0)
        // Lets the choice show before its 钻取 entry is tapped.
        b.s.run()
        b.s.tap("钻取")
        // n was taken before the click, so only a request made by the drill ends the wait.
        assertTrue(b.s.until { b.sent("P1,W10").size > n })
        val drill = b.sent("P1,W10").last().body()!!
        // The drill request must name the next drill field, day, and filter by the clicked value,
        // 1月.
        assertTrue(drill, drill.contains("{\"name\":\"day\"}") && drill.contains("\"value\":[\"1月\"]"))
        // The breadcrumb text must match a shown TextView exactly, leading spaces included.
        assertTrue(b.texts().toString(), b.s.until { b.texts().contains("  >  1月") })
        // at the last drill level a cell only links: it opens the linked report
        val board = b.s.front!!
        // Reads the first table again on each call because a drill level replaces its data; null
        // until data is there.
        fun first() = all(board.window.decorView, SmartTable::class.java).first().tableData?.columns?.get(0)
        // The 日期 column name shows that the deeper level's data has arrived.
        assertTrue(b.s.until { first()?.columnName == "日期" })
        @Suppress("UNCHECKED_CAST")
        val deeper = first() as com.bin.david.form.data.column.Column<Any>
        deeper.onColumnItemClickListener.onClick(deeper, "2025-01-03 10:00", "2025-01-03 10:00", 0)
        // The link must open a second BiDetailsActivity over the board and request plan 9.
        assertTrue(b.s.until { b.s.front !== board && b.s.front is BiDetailsActivity && b.sent("avatar/plan/9").isNotEmpty() })
    }

    /**
     * The board's config gains conversionRate, and the charts get three month rows: 120, 0 and 0.
     */
    @Test
    fun conversionRatesNextToAMonthWithoutSalesShowZero() {
        val dir = copyOf("board", "bi-board-rate")
        // String.replace changes nothing when the old text is absent, so the old text must match
        // P1.json exactly; otherwise the test runs without the flag.
        editPlan(dir, "P1", """\"showTitle\": true}""", """\"showTitle\": true, \"conversionRate\": true}""")
        // 1月 sold, 2月 and 3月 did not: each rate divides by a zero month somewhere
        fun row(month: String, v: Int) = """{"month":"$month","SUM(amount)":$v,"name":"张晓","level":"金牌顾问","day":"2025-01-03 10:00","sign":"到访","content":"拜访客户"}"""
        // Replaces the copy's _default.json with the three rows built by row; a row's other fields
        // are the same in each.
        File(dir, "pro/api/avatar/report/data/_default.json").writeText("""{"code":"0","data":{"columns":[{"name":"month","type":"text"},
            {"name":"SUM(amount)","type":"number"}],"resultList":[${row("1月", 120)},${row("2月", 0)},${row("3月", 0)}],"totalCount":3}}""")
        // Only the log file name comes from "board"; the files served come from dir.
        b = BiArea("board", dir)
        // open returns the screen it was asked for, so its decor view is the root searched below
        // even if that screen opened another.
        val root = b.s.open(BiDetailsActivity::class.java, Intent().putExtra("boardID", "P1")).window.decorView
        assertTrue(b.s.until { all(root, AAChartView::class.java).size >= 6 })
        b.s.run(1500)
        // The scripts of all charts are joined into one string, so a single contains check covers
        // every chart.
        val js = all(root, AAChartView::class.java).joinToString {
            shadowOf(it).webViewClient?.onPageFinished(it, AAChartView.CHART_PAGE); shadowOf(it).lastEvaluatedJavascript ?: "" }
        // With 1月 at 120 and the other months at 0, some rate divides by zero; at least one 0%
        // must show, and neither -1% nor NaN may.
        assertTrue(js, js.contains("转化率:0%") && !js.contains("转化率:-1%") && !js.contains("转化率:NaN"))
    }

    @Test
    fun aReportListThatComesBackEmptyOnRefreshShowsNoReports() {
        // a copy of the data, so the server's list can change while the tab is open
        val dir = copyOf("board", "bi-board-empty")
        // The copy is served and then rewritten below; the test relies on the server reading the
        // file at each request rather than once at start.
        b = BiArea("board", dir)
        b.s.open(HomeActivity::class.java)
        b.s.click(R.id.ll_bi)
        // Switches the tab's report list to the shared group.
        b.s.tap("他人分享")
        // textView needs a shown TextView whose text matches exactly.
        assertTrue(b.texts().toString(), b.s.until { textView(b.s.front!!.window.decorView, "库存看板") != null })
        // the shared report is withdrawn: pulling the list down shows that nothing is shared any more
        File(dir, "pro/api/avatar/plan/get/dir.json").writeText("""{"code":"0","data":{"我的报表":{"children":[],"refs":[]},"他人分享":{"children":[],"refs":[]}}}""")
        // Counts the directory requests so far, so the wait below needs the refresh's own request.
        val n = b.sent("plan/get/dir").size
        // The refresh layout is found by walking up from the shared report's row; autoRefresh
        // starts a refresh as pulling down would.
        val shared = textView(b.s.front!!.window.decorView, "库存看板") as View
        (generateSequence(shared) { it.parent as? View }.first { it is SmartRefreshLayout } as SmartRefreshLayout).autoRefresh()
        assertTrue(b.s.until { b.sent("plan/get/dir").size > n })
        // The old row must be gone and the empty text 暂无数据 must show.
        assertTrue(b.texts().toString(), b.s.until { !b.texts().contains("库存看板") && b.texts().contains("暂无数据") })
    }

    /**
     * The same as the test above, but for the subscription list, refreshed while a search text
     * narrows it.
     */
    @Test
    fun aSubscriptionListThatComesBackEmptyOnRefreshShowsNoCardsWhileSearching() {
        val dir = copyOf("board", "bi-board-subs-empty")
        b = BiArea("board", dir)
        b.s.open(HomeActivity::class.java)
        b.s.click(R.id.ll_bi)
        // view fails, naming the resource, if the front screen has no such list.
        val list = b.s.view(R.id.rv_list_subscribe) as RecyclerView
        // Counts the items the adapter holds, not the rows drawn, so it measures the filtered
        // data.
        fun cards() = (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size
        // The board data holds two subscribed cards.
        assertTrue(b.texts().toString(), b.s.until { cards() == 2 })
        // type sets the search field's text and runs the app; the list then keeps only the
        // matching card.
        b.s.type(R.id.et_search, "销售占比")
        assertTrue(b.s.until { cards() == 1 })
        // every card is unsubscribed elsewhere: pulling the list down shows that none is left
        File(dir, "pro/api/avatar/plan/widget/sub.json").writeText("""{"code":"0","data":[]}""")
        // Requests so far, so the wait below needs the refresh's request.
        val n = b.sent("plan/widget/sub").size
        (generateSequence(list as View) { it.parent as? View }.first { it is SmartRefreshLayout } as SmartRefreshLayout).autoRefresh()
        assertTrue(b.s.until { b.sent("plan/widget/sub").size > n })
        // The search text is still in the field, so the empty state must show while a search is
        // active.
        assertTrue(b.texts().toString(), b.s.until { cards() == 0 && b.texts().contains("暂无数据") })
    }

    @Test
    fun twoIndicatorCardsSideBySideAreEachShownFoundAndListedForSorting() {
        // The cards data serves board P5 with two half-width indicator cards, M1 and M2.
        b = BiArea("cards")
        b.s.open(HomeActivity::class.java)
        b.s.click(R.id.ll_bi)
        // two half-width indicator cards side by side: each is requested and shows its own number
        val both = listOf("本月毛利", "111", "经营矩阵", "222")
        // Each card's own request, P5,M1 and P5,M2, must be sent, and both names and values shown.
        assertTrue(b.texts().toString(), b.s.until { b.sent("P5,M1").isNotEmpty() && b.sent("P5,M2").isNotEmpty() && b.texts().containsAll(both) })
        // the search for one card's name finds them; the subscription sort lists both
        b.s.type(R.id.et_search, "毛利")
        // Both cards must still show while the field holds 毛利.
        assertTrue(b.texts().toString(), b.s.until { b.texts().containsAll(both) })
        b.s.click(R.id.img_subsribe_sort)
        // The sort screen must list both card names.
        assertTrue(b.texts().toString(), b.s.until { b.s.front is BISubscribeSettingActivity && b.texts().containsAll(listOf("本月毛利", "经营矩阵")) })
        // the same cards on their board
        b.s.open(BiDetailsActivity::class.java, Intent().putExtra("boardID", "P5"))
        // The same names and values on board P5 itself.
        assertTrue(b.texts().toString(), b.s.until { b.texts().containsAll(both) })
    }

    /**
     * Opens the account analysis and drill screens directly, each with the extras it reads,
     * instead of reaching them by taps.
     */
    @Test
    fun accountAnalysisAndDrillScreensShowServerData() {
        b = BiArea("board")
        // ID is the extra key the screen reads its plan from; P3 has widgets A1 and A2.
        val a = b.s.open(AccountAnalysisActivity::class.java, Intent().putExtra(com.galmero.weihai.ui.ID, "P3"))
        assertTrue(b.s.until { b.sent("P3,A1").isNotEmpty() && b.sent("P3,A2").isNotEmpty() })
        // Lets both answers arrive before the total and the table are read.
        b.s.run(1000)
        // The total shows with two decimals: 120 becomes 120.00.
        assertEquals("120.00", a.findViewById<TextView>(R.id.totalTv).text.toString())
        val table = a.findViewById<SmartTable<*>>(R.id.table).tableData!!.columns
        assertEquals(listOf("1月", "2月"), table[0].datas.map { it.toString() })

        // the drill screen asks for the table one level down, filtered to the value drilled into
        val plan = JsonParser.parseString(File("src/test/resources/standin/bi/board/pro/api/avatar/plan/P1.json").readText())
        // Builds W10's bean from the board's own plan file as the board would pass it;
        // parseChartConfigBean runs on it before it goes into the intent.
        val w10 = plan.asJsonObject["data"].asJsonObject["charts"].asJsonArray.map { Gson().fromJson(it, BoardItemBean::class.java) }
            .first { it.widgetId == "W10" }.apply { parseChartConfigBean() }
        // titleList holds one drill step: field month, value 1月.
        val d = b.s.open(DrillsViewActivity::class.java, Intent().putExtra("configBean", w10)
            .putExtra("titleList", arrayListOf(DrillsTitleBean("月份", "month", "1月"))))
        // Waits for both the request and the table's data.
        assertTrue(b.s.until { b.sent("P1,W10").isNotEmpty() && d.findViewById<SmartTable<*>>(R.id.table).tableData != null })
        // single() checks that the screen asked exactly once.
        val drill = b.sent("P1,W10").single().body()!!
        // The filter carries the drilled field with operator in, and the clicked value as a list.
        assertTrue(drill, drill.contains("\"name\":\"month\",\"sqlType\":\"VARCHAR\",\"source\":1,\"operator\":\"in\"") && drill.contains("[\"1月\"]"))
        // Column 1 holds the amounts 120 and 80.
        assertEquals(listOf("120", "80"), d.findViewById<SmartTable<*>>(R.id.table).tableData!!.columns[1].datas.map { it.toString() })
    }

    /**
     * No screen opens here; the pie is built straight from a config and rows. BiArea is still made
     * so that close has one.
     */
    @Test
    fun anAllZeroPieOneDrillLevelDownNamesItsSlicesByTheDrilledField() {
        b = BiArea("board")
        // The drills go month, then day; the rows hold only day and amount, both zero.
        val config = Gson().fromJson("""{"widgetProps":{"cols":[{"origin":"month","source":"1"}],
            "drills":[{"origin":"month"},{"origin":"day"}],"metrics":[{"origin":"amount","agg":"","name":"金额"}]}}""",
            ChartConfigBean::class.java)
        val rows = Gson().fromJson("""{"columns":[{"name":"day"},{"name":"amount"}],
            "resultList":[{"day":"1日","amount":0},{"day":"2日","amount":0}]}""", ChartBean::class.java)
        // drillPosition = 1 selects the second drill field, day, to name the slices.
        val pie = ChartConfig.configPieChart(rows, config, drillPosition = 1).series[0] as AASeriesElement
        // The slices are named 1日 and 2日 from day, not from month, even with every amount 0.
        assertEquals(listOf("1日", "2日"), pie.data.map { (it as Map<*, *>)["name"] })
    }

    @Test
    fun filtersShapeTheRequestAndClearingOneResendsIt() {
        // The filters data serves board P2 with charts W1 and W2, and W2's answer is empty.
        b = BiArea("filters")
        b.s.open(BiDetailsActivity::class.java, Intent().putExtra("boardID", "P2"))
        // W2's empty result shows the empty view
        assertTrue(b.s.until { b.sent("P2,W1").isNotEmpty() && b.sent("P2,W2").isNotEmpty() && b.texts().contains("暂无数据") })
        // Extra time for the filters' defaults to settle before the first body is read.
        b.s.run(500)
        // the chart's select, time and number filters and the search view's text filter all reach the request
        val first = b.sent("P2,W1").last().body()!!
        // Each part is checked on its own, so a failure names the missing piece and prints the
        // body.
        for (part in listOf("\"name\":\"region\"", "华东", "\"value\":\"2025-01-01\"", "\"value\":\"2025-01-31\"",
                "\"name\":\"amount\"", "\"value\":\"100\"", "\"name\":\"store\"", "门店A"))
            assertTrue(part + " in " + first, first.contains(part))
        val root = b.s.front!!.window.decorView
        // W1 draws a chart with its filters applied.
        assertTrue(all(root, AAChartView::class.java).isNotEmpty())
        // clearing the search view's text filter sends the chart's request again without it
        val n = b.sent("P2,W1").size
        // 门店A is the search view's text filter value; !! fails if it is not shown.
        val store = textView(root, "门店A")!!
        // The delete icon is taken from the TimeAndSelectView that holds 门店A, found by walking up
        // its parents.
        b.s.tap(generateSequence(store as View) { it.parent as? View }.first { it is TimeAndSelectView }.findViewById(R.id.img_del_txt))
        assertTrue(b.s.until { b.sent("P2,W1").size > n })
        val again = b.sent("P2,W1").last().body()!!
        // The resent body drops 门店A but keeps the region 华东.
        assertTrue(again, !again.contains("门店A") && again.contains("华东"))
        // clearing the chart's own select filter drops it from the next request
        val m = b.sent("P2,W1").size
        // The same walk, from 华东 to its own filter row's delete icon.
        b.s.tap(generateSequence(textView(root, "华东") as View) { it.parent as? View }.first { it is TimeAndSelectView }.findViewById(R.id.img_del_txt))
        assertTrue(b.s.until { b.sent("P2,W1").size > m })
        val third = b.sent("P2,W1").last().body()!!
        // 华东 is gone, while the date bound 2025-01-31 stays.
        assertTrue(third, !third.contains("华东") && third.contains("2025-01-31"))
    }

    @Test
    fun aTreeTextFilterShowsItsValueInItsRow() {
        val dir = copyOf("filters", "bi-filters-tree")
        // Turns the 门店A filter from text into treeText; the old text must match P2.json exactly.
        editPlan(dir, "P2", """\"type\": \"text\", \"defaultValue\": \"门店A\"""", """\"type\": \"treeText\", \"defaultValue\": \"门店A\"""")
        b = BiArea("filters", dir)
        val root = b.s.open(BiDetailsActivity::class.java, Intent().putExtra("boardID", "P2")).window.decorView
        // The filter row must show 门店A.
        assertTrue(b.texts().toString(), b.s.until { b.sent("P2,W1").isNotEmpty() && textView(root, "门店A") != null })
    }

    @Test
    fun aLinkInAChartPageOpensTheLinkedBoardFilteredByTheClickedValue() {
        b = BiArea("filters")
        // Board P4 holds a chart with no native view, shown as a web page.
        val board = b.s.open(BiDetailsActivity::class.java, Intent().putExtra("boardID", "P4"))
        // the chart is a web page (its type has no native view); its script calls the app through the bridge
        assertTrue(b.s.until { all(board.window.decorView, AAChartView::class.java).any { shadowOf(it).lastLoadedUrl?.contains("cardDetail") == true } })
        // single() fails unless exactly one chart page is loaded.
        val page = all(board.window.decorView, AAChartView::class.java).single { shadowOf(it).lastLoadedUrl?.contains("cardDetail") == true }
        // The object the page's script calls through; its call method is invoked by reflection
        // with a method name and JSON, as the script would.
        val bridge = shadowOf(page).getJavascriptInterface("_dsbridge")
        // The link names board P2, maps store to C1, and the clicked row's store is 门店B.
        bridge.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }.invoke(bridge, "linkFieldClickFromH5",
            """{"data":{"linkField":{"linkType":2,"templateComment":"P2","paramList":[{"chartField":"store","globalSearchFields":"C1"}]},"data":{"store":"门店B"}}}""")
        // A new board must open over P4 and request P2's W1.
        assertTrue(b.s.until { b.s.front !== board && b.s.front is BiDetailsActivity && b.sent("P2,W1").isNotEmpty() })
        val linked = b.sent("P2,W1").last().body()!!
        // The clicked value takes the place of the default 门店A.
        assertTrue(linked, linked.contains("门店B") && !linked.contains("门店A"))
    }

    /** Opens board P1 set up to show as a page of the BI site, and returns that page's web view. */
    private fun boardPage(): WebView {
        val dir = copyOf("board", "bi-board-page")
        // mobileDisplayType 2 in the board config shows the board as a web page; the replaced text
        // must match P1.json exactly.
        editPlan(dir, "P1", """"config":"{}"""", """"config":"{\"seniorConfig\":{\"mobileDisplayType\":2}}"""")
        b = BiArea("board", dir)
        val root = b.s.open(BiDetailsActivity::class.java, Intent().putExtra("boardID", "P1")).window.decorView
        // The page is the web view whose last loaded address lies on the site stored under bi_url
        // by BiArea.
        fun page() = all(root, WebView::class.java).firstOrNull { shadowOf(it).lastLoadedUrl?.startsWith("https://bi.example/") == true }
        assertTrue(b.s.until { page() != null })
        return page()!!
    }

    /**
     * boardPage builds its own BiArea, so this test sets none itself.
     */
    @Test
    fun aBoardPageLoadsNoInsecureContent() {
        // A board page allows no mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, boardPage().settings.mixedContentMode)
    }

    @Test
    fun anSslErrorLeavesInsecureContentBlockedOnABoardPage() {
        val web = boardPage()
        // onReceivedSslError is called with a null handler and error; mixed content must stay
        // blocked afterwards.
        shadowOf(web).webViewClient.onReceivedSslError(web, null, null)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
    }

    @Test
    fun aBoardPageOpensANewWindowOfAnotherSiteOutsideTheApp() {
        val web = boardPage()
        // An address on the same site loads in this web view.
        openNewWindow(web, "https://bi.example/next")
        assertTrue(b.s.until { shadowOf(web).lastLoadedUrl == "https://bi.example/next" })
        // Another site goes to an ACTION_VIEW intent instead; it is read straight from the
        // application before any run of StartScreens takes it.
        openNewWindow(web, "https://other.example/help")
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://other.example/help", opened.action to opened.dataString)
        // The web view stays on the same-site page.
        assertEquals("https://bi.example/next", shadowOf(web).lastLoadedUrl)
    }

    /**
     * ExceptionHandler is called directly; BiArea is built only so that close has one.
     */
    @Test
    fun aForbiddenAnswerIsReportedAsNoPermission() {
        b = BiArea("board")
        // A 403 response with an empty body, wrapped the way retrofit raises it.
        val raw = okhttp3.Response.Builder().request(okhttp3.Request.Builder().url("http://127.0.0.1/").build())
            .protocol(okhttp3.Protocol.HTTP_1_1).code(403).message("Forbidden").build()
        val forbidden = retrofit2.HttpException(retrofit2.Response.error<Any>("".toResponseBody(), raw))
        // handleException maps the HTTP error to code 403.
        assertEquals("403", ExceptionHandler.handleException(forbidden).code)
    }

    @Test
    fun changingSelectAndNumberFiltersResendsTheChartAndShowsTheNewAnswer() {
        // a copy of the data, so the server's answer for the chart can change while the board is open
        val dir = copyOf("filters", "bi-filters-change")
        // Rewrites W1's data file in the copy; it is called before each change, so the resend gets
        // new rows.
        fun answer(month: String, v: Int) = File(dir, "pro/api/avatar/report/data/P2,W1,1,.json").writeText(
            """{"code":"0","data":{"columns":[{"name":"month"},{"name":"SUM(amount)"}],"resultList":[{"month":"$month","SUM(amount)":$v}],"totalCount":1}}""")
        b = BiArea("filters", dir)
        val root = b.s.open(BiDetailsActivity::class.java, Intent().putExtra("boardID", "P2")).window.decorView
        // Waits for W1's request and the region filter's 华东.
        assertTrue(b.s.until { b.sent("P2,W1").isNotEmpty() && textView(root, "华东") != null })
        b.s.run(500)
        // Calls onPageFinished on each chart, then joins all of their scripts.
        fun chart() = all(root, AAChartView::class.java).joinToString {
            shadowOf(it).webViewClient?.onPageFinished(it, AAChartView.CHART_PAGE); shadowOf(it).lastEvaluatedJavascript ?: "" }
        // Walks from v up its parents to the first view, v included, that c accepts; first throws
        // if none does.
        fun up(v: View?, c: (View) -> Boolean) = generateSequence(v) { it.parent as? View }.first(c)
        // select filter: the user opens 区域's options (from the server), swaps 华东 for 华南 and confirms
        answer("3月", 345)
        var n = b.sent("P2,W1").size
        // Tapping the region's value opens its select popup.
        b.s.tap("华东")
        // Waits for a popup whose list holds 华南, one of the options the server sends.
        assertTrue(b.s.until { all(root, CrmSelectPopup::class.java).any { textView(it, "华南") != null } })
        val pop = all(root, CrmSelectPopup::class.java).last()
        // Each option's check box is found in its nearest ancestor that holds one; 华南 is checked
        // and 华东 unchecked.
        for (t in listOf("华南", "华东")) b.s.tap(up(textView(pop, t)) { it.findViewById<View>(R.id.check_box) != null }.findViewById(R.id.check_box))
        b.s.tap(pop.findViewById(R.id.btn_confirm))
        assertTrue(b.s.until { b.sent("P2,W1").size > n })
        val region = b.sent("P2,W1").last().body()!!
        // The region filter now sends only 华南, as a list.
        assertTrue(region, region.contains("\"value\":[\"华南\"]") && !region.contains("华东"))
        // The chart must show the new answer, 3月 with 345.
        assertTrue(chart(), b.s.until { chart().contains("3月") && chart().contains("345") })
        // the chart's filter row shows the new choice once
        b.s.run(500)
        // 华南 must appear exactly once among the shown texts.
        assertEquals(b.texts().toString(), 1, b.texts().count { it == "华南" })
        // number filter, in the popup of all the chart's filters: the user types 200, picks the comparison
        // (the picker opens on 等于) with its OK, then confirms the popup
        answer("4月", 456)
        n = b.sent("P2,W1").size
        // select_filter in the chart's FilterView opens the popup that holds all of its filters.
        b.s.tap(up(textView(root, "华南")) { it is FilterView }.findViewById(R.id.select_filter))
        assertTrue(b.s.until { all(root, FilterListSelectPopup::class.java).isNotEmpty() })
        val list = all(root, FilterListSelectPopup::class.java).last()
        // The number filters are the TimeAndSelectView rows whose ll_select is shown.
        fun numbers() = all(list, TimeAndSelectView::class.java).filter { it.findViewById<View>(R.id.ll_select).isShown }
        // the user scrolls down to 金额
        assertTrue(b.s.until { list.findViewById<RecyclerView>(R.id.rv_list).scrollBy(0, 400); numbers().isNotEmpty() })
        // single(): 金额 is the only number filter.
        val amount = numbers().single()
        // et_select1 is tapped first, as the user does, and the value then goes into et_select.
        b.s.tap(amount.findViewById(R.id.et_select1))
        amount.findViewById<EditText>(R.id.et_select).setText("200")
        // tv_select opens the comparison picker as a dialog.
        b.s.tap(amount.findViewById(R.id.tv_select))
        b.s.run()
        // 确定 in the latest dialog keeps the comparison the picker shows.
        b.s.tap(textView(ShadowDialog.getLatestDialog().window!!.decorView, "确定")!!)
        b.s.run()
        // stv_btn_confirm confirms the whole filter popup.
        b.s.tap(list.findViewById(R.id.stv_btn_confirm))
        assertTrue(b.s.until { b.sent("P2,W1").size > n })
        val num = b.sent("P2,W1").last().body()!!
        assertTrue(num, num.contains("\"column\":\"amount\",\"sqlType\":\"NUMERIC\",\"type\":\"filter\",\"operator\":\"\\u003d\",\"value\":\"200\"") && num.contains("华南"))
        // The chart must show 4月 with 456.
        assertTrue(chart(), b.s.until { chart().contains("4月") && chart().contains("456") })
    }

    /** Opens board P2 and, from its 区域 filter, the select popup with that field's values. */
    private fun regionPopup(): View {
        // Needs b already set; opens P2 and waits for the region filter before tapping it.
        val root = b.s.open(BiDetailsActivity::class.java, Intent().putExtra("boardID", "P2")).window.decorView
        assertTrue(b.s.until { b.sent("P2,W1").isNotEmpty() && textView(root, "华东") != null })
        b.s.run(500)
        b.s.tap("华东")
        assertTrue(b.s.until { all(root, CrmSelectPopup::class.java).any { textView(it, "华南") != null } })
        // last() takes the most recently opened popup.
        return all(root, CrmSelectPopup::class.java).last()
    }

    /** Types [text] into the select popup's search box, as the user does after tapping it. */
    private fun search(pop: View, text: String) {
        // focus_holder is tapped first, as the user taps the search box before typing.
        b.s.tap(pop.findViewById(R.id.focus_holder))
        pop.findViewById<EditText>(R.id.et_search).setText(text)
        b.s.run()
    }

    /**
     * The check box of the row titled title, found in the nearest ancestor that holds one; fails
     * if the title is not shown.
     */
    private fun box(pop: View, title: String) = generateSequence(textView(pop, title) as View) { it.parent as? View }
        .first { it.findViewById<View>(R.id.check_box) != null }.findViewById<CheckBox>(R.id.check_box)

    @Test
    fun aSingleChoicePickedAmongSearchResultsShowsAsPicked() {
        val dir = copyOf("filters", "bi-filters-single")
        // Makes the region filter single-choice; the old text must match P2.json exactly.
        editPlan(dir, "P2", """\"name\": \"区域\",""", """\"name\": \"区域\", \"filterSingleChecked\": true,""")
        b = BiArea("filters", dir)
        val pop = regionPopup()
        // The search leaves 华南 in the list.
        search(pop, "南")
        b.s.tap(box(pop, "华南"))
        // box is looked up again after the tap's run, to read the current state.
        assertTrue(box(pop, "华南").isChecked)
    }

    @Test
    fun aChoiceUncheckedAmongSearchResultsIsNotSent() {
        b = BiArea("filters")
        val pop = regionPopup()
        // 华南 is checked in the list, then found by a search and unchecked there
        b.s.tap(box(pop, "华南"))
        search(pop, "南")
        b.s.tap(box(pop, "华南"))
        // Requests before the confirm.
        val n = b.sent("P2,W1").size
        b.s.tap(pop.findViewById(R.id.btn_confirm))
        assertTrue(b.s.until { b.sent("P2,W1").size > n })
        val region = b.sent("P2,W1").last().body()!!
        // Only the default 华东 remains, because 华南 was checked in the full list and then unchecked
        // in the search results.
        assertTrue(region, region.contains("\"value\":[\"华东\"]") && !region.contains("华南"))
    }

    @Test
    fun aMatrixBlockTitleNamesTheRegionOfEachAnswerAsItsFilterChanges() {
        // a board of one matrix card whose block title names the row's region, with a region filter
        val dir = copyOf("cards", "bi-cards-title")
        // The filters data's distinct.json is copied in to serve the region popup's options.
        File("src/test/resources/standin/bi/filters/pro/api/avatar/report/distinct.json").copyTo(File(dir, "pro/api/avatar/report/distinct.json"))
        // Rewrites P5 as a single matrix card, M2, whose block title template uses the 区域 field
        // and whose region filter defaults to 华东. ${'$'} puts a literal dollar sign in the Kotlin
        // string.
        File(dir, "pro/api/avatar/plan/P5.json").writeText("""{"code":"0","data":{"name":"经营看板","config":"{}","bizId":2,"published":true,"charts":[{"bizId":"2","planId":"P5","widgetId":"M2","name":"经营矩阵","widgetType":17,"config":"{\"widgetId\":\"M2\",\"view\":{\"id\":\"V1\",\"computed\":[]},\"pos\":{\"x\":0,\"y\":0,\"w\":12,\"h\":6,\"i\":\"M2\"},\"widgetStyle\":{\"showTitle\":true,\"blockInline\":true,\"matrixBlockTitle\":\"${'$'}{区域}经营\"},\"widgetProps\":{\"widgetType\":17,\"cols\":[],\"metrics\":[{\"origin\":\"amount\",\"name\":\"毛利\",\"agg\":\"SUM\",\"type\":\"number\"}],\"configFilters\":[{\"origin\":\"region\",\"key\":\"f_region\",\"name\":\"区域\",\"type\":\"text\",\"dropType\":\"configFilters\",\"defaultValue\":\"华东\",\"filterDefaultValueType\":1}],\"filterConditions\":[{\"origin\":\"region\",\"name\":\"区域\",\"type\":\"text\"}],\"rows\":[],\"drills\":[],\"mergedCols\":[]}}"}]}}""")
        // Writes M2's answer, a single row for the given region.
        fun answer(region: String, v: Int) = File(dir, "pro/api/avatar/report/data/P5,M2,1,.json").writeText(
            """{"code":"0","data":{"columns":[{"name":"SUM(amount)"},{"name":"region"}],"resultList":[{"SUM(amount)":$v,"region":"$region"}],"totalCount":1}}""")
        answer("华东", 222)
        b = BiArea("cards", dir)
        val root = b.s.open(BiDetailsActivity::class.java, Intent().putExtra("boardID", "P5")).window.decorView
        // The title fills the template with 华东; the value is 222.
        assertTrue(b.texts().toString(), b.s.until { b.texts().containsAll(listOf("华东经营", "222")) })
        b.s.run(500)
        // the user picks 华南 instead of 华东: the card asks for the region again and its title names the new one
        answer("华南", 333)
        val n = b.sent("P5,M2").size
        b.s.tap("华东")
        assertTrue(b.s.until { all(root, CrmSelectPopup::class.java).any { textView(it, "华南") != null } })
        val pop = all(root, CrmSelectPopup::class.java).last()
        // The same check-box walk that box does: check 华南, uncheck 华东.
        for (t in listOf("华南", "华东")) b.s.tap(generateSequence(textView(pop, t) as View) { it.parent as? View }.first { it.findViewById<View>(R.id.check_box) != null }.findViewById(R.id.check_box))
        b.s.tap(pop.findViewById(R.id.btn_confirm))
        assertTrue(b.s.until { b.sent("P5,M2").size > n })
        val again = b.sent("P5,M2").last().body()!!
        // The resent request must include a MAX function entry.
        assertTrue(again, again.contains("\"func\":\"MAX\""))
        // The title and value follow the new answer: 华南经营 and 333.
        assertTrue(b.texts().toString(), b.s.until { b.texts().containsAll(listOf("华南经营", "333")) })
    }

    @Test
    fun aQuarterFilterPicksItsRangeInItsPickerAndResendsTheChart() {
        val dir = copyOf("filters", "bi-filters-quarter")
        // The date filter becomes a quarter filter.
        editPlan(dir, "P2", """\"type\": \"date\"""", """\"type\": \"quarter\"""")
        // Its default range becomes quarters 2025-1 to 2025-2.
        editPlan(dir, "P2", """[\"2025-01-01\", \"2025-01-31\"]""", """[\"2025-1\", \"2025-2\"]""")
        b = BiArea("filters", dir)
        val root = b.s.open(BiDetailsActivity::class.java, Intent().putExtra("boardID", "P2")).window.decorView
        assertTrue(b.s.until { b.sent("P2,W1").isNotEmpty() && textView(root, "华东") != null })
        b.s.run(500)
        fun up(v: View?, c: (View) -> Boolean) = generateSequence(v) { it.parent as? View }.first(c)
        b.s.tap(up(textView(root, "华东")) { it is FilterView }.findViewById(R.id.select_filter))
        assertTrue(b.s.until { all(root, FilterListSelectPopup::class.java).isNotEmpty() })
        val list = all(root, FilterListSelectPopup::class.java).last()
        // The range shows as its two ends joined by a hyphen.
        b.s.tap("2025-1-2025-2")
        // The picker is the latest dialog.
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(shownTexts(picker).toString(), shownTexts(picker).containsAll(listOf("开始日期", "结束日期")) && unreachable(picker).isEmpty())
        // the picker opens on the filter's own quarters; its 确定 puts the picked range in the filter
        b.s.tap(textView(picker, "确定")!!)
        // After 确定, the popup shows the same range.
        assertTrue(shownTexts(list).contains("2025-1-2025-2"))
        val n = b.sent("P2,W1").size
        b.s.tap(list.findViewById(R.id.stv_btn_confirm))
        assertTrue(b.s.until { b.sent("P2,W1").size > n })
        val body = b.sent("P2,W1").last().body()!!
        assertTrue(body, body.contains("\"operator\":\"\\u003c\\u003d\",\"value\":\"2025-2\""))
    }

    @Test
    fun aTabBoardWhoseHolidayAnswerIsEmptyStillShowsItsCharts() {
        // a tab board (type 21) holding a line chart that shows holidays; the server knows no holidays
        val dir = copyOf("board", "bi-board-holiday")
        // Builds one widget JSON of board P6 from an id, a widget type, a style and extra config,
        // all sharing the month and amount fields.
        fun chart(id: String, type: Int, style: String, extra: String = "") = """{"bizId":"2","planId":"P6","widgetId":"$id","name":"$id","widgetType":$type,"config":"{\"widgetId\":\"$id\",\"pos\":{\"x\":0,\"y\":0,\"w\":12,\"h\":10},\"widgetStyle\":{$style},$extra\"widgetProps\":{\"widgetType\":$type,\"cols\":[{\"origin\":\"month\",\"name\":\"月份\"}],\"metrics\":[{\"origin\":\"amount\",\"name\":\"销售额\",\"agg\":\"SUM\"}]}}"}"""
        // P6 holds tab widget T1, type 21, whose one tab relates to C1, and line chart C1, type 2,
        // with showChartHoliday.
        File(dir, "pro/api/avatar/plan/P6.json").writeText("""{"code":"0","data":{"name":"应收看板","config":"{}","bizId":2,"published":true,"charts":[""" +
            chart("T1", 21, "", """\"tabOptions\":{\"tabStyle\":{\"type\":1},\"tabList\":[{\"id\":\"t1\",\"text\":\"应收\",\"relation\":[\"C1\"]}]},""") + "," +
            chart("C1", 2, """\"showChartHoliday\":true""") + "]}}")
        b = BiArea("board", dir)
        b.s.open(BiDetailsActivity::class.java, Intent().putExtra("boardID", "P6"))
        // The holiday request must go out.
        assertTrue(b.s.until { b.sent("avatar/open/holiday").isNotEmpty() })
        // C1 must still request its data.
        assertTrue(b.s.until { b.sent("P6,C1").isNotEmpty() })
    }

}

/**
 * Collects v and its descendants that are instances of cls into out, depth first with each parent
 * before its children; the default out makes every top-level call start empty.
 */
fun <T : View> all(v: View, cls: Class<T>, out: MutableList<T> = mutableListOf()): List<T> {
    if (cls.isInstance(v)) out += cls.cast(v)!!
    if (v is ViewGroup) for (i in 0 until v.childCount) all(v.getChildAt(i), cls, out)
    return out
}

/**
 * The first shown TextView in depth-first order whose text equals text exactly, with no trimming;
 * null if there is none.
 */
fun textView(v: View, text: String): TextView? = all(v, TextView::class.java).firstOrNull { it.isShown && it.text.toString() == text }
