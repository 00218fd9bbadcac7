package com.galmero.weihai.bean

import java.io.Serializable

/**
 * One option of a BI card filter (getFilter answers a list of key -> option maps): the label shown
 * and the value sent back.
 */
data class FilterItemModel(
    val label: String = "",
    val value: String = ""
) : Serializable
