/*
 * Report list holding named child groups, each with its own refs, alongside a top-level refs list.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class ReportListBean(
    val children: List<ReportListChildrenBean>,
    val refs: List<ReportBean>
):Serializable
