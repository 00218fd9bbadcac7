package com.galmero.weihai.bean

import java.io.Serializable

/**
 * @Description   钻取下拉列表
 *
 */
data class DrillsTitleBean(
    val title: String,
    val key: String,
    val selectValue: String
) : Serializable
