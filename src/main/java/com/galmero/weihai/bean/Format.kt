package com.galmero.weihai.bean

import java.io.Serializable

/**
 * 表格(悟空表)格式
 * * type 类型
 * @property decimal 小数位数， -1表示智能小数位数
 * @property thousand 是否需要千分位
 * @property digitSymbol  数字格式类型 默认0
 * @property intelligentUnitType  智数类型 默认0
 * @property customIntelligentUnit  自定义智数单位类型
 */
data class Format(
    val type: String,
    val decimal: Int? = - 1,
    val thousand: Boolean = false,
    val digitSymbol: Int? = 0,
    val intelligentUnitType: Int? = 0,
    val customIntelligentUnit: List<String>? = null
    ) : Serializable
