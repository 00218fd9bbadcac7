package com.galmero.weihai.bean

import java.io.Serializable

/**
 * 类: 装扮实体类
 * 备注: textColor:字体颜色, themeColor:主题颜色
 */
data class DecorationDetBean(
        val type: Int = 0,
        val url: String = "",
        val resource: Int = 0,
        val textColor: String = "#FFFFFF",
        val themeColor: String = "#1F5EE4",
        val alpha: Double = 1.0
) : Serializable
