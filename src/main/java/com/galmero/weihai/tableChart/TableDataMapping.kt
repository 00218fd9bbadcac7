/*
 * Turns a chart's merge-cell configuration into a flat field list. It writes a display key into
 * each field's k and, for grouped cells, the group title into parentName. A key is agg(origin)
 * when both parts are present, or the origin with computed_ removed when only the origin is set.
 * Fields with neither part are dropped. Results go to a success callback, and exceptions are
 * logged and swallowed.
 */
package com.galmero.weihai.tableChart

import android.util.Log
import com.galmero.weihai.bean.ChartConfigBean
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel

object TableDataMapping {

    /**
     * Log tag taken from the object's simple class name.
     */
    private val TAG = this.javaClass.simpleName

    /**
     * 单值跳转合并的关系
     * @param configBean ChartConfigBean
     * @param success 回调合并单元格对应的字段列表
     */
    fun getExcelChartOriginalMetricsKeys(configBean: ChartConfigBean, success:(List<WHBIWidgetFieldsItemModel>)->Unit) {
        try {
            val array = mutableListOf<WHBIWidgetFieldsItemModel>()
            // If widgetStyle or showMergeCell is null, !! throws, the catch logs it and success is
            // never called; when showMergeCell is false, success receives an empty list.
            if (configBean.widgetStyle?.showMergeCell!!) {
                val metricArray = configBean.widgetStyle!!.mergeCellConfig
                Log.e(TAG, " temArray size => ${metricArray?.size}")
                metricArray?.forEach {
                    val childrenItems = it.children
                    if (childrenItems != null) {
                        val title = it.title
                        childrenItems.forEach { temItem ->
                            val aggSlave = temItem.agg ?: ""
                            val originSlave = temItem.origin ?: ""
                            if (aggSlave.isNotEmpty() && originSlave.isNotEmpty()) {
                                // For example, agg sum and origin price give k = sum(price).
                                val fmtContent = "$aggSlave($originSlave)"
                                temItem.parentName = title
                                temItem.k = fmtContent
                                array.add(temItem)
                            } else if (originSlave.isNotBlank()) {
                                // For example, origin computed_rate with no agg gives k = rate;
                                // replace removes every occurrence, not only a leading one.
                                val fmtContent = originSlave.replace("computed_", "")
                                temItem.parentName = title
                                temItem.k =fmtContent
                                array.add(temItem)
                            }
                        }
                    } else {
                        val aggSlave = it.agg ?: ""
                        val originSlave = it.origin ?: ""
                        if (aggSlave.isNotEmpty() && originSlave.isNotEmpty()) {
                            it.k = "$aggSlave($originSlave)"
                            array.add(it)
                        } else if (originSlave.isNotBlank()) {
                            it.k  = originSlave.replace("computed_", "")
                            array.add(it)
                        }
                    }
                }
            }
            success(array)
        } catch (ex: Exception) {
            Log.e(TAG, " ex => $ex")
        }

    }


}
