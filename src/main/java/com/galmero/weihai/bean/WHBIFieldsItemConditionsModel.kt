/*
 * Serializable filter settings that combine value filtering (type, condition, exclude flag,
 * values) with date filtering (single value, range, relative bounds).
 */
package com.galmero.weihai.bean

import java.io.Serializable

/**
 * Only filterCondition and dateValueRange are var, so they alone can be reassigned after
 * construction.
 */
data class WHBIFieldsItemConditionsModel(
    val filterType: Int? = -1,
    var filterCondition: WHBIFieldsItemFilterConditionsModel? = null,
    val exclude: Boolean = false,
    val values: List<String>? = null,

    val filterDateType: Int? = null,
    val filterDateCondition: Int? = null,
    val dateValue: String? = "",
    var dateValueRange: List<String>? = null,
    val relativeDate: Map<String, Any>? = null,
    val relativeDateStart: Map<String, Any>? = null,
    val relativeDateEnd: Map<String, Any>? = null,
    val relativeCircleDateStart: String? = null
) : Serializable
