/*
 * Handles the chart load result for one heat-map widget by turning the result rows into day items,
 * handing them to the heat-map view and then adding that view to the tab. Only Success does
 * anything. Loading and Error leave the view alone. When the widget config names a calendar date
 * field, rows are grouped by the date part of that field and then collected into day items. The
 * result can be filtered by the selected type, and the selected month can be set. With no such
 * field, the view gets an empty list instead. Both paths end the same way: visibility, tag and
 * addItemView.
 */
package com.galmero.weihai.bi.view

import android.widget.LinearLayout
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.bean.DayItem
import com.galmero.weihai.ext.visibleIf
import java.time.LocalDate
import kotlin.jvm.internal.Ref

internal class Tab21SetDataCallback(
    private val mItemBean: BoardItemBean,
    private val showView: Ref.ObjectRef<HeatMapView>,
    private val isLandscape: Boolean,
    private val subscribeType: Int,
    private val selectType: String,
    private val selectTime: String,
    private val isShow: Boolean,
    private val tab21View: Tab21View,
    private val layoutParams: LinearLayout.LayoutParams,
    private val index: Int,
    private val updateTag: String?
) : (ResultState<ChartBean>) -> Unit {
    override fun invoke(state: ResultState<ChartBean>) {
        when (state) {
            is ResultState.Success -> {

                val group = mutableMapOf<String, Any>()
                val calendarHeatMapDate =
                    mItemBean.chartConfigBean?.widgetProps?.calendarHeatMapDate
                if (!calendarHeatMapDate.isNullOrEmpty()) {
                    // Only the first configured calendar entry is used, and its origin is the row
                    // key that holds the date-time value.
                    val dateType = calendarHeatMapDate.first().origin

                    group.clear()
                    // Group rows by the date part of "date time" values
                    state.data?.resultList?.forEach { map ->
                        map[dateType]?.let {
                            // Rows whose value is missing, is not a String, or has no space are
                            // skipped. A value "d t" splits into ["d", "t"], and the row is filed
                            // under "d".
                            it as? String
                        }?.split(" ")?.takeIf { it.size > 1 }?.run {
                            val tmpList =
                                group.getOrPut(first()) { arrayListOf<Map<String, Any>>() }
                            (tmpList as ArrayList<Map<String, Any>>).add(map)
                        }
                    }

                    val listDay = mutableListOf<DayItem>()
                    // The collector gets listDay through a reference, so it is the same list that
                    // setData receives below.
                    val groupAction = DayItemCollector(mItemBean, Ref.ObjectRef<MutableList<DayItem>>().apply { element = listDay })
                    // Each value in group is the ArrayList built above, one per day key.
                    group.forEach { (day, rows) -> groupAction(day, rows as List<LinkedHashMap<String, Any?>>) }

                    showView.element.setData(
                        listDay,
                        mItemBean,
                        isLandscape,
                        subscribeType,
                        true
                    )
                    // Any type other than the "all types" label switches the month view to the
                    // days the view extracts for that type. The extraction runs after setData has
                    // given the view listDay.
                    val result = if (selectType.isNotEmpty() && selectType != "全部类型") {
                        showView.element.extractGreenDaysWithTypeKey(selectType)
                    } else {
                        listDay
                    }
                    // selectTime is split on "-" as year then month, and the day is fixed to 1.
                    // For example, "Y-M" becomes LocalDate.of(Y, M, 1). It needs at least two
                    // numeric parts.
                    if (selectTime.isNotEmpty()) {
                        val local = selectTime.split("-")
                        showView.element.selectedDate =
                            LocalDate.of(
                                local[0].toInt(),
                                local[1].toInt(),
                                1
                            )
                    }
                    showView.element.setMonthView(
                        result
                    )
                    showView.element.visibleIf(isShow)
                    showView.element.tag = mItemBean.widgetId
                    tab21View.addItemView(showView.element, layoutParams, index, updateTag)
                    // Returning here skips the empty-list fallback below.
                    return
                }

                // This fallback runs when no calendar date field is configured. The view is
                // cleared with an empty list but still shown and added like the grouped case.
                val list = arrayListOf<DayItem>()
                showView.element.setData(list, mItemBean, isLandscape, subscribeType, true)
                showView.element.setMonthView(list)
                showView.element.visibleIf(isShow)
                showView.element.tag = mItemBean.widgetId
                tab21View.addItemView(showView.element, layoutParams, index, updateTag)
            }

            is ResultState.Loading -> {

            }

            is ResultState.Error -> {

            }
        }
    }
}
