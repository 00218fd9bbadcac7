package com.galmero.weihai.bean

import java.io.Serializable

/**
 * 用户学习记录
 *
 */
data class SubscribeBean(
    val bizId: String = "",

    //学习计划id
    val planId: String = "",

    val widgetId: String = "",

    //模块排序
    val sort: Int? = 0
) : Serializable
