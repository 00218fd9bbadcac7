package com.galmero.weihai.bean

import java.io.Serializable

/**
 * 消息中心--系统消息--列表数据
 * @property messageId String 消息id
 * @property title String 消息标题
 * @property content String 消息内容
 * @property portalSystemCode String 系统code编码
 * @property portalSystemId String 系统ID
 * @property portalSystemName String 系统名称
 * @property portalSystemFlag String 系统标识
 * @property portalSystemLogo String 系统logo
 * @property sendTime String 发送时间
 * @property picUrl String 图片路径
 */
data class SystemMsgItem (
    val content:String,
    val messageId:String,
    val picUrl:String,
    val sendTime:String,
    val portalSystemCode:String,
    val portalSystemFlag:String,
    val portalSystemId:String,
    val portalSystemLogo:String,
    val portalSystemName:String,
    val title:String,
    val unReadCount:Int

):Serializable
