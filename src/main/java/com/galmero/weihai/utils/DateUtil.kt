/*
 * Formats and parses date and time text for the app, mostly between the "yyyy-MM-dd HH:mm:ss"
 * form, display forms, Date objects and epoch milliseconds. Each call builds its own
 * SimpleDateFormat or DateTimeFormatter, so no formatter state is shared between calls. Zones
 * differ by method: some fix Asia/Shanghai, while others use the device default zone and locale.
 * On the ISO-instant path, isISO8601DateTime runs first, then getDateFormat picks a pattern and
 * convertToYearMonthtoShanghai formats it; timeToDate parses that text back into a Date.
 */
package com.galmero.weihai.utils

import android.annotation.SuppressLint
import com.galmero.commonlib.utils.AppUtils
import com.galmero.weihai.ext.translate
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtil {

    /**
     * Formatted in the device's default zone and locale on each read, e.g. "2024-05-09 08:30:00".
     * getNowDateTime() with no argument gives the same text.
     */
    val nowDateTime: String
        get() {
            val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            return timeFormat.format(Date())
        }

    fun getNowDateTime(format: String = "yyyy-MM-dd HH:mm:ss"): String {
        val timeFormat = SimpleDateFormat(format)
        return timeFormat.format(Date())
    }

    fun getNowTime(type: String): String {
        //HH:mm
        val timeFormat = SimpleDateFormat(type)
        return timeFormat.format(Date())
    }

    /**
     * Clock time of the current moment to the millisecond, e.g. "08:05:03.042", in the device's
     * default zone.
     */
    val nowTimeDetail: String
        get() {
            val timeFormat = SimpleDateFormat("HH:mm:ss.SSS")
            return timeFormat.format(Date())
        }

    /**
     * Takes the calendar date in Asia/Shanghai whatever the device zone is, so a Date at
     * 2024-03-31T20:00Z with "yyyy-MM-dd" gives "2024-04-01". Only a LocalDate is formatted, so a
     * type holding time fields such as "HH" throws an exception.
     */
    fun dateToYearMonthDay(date: Date, type: String): String {
        val instant = date.toInstant()
        // 使用 ZoneId 将 Instant 对象转换为北京时间
        val zoneId = ZoneId.of("Asia/Shanghai") // 设置时区为上海
        val zonedDateTime = instant.atZone(zoneId)

        // 将 ZonedDateTime 对象转换为 LocalDate
        val localDate = zonedDateTime.toLocalDate()

        // 设置格式化的样式
        val formatter = DateTimeFormatter.ofPattern(type)

        // 格式化输出
        return formatter.format(localDate)
    }

    /**
     * Returns year and quarter with no padding, e.g. 2024-05-10 gives "2024-2" and 2024-11-01
     * gives "2024-4".
     */
    fun dateToYearQuarterDay(localDate: LocalDate): String {
        val year = localDate.year
        val month = localDate.monthValue

        val quarterDay = when (month) {
            in 1..3 -> 1
            in 4..6 -> 2
            in 7..9 -> 3
            else -> 4
        }

        return "${year}-${quarterDay}"
    }

    /**
     * Reads the date in the device's default zone, unlike dateToYearMonthDay. A December date
     * whose week getCustomWeekNumber folded to 1 is credited to the next year: 2024-12-30, ISO
     * week-of-year 53, gives "2025-01". Weeks below 10 are zero-padded to two digits.
     */
    fun dateToYearWeekDay(date: Date): String {
        val zonedDateTime = date.toInstant().atZone(ZoneId.systemDefault())
        val localDate = zonedDateTime.toLocalDate()

        val weekNumber = getCustomWeekNumber(localDate)
        val year = if (weekNumber == 1 && localDate.month.value == 12) {
            localDate.year + 1
        } else {
            localDate.year
        }
        // 周数补足两位
        val weekText = if (weekNumber < 10) {
            "0$weekNumber"
        } else {
            weekNumber.toString()
        }
        return "${year}-${weekText}"
    }

    /**
     * Uses ISO week-of-year (weeks start Monday, and the first week needs four days), not
     * week-based-year. Early January days before that first week therefore give 0: 2021-01-01
     * gives week 0, and dateToYearWeekDay returns "2021-00". Only weeks above 52 that fall in
     * December are folded to 1.
     */
    private fun getCustomWeekNumber(localDate: LocalDate): Int {
        var weekNumber = localDate.get(WeekFields.ISO.weekOfYear())

        // 如果周数大于52并且日期位于12月，则设为第1周
        if (weekNumber > 52 && localDate.month.value == 12) {
            weekNumber = 1
        }

        return weekNumber
    }




    /**
     * This week rule starts on Monday with a one-day minimum first week, so week 1 is the week
     * holding 1 January and may begin in the previous December. For 2025, 1 January is a
     * Wednesday, so week 1 starts Monday 2024-12-30. Week 2 then gives 2025-01-06 00:00:00 to
     * 2025-01-12 23:59:59 in the device zone.
     */
    fun weekDay2Date(year: Int, weekOfYear: Int): Pair<Date, Date> {
        // 获取指定年份的第一天
        // 使用 WeekFields 规则，设置每周的开始是星期一
        val weekFields = WeekFields.of(DayOfWeek.MONDAY, 1)

        // 获取指定年份的 1 月 1 日
        var firstDayOfYear = LocalDate.of(year, 1, 1)

        // 调整到第一天的周一
        firstDayOfYear = firstDayOfYear.with(weekFields.dayOfWeek(), 1)

        // 计算指定周数的开始日期
        val startOfWeek = firstDayOfYear.plusWeeks(weekOfYear - 1L)

        // 计算指定周数的结束日期
        val endOfWeek = startOfWeek.plusDays(6)

        val startDate = Date.from(startOfWeek.atStartOfDay(ZoneId.systemDefault()).toInstant())
        // The end is the midnight after the last day minus one second, so the range is inclusive
        // and the last second's milliseconds are zero.
        val endDate =
            Date.from(endOfWeek.atStartOfDay(ZoneId.systemDefault()).plusDays(1).minusSeconds(1).toInstant())

        return Pair(startDate,endDate)
    }

    /**
     * Maps the date to its midnight in zoneId. Where a daylight-saving gap skips that midnight,
     * atZone moves it forward to the first valid time.
     */
    fun localDateToDate(localDate: LocalDate,zoneId:ZoneId = ZoneId.systemDefault()): Date {
        // 将 LocalDate 转换为带有指定时区的 ZonedDateTime
        val zonedDateTime: ZonedDateTime = localDate.atStartOfDay().atZone(zoneId)
        // 将 ZonedDateTime 转换为 Instant
        val instant: Instant = zonedDateTime.toInstant()
        // 将 Instant 转换为 java.util.Date
        return Date.from(instant)
    }

    /**
     * Instant.parse accepts only the instant form such as "2024-03-31T20:00:00Z", so "2024-03-31
     * 20:00:00" or a bare date gives false. Any parse error becomes false rather than being
     * thrown.
     */
    fun isISO8601DateTime(dateTimeString: String): Boolean {
        return try {
            Instant.parse(dateTimeString)
            true
        } catch (e: Exception) {
            false
        }
    }

    // 获取时间格式的映射函数
    fun getDateFormat(dateType: String): String {
        // The same pattern formats in timeToString and parses back in timeToDate, so the two
        // directions stay in step.
        return when (dateType) {
            "date" -> "yyyy-MM-dd"
            "year" -> "yyyy"
            "month" -> "yyyy-MM"
            else -> "yyyy-MM-dd HH:mm:ss" // 默认使用带完整时间的格式
        }
    }

    // 格式化时间字符串为对应格式
    fun timeToString(it: String, dateType: String): String {
        // 首先检查it是否为ISO 8601格式
        return if (isISO8601DateTime(it)) {
            val dateFormat = getDateFormat(dateType)
            convertToYearMonthtoShanghai(it, dateFormat)
        } else {
            // 如果不是ISO 8601格式，则直接返回原字符串
            it
        }
    }

    // 将 UTC 时间转换为上海时区的时间
    fun convertToYearMonthtoShanghai(dateTimeString: String, type: String): String {
        // The type pattern may hold date and time fields, all taken in Shanghai time. For
        // example, "2024-03-31T20:00:00Z" with "yyyy-MM" gives "2024-04", because Shanghai is
        // UTC+8.
        val instant = Instant.parse(dateTimeString)
        val shanghaiTime = instant.atZone(ZoneId.of("Asia/Shanghai"))
        val formatter = DateTimeFormatter.ofPattern(type)
        return shanghaiTime.format(formatter)
    }

    // 将字符串格式的时间转换为 Date 对象
    fun String.toDate(pattern: String, locale: Locale = Locale.getDefault()): Date? {
        // SimpleDateFormat parses leniently and may stop before the end of the text, so
        // "2024-05-09 08:30" with "yyyy-MM-dd" yields 2024-05-09 at midnight. A ParseException
        // from unparseable text becomes null.
        val dateFormat = SimpleDateFormat(pattern, locale)
        return try {
            dateFormat.parse(this)
        } catch (e: Exception) {
            null
        }
    }

    // 将时间字符串转换为 Date 对象
    fun timeToDate(it: String, dateType: String): Date {
        // An ISO instant is first turned into Shanghai-time text, then parsed back in the device's
        // default zone. For example, "2024-03-31T20:00:00Z" with "date" gives midnight of
        // 2024-04-01 in the device zone. Other text is parsed as is, and if parsing fails the
        // current time is returned instead of null.
        val formattedTime = timeToString(it, dateType)
        return formattedTime.toDate(getDateFormat(dateType)) ?: Date()
    }

    /**
     * Reads the text in the device's default zone. Unparseable text throws ParseException rather
     * than returning 0.
     */
    fun getTimeMill(dateString: String): Long {
        @SuppressLint("SimpleDateFormat")
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return sdf.parse(dateString)?.time ?: 0L
    }

    /**
     * timestamp must be decimal epoch milliseconds, or toLong throws NumberFormatException. The
     * output uses the device zone.
     */
    @SuppressLint("SimpleDateFormat")
    fun timestampToString(timestamp: String, type: String): String {
        val sdf = SimpleDateFormat(type, Locale.getDefault())
        return sdf.format(Date(timestamp.toLong()))
    }

    /**
     * Returns the full Chinese weekday name, e.g. "2024-01-01" (a Monday) gives "星期一". Text not in
     * yyyy-MM-dd throws DateTimeParseException.
     */
    fun getDayOfWeek(dateString: String): String {
        // 定义日期格式
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

        // 将字符串转换为 LocalDate
        val date = LocalDate.parse(dateString, formatter)

        // 获取 DayOfWeek 并返回其名称
        return date.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.CHINESE)
    }

    /**
     * Returns dateStr unchanged when it or endType is empty, or when any parse or format step
     * throws. Only a beginType of exactly "yyyy-MM-dd" is read as a full date. Any other pattern
     * is read as a year-month placed on day 1, e.g. "2024-05" with "yyyy-MM" and "MM月" gives
     * "05月".
     */
    fun getDayOfString(dateStr: String,beginType :String,endType:String): String {
        if (dateStr == "" || endType == "") return dateStr
        try {
            val formatter = DateTimeFormatter.ofPattern(beginType)
            val formatterCN = DateTimeFormatter.ofPattern(endType,Locale.CHINESE) //MM月
            return if (beginType == "yyyy-MM-dd") {
                LocalDate.parse(dateStr, formatter).format(formatterCN)
            } else {
                YearMonth.parse(dateStr, formatter).atDay(1).format(formatterCN)
            }
        } catch (e: Exception) {
            return dateStr
        }
    }

    /**
     * Unparseable text throws ParseException to the caller. Parts are not zero-padded, e.g.
     * "2024-05-09 08:30:00" gives "5月9日".
     */
    @Throws(ParseException::class)
    fun getMonthAndDay(dateString: String): String {
        val originalFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val targetFormat = SimpleDateFormat("M月d日", Locale.getDefault())

        val date = originalFormat.parse(dateString)
        return targetFormat.format(date)
    }

    /**
     * Uses the same parsing rule as getMonthAndDay but keeps only the day, e.g. "2024-05-09
     * 08:30:00" gives "9日".
     */
    @Throws(ParseException::class)
    fun getDay(dateString: String): String {
        val originalFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val targetFormat = SimpleDateFormat("d日", Locale.getDefault())

        val date = originalFormat.parse(dateString)
        return targetFormat.format(date)
    }

    /**
     * Both arguments use yyyy-MM-dd HH:mm:ss, and either one failing to parse throws
     * ParseException. Only the month numbers are compared. When they match, the end shows its day
     * alone, e.g. 2024-05-09 and 2024-05-12 give "5月9日~12日" with the untranslated pattern. The
     * day-only pattern drops "日" when AppUtils.isZh is false.
     */
    fun formatCourseDate(beginDate: String, endDate: String): String {
        val originalFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val targetFormatFull = SimpleDateFormat(translate("M月d日"), Locale.getDefault())
        val targetFormatDay = SimpleDateFormat(if (AppUtils.isZh) "d日" else "d", Locale.getDefault())

        val begin = originalFormat.parse(beginDate)
        val end = originalFormat.parse(endDate)

        // 比较月份
        val beginMonth = SimpleDateFormat("M", Locale.getDefault()).format(begin)
        val endMonth = SimpleDateFormat("M", Locale.getDefault()).format(end)

        return if (beginMonth == endMonth) {
            // 如果同月，格式化为 "M月d日~d日"
            targetFormatFull.format(begin) + "~" + targetFormatDay.format(end)
        } else {
            // 如果不同月，格式化为 "M月d日~M月d日"
            targetFormatFull.format(begin) + "~" + targetFormatFull.format(end)
        }
    }

    /**
     * Empty input is returned as is. With the untranslated pattern, "2024-05-09 08:30:00" gives
     * "05月09日 08:30".
     */
    fun getMinuteOfString(dateStr: String): String {
        var result = ""
        if (dateStr == "") {
            return dateStr
        } else {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val outputFormat = SimpleDateFormat(translate("MM月dd日 HH:mm"), Locale.getDefault())

            try {
                val date = inputFormat.parse(dateStr)
                result = outputFormat.format(date)
            } catch (e: Exception) {
                // 如果解析或格式化时出现错误，返回空字符串
                result = ""
            }

            return result
        }
    }

    /**
     * Follows the same rules as getMinuteOfString with the year added, e.g. "2024-05-09 08:30:00"
     * gives "2024年05月09日 08:30分" with the untranslated pattern.
     */
    fun getYmdMinuteOfString(dateStr: String): String {
        var result = ""
        if (dateStr == "") {
            return dateStr
        } else {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val outputFormat = SimpleDateFormat(translate("yyyy年MM月dd日 HH:mm分"), Locale.getDefault())

            try {
                val date = inputFormat.parse(dateStr)
                result = outputFormat.format(date)
            } catch (e: Exception) {
                // 如果解析或格式化时出现错误，返回空字符串
                result = ""
            }

            return result
        }
    }

    /**
     * Returns false, meaning no restriction, when any argument is null or empty. Otherwise the
     * deadline is the course start minus modifyBeforeHours, and a response at or after it returns
     * true. With a start of 2024-05-10 09:00:00 and 24 hours, 2024-05-09 09:00:00 gives true and
     * 2024-05-09 08:59:59 gives false. Text not in the stated format throws
     * DateTimeParseException.
     */
    fun isNotWithinModifyWindow(
        courseBeginDate: String?,  // 课程开始日期时间，格式为 yyyy-MM-dd HH:mm:ss
        responseDate: String?,     // 响应日期时间，格式为 yyyy-MM-dd HH:mm:ss
        modifyBeforeHours: Int?    // n小时之前允许修改响应
    ): Boolean {
        if (courseBeginDate.isNullOrEmpty() || responseDate.isNullOrEmpty() || modifyBeforeHours == null) {
            return false
        }

        // 定义日期时间格式
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val courseDateTime = LocalDateTime.parse(courseBeginDate, formatter)
        val responseDateTime = LocalDateTime.parse(responseDate, formatter)

        // 检查是否在修改窗口期内
        val modifyDeadline = courseDateTime.minusHours(modifyBeforeHours.toLong())
        //限制继续反馈，结果为true就是限制
        return !responseDateTime.isBefore(modifyDeadline)
    }

    /**
     * The check is symmetric and inclusive, so two times exactly 300000 ms apart give true.
     * Unparseable input prints the stack trace and returns false.
     */
    fun areTimesWithinFiveMinutes(time1: String, time2: String): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        return try {
            val date1 = sdf.parse(time1)
            val date2 = sdf.parse(time2)

            // 计算两个时间的差值，单位为毫秒
            val diffMs = Math.abs(date1.time - date2.time)

            // 5分钟 = 5 * 60 * 1000 毫秒 = 300000 毫秒
            diffMs <= 5 * 60 * 1000
        } catch (e: Exception) {
            // 如果解析出错，返回 false
            e.printStackTrace()
            false
        }
    }

    /**
     * Picks a label by comparing against midnights counted back from today in the device zone.
     * Branches are tested in order, so yesterday is checked before the today cases. With now at
     * Wednesday 2024-05-15 10:00, the bounds are 05-15 00:00, 05-14 00:00 and 05-07 00:00. Then
     * 05-14 21:30 gives "昨天 21:30", 05-15 09:58 gives "09:58", 05-10 08:00 gives "星期五 08:00" and
     * 2024-03-01 08:00 gives "03-01 08:00". Times later than now also fall into the today branch.
     */
    fun formatAiDate(timestamp: Long): String {
        // 如果传入的时间戳为 0，则使用当前时间
        val actualTimestamp = if (timestamp == 0L) System.currentTimeMillis() else timestamp
        val now = Date()  // 获取当前时间
        val date = Date(actualTimestamp)
        val cal = Calendar.getInstance()
        cal.time = date

        // 获取今天的开始时间（00:00:00）
        val endOfToday = Calendar.getInstance()
        endOfToday.time = now
        endOfToday.set(Calendar.HOUR_OF_DAY, 0)
        endOfToday.set(Calendar.MINUTE, 0)
        endOfToday.set(Calendar.SECOND, 0)
        val todayEnd = endOfToday.time

        // 获取昨天的开始时间
        endOfToday.add(Calendar.DAY_OF_YEAR, -1)
        val yesterdayEnd = endOfToday.time

        // 获取一周前的开始时间（今天零点前七天）
        endOfToday.add(Calendar.DAY_OF_YEAR, -6)
        val lastWeekEnd = endOfToday.time

        // 时间格式化对象
        val sdfTime = SimpleDateFormat("HH:mm", Locale.getDefault())

        return when {
            // 如果是昨天，显示“昨天”和时间
            date.before(todayEnd) && date.after(yesterdayEnd) -> "昨天 ${sdfTime.format(date)}"
            // 如果是5分钟内，显示具体时间
            date.after(todayEnd) && now.time - date.time < 5 * 60 * 1000L -> sdfTime.format(date)
            // 如果是今天，显示具体时间
            date.after(todayEnd) -> sdfTime.format(date)
            // 如果在最近一周内，显示星期几和时间
            date.after(lastWeekEnd) -> {
                // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1
                // indexes this array from Sunday.
                val dayOfWeek = arrayOf("日", "一", "二", "三", "四", "五", "六")
                val calendar = Calendar.getInstance()
                calendar.time = date
                "星期${dayOfWeek[calendar.get(Calendar.DAY_OF_WEEK) - 1]} ${sdfTime.format(date)}"
            }
            // 如果在今年内，显示月日和时间
            cal.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR) -> {
                SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(date)
            }
            // 如果是以前，显示完整日期和时间
            else -> SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date)
        }
    }

    /**
     * Parses and reformats with the same pattern, so a valid string comes back as given. A string
     * not matching yyyy-MM-dd HH:mm:ss throws DateTimeParseException.
     */
    fun convertDateFormat(inputDate: String): String {
        // Define the input format
        val inputFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        // Define the output format
        val outputFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        // Parse the input date string
        val dateTime = LocalDateTime.parse(inputDate, inputFormat)

        // Format the date to the desired output format
        return dateTime.format(outputFormat)
    }

    /**
     * Makes the same round trip, but the pattern must yield a full LocalDate, e.g. "yyyy-MM"
     * throws because no day is given.
     */
    fun convertToDate(originDate: String,format: String): String {
        val inputFormat = DateTimeFormatter.ofPattern(format)
        val date = LocalDate.parse(originDate, inputFormat)
        val outputFormat = DateTimeFormatter.ofPattern(format)
        return date.format(outputFormat)
    }
}
