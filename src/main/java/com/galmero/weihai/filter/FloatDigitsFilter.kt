/*
 * Checks the text the field would hold after the edit, not just the typed characters. It rejects
 * the edit by returning an empty string and accepts it by returning null. Text is accepted when it
 * holds only digits, dots and minus signs, parses as a Double, has at most two decimals, and stays
 * within the length caps.
 */
package com.galmero.weihai.filter

import android.text.InputFilter
import android.text.Spanned

class FloatDigitsFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // 构建用户可能的最终输入字符串
        val result = StringBuilder().apply {
            append(dest, 0, dstart)                // 原内容的前半部分
            append(source, start, end)             // 新输入的字符
            append(dest, dend, dest.length)        // 原内容的后半部分
        }.toString()

        // 禁止 "+" 号
        if (result.contains('+')) return ""

        // 允许空或单独负号
        if (result.isEmpty() || result == "-") {
            return null
        }

        try {
            // The character check does not limit where '.' or '-' may appear, so text like "1-2"
            // or "1.2.3" gets through it; the Double parse below then throws, and the catch
            // rejects the edit.
            if (!result.all { it in '0'..'9' || it == '.' || it == '-' }) return ""
            // 尝试解析为 Double（通用）
            result.toDouble()

            // 限制最多两位小数
            if (result.contains(".")) {
                val decimalPart = result.substringAfterLast('.')
                if (decimalPart.length > 2) return ""
                if (result.length > 13) return ""
            } else {
                if (result.length > 10) return ""
            }

        } catch (e: NumberFormatException) {
            return ""
        }

        return null // 接受输入
    }
}
