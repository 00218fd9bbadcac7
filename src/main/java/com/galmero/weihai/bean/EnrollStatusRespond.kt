package com.galmero.weihai.bean

import java.io.Serializable

/**
 * 报名状态
 */
data class EnrollStatusRespond(
    val code: Int,
    val name: String
) : Serializable
