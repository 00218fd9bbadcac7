/*
 * Turns raw chart cell strings into display text and holds a set of small helpers around BI
 * boards. setExcelDataShowWithValueKey chooses a path from a field's type and Format. A set Format
 * goes through returnFormat, which calls formatDecimal, addThousandSeparator, formatDigitSymbol or
 * addChineseUnit, and addChineseUnit gets its magnitude from getFormattedNumberWithUnit. Other
 * helpers scale amounts to 万/亿, trim trailing zeros, test a time against a start/end window
 * through DateUtil, parse rgba text, wrap HTML fragments, fill placeholders from chart rows, build
 * sorting-rule fields and open link targets. All functions are top-level and share no state.
 */
package com.galmero.weihai.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.lxj.xpopup.XPopup
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.weihai.bean.BoardBean
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.bean.ChartConfigBean
import com.galmero.weihai.bean.Content
import com.galmero.weihai.bean.Format
import com.galmero.weihai.bean.ParamListBean
import com.galmero.weihai.bean.RGBA
import com.galmero.weihai.bean.SortingRuleItem
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.bi.BiDetailsActivity
import com.galmero.weihai.filter.FilterTools
import com.galmero.weihai.h5.SaasWebWhiteActivity
import com.galmero.weihai.widget.bottompop.BoardDetailPopup
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs

/**
 * Returns "--" for null, blank or the text "null", and returns any string holding a CJK ideograph
 * unchanged. A "number" field with a Format goes through returnFormat. A "number" field without
 * one is parsed and shown with at most two fraction digits, or returned raw if parsing throws.
 * Every other type goes through processDecimalString. type 1 puts "&" before a Chinese unit.
 */
fun setExcelDataShowWithValueKey(valueString: String?, styleDic: WHBIWidgetFieldsItemModel, type: Int = 0): String {

    if (valueString == null || valueString.isBlank() || valueString == "null") {
        return "--"
    }
    // 判断是否包含中文
    if (Regex("[\\u4e00-\\u9fff]").find(valueString) != null) {
        return valueString
    }
    // A null type becomes "" and so takes the else branch, the same as any non-"number" type.
    when (styleDic.type.orEmpty().lowercase()) {
        "number" -> {
            // 处理数字(ControlGroup/type)
            val format = styleDic.format
            format?.let {
                return returnFormat(it, valueString, type)
            }
            // Reached only when format is null, because a non-null format has already returned
            // above.
            if (styleDic.format == null) {
                return try {
                    // An example is "1234.567", which becomes "1234.57" with no grouping. Text
                    // such as "abc" throws NumberFormatException, and the catch hands it back
                    // unchanged.
                    dealFloatValueToString(valueString.toDouble())
                } catch (e: Exception) {
                    valueString
                }
            }
        }
        else -> {
            // Non-number fields are only reformatted when they look like "12.0". Any other text,
            // such as "12.5", comes back as given.
            return processDecimalString(valueString, styleDic.format, type)
        }
    }
    return valueString
}

/**
 * Flag form of the above used by the matrix cards: true is type 1 ("&" before the unit).
 */
fun setExcelDataShowWithValueKey(valueString: String?, styleDic: WHBIWidgetFieldsItemModel, withUnitMark: Boolean): String =
    setExcelDataShowWithValueKey(valueString, styleDic, if (withUnitMark) 1 else 0)

/**
 * Numeric counterpart of setExcelDataShowWithValueKey. It yields null wherever that function would
 * show "--" or raw text. "number" fields parse leniently, while other types only give a value for
 * strings like "-12.0".
 */
fun getDoubleValue(valueString: String?, styleDic: WHBIWidgetFieldsItemModel): Double? {

    if (valueString == null || valueString.isBlank() || valueString == "null") {
        return null
    }
    // 判断是否包含中文
    if (Regex("[\\u4e00-\\u9fff]").find(valueString) != null) {
        return null
    }
    when (styleDic.type.orEmpty().lowercase()) {
        "number" -> {
            // 处理数字(ControlGroup/type)
            return valueString.toDoubleOrNull()
        }
        else -> {
            // 检查是否是一个整数，并且以 .0 结尾
            return if (Regex("^-?\\d+\\.0$").matches(valueString)) {
                valueString.toDouble()
            } else null
        }
    }
}

/**
 * 效果：把一个数字格式化成千分位、百分号等形式
 * 参数：format 指定转换目标格式；valueString 待转换的数字（纯数字字符串）；type 为1时在单位前加&
 * 返回：格式化后的数字字符串
 */
