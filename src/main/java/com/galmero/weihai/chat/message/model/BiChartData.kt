/*
 * Subclass of AnswerParsedData holding SQL with params, paging, positions and selections; Gson
 * maps the chart type fields from snake_case JSON keys.
 */
package com.galmero.weihai.chat.message.model

import com.google.gson.annotations.SerializedName

data class BiChartData(
    val bizId: Int,
    val viewType: Int,
    val viewId: Int,
    val sql: String,
    val pageNo: Int,
    val pageSize: Int,
    val params: List<Any>,
    @SerializedName("chart_type")
    val chartType: String,
    @SerializedName("chart_type_id")
    val chartTypeId: Int,
    val pos: Position,
    val mPos: Position,
    val select: List<SelectItemBean>
) : AnswerParsedData()
