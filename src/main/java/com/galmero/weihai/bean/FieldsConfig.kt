package com.galmero.weihai.bean

import java.io.Serializable

/**
 * 条件表达式
 */
data class FieldsConfig(val compareType: String?, val conditions: List<Condition>?) : Serializable
