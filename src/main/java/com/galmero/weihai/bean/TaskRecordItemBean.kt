/*
 * Holds one task-record entry (acquisition date and time, points earned, condition, remark, task
 * model name) for display in a multi-type list.
 */
package com.galmero.weihai.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The itemType property lets the multi-item adapter pick this entry's row layout; it defaults to 1
 * and, like date, can be reassigned.
 */
data class TaskRecordItemBean(
    var date: String = "",
    val id: Int = 0,
    val acquireDate: String = "",
    val acquireTime: String = "",
    val conditionDesc: String = "",
    val pointsAmount: String = "", //获得分数
    val remark: String = "",
    val taskModelName: String = "",
    override var itemType: Int = 1
) :
    MultiItemEntity {
}