private fun returnFormat(format: Format, valueString: String, type: Int = 0): String {
    // 取出格式化参数
    val formatType  = format.type  // 格式化类型：1为数字，2为百分比，2-1为不乘100的百分比，3为中文单位
    // A missing decimal setting means zero fraction digits in the "1", "2" and "2-1" branches. In
    // branch "3" the raw value is passed on, and there null means two digits.
    val decimalPlaces  = format.decimal  ?: 0 // 小数点位数
    val thousandsSeparator  = format.thousand // 是否启用千分位分隔符
    // A null or negative digitSymbol skips sign handling altogether.
    val intFormat  = format.digitSymbol // 0为正数加+号，1为去掉负号，其他原样输出

    var result = valueString

    // 根据类型选择格式化方式
    when (formatType) {
        "1" -> {
            // 数字格式化
            var formattedNumber = formatDecimal(valueString.toDouble(), decimalPlaces)
            // When grouping is off, formatDecimal's plain output is used as is, for example
            // "1234.00".
            if (thousandsSeparator) {
                // Only the integer part of formatDecimal's output is regrouped and its fraction is
                // kept: 1234.0 with decimal 2 gives "1234.00", then "1,234.00".
                val fraction = formattedNumber.substringAfter(".", "")
                formattedNumber = addThousandSeparator(formattedNumber.substringBefore(".").toDouble(), 0) + if (fraction.isEmpty()) "" else ".$fraction"
            }
            // 正负号处理
            result = if (intFormat != null && intFormat >= 0) { formatDigitSymbol(valueString.toDouble(), formattedNumber, intFormat) } else { formattedNumber }
        }
        "2" -> {
            // 百分比格式化 前端直接拿（数据 * 100）然后format
            val formattedPercent = formatDecimal(valueString.toDouble() * 100, decimalPlaces) + "%" //如 1.57% 59.47%
            // 正负号处理
            result = if (intFormat != null && intFormat >= 0) { formatDigitSymbol(valueString.toDouble(), formattedPercent, intFormat) } else { formattedPercent }
        }
        "3" -> {
            var list: MutableList<String>? = null
            val intelligentUnitType = format.intelligentUnitType
            // Only unit type 2 uses the custom unit list. Otherwise list stays null and
            // addChineseUnit falls back to its seven default units.
            if(intelligentUnitType == 2)
            {
                // An empty or missing custom list gives no unit match, so the number is shown
                // without a unit.
                list = mutableListOf()
                format.customIntelligentUnit?.let {
                    list.addAll(it)
                }
            }
            // Negative values are formatted on their absolute value and get "-" put back in front.
            // digitSymbol is not applied in this branch.
            if(valueString.toDouble() < 0) {
                result =  "-" + addChineseUnit(valueString.replace("-", "").toDouble(), type,list,format.decimal )
            }else{
                result =   addChineseUnit(valueString.toDouble(), type,list ,format.decimal)
            }
        }
        "2-1" -> {
            // 百分比格式化
            val formattedPercent = formatDecimal(valueString.toDouble().toString().toDouble(), decimalPlaces) + "%" //如 1.57% 59.47%
            // 正负号处理
            result = if (intFormat != null && intFormat >= 0) { formatDigitSymbol(valueString.toDouble(), formattedPercent, intFormat) } else { formattedPercent }
        }
    }
    // An unknown or null format type returns the input string unchanged.
    return result
}



@Suppress("ComplexMethod")
/**
 * 效果：对数字保留小数点后指定位数，不做千分位格式化
 * @param number 待格式化的数字
 * @param decimalPlaces 小数点位数
 * @return 格式化后的字符串
 */
fun formatDecimal(number: Double, decimalPlaces: Int): String {
    // 如果小数位数小于0，根据数字类型决定小数位数
    val decimalPlaces = if (decimalPlaces < 0) {
        // A negative place count becomes 0 for whole numbers and 2 otherwise. For example, 3.0
        // gives "3" and 3.14159 gives "3.14".
        if (number - number.toLong() == 0.0) 0 else 2
    } else {
        decimalPlaces
    }
    // 如果小数位数为0，直接四舍五入到最近的整数
    val number = if (decimalPlaces == 0) {
        // Math.round rounds half up, so 2.5 becomes 3 and -2.5 becomes -2. The fraction path
        // relies on DecimalFormat, whose default rounding is HALF_EVEN.
        Math.round(number).toDouble()
    } else {
        number
    }

    val formatBuilder = StringBuilder()
    formatBuilder.append("0")
    // 如果小数位数大于0，添加小数点及小数位数
    if (decimalPlaces != 0) {
        formatBuilder.append(".")
        repeat(decimalPlaces) {
            formatBuilder.append("0")
        }
    }
    // The pattern is "0" or "0.00…", so there is always at least one integer digit and no
    // grouping. For example, 0.5 with 2 places gives "0.50". DecimalFormat(pattern) takes its
    // symbols from the default locale.
    val formatter = DecimalFormat(formatBuilder.toString())

    // 使用DecimalFormat对数字进行格式化
    return formatter.format(number)
}



/**
 * number: 待添加千分位的数字
 * decimal: 小数位数
 */
