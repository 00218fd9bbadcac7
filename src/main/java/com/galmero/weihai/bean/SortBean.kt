/*
 * Serializable sort option: only type is required; index and list default to null, isClick to
 * false.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class SortBean(
    var type: String?,
    var index: Int?=null,
    val list: List<String>?=null,
    var isClick: Boolean?=false
): Serializable
