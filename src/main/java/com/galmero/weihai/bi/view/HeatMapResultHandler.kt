/*
 * Turns a successful chart result into a new HeatMapView and adds it to the parent view's item
 * layout. Rows are grouped by the date part of the column named by the first calendarHeatMapDate
 * entry. Each group then passes through GreenDayCollector, and the resulting day list goes to
 * setData and setMonthView. Loading and error states do nothing.
 */
package com.galmero.weihai.bi.view

import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.bean.DayItem

class HeatMapResultHandler(
    private val allView: BiChartAllView
) : (ResultState<ChartBean>) -> Unit {
    override fun invoke(resultState: ResultState<ChartBean>) {
        when (resultState) {
            is ResultState.Success -> {
                val heatMapDayItemListMap = mutableMapOf<String, MutableList<LinkedHashMap<String, Any>>>()
                val calendarHeatMapDate = allView.mItemBean.chartConfigBean?.widgetProps?.calendarHeatMapDate
                if (!calendarHeatMapDate.isNullOrEmpty()) {
                    // Only the first calendarHeatMapDate entry is used; its origin names the row
                    // column holding the date-time text.
                    val origin = calendarHeatMapDate[0].origin
                    heatMapDayItemListMap.clear()
                    // group rows by the date part of their "date time" value
                    resultState.data?.resultList?.forEach { itemMap ->
                        if (itemMap[origin] != null) {
                            val dateValue = itemMap[origin]
                            if (dateValue is String) {
                                val dateKey = dateValue.split(" ")
                                // A value with no space splits into a single part, and that row is
                                // left out of every day.
                                if (dateKey.size > 1) {
                                    // mutableMapOf keeps insertion order, so days appear in the
                                    // order their first row occurs in the result.
                                    val listData = heatMapDayItemListMap.getOrPut(dateKey[0]) { mutableListOf() }
                                    listData.add(itemMap)
                                }
                            }
                        }
                    }
                    val greenDays: MutableList<DayItem> = mutableListOf()
                    heatMapDayItemListMap.forEach(GreenDayCollector(allView, greenDays))
                    val heatMapView = HeatMapView(allView.context)
                    heatMapView.setData(greenDays, allView.mItemBean)
                    heatMapView.setMonthView(greenDays)
                    // Every Success adds another HeatMapView here; nothing in this handler removes
                    // earlier ones.
                    allView.mBinding.llItemView.addView(heatMapView, allView.layoutParams)
                }
            }

            is ResultState.Loading -> {

            }

            is ResultState.Error -> {
                //Ignored
            }
        }
    }

}