fun addThousandSeparator(number: Double, decimal: Int): String {
    // 如果number是整数，则小数位数为0
    val decimalPlaces = if (number - number.toLong() == 0.0) 0 else
        when (decimal) {
            // 如果decimal小于0，则小数位数为2，否则为decimal
            in Int.MIN_VALUE until 0 -> 2
            else -> decimal
        }
    // 创建格式化字符串，包括千分位分隔符和小数点，以及小数位数
    val formatString = if (decimalPlaces == 0) {
        "###,###"
    } else {
        "###,###." + "0".repeat(decimalPlaces)
    }

    // 创建DecimalFormat对象，用于格式化number
    val df = DecimalFormat(formatString, DecimalFormatSymbols(Locale.getDefault()))
    // 设置最小小数位数为decimalPlaces
    df.minimumFractionDigits = decimalPlaces
    // 设置最大小数位数为decimalPlaces
    df.maximumFractionDigits = decimalPlaces
    // For example, 1234567.891 with decimal 2 gives "1,234,567.89". A whole number such as
    // 1234567.0 gives "1,234,567" whatever decimal is.
    return df.format(number)
}

/**
 * 格式化数字并添加正负号前缀
 * @param originValue 原始数字
 * @param formattedValue 格式化后的数字字符串
 * @param digitSymbol 数字符号：0表示添加"+"前缀，1表示移除"-"前缀
 * @return 处理后的数字字符串
 */
fun formatDigitSymbol(originValue: Double, formattedValue: String, digitSymbol: Int): String {
    var result = formattedValue
    // Sign handling uses the unformatted value, so a zero value never gets "+".
    when (digitSymbol) {
        0 -> {
            // 当值为正数时添加"+"前缀
            if (originValue > 0) result = "+$result"
        }
        // Every "-" in the text is removed, so -3.2 formatted as "-3.20" becomes "3.20".
        1 -> {
            // 移除"-"前缀
            if (originValue < 0) result = result.replace("-", "")
        }
    }
    // Any digitSymbol other than 0 or 1 leaves the text unchanged.
    return result
}

/**
 * 将给定数值根据适用的最高单位进行格式化，返回适配后的数值和单位。
 * @param num 要格式化的数字，类型为 Double。
 * @param units 可用单位标签的列表，类型为 List<String>。
 * @return 返回一个包含格式化数字和单位标签的对，其中数字为 Double 类型，单位为 String 类型。
 */
fun getFormattedNumberWithUnit(num: Double, units: List<String>): Pair<Double, String> {
    // Unit strings not in this map are ignored. Each unit's scale is its power of ten.
    val unitMagnitudes = mapOf(
        "千" to 1e3,
        "万" to 1e4,
        "百万" to 1e6,
        "千万" to 1e7,
        "亿" to 1e8,
        "百亿" to 1e10,
        "千亿" to 1e11
    )
    // The units are sorted largest first, so the first match is the biggest unit whose scale is no
    // more than |num|. For example, 123456789 with the default list skips 千亿 and 百亿 and stops at
    // 亿, giving (1.23456789, "亿").
    val sortedUnits = units.filter { it in unitMagnitudes }.sortedByDescending { unitMagnitudes[it] ?: 0.0 }
    for (unit in sortedUnits) {
         val magnitude = unitMagnitudes[unit] ?: continue
        if (kotlin.math.abs(num) >= magnitude) {
            val formattedNum = num / magnitude
            return Pair(formattedNum, unit)
        }
    }
    // No unit applies when |num| is below every listed scale or the list is empty. The number then
    // comes back unscaled with "".
    return Pair(num, "")
}

/**
 * 将给定的数字转换为带有中文单位的字符串表示
 * @param num 要转换的数字
 * @param type 为1时在单位前加&
 * @param unitList 可用单位列表，为空时使用默认单位
 * @param decimal 小数位数，为-1或为空时保留2位
 * @return 转换后的字符串，如果数字为0，则返回"0"
 * @description 此函数基于数字大小添加适当的单位（默认为千、万、百万、千万、亿、百亿、千亿）来格式化数字。
 */
