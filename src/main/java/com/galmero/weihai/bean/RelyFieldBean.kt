/*
 * Serializable value pairing the relyFields string and an optional relyAgg with one RelyItem.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class RelyFieldBean(
    val relyAgg: String?,
    val relyFields: String,
    val relyItem: RelyItem
) : Serializable
