/*
 * Describes one filter control with its key, name, control type, source and default values, and is
 * Serializable so the whole definition can pass as one object.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class FilterItem(
    val origin: String,
    //本地聚合方式
    val agg: String,
    //唯一标识
    val key: String,
    //名称
    val name: String,
    //控件类型
    val type: String,
    //来源
    val source: String,
    val dropType: String,
    val relative: Any?,
    val variable: String,
    val businessCode: String,
    /**
     * 默认值
     */
    val defaultValue: List<String>?,
    //筛选控件类型
    val filterControlType: Int?,
    val filterDefaultValueType: Int?

) : Serializable