fun addChineseUnit(num: Double, type: Int = 0, unitList : List<String>? = null,decimal : Int? = -1): String {
    // 检查数字是否为0，如果是则直接返回"0"
    if (num == 0.0) {
        // Zero short-circuits before any unit lookup, whatever unitList holds.
        return "0"
    }


    var chineseReturnUnit = unitList ?: listOf("千","万","百万","千万","亿","百亿","千亿")

    // 存储单位
    val (formattedValue,chineseUnitUrl) = getFormattedNumberWithUnit(num, chineseReturnUnit)
    var chineseUnit = chineseUnitUrl
    // The "&" marker is added only when a unit was actually chosen.
    if(chineseUnit.isNotEmpty() && type == 1){
        chineseUnit = "&$chineseUnit"
    }

    // 构建最终的格式化数字字符串
    val roundedNum: Any = if (formattedValue - formattedValue.toInt() == 0.0) {
        formattedValue.toInt().toString() // 返回整数类型 "10.0" -> "10"
    } else {
       // A decimal of null or -1 means two places. Any other value is used as given.
       var decimalPlaces = -1
        //如果指定了小数位数
        if (decimal != null && decimal != -1) {
            decimalPlaces = decimal
        } else {
            decimalPlaces = 2
        }
            var formattedNumber = formattedValue.toString()
            // Only values showing more fraction digits than decimalPlaces are cut; 1.5 stays "1.5"
            // when decimalPlaces is 1 or more and is not padded to decimalPlaces.
            if (formattedValue.toString().substringAfter(".", "").length > decimalPlaces) {
                // RoundingMode.DOWN truncates toward zero, so 1.23456789 at 2 places becomes
                // "1.23". BigDecimal(Double) starts from the exact binary value of the double.
                formattedNumber = BigDecimal(formattedValue).setScale(
                    decimalPlaces,
                    RoundingMode.DOWN
                ).toPlainString()
                // 检查并将900.00类型的字符串转换为900
                if (formattedNumber.toDouble() - formattedNumber.toDouble().toInt() == 0.0) {
                    // If truncation leaves only zeros, the fraction is dropped, so 2.001 at 2
                    // places becomes "2.00" and then "2".
                    formattedNumber = formattedNumber.toDouble().toInt().toString()
                }
            }
        formattedNumber
    }

    // 返回格式化后的字符串
    return "$roundedNum$chineseUnit"
}

/**
 * Divides by 1e4 for values in [1e4, 1e8) and by 1e8 from 1e8 up, and leaves smaller values alone.
 * Negative values are never scaled. The matching suffix comes from addChineseBigUnitShow.
 */
fun addChineseBigUnitNum(num: Double): String {
    if (num == 0.0) {
        return "0"
    }
    var absNum = num
    if (absNum >= 10000 && absNum < 100000000) {
        absNum /= 10000

    } else if (absNum >= 100000000) {
        absNum /= 100000000
    }

    return if ((absNum - absNum.toInt()) == 0.0) {
        // String.format uses the default locale, so the decimal separator can differ from ".".
        String.format("%.2f", absNum) //保留2位小数会把12.0 -> 12.00
    } else {
        var formattedNumber = absNum.toString()
        // Values that show three or more fraction digits are truncated to two, so 123456 becomes
        // 12.3456 and then "12.34". A value like 12.5 stays "12.5".
        if (hasTwoOrMoreDecimalPlaces(absNum)) {
            formattedNumber = BigDecimal(absNum).setScale(2, RoundingMode.DOWN).toPlainString()
        }
        formattedNumber
    }
}

/**
 * Returns 万 for [1e4, 1e8) and 亿 from 1e8 up, matching the scaling in addChineseBigUnitNum.
 * Everything below 1e4, including negatives, gets "".
 */
fun addChineseBigUnitShow(num: Double): String {
    if (num < 1000) {
        return ""
    }
    var chineseUnit = ""
    var chineseReturnUnit = listOf("万","亿")
    if (num >= 10000 && num < 100000000) {
        chineseUnit = chineseReturnUnit[0]
    }else if (num >= 100000000) {
        chineseUnit = chineseReturnUnit[1]
    }
    return chineseUnit
}


/**
 * Uses the same brackets as the default list in getFormattedNumberWithUnit: 千 below 1e4, 万 up to
 * 1e6, 百万, 千万, 亿 up to 1e10, 百亿 and 千亿. Values from 1e12 up, and anything below 1000, get "".
 */
fun addChineseUnitShow(num: Double): String {
    if (num < 1000) {
        return ""
    }
    var chineseUnit = ""
    // 数字单位列表
    var chineseReturnUnit = listOf("千","万","百万","千万","亿","百亿","千亿")
    // 根据数字大小选择适当的单位
    when {
        num >= 1000.0 && num < 10000.0 -> {
            chineseUnit = chineseReturnUnit[0]
        }
        num >= 10000.0 && num < 1000000.0 -> {
            chineseUnit = chineseReturnUnit[1]
        }
        num >= 1000000.0 && num < 10000000.0 -> {
            chineseUnit = chineseReturnUnit[2]
        }
        num >= 10000000.0 && num < 100000000.0 -> {
            chineseUnit = chineseReturnUnit[3]
        }
        num >= 100000000.0 && num < 10000000000.0 -> {
            chineseUnit = chineseReturnUnit[4]
        }
        num >= 10000000000.0 && num < 100000000000.0 -> {
            chineseUnit = chineseReturnUnit[5]
        }
        num >= 100000000000.0 && num < 1000000000000.0 -> {
            chineseUnit = chineseReturnUnit[6]
        }
    }
    return chineseUnit
}


/**
 * 金额/数量文本加中文大单位：10000 起以“万”、1 亿起以“亿”显示，最多两位小数且去掉末尾的 0，
 * 例如 "123456" -> "12.34万"、"5000" -> "5000"。不是数字的文本（如 "-"、""）原样返回。
 */
