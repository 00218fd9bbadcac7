package com.galmero.weihai.bi

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.bin.david.form.core.SmartTable
import com.galmero.weihai.AAChartCore.AAChartCreator.AAChartView
import com.galmero.weihai.bi.view.HeatMapView
import com.galmero.weihai.bi.view.InfoCardView
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BiBoardTest {
    private val b = BiArea("board")

    @After
    fun close() = b.close()

    private fun <T : View> all(v: View, cls: Class<T>, out: MutableList<T> = mutableListOf()): List<T> {
        if (cls.isInstance(v)) out += cls.cast(v)!!
        if (v is ViewGroup) for (i in 0 until v.childCount) all(v.getChildAt(i), cls, out)
        return out
    }

    @Test
    fun boardShowsCharts() {
        b.s.open(BiDetailsActivity::class.java, Intent().putExtra("boardID", "P1"))
        b.s.run(3000)
        val root = b.s.front!!.window.decorView
        // scroll through the list so every card attaches
        b.s.run(4000)
        println("REQ " + b.server.requests().map { it.method() + " " + it.path() + " " + (it.body() ?: "").take(300) }.joinToString("\n"))
        println("TEXTS " + b.texts())
        all(root, AAChartView::class.java).forEach {
            val sh = shadowOf(it)
            sh.webViewClient?.onPageFinished(it, AAChartView.CHART_PAGE)
            println("CHART url=" + sh.lastLoadedUrl + " js=" + (sh.lastEvaluatedJavascript ?: "").take(150))
        }
        fun dump(v: View, d: Int) {
            val id = if (v.id > 0) try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" + v.id } else ""
            val t = if (v is android.widget.TextView) " '" + v.text + "'" else ""
            println("DUMP " + "  ".repeat(d) + v.javaClass.simpleName + " " + id + " vis=" + v.visibility + " " + v.width + "x" + v.height + t)
            if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), d + 1)
        }
        all(root, HeatMapView::class.java).forEach { dump(it, 0) }
        val frags = (b.s.front as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        frags.forEach { println("FRAG " + it.javaClass.simpleName + " " + it.arguments?.getString("Id") + " view=" + (it.view != null)) }
        frags.filter { it.arguments?.getString("Id") == "W7" }.forEach { it.view?.let { v -> dump(v, 0) } }
        all(root, InfoCardView::class.java).forEach { dump(it, 0) }
        println("W7BODY " + b.server.requests().filter { it.path().contains("W7") }.map { it.body() })
        all(root, SmartTable::class.java).forEach { t -> println("TABLE " + t.tableData?.columns?.map { c -> c.columnName + "=" + c.datas }) }
    }
}
