package com.galmero.weihai.bean

/**
 * 意见反馈列表项
 */
data class FeedbackItemBean(
    val createTime: String,             //创建时间
    val nickName: String,               //昵称
    val tel: String,                //  会员手机号
    val id: String,                //  留言Id
    val content: String,             //   会员留言
    val status: Int,             //   留言状态
    val newReply: Int,             //   是否有未读
    val userId: String,           //   会员Id
    val tenantId: String,           //  商家Id
    val handleUseName: String?,           //   跟进人
    val handleTime: String?,           //  跟进时间
    val source: Int,              //  来源
    val latestConversion: FeedBackMessageBean?,
    val tenantName: String?,
    val brandName: String?,
    val avatar: String?
)
