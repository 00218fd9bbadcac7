/*
 * Holds chart columns and rows, each row keeping key insertion order.
 */
package com.galmero.weihai.bean

import java.io.Serializable
import java.util.LinkedHashMap

/**
 * totalCount defaults to 0 but may be null.
 */
data class ChartBean(
    val columns: List<Column>,
    val resultList: List<LinkedHashMap<String, Any>>,
    val totalCount: Int? = 0) : Serializable
