/*
 * Describes one serializable metric whose fields all have defaults, so partial data still builds
 * an instance.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class Metric(
    val agg: String? = "",
    val key: String = "",
    val name: String = "",
    var sort: SortBean? = null,
    val type: String? = "",
    var origin: String? = "",
    val params: MetricsParamsBean? = null,
    val variable: String? = "",
    val source: String = "",
    val dropType: String? = "",
    val businessCode: String? = "",
    val alias: AliasBean? = null,
) : Serializable {
    /**
     * Returns alias.name whenever alias is non-null, else name.
     */
    fun getTitleName() = if (alias == null) name else alias.name
}
