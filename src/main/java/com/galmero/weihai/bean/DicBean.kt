/*
 * Dictionary entry that can be used directly as an item in a wheel picker.
 */
package com.galmero.weihai.bean

import com.github.gzuliyujiang.wheelview.contract.TextProvider

/**
 * @Description   数据字典-实体类
 *
 */
data class DicBean(
    val dicCode: String,
    val dicName: String,
    val dicType: String,
    val id: Int,
    val sort: Int,
    val value: String
) : TextProvider {
    /**
     * Pickers display only dicName, while value and dicCode stay hidden.
     */
    override fun provideText(): String {
        return dicName
    }
}
