package com.galmero.weihai.bean

import java.io.Serializable

/**
 * @Description    维度列表
 *
 */
data class DimensionBean(
    val bus_name: String,
    val bus_url: String,
    val real_name: String
) : Serializable
