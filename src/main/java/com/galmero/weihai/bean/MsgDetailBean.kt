/*
 * Immutable message-detail record; only source and sourceId may be null, and Serializable allows
 * Java object serialization.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class MsgDetailBean(
    val contentDetails: String,//消息详情
    val creator: String,
    val createdTime: String,
    val contentCoverUrl: String,//封面图地址
    val contentTitle: String,
    val source: String?,//消息来源
    val sourceId: String?,//source对应的ID
) : Serializable
