/*
 * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into a relative, translated display label. Labels get
 * coarser as the gap from the current time grows: minutes, then hours, then weekday, then
 * month-day, then full date.
 */
package com.galmero.weihai.utils

import com.galmero.commonlib.utils.TimeUtils
import com.galmero.weihai.ext.translate
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeConvertUtil {
    fun convertToDetail(time: String?): String {
        // Null or empty input returns an empty string before any parsing is attempted.
        if (time.isNullOrEmpty()) return ""

        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // Malformed text is treated like a null result, and the elvis returns an empty string.
        val date = try { inputFormat.parse(time) } catch (e: ParseException) { null } ?: return ""

        val now = Date()
        // Both dates are formatted with day precision, so the comparison at the today branch is by
        // calendar day rather than elapsed time.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val today = sdf.format(now)
        val target = sdf.format(date)

        // A timestamp in the future makes diff negative, so minutes is below one and the first
        // branch returns the "just now" label.
        val diff = now.time - date.time
        val seconds = diff / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        val days = hours / 24

        // Branch order matters: the first match wins. Integer division truncates, so 90 minutes
        // gives minutes=90 and hours=1 and yields the one-hours-ago label.
        return when {
            // 1分钟内
            minutes < 1L -> translate("刚刚")
            minutes < 60L -> "$minutes${translate("分钟前")}"
            hours < 24L -> "$hours${translate("小时前")}"

            // 今天
            target == today -> "${translate("今天")} ${TimeUtils.hhmm(date)}"

            // 昨天
            TimeUtils.isYesterday(date) -> "${translate("昨天")} ${TimeUtils.hhmm(date)}"

            // 7天内
            days < 7L -> "${translate("星期${TimeUtils.getDayOfWeek(date)}")}${TimeUtils.hhmm(date)}"

            // 365天内
            days < 365L -> TimeUtils.MMdd(date, translate("MM月dd日")).toString()

            // 超过365天
            else -> TimeUtils.yymmdd(date)
        }
    }
}
