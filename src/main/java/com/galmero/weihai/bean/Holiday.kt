package com.galmero.weihai.bean

import java.io.Serializable

/**
 * 节假日类型
 * @property holiday 类型 0休1工 2假
 */
data class Holiday(
    val date: String,//日期
    val holiday: Int,//类型 0休1工 2假
    val name: String?,//节日名称
    val target: String?,//替换的日期
    val year: String?
) : Serializable
