package com.galmero.weihai.bean

import java.io.Serializable

/**
 * 高级配置
 */
data class SeniorConfigBean(
    val mobileDisplayType: Int? = 1,
    val watermark: Boolean? = false
) : Serializable {

}
