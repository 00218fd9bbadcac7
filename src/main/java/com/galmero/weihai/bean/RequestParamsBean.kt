/*
 * Holds the parameters of one query request as mutable properties, each starting as an empty
 * collection, zero, empty string or a fixed flag value.
 */
package com.galmero.weihai.bean

import java.io.Serializable

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor. Java serialization fails at runtime if any value placed in the Any-typed maps or
 * lists is not itself Serializable.
 */
data class RequestParamsBean(
    var aggregators: MutableList<MutableMap<String, Any>> = arrayListOf(),
    var bizId: String? = null,
    var cache: Boolean = true,
    var filters: MutableList<Map<String, Any>> = arrayListOf(),
    var groups: MutableList<Map<String, String>> = ArrayList(),
    var limit: Int? = 0,
    var pageNo: Int? = 0,
    var pageSize: Int? = 0,
    var orders: List<Any?> = arrayListOf(),
    var columns: List<Any?> = arrayListOf(),
    var distinctColumns: MutableList<String> = arrayListOf(),
    var momAndYoy: MutableList<MetricsParamsBean> = arrayListOf(),
    var params: MutableList<Map<String, Any>> = arrayListOf(),
    var sqlTraceId: String = "",
    var viewType: String = "1",
    var total: Boolean = false,
    var viewId: String = "",
    var widgetId: String = "",
) : Serializable
