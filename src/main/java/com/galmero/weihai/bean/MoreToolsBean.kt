/*
 * Serializable tool list with its portal id and name.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class MoreToolsBean(
    val functionList: MutableList<CommonToolItem>,
    val portalSystemId: String,
    val portalSystemName: String
) : Serializable {
    fun deepCopy(): MoreToolsBean {
        // New list of item copies, so list edits never reach the original.
        return copy(functionList = functionList.map { it.copy() }.toMutableList())
    }
}
