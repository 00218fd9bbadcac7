package com.galmero.weihai.bean

/**
 * Both fields are nullable but have no defaults, so each must be passed, even as null.
 */
data class ToolsUploadItemBean(
    /**
     * describe: 菜单ID
     */
    var functionId: String?,

    /**
     * describe: 子系统编码
     */
    var portalSystemCode: String?,
) {}