fun priceWithChineseUnit(value: String): String {
    val num = value.trim().toDoubleOrNull() ?: return value
    // The whole-number "x.00" produced by addChineseBigUnitNum is trimmed here. For example, 20000
    // gives "2.00", then "2", then "2万".
    return addChineseBigUnitNum(num).removeEndsWithZero() + addChineseBigUnitShow(num)
}


/**
 * 检查给定的数字转为字符串后，小数位是否多于两位。
 * @param number 要检查的数字
 * @return 如果小数点后至少有三位，则返回true，否则返回false
 */
fun hasTwoOrMoreDecimalPlaces(number: Double): Boolean {
    // 将数字转换为字符串
    val numberString = number.toString()
    // 检查是否包含小数点
    if (numberString.contains(".")) {
        // 统计小数点的数量
        val decimalPointCount = numberString.count { it == '.' }
        // 检查小数点数量是否为1并且小数点后至少有三位
        if (decimalPointCount == 1 && (numberString.indexOf('.') < (numberString.length - 3))) {
            // The test needs at least three characters after the point: "1.234" is true and "1.23"
            // is false. Double.toString switches to E notation for large or tiny values, and those
            // exponent characters are counted too.
            return true
        }
    }
    return false
}

/**
 * 去除小数部分末尾的0。
 * @return 如果去除0后小数部分非空，则返回处理后的字符串，否则返回整数部分；不含小数点时返回原字符串。
 */
fun String.removeEndsWithZero():String {
    // 检查字符串是否包含小数点
    if (this.contains(".")) {
        // 用小数点分割字符串
        val strings = this.split(".")
        // 获取小数点后的第二部分
        var second = strings[1]
        // 循环去除末尾的0
        while (second.endsWith("0")) {
            // For example, "12.500" becomes "12.5" and "3.00" becomes "3". Text without a point,
            // such as "10", is returned as is, so integer zeros are kept.
            second = second.dropLast(1)
        }
        // 如果去除0后字符串非空，则返回处理后的字符串
        return if (second.isNotEmpty()) "${strings[0]}.$second" else strings[0]
    }
    // 如果不包含小数点，则返回原字符串
    return this
}

fun dealFloatValueToString(value: Double): String {
    // 最多保留两位小数，不使用千分位分组
    var result: String? = null
    // A default-locale NumberFormat sets the separators, and its default rounding is HALF_EVEN.
    // Examples are 3.0 giving "3" and 1234.5 giving "1234.5".
    val fmt = NumberFormat.getNumberInstance()
    fmt.minimumFractionDigits = 0
    fmt.maximumFractionDigits = 2
    fmt.isGroupingUsed = false

    result = fmt.format(value) // 输出非科学计数法数字
    return result
}

fun processDecimalString(str: String, format: Format?, type: Int = 0): String {
    // 定义一个正则表达式，匹配以 .0 结尾的字符串
    val decimalPattern = Regex("^-?\\d+\\.0$")

    // 如果字符串以 .0 结尾，有格式时按格式处理，否则转换为 Int
    return when {
        // Only strings like "12.0" or "-7.0" are touched. With a format they go through
        // returnFormat, and without one they become "12". Anything else, such as "12.50" or "abc",
        // is returned unchanged.
        decimalPattern.matches(str) -> format?.let { returnFormat(it, str, type) } ?: str.toDouble().toInt().toString()
        // 其他情况，直接返回原字符串
        else -> str
    }
}


/**
 * Either bound being null or empty means the time is not in the window. Otherwise the current time
 * from DateUtil is checked.
 */
fun inTimeData(startTime: String?, endTime: String?): Boolean {
    if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty()) {
        return false
    }

    val now = DateUtil.getNowDateTime()
    return inTimeData(now, startTime, endTime)
}

fun inTimeData(nowDateTime: String, startTime: String?, endTime: String?): Boolean {
    if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty()) {
        return false
    }

    // When the start is a 10-character date, the nowDateTime argument is ignored and the current
    // time is used instead.
    val effectiveNow = if (startTime.length == 10) {
        DateUtil.getNowDateTime()
    } else {
        nowDateTime
    }

    // A 10-character date end is stretched to the last second of that day. An end of any length
    // other than 10 or 19 falls back to nowDateTime, which then equals now and closes the window.
    val effectiveEndTime = when (endTime.length) {
        10 -> "$endTime 23:59:59" // 日期格式，扩展为当天的结束时间
        19 -> endTime // 完整日期时间格式，直接使用
        else -> nowDateTime // 默认使用传入的时间
    }
 val defaultTime = DateUtil.getNowDateTime()
    // A start of any length other than 10 or 19 becomes the current time.
    val effectiveStartTime = when (startTime.length) {
        10 -> "$startTime 00:00:00" // 日期格式，扩展为当天的开始时间
        19 -> startTime // 完整日期时间格式，直接使用
        else -> defaultTime // 其他格式使用当前时间
    }

    // Both bounds are exclusive. startMillis + 1 <= nowMillis means an instant exactly at the
    // start is outside, and so is one exactly at the end.
    val nowMillis = DateUtil.getTimeMill(effectiveNow) // 转换为毫秒
    val endMillis = DateUtil.getTimeMill(effectiveEndTime)
    val startMillis = DateUtil.getTimeMill(effectiveStartTime)

    // 判断当前时间是否在开始时间和结束时间之间
    return (startMillis + 1 <= nowMillis && nowMillis < endMillis)
}



