/*
 * Provides one shared check treating null and whitespace-only strings alike.
 */
package com.galmero.weihai.utils

object WHUtilTool {


    /**
     * 判断字符串是否为空  空字符串也为空
     */
    fun isBlankString(value: String?): Boolean {
        return value == null || value.isBlank()
    }
}
