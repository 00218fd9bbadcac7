package com.galmero.weihai.bean

import java.io.Serializable

/**
 * One column of a chart result: the field name that keys each row and its field type (metric
 * types make it a measure, all others a dimension).
 */
data class Column(
    val name: String = "",
    val type: String = ""
) : Serializable