/**
 * BigDecimal(input) throws NumberFormatException for non-numeric text. "#.##" keeps at most two
 * fraction digits and drops trailing zeros, so "1.500" becomes "1.5". Null or empty input gives
 * "".
 */
fun formatDecimal(input: String?): String {
    if (!input.isNullOrEmpty()) {
        // 使用BigDecimal保持原始精度，并格式化为最多保留两位小数
        val bigDecimal = BigDecimal(input)
        return DecimalFormat("#.##").format(bigDecimal)
    }
    return ""
}

/**
 * 创建下拉窗口的测量规范
 * @param measureSpec 测量规范
 */
fun makeDropDownMeasureSpec(measureSpec: Int): Int {
    // The input is a LayoutParams-style width. WRAP_CONTENT becomes UNSPECIFIED, and any other
    // value, such as a pixel width of 300, becomes EXACTLY with that size.
    val mode = if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
        View.MeasureSpec.UNSPECIFIED
    } else {
        View.MeasureSpec.EXACTLY
    }
    return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode)
}



fun parseRGBAString(rgbaString: String): RGBA? {
    // Only the exact form "rgba(r, g, b, a)" matches, with one space after each comma. Any other
    // layout returns null.
    val regex = Regex("rgba\\((\\d+), (\\d+), (\\d+), ([.\\d]+)\\)")
    val matchResult = regex.matchEntire(rgbaString)

    return matchResult?.destructured?.let { (r, g, b, a) ->
        val red = r.toInt()
        val green = g.toInt()
        val blue = b.toInt()
        // Alpha is scaled from 0–1 to 0–255 and truncated, so 0.5 becomes 127.
        val alpha = (a.toDouble() * 255).toInt()

        RGBA(red, green, blue, alpha)
    }
}

fun allCount(totalCount: Int, mPageSize: Int ): Int {
    // Rounds up, so 25 items with a page size of 10 give 3 pages. A page size of 0 gives Infinity
    // or NaN in double division, which toInt turns into Int.MAX_VALUE or 0.
    return Math.ceil(totalCount.toDouble() / mPageSize).toInt()
}

/**
 * Returns the earliest index of either a character that isChinese accepts or '%', or -1 if there
 * is neither. For example, "12.5万" gives 4 and "30%" gives 2.
 */
fun findFirstChineseOrPercent(str: String): Int {
    // 找到第一个中文字符的位置
    val firstChineseIndex = str.indexOfFirst { it.isChinese() }
    val firstChineseIndexValid = if (firstChineseIndex >= 0) firstChineseIndex else -1

    // 找到第一个百分号的位置
    val firstPercentIndex = str.indexOf('%')
    val firstPercentIndexValid = if (firstPercentIndex >= 0) firstPercentIndex else -1

    // 比较两者位置，返回较小的有效索引
    return when {
        // 如果两者都无效，返回-1
        firstChineseIndexValid == -1 && firstPercentIndexValid == -1 -> -1
        // 如果中文无效但百分号有效，返回百分号位置
        firstChineseIndexValid == -1 -> firstPercentIndexValid
        // 如果百分号无效但中文有效，返回中文位置
        firstPercentIndexValid == -1 -> firstChineseIndexValid
        // 如果两者都有效，返回较小的位置
        else -> minOf(firstChineseIndexValid, firstPercentIndexValid)
    }
}


fun Char.isChinese(): Boolean {
    // Besides ideographs, this block test also accepts general punctuation, CJK punctuation and
    // half/full-width forms. So characters like "…" or full-width digits count as Chinese.
    val ub: Character.UnicodeBlock = Character.UnicodeBlock.of(this)
    return ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
            || ub === Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
            || ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
            || ub === Character.UnicodeBlock.GENERAL_PUNCTUATION
            || ub === Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
            || ub === Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
}

