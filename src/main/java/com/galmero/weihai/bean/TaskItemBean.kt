package com.galmero.weihai.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Row model for a multi-type list, where itemType (default 0) picks the view type. As a data
 * class, equals and hashCode cover every constructor field, including the var ones, so changing
 * acquireStatus or taskModel changes equality.
 */
data class TaskItemBean(
    var acquireStatus: Int = 0, //奖励获取状态
    val acquireTime: String? = "", //获取时间
    val completeTime: String? = "", //完成时间
    val createdTime: String = "", //创建时间
    val creator: String = "", //创建人
    val creatorId: Long = 0, //创建人ID
    val enabled: String = "", //是否可用
    val expireTime: String? = "", //过期时间
    val id: String = "", //主键
    val modifiedTime: String? = "", //修改时间
    val modifier: String? = "", //修改人
    val modifierId: String? = "", //修改人ID
    val programId: String = "", //关联方案主键
    val reward: String = "", //奖励
    val status: Int = 0, //状态
    val systemId: String = "", //系统ID
    val systemType: Int = 0, //系统类型
    val taskEnum: String = "", //任务节点枚举
    val taskFieldType: String = "", //任务节点字段类型
    var taskModel: String = "", //任务模型
    val taskModelName: String = "", //模型名称
    val taskStatus: Int = 0, //任务状态
    val taskType: Int = 0, //任务类型
    val tenantId: String = "", //租户ID
    val uniqueId: String = "", //个人ID
    val userId: String = "", //所属用户id
    var conditionDesc: String? = "",
    var authCodeList: String? = null,
    var remark: String? = null,
    override var itemType: Int = 0,
) : MultiItemEntity
