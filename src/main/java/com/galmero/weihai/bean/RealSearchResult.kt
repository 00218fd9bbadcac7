/*
 * Groups search hits under a section title for a multi-type list adapter.
 */
package com.galmero.weihai.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * Titles are matched exactly, so "任务" gives 7, "审批数据" gives 4, and any unlisted title falls
 * through to 100.
 */
data class RealSearchResult(
        val title: String,
        var resultList: List<SearchResultItem>
) : MultiItemEntity, Serializable {

    // The section title decides which item layout is used
    override val itemType: Int
        get() = when (title) {
            "微海服务" -> 3
            "移动端常用功能", "功能", "沃才常用功能", "巡店菜单" -> 2
            "审批数据" -> 4
            "卡片", "看板" -> 5
            "还款单", "借款单", "报销单", "付款单", "合同单", "申请单" -> 6
            "任务", "课程" -> 7
            "假勤排班", "核心人事" -> 1
            else -> 100
        }
}