fun getH5New(str: String): String {
    val sb = StringBuilder()
    // The viewport meta tag fixes the scale at 1.0 and turns off user zoom for the page.
    sb.append("<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">\n")
    sb.append("<style>body {background-color: transparent;}p{")
    sb.append("line-height: 1.42;")
    sb.append("margin:0;")
    sb.append("}</style></head>")
    sb.append("<body>")
    var contentData: String = str
    // The wrapper page defines no rule for this class, so centering is rewritten as an inline
    // style.
    if (contentData.contains("class=\"ql-align-center\"")) {
        contentData = contentData.replace("class=\"ql-align-center\"", "style=\"text-align: center;\"")
    }
    sb.append(contentData)
    sb.append("</body></html>")
    return sb.toString()
}

/**
 * 使用内容处理文本，并根据给定的图表配置用实际值替换占位符。
 *
 * @param content 包含占位符的原始文本内容。
 * @param chartBean 包含图表结果数据的 ChartBean。
 * @param configBean 包含小部件属性和配置的 ChartConfigBean。
 * @return 占位符被实际值替换后的更新内容字符串。
 */
fun dealContent(content: String, chartBean: ChartBean, configBean: ChartConfigBean): String {
    // 合并字段列表
    val list = mutableListOf<WHBIWidgetFieldsItemModel>()
    // Columns come first and metrics after. If two fields share a name, the later one's values win
    // in the map below.
    list.addAll(configBean.widgetProps.cols)
    list.addAll(configBean.widgetProps.metrics)

    // 创建一个映射来存储替换值
    val replacements = mutableMapOf<String, String>()

    for (i in list.indices) {
        val key = list[i]
        // Each row's cell is formatted like a table cell. A missing cell turns into "null" and so
        // shows "--". All rows are then joined with commas, so rows holding 1200 and 3400 give
        // "1200,3400".
        val valueList = chartBean.resultList.map { item -> setExcelDataShowWithValueKey(item[ChartUtils.getKey(key)].toString(), key) }
        replacements[key.name.orEmpty()] = valueList.joinToString(",")
    }

    // 执行替换
    return if (replacements.isNotEmpty()) {
        // Each field's 〖@rt_NAME_rt@〗 placeholder is replaced in turn. Every replacement works on
        // the result of the previous one.
        replacements.entries.fold(content) { acc, entry ->
            acc.replace("\u3016@rt_${entry.key}_rt@\u3017", entry.value)
        }
    } else {
        content
    }
}




/**
 * 根据提供的数据和项目配置处理排序规则。
 *
 * @param data 包含排序规则的哈希映射。
 * @param mItemBean 包含排序信息的图表项目。
 * @return 根据排序规则处理后的字段字典列表。
 */
fun dealRuleList(data: HashMap<String, HashMap<String, Array<SortingRuleItem>>>?, mItemBean: BoardItemBean?): MutableList<WHBIWidgetFieldsItemModel> {
    val ruleList = mutableListOf<SortingRuleItem>()

    mItemBean?.let {
        val bizId = it.bizId
        // A null view id becomes the string "null" here, so lookup is keyed by that text.
        val viewId = it.chartConfigBean?.view?.id.toString()

        data?.get(bizId)?.get(viewId)?.let { rules ->
            ruleList.addAll(rules)
        }
    }

    // 处理字段字典
    val dic = mutableListOf<WHBIWidgetFieldsItemModel>()
    mItemBean?.let { bean ->
        val newDic = FilterTools.getList(bean).toMutableList()
        val chartConfig = bean.chartConfigBean
        // With merged columns on, only merged entries whose dropType is "metrics" are taken as
        // metrics.
        val metrics = if (chartConfig?.widgetProps?.useMergedCols == true) {
            val mergedCols = chartConfig.widgetProps.mergedCols
            mergedCols?.filter { it.dropType == "metrics" } ?: emptyList()
        } else {
            chartConfig?.widgetProps?.metrics ?: emptyList()
        }
        newDic.addAll(metrics)

        // Each field whose origin equals a rule's selField adds one entry carrying the rule's
        // orderField. A later rule is skipped if dic already has an entry with that orderField or
        // with a null origin. So after an entry with a null orderField is added, nothing more is
        // added.
        newDic.forEach { item1 ->
            ruleList.forEach { item2 ->
                if (item1.origin == item2.selField) {
                        // origin 为空或与该排序字段相同时视为已存在
                        val hasExistingItem = dic.any { item3 ->
                            item3.origin?.let { it == item2.orderField } != false
                        }
                        if (!hasExistingItem) {
                            dic.add(WHBIWidgetFieldsItemModel(origin = item2.orderField, variable = item2.variable, rn = item2.rn, ruleType = item2.ruleType, selField = item2.selField))
                        }

                }
            }
        }
    }

    return dic
}


/**
 * 根据提供的 linklist 和 metric 替换 URL 中的占位符。
 *
 * @param linkList 一个从键到 Content 对象的链接映射。
 * @param metric 要匹配的度量标准。
 * @param keyValue 用于替换占位符的值。
 * @param url 可能包含要替换占位符的字符串。
 * @return 替换占位符后的结果字符串，如果输入字符串为空则返回空。
 */
fun getUrl(linkList: LinkedHashMap<String, Content>, metric: WHBIWidgetFieldsItemModel, keyValue: String, url: String?): String? {
    // A null url returns null right away.
    var newUrl = url ?: return url
    // If there is no Content for the metric's origin, or it has no configurable group, the url
    // comes back unchanged.
    val find = linkList[metric.origin]?.configurableFieldGroup ?: return url
    var result: String? = newUrl

    // Every node's "{name}" placeholder is cleared to "", except a node whose origin is the
    // metric's key. That node gets keyValue, provided the url contains its bare name.
    find.forEach { node ->
        val value = if (node.origin == ChartUtils.getKey(metric) && result?.contains(node.name.orEmpty()) == true) {
            keyValue
        } else {
            ""
        }
        result = result?.replace("{${node.name}}", value)
    }

    return result
}


/**
 * 根据提供的联接类型和 URL 导航到适当的活动。
 *
 * @param context 调用的 Context 对象，用于启动活动并显示弹窗。
 * @param linkType 指定导航类型的整数：1表示 BiDetailsActivity，2表示 SaasWebWhiteActivity，3表示 BoardDetailPopup。
 * @param linkUrl 导航过程中使用的 URL 字符串。
 * @param fragmentManager 当 linkType 为3时，用于管理弹窗的 FragmentManager。
 * @param linkParamList 可选的导航参数列表。
 * @param isLandscape 指示方向是否为横向的布尔值。
 */
fun jumpNew(context: Context, linkType: Int?, linkUrl: String?, fragmentManager: FragmentManager, linkParamList: MutableList<ParamListBean>? = null, isLandscape: Boolean = false) {
   // A null url, or the text "null", does nothing. So does a linkType outside 1–3 or a null
   // linkType.
   if (linkUrl == null || linkUrl == "null") {
       return
   }
   linkUrl.let {
       when (linkType) {
           1 -> {
               BiDetailsActivity.startActivity(context = context, boardId = it, linkParamList = linkParamList )
           }

           2 -> {
               SaasWebWhiteActivity.start(context, it, "")
           }

           3 -> {
               getBoardDetailPop(context, it, fragmentManager, linkParamList, isLandscape)
           }
       }
   }
}


/**
 * 显示包含详细信息的弹出视图，这些信息基于提供的参数。
 *
 * @param context 调用的 Context 对象，用于显示弹出视图并访问资源。
 * @param id 唯一标识符，用于获取详细信息。
 * @param fragmentManager 用于管理弹出视图片段的 FragmentManager。
 * @param linkParamList 可选的导航参数列表，用于传递给弹出视图。
 * @param isLandscape 指示方向是否为横向的布尔值，影响弹出视图的高度。
 */
fun getBoardDetailPop(context: Context, id: String, fragmentManager: FragmentManager, linkParamList: MutableList<ParamListBean>? = null, isLandscape: Boolean) {
    // The popup's fragment is set up with the parameters before XPopup builds and shows it.
    val popFragment = BoardDetailPopup(context, id)
    popFragment.showFragment(fragmentManager, linkParamList)
    val popBuilder = XPopup.Builder(context).hasShadowBg(true).isViewMode(true)
    val popHeight = ScreenUtil.dpToPx(587)
    // In landscape the height is three quarters of the screen width. Otherwise it is a fixed 587dp
    // converted to pixels.
    popBuilder.popupHeight(if (isLandscape) ScreenUtil.getScreenWidth() * 3 / 4 else popHeight)
        .asCustom(popFragment)
        .show()
}

fun addZero2Time(time: Int): String {
    // For example, 5 becomes "05". Values of 10 and above are returned as plain text.
    return if (time < 10) {
        "0$time"
    } else {
        time.toString()
    }
}

/**
 * 根据提供的图表配置修改BoardBean的数据。
 *
 * @param it 要修改的BoardBean实例，可能为null。
 * @return 包含修改后的Board组件数据的ResultState对象。
 */
fun initBoardData(it: BoardBean?): ResultState<BoardBean?> {
    // Always Success, also for a null board; parseChartConfigBean is called for its effect on each
    // item.
    var result: ResultState<BoardBean?> = ResultState.Success(it)
    // Items are changed in place, in both resultList and charts. A null board skips both loops.
    it?.resultList?.forEach { itemBean ->
        itemBean.parseChartConfigBean()
    }
    it?.charts?.forEach { itemBean ->
        itemBean.parseChartConfigBean()
    }
    return result
}

/**
 * Parses each item's chart config and stamps widgetSub on it. A null list is returned as
 * Success(null).
 */
fun initCardData(resultList: List<BoardItemBean>?,widgetSub: Boolean = true ): ResultState<List<BoardItemBean>?> {
    resultList?.forEach { bean ->
        bean.parseChartConfigBean()
        bean.widgetSub = widgetSub
    }
    return ResultState.Success(resultList)
}



fun isDensityMax(context: Context): Boolean {
    // The test is strictly greater, so a density of exactly 4.0 is not treated as max.
    return context.resources.displayMetrics.density > 4.0f
}

fun getAdjustedDensity(context: Context): Float {
    return when (isDensityMax(context)) {
        // Above 4.0 the density is cut to a tenth, so 4.5 becomes 0.45.
        true ->  context.resources.displayMetrics.density *0.1f
        false ->  context.resources.displayMetrics.density
    };
}
