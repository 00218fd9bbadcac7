/*
 * Turns date-time text and the current clock into display strings and into date ranges written as
 * "yyyy-MM-dd" pairs. Each method builds its own SimpleDateFormat and Calendar with the default
 * locale and time zone, so no formatter or calendar is shared between calls. convertToDetail is
 * the main path: it parses a timestamp, measures its distance from now, and picks a label, calling
 * hhmm, isYesterday, getDayOfWeek, MMdd or yymmdd for the chosen case. The range methods read
 * "now" from the clock themselves and return the earlier date first.
 */
package com.galmero.commonlib.utils

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {
    /**
     * 将时间格式为距离当前时间。
     *
     * @param time 时间字符串，格式应为 "yyyy-MM-dd HH:mm:ss"。
     * @return 相对时间字符串。
     */
    fun convertToDetail(time: String?): String {
        // Null and empty input both give an empty label, before any parsing happens.
        if (time.isNullOrEmpty()) return ""

        val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // SimpleDateFormat.parse throws ParseException when the text doesn't match the pattern, so
        // malformed input fails here rather than reaching the empty-string return.
        val date = fmt.parse(time) ?: return ""

        val now = Date()
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val nowDay = format.format(now)
        val dateDay = format.format(date)

        val nm: Long = 1000 * 60 // 每分钟的毫秒数
        // A timestamp later than now makes this negative, so min is below 1 and the label becomes
        // "刚刚".
        val diff = now.time - date.time // 计算两个时间之间的差值

        // Integer division truncates each unit, so 59.9 seconds gives min 0 and 119 minutes gives
        // hour 1.
        val min: Long = diff / nm // 分钟差
        val hour: Long = min / 60 // 小时差
        val day: Long = hour / 24 // 天数差

        // The checks run in order, so the first matching bucket wins. For example, a time 2 h 30
        // min ago gives diff 9,000,000 ms, min 150 and hour 2, which yields "2 小时前".
        return when {

            min < 1 -> "刚刚"
            min < 60 -> "$min 分钟前"
            hour < 24 -> "$hour 小时前"
            nowDay == dateDay -> "今天 ${hhmm(date)}"
            // Past the 24-hour bucket, the yesterday check compares calendar days, not elapsed
            // hours.
            isYesterday(date) -> "昨天 ${hhmm(date)}"
            // The day count is whole 24-hour periods. Any gap of 24 hours or more that is under 7
            // days, and isn't yesterday, shows the weekday name plus the time.
            day < 7 -> "星期${getDayOfWeek(date)} ${hhmm(date)}"
            // Gaps of 7 to 364 whole days show only month and day. Anything older also shows the
            // year.
            day < 365 -> MMdd(
                date
            )

            else -> yymmdd(date)
        }
    }

    /**
     * 判断给定的日期是否为昨天。
     *
     * @param date 要判断的日期。
     * @return 如果是昨天则返回 true，否则返回 false。
     */
    fun isYesterday(date: Date): Boolean {
        // Both calendars use the default time zone, so "yesterday" means the previous local
        // calendar day.
        val calendar = Calendar.getInstance()
        calendar.time = date
        val yesterday = Calendar.getInstance()

        // Both values are cut to midnight so that only the day part is compared.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        yesterday.set(Calendar.HOUR_OF_DAY, 0)
        yesterday.set(Calendar.MINUTE, 0)
        yesterday.set(Calendar.SECOND, 0)
        yesterday.set(Calendar.MILLISECOND, 0)
        // Calendar.add rolls over month and year, so on the 1st of a month this gives the last day
        // of the previous month.
        yesterday.add(Calendar.DATE, -1)

        return calendar.timeInMillis == yesterday.timeInMillis
    }

    /**
     * 将日期格式化为 'yyyy年MM月dd日' 格式。
     *
     * @param time 要格式化的日期。
     * @param type 可选的日期格式，默认格式为 "yyyy年MM月dd日"。
     * @return 格式化后的日期字符串。
     */
    fun yymmdd(time: Date, type: String = "yyyy年MM月dd日"): String {
        val formatter = SimpleDateFormat(type, Locale.getDefault())
        return formatter.format(time)
    }

    /**
     * 将日期格式化为 'MM月dd日' 格式。
     *
     * @param time 要格式化的日期。
     * @param type 可选的日期格式，默认格式为 "MM月dd日"。
     * @return 格式化后的日期字符串。
     */
    fun MMdd(time: Date, type: String = "MM月dd日"): String {
        val formatter = SimpleDateFormat(type, Locale.getDefault())
        return formatter.format(time)
    }

    /**
     * 将日期格式化为 'yyyy-MM-dd' 格式。
     *
     * @param time 要格式化的日期字符串。
     * @return 格式化后的日期字符串。
     */
    private fun yearsAgo(time: String): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return formatter.format(time)
    }

    /**
     * 将日期时间格式化为 'HH:mm' 格式。
     *
     * @param dateTime 要格式化的日期时间。
     * @return 格式化后的时间字符串。
     */
    fun hhmm(dateTime: Date): String {
        val formatter = SimpleDateFormat("HH:mm", Locale.getDefault())
        return formatter.format(dateTime)
    }

    /**
     * Check whether the given date is in the current week.
     */
    fun isSameWeek(date: Date): Boolean {
        val cal1 = Calendar.getInstance()
        val cal2 = Calendar.getInstance()
        cal1.time = Date()
        cal2.time = date
        // WEEK_OF_YEAR uses the calendar's first day of week and its minimal days in the first
        // week, both from the default locale.
        val sameWeekOfYear = cal1[Calendar.WEEK_OF_YEAR] == cal2[Calendar.WEEK_OF_YEAR]
        // Week numbers repeat every year, so the week-based year must match too. WEEK_OF_YEAR follows the
        // default locale's first day of week.
        return sameWeekOfYear && weekYear(cal1) == weekYear(cal2)
    }

    /**
     * Gives the year a WEEK_OF_YEAR value belongs to. Late-December days can fall in week 1 of the
     * next year, and early-January days in week 52 or 53 of the previous year.
     */
    private fun weekYear(cal: Calendar): Int {
        val year = cal[Calendar.YEAR]
        val week = cal[Calendar.WEEK_OF_YEAR]
        return when {
            // For example, a day near the end of December numbered week 1 counts as year + 1.
            cal[Calendar.MONTH] == Calendar.DECEMBER && week == 1 -> year + 1
            // A January day numbered 52 or higher counts as year - 1.
            cal[Calendar.MONTH] == Calendar.JANUARY && week >= 52 -> year - 1
            else -> year
        }
    }

    fun getDayOfWeek(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // DAY_OF_WEEK runs from 1 (Calendar.SUNDAY) to 7 (Calendar.SATURDAY). The returned
        // character is appended after "星期" in convertToDetail.
        return when (calendar[Calendar.DAY_OF_WEEK]) {
            1 -> "日"
            2 -> "一"
            3 -> "二"
            4 -> "三"
            5 -> "四"
            6 -> "五"
            7 -> "六"
            else -> ""
        }
    }

    /**
     * 将时间格式化为 'yyyy-MM-dd' 格式。
     *
     * @param str 要格式化的日期字符串，格式应为 "yyyy-MM-dd HH:mm:ss"。
     * @return 格式化后的日期字符串。
     */
    fun convertToYmd(str: String): String {
        val fm1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // A parse failure throws ParseException. Only the date part of the parsed value is written
        // back out.
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(fm1.parse(str))
    }

    /**
     * 将时间戳转换为指定格式。
     *
     * @param timestamp 时间戳（以毫秒为单位），可能为空。
     * @return 格式化的日期和时间字符串。
     */
    fun convertTime(timestamp: String?): String {
        if (timestamp.isNullOrEmpty()) {
            return "- -"
        }
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // The text must be epoch milliseconds. Non-numeric text throws NumberFormatException from
        // toLong.
        val date = Date(timestamp.toLong())
        return dateFormat.format(date)
    }

    fun getCurWeek(): Pair<String, String> {
        val cal = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // The first day of the week must be set before DAY_OF_WEEK is resolved. Then, on a Sunday,
        // the start is the Monday six days earlier, not the next day.
        cal.firstDayOfWeek = Calendar.MONDAY
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        val startTime = simpleDateFormat.format(cal.time)
        // The end is today, not the end of the week.
        val endTime = simpleDateFormat.format(Calendar.getInstance().time)
        return Pair(first = startTime, second = endTime)
    }

    fun getLastWeek(): Pair<String, String> {
        val cal = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Stepping back one week first puts the calendar inside last week before its Sunday is
        // selected.
        cal.add(Calendar.WEEK_OF_YEAR, -1)
        cal.firstDayOfWeek = Calendar.MONDAY
        // With Monday-first weeks, the Sunday chosen here is the last day of that week.
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        val endTime = simpleDateFormat.format(cal.time)
        // Six days before that Sunday is the Monday that opens the same week.
        cal.add(Calendar.DAY_OF_WEEK, -6)
        val startTime = simpleDateFormat.format(cal.time)
        return Pair(startTime, endTime)
    }

    /**
     * 获取当前月的开始和结束日期。
     *
     * @return 当前月的开始和结束日期对。
     */
    fun getCurMonth(): Pair<String, String> {
        val cal = Calendar.getInstance()
        // The start is the 1st of the current month and the end is today, so on the 1st both
        // strings are equal.
        cal[Calendar.DATE] = 1
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val startTime = simpleDateFormat.format(cal.time)
        val endTime = simpleDateFormat.format(Date())
        return Pair(startTime, endTime)
    }

    /**
     * 获取上个月的开始和结束日期。
     *
     * @return 上个月的开始和结束日期对。
     */
    fun getLastMonth(): Pair<String, String> {
        val cal = Calendar.getInstance()
        // Going back a month can clamp the day, for example the 31st in a 30-day month, but the
        // day is reset to 1 next.
        cal.add(Calendar.MONTH, -1)
        cal[Calendar.DATE] = 1
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val startTime = simpleDateFormat.format(cal.time)
        // Moving to the 1st of the current month and subtracting one day gives the last day of the
        // previous month, whatever its length.
        cal.add(Calendar.MONTH, 1)
        cal[Calendar.DATE] = 1
        cal.add(Calendar.DATE, -1)
        val endTime = simpleDateFormat.format(cal.time)
        return Pair(startTime, endTime)
    }

    /**
     * 获取当前日期的格式化字符串。
     *
     * @return 当前日期的字符串表示。
     */
    fun getCurrentDate(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return sdf.format(Date())
    }

    /**
     * 交换开始和结束日期（如果开始日期晚于结束日期）。
     *
     * @param startYear 开始年份。
     * @param startMonth 开始月份。
     * @param startDay 开始日期。
     * @param endYear 结束年份。
     * @param endMonth 结束月份。
     * @param endDay 结束日期。
     * @return 格式化后的开始日期和结束日期字符串对。
     */
    fun adjustDateOrder(
        startYear: Int,
        startMonth: Int,
        startDay: Int,
        endYear: Int,
        endMonth: Int,
        endDay: Int,
    ): Pair<String, String> {
        var start_Year = startYear
        var start_Month = startMonth
        var start_Day = startDay
        var end_Year = endYear
        var end_Month = endMonth
        var end_Day = endDay

        // The dates are compared by year, then month, then day. When the start is later, all three
        // parts are swapped together.
        if (start_Year > end_Year || (start_Year == end_Year && start_Month > end_Month) || (start_Year == end_Year && start_Month == end_Month && start_Day > end_Day)) {
            // All three branches log at error level, including the one where nothing changes.
            Log.e(
                "TimeUtils",
                "交换前: Start = $start_Year-$start_Month-$start_Day, End = $end_Year-$end_Month-$end_Day"
            )

            val tempYear = end_Year
            end_Year = start_Year
            start_Year = tempYear

            val tempMonth = end_Month
            end_Month = start_Month
            start_Month = tempMonth

            val tempDay = end_Day
            end_Day = start_Day
            start_Day = tempDay


            Log.e(
                "TimeUtils",
                "交换后: Start = $start_Year-$start_Month-$start_Day, End = $end_Year-$end_Month-$end_Day"
            )
        } else {
            Log.e(
                "TimeUtils",
                "无需交换: Start = $start_Year-$start_Month-$start_Day, End = $end_Year-$end_Month-$end_Day"
            )
        }

        // Parts are padded but not validated, so month and day are taken as given. Month 3 and day
        // 1 become "03" and "01".
        val formattedStartDate = String.format("%d-%02d-%02d", start_Year, start_Month, start_Day)
        val formattedEndDate = String.format("%d-%02d-%02d", end_Year, end_Month, end_Day)

        return Pair(formattedStartDate, formattedEndDate)
    }

    /**
     * 获取指定月数之前的日期范围。
     *
     * @param range 要回溯的月数。
     * @return 指定月数之前的开始和结束日期字符串对。
     */
    fun getMonthBeforeRange(range: Int): Pair<String, String> {
        val currentYear: Int
        val currentMonth: Int
        val currentDay: Int

        val cal = Calendar.getInstance()
        currentYear = cal[Calendar.YEAR]
        // Calendar.MONTH counts from 0, so 1 is added to get the usual month number.
        currentMonth = cal[Calendar.MONTH] + 1
        currentDay = cal[Calendar.DATE]

        // When the target month is shorter, the day is clamped. Going back 1 month from the 31st
        // into a 30-day month gives the 30th.
        cal.add(Calendar.MONTH, -range)

        val year: Int = cal[Calendar.YEAR]
        val month: Int = cal[Calendar.MONTH] + 1
        val day: Int = cal[Calendar.DATE]

        val startDate = String.format("%d-%02d-%02d", year, month, day)
        val endDate = String.format("%d-%02d-%02d", currentYear, currentMonth, currentDay)

        // The first element is the earlier date and the second is today.
        return Pair(startDate, endDate)
    }

    /**
     * 获取当前日期。
     *
     * @return 当前日期的字符串表示。
     */
    fun getCurrentDay(): String {
        val currentYear: Int
        val currentMonth: Int
        val currentDay: Int

        val cal = Calendar.getInstance()
        currentYear = cal[Calendar.YEAR]
        currentMonth = cal[Calendar.MONTH] + 1
        currentDay = cal[Calendar.DATE]

        return String.format("%d-%02d-%02d", currentYear, currentMonth, currentDay)
    }

    /**
     * 获取指定天数之前的日期范围。
     *
     * @param range 要回溯的天数。
     * @return 指定天数之前的开始和结束日期字符串对。
     */
    fun getDaysBeforeRange(range: Int): Pair<String, String> {
        val currentYear: Int
        val currentMonth: Int
        val currentDay: Int

        val cal = Calendar.getInstance()
        currentYear = cal[Calendar.YEAR]
        currentMonth = cal[Calendar.MONTH] + 1
        currentDay = cal[Calendar.DATE]

        // Subtracting from DAY_OF_YEAR rolls across year boundaries. A range of 0 returns today as
        // both the start and the end.
        cal.add(Calendar.DAY_OF_YEAR, -range)

        val year: Int = cal[Calendar.YEAR]
        val month: Int = cal[Calendar.MONTH] + 1
        val day: Int = cal[Calendar.DATE]

        val startDate = String.format("%d-%02d-%02d", year, month, day)
        val endDate = String.format("%d-%02d-%02d", currentYear, currentMonth, currentDay)

        return Pair(startDate, endDate)
    }

    /**
     * 获取当前月的日期范围。
     *
     * @return 当前月的开始和结束日期字符串对。
     */
    fun getCurrentMonthRange(): Pair<String, String> {
        val currentYear: Int
        val currentMonth: Int
        val currentDay: Int

        val cal = Calendar.getInstance()
        currentYear = cal[Calendar.YEAR]
        currentMonth = cal[Calendar.MONTH] + 1
        currentDay = cal[Calendar.DATE]

        cal.set(Calendar.DATE, 1) // 设置为本月的1号

        // The values are read after the day is set to 1, while the end values were captured before
        // it, so the pair spans from the 1st to today.
        val startYear: Int = cal[Calendar.YEAR]
        val monthStart: Int = cal[Calendar.MONTH] + 1
        val startDay: Int = cal[Calendar.DATE]  // 本月1号

        val startDate = String.format("%d-%02d-%02d", startYear, monthStart, startDay)
        val endDate = String.format("%d-%02d-%02d", currentYear, currentMonth, currentDay)

        return Pair(startDate, endDate)
    }
}
