package com.galmero.weihai.chat.message.model

/**
 * @Description: 描述 快捷指令
 */
data class AiQuickCmd(
    var btnCode: String,
    var btnId: Long,
    var menuId: Long,
    var sysId: Long,
    var btnName: String,
    var menuName: String,
    var menuPath: String?,
    var sysCode: String,
    var sysName: String,
    var unionId: String,
    var viewName: String,
    var menuAuthFlag: String
)
