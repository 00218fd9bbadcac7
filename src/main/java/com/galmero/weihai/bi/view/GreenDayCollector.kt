/*
 * Used as a per-entry callback over a date-to-rows map: each call turns that date's rows into
 * display content with ChartUtils.dealItem and appends a DayItem to the shared greenDays list.
 */
package com.galmero.weihai.bi.view

import com.galmero.weihai.bean.DayItem
import com.galmero.weihai.utils.ChartUtils

class GreenDayCollector(
    private val allView: BiChartAllView,
    private val greenDays: MutableList<DayItem>
) : (String, List<LinkedHashMap<String, Any>>) -> Unit {
    override fun invoke(date: String, itemList: List<LinkedHashMap<String, Any>>) {
        val contentList = ChartUtils.dealItem(allView.mItemBean, itemList)
        greenDays.add(
            DayItem(
                date, contentList
            )
        )
    }
}
