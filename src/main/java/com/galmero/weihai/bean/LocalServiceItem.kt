/*
 * Serializable local service record that also serves as a CourseIdImpl, mapping its own fields
 * onto that interface.
 */
package com.galmero.weihai.bean

import java.io.Serializable

/**
 * 本地服务项
 */
data class LocalServiceItem(
    val id: String,
    val productId: String,//产品ID
    val serviceName: String,//服务名称
    val guideWords: String,//引导词
    val promoImage: String,//推广图
    val logoUrl: String,//logo地址
    val serviceDescribe: String,//服务描述
    val modifiedTime: String,
    val productName: String,//产品名称
    val miniProgramSkipUrl: String,//小程序跳转URL
    val responseDate: String,
    val miniProgramType: String,//小程序跳转类型
    val miniProgramAppId: String,//小程序ID
    val helpWechatStatus: String?//助手微信状态
) : Serializable, CourseIdImpl {
    /**
     * The course id is simply this item's id.
     */
    override val courseId: String
        get() = id

    /**
     * A null helpWechatStatus becomes an empty string, so this value is never null.
     */
    override val helpWeChatStatus: String
        get() = helpWechatStatus ?: ""

}
