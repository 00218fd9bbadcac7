/*
 * Holds one board widget's identifiers, paging, tab, search and drill state in a serializable data
 * class. Its chart settings exist twice: as raw JSON text in config and as a parsed
 * ChartConfigBean cached in configBean. Callers run parseChartConfigBean before reading
 * chartConfigBean, since the getter never parses.
 */
package com.galmero.weihai.bean

import android.util.Log
import com.google.gson.Gson
import java.io.Serializable

/**
 * Equality and hashCode cover every constructor property, including the mutable paging, drill and
 * cached config fields, so changing those fields changes hashCode.
 */
data class BoardItemBean(
    val bizId: String = "",
    val id: String = "",
    val name: String = "",
    val planId: String = "",
    val uniqWidgetId: String = "",
    val config: String = "",
    var configBean: ChartConfigBean? = null,
    var configChange: ChartConfigBean? = null,
    val viewId: String = "",
    val widgetId: String = "",
    var widgetType: Int = -1,
    var splitPage: Boolean = false,
    var pageNo: Int? = 1,
    var pageSize: Int? = 10,
    var specialTypeList: MutableList<BoardItemBean>? = ArrayList(),
    var tabName: String = "",
    var tabId: String = "",
    var seachType: Int? = 0,
    var position: Int? = -1,
    var isChange: Boolean = false,
    var widgetSub: Boolean? = null,
    var drillPosition: Int? = 0,
    var drillList: MutableList<String>? = ArrayList(),
    val jsParams: String = "",
) : Serializable {
    /**
     * Reads the cached configBean without parsing; it stays null until parseChartConfigBean runs or
     * configBean is assigned.
     */
    val chartConfigBean: ChartConfigBean?
        get() = configBean

    // Re-parses config into configBean; configBean becomes null if parsing fails.
    fun parseChartConfigBean(): ChartConfigBean? {
        try {
            configBean = Gson().fromJson(config, ChartConfigBean::class.java)
        } catch (e: Exception) {
            Log.e("config cast error ", " e=> " + e.message)
            // Clearing the cache here stops an earlier assigned configBean from surviving a bad
            // config.
            configBean = null
        }
        return configBean
    }
}
