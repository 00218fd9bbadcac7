package com.galmero.weihai.bean

import java.io.Serializable

/**
 * 高级配置请求参数
 */
data class SeniorConfigRequest(
    val organTreeType: String?,
    val seniorConfig: SeniorConfigBean?
) : Serializable {
}
