package com.galmero.weihai.bean

import java.io.Serializable

/**
 * 描述：审批历史记录
 */
data class ApprovalHistory(
    val approvalUserId: String,
    val recallFlag: String,
    val historyId: String
) : Serializable
