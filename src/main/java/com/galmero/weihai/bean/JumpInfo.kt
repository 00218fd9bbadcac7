/*
 * Mutable, Serializable jump target: an Int type, plus a nullable URL and mini-program fields that
 * default to empty strings.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class JumpInfo(
    /**跳转系统类型**/
    var targetAppType: Int,
    var targetUrl: String? = "",
    /**小程序跳转参数**/
    var miniProgramAppId: String? = "",
    var miniProgramType: String? = "",
) : Serializable {

}
