/*
 * Gathers string helpers for the app: blank and numeric checks, turning numbers with Chinese
 * magnitude units into values, wrapping markup in a viewport-ready HTML page, validating emails,
 * phones, URLs and colors, mapping names to tracking codes, hashing, rendering SVG text to a
 * Bitmap, translating through LanguageManager, and building a clickable highlighted message. The
 * functions share no state and need no call order. The translate overloads delegate to
 * LanguageManager, and createHighlightedMessage translates both of its texts before searching. The
 * top-level wrappers at the end call the extensions in plain call form under separate JVM names.
 */
package com.galmero.weihai.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.Log
import android.view.View
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import com.galmero.weihai.mine.language.LanguageManager
import com.galmero.weihai.utils.ClickableTextSpan
import java.math.BigDecimal
import java.security.MessageDigest

/**
 * 判断是否为空或者Null
 */
fun String?.isBlankString(): Boolean {
    // True for null, empty or whitespace-only text.
    if (this.isNullOrBlank()) return true
    return false
}

fun String?.isHumanEffect(): Boolean {
    // Exact match against one fixed label; null gives false.
    return this == "人效分析"
}

/**
 * 数字单位结尾
 */
fun String.endWithNumberUnit(): Boolean {
    // Any suffix in the list counts, and the result does not depend on list order. For example,
    // "3十万" is accepted when the loop reaches "万".
    val unitList = listOf("千", "万", "十万", "百万", "千万", "亿", "十亿", "百亿", "千亿")
    unitList.forEach {
        if (this.endsWith(it)) {
            return true
        }
    }
    return false
}

fun String.isNumber(): Boolean {
    // A string passes if any of the three parsers accepts it; integer text such as "12" also
    // passes isDouble.
    return isDouble() || isFloat() || isInteger()
}

fun String.isInteger(): Boolean {
    // Rejects values outside the Int range, such as "3000000000", although isDouble still accepts
    // them.
    return toIntOrNull() != null
}

fun String.isDouble(): Boolean {
    return toDoubleOrNull() != null
}

fun String.isFloat(): Boolean {
    return toFloatOrNull() != null
}

/**
 * The unit must be separated by one space: "1.5 万" gives 1.5 × 10000 = 15000f. "1.5万" stays a
 * single part and makes toFloat throw NumberFormatException. An unknown unit multiplies by 1. The
 * Float result loses precision on large products.
 */
fun String.parseToNumericValue(): Float {
    // 定义单位对应的数值
    val units = mapOf(
        "千" to 1000L,
        "万" to 10000L,
        "十万" to 100000L,
        "百万" to 1000000L,
        "千万" to 10000000L,
        "亿" to 100000000L,
        "十亿" to 1000000000L,
        "百亿" to 10000000000L,
        "千亿" to 100000000000L
    )
    // 分割数字和单位
    val parts = split(" ")
    // Empty text splits into a single empty part, which then fails in toFloat rather than here.
    if (parts.size != 1 && parts.size != 2) {
        throw IllegalArgumentException("Invalid format: $this")
    }

    // 解析数字部分
    val number = parts[0].toFloat()
    // 如果有可识别的单位部分，则转换为对应数值；否则默认为1
    val multiplier = if (parts.size == 2) units[parts[1]]?.toFloat() ?: 1f else 1f
    // 返回计算后的数值
    return number * multiplier
}

/**
 * Unlike parseToNumericValue, the unit is attached with no space. Two-character units are tested
 * before one-character ones because "3十万" would otherwise match "万" and leave "3十", which
 * BigDecimal rejects. For example, "2.5百万" becomes 2.5 × 1,000,000 = 2500000.0.
 */
fun parseChineseNumber(numberStr: String): BigDecimal {
    return when {
        numberStr.endsWith("十万") -> parseNumber(numberStr.dropLast(2), 100_000)
        numberStr.endsWith("百万") -> parseNumber(numberStr.dropLast(2), 1_000_000)
        numberStr.endsWith("千万") -> parseNumber(numberStr.dropLast(2), 10_000_000)
        numberStr.endsWith("十亿") -> parseNumber(numberStr.dropLast(2), 1_000_000_000)
        numberStr.endsWith("百亿") -> parseNumber(numberStr.dropLast(2), 10_000_000_000)
        numberStr.endsWith("千亿") -> parseNumber(numberStr.dropLast(2), 100_000_000_000)
        numberStr.endsWith("千") -> parseNumber(numberStr.dropLast(1), 1_000)
        numberStr.endsWith("万") -> parseNumber(numberStr.dropLast(1), 10_000)
        numberStr.endsWith("亿") -> parseNumber(numberStr.dropLast(1), 100_000_000)
        else -> {
            // Text without a unit that is not numeric gives zero. Non-numeric text with a unit
            // suffix throws from BigDecimal instead.
            if (numberStr.isNumber()) {
                return numberStr.toBigDecimal()
            } else {
                BigDecimal("0")
            }
        }
    }
}

// 辅助函数：解析数字字符串并应用倍数
fun parseNumber(numberStr: String, multiplier: Long): BigDecimal {
    // The result keeps the scale of the input, so "1.50" × 1000 gives 1500.00. Non-numeric input
    // throws NumberFormatException.
    return BigDecimal(numberStr).multiply(BigDecimal(multiplier))
}

/**
 * 判断是否是纯数字
 */
fun String.isPureNumber(): Boolean {
    // Matches one or more ASCII digits only; signs, points and empty text fail.
    return "^\\d+$".toRegex().matches(this)
}

/**
 * 添加HTML的样式
 */
fun String.forHtml(): String {
    // The receiver becomes the body markup as it is. The CSS caps image width at the container, so
    // wide images shrink and keep their aspect ratio.
    return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
            "<style>     \n" +
            "    body {\n" +
            "        font-size: 16px;\n" +
            "    }\n" +
            "    img{                                                   \n" +
            "        max-width: 100%;                                                                  \n" +
            "        height: auto;                           \n" +
            "    }                                                      \n" +
            "</style>                                                   </head><body>$this</body></html>"
}

/**
 * 添加HTML的样式2
 */
fun String.forHtml2(): String {
    // Same wrapper as forHtml, with a 14px Arial font, zero margin and 15px padding.
    return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
            "<style>     \n" +
            "    body {\n" +
            "        font-family: Arial, sans-serif;" +
            "font-size: 14px; margin: 0; padding: 15px;\n" +
            "    }\n" +
            "    img{                                                   \n" +
            "        max-width: 100%;                                                                  \n" +
            "        height: auto;                           \n" +
            "    }                                                      \n" +
            "</style>                                                   </head><body>$this</body></html>"
}

/**
 * 去除所有空格
 */
fun String.trimAll(): String {
    // \s also removes tabs and line breaks, not only spaces.
    val regex = "\\s+".toRegex()
    return this.replace(regex, "")
}

/**
 * 去除小数点后的零
 * */
fun String?.toIntString(): String {
    // Only a trailing ".00" triggers the replacement: "12.00" becomes "12", while "12.50" is
    // returned unchanged.
    if (this.isNullOrEmpty()) return ""
    return if (this.endsWith(".00")) {
        this.replace(".00", "")
    } else {
        this
    }
}

/**
 * 将字符串替换为相同长度的空格串
 * */
fun String?.replaceWithSpaces(): String {
    // Null or empty gives "". Otherwise the result has one space per UTF-16 char, which keeps the
    // text width in monospaced layouts.
    return if (this.isNullOrEmpty()) {
        ""
    } else " ".repeat(this.length)
}

/**
 * 去除尾零
 */
fun String.removeEndZero(): String {
    var pure = this
    // Drops exactly one or two trailing zeros after the point: "5.00" and "5.0" become "5", while
    // "5.50" and "5.000" stay as they are.
    pure = pure.replace(Regex("\\.00$"), "")
    pure = pure.replace(Regex("\\.0$"), "")
    return pure
}

/**
 * 验证邮箱
 */
fun String.matchEmail(): Boolean {
    val emailPattern = "^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$"
    return Regex(emailPattern).matches(this)
}

/**
 * 验证手机号码
 */
fun String.matchMobile(): Boolean {
    // Requires exactly 11 ASCII digits starting with 1, with no country code or separators.
    if (length != 11) return false
    if (!startsWith("1")) return false
    return isPureNumber()
}

/**
 * 转换为轨迹上报key
 * */
fun String.trackCodeEnv(): String {
    // Unknown environment names give an empty code.
    return when (this) {
        "dev" -> "e1"
        "test" -> "e2"
        "pre" -> "e3"
        "t8" -> "e4"
        "prod" -> "e5"
        "fat" -> "e6"
        else -> ""
    }
}

fun String.trackCodeChannel(): String {
    // Unknown channels fall back to "s9" rather than empty.
    return when (this) {
        "huawei" -> "s1"
        "xiaomi" -> "s2"
        "oppo" -> "s3"
        "vivo" -> "s4"
        "yingyongbao" -> "s5"
        "ali" -> "s6"
        "baidu" -> "s7"
        "360" -> "s8"
        else -> "s9"
    }
}

/**
 * Hashes the UTF-8 bytes and yields 32 lowercase hex characters.
 */
fun String.md5Hex(): String = MessageDigest.getInstance("MD5")
    .digest(toByteArray()).toHex()

/**
 * Each byte yields exactly two digits; negative bytes are printed unsigned, so -1 becomes "ff".
 */
private fun ByteArray.toHex(): String = joinToString(separator = "") { "%02x".format(it)}

fun String.isZero(): Boolean {
    // The regex accepts "0", "0.0" and "0.000". The loop then accepts runs of only '0' such as
    // "000". Text like "-0" or "00.0" gives false.
    val regex = "^0(\\.0+)?$".toRegex()
    if (regex.matches(this)) return true
    val list = this.toCharArray()
    for (ch in list) {
        if (ch != '0') return false
    }
    return true
}

fun String.isBigThan(input: String): Boolean {
    // Compares by value, so "1.0" against "1" gives false. Either side being non-numeric throws
    // NumberFormatException.
    return this.toBigDecimal() > input.toBigDecimal()
}

fun String.minusOne(): String {
    // Keeps the input scale: "10.50" gives "9.50".
    return toBigDecimal().minus(BigDecimal.ONE).toString()
}

fun String.isValidURL(): Boolean {
    // Only lowercase http or https are accepted. The host may use letters, digits, underscore, dot
    // and hyphen, followed by an optional port and a whitespace-free path.
    val urlPattern = ("^(http|https)://"
            + "[\\w.-]+(?::\\d+)?" // 域名和可选的端口号
            + "(/[^\\s]*)?$" // 路径和查询字符串（可选）
            )
    return Regex(urlPattern).matches(this)
}

/**
 * Checks only the length, not whether the chars are digits. Code "86" needs exactly 11 chars; any
 * other code accepts 6 to 11.
 */
fun String?.phoneCheckWithCode(code: String): Boolean {
    if (this.isNullOrEmpty()) return false
    if (code == "86") {
        if (this.length == 11) {
            return true
        }
        return false
    } else {
        if (this.length in 6..11) {
            return true
        }
        return false
    }
}

/**
 * With a limit of 2, splitting stops at the first comma: "a,b,c" gives "a". Text with no comma is
 * returned whole.
 */
fun String?.getFirstPartOfCommaSeparatedString(): String {
    if (this.isNullOrEmpty()) return ""
    // 使用 split 函数以逗号为分隔符，并限制最多返回两个元素
    val parts = this.split(",", limit = 2)
    // 取第一个元素，不存在时返回空串
    return parts.getOrNull(0) ?: ""
}

/**
 * Expands shorthand "#abc" to "#aabbcc" and turns empty text into black. Any other input is
 * returned unchanged, even if it is not a color.
 */
fun String.toFullHexColor(): String {
    return if (this.length == 4 && this.startsWith("#")) {
        "#${this[1]}${this[1]}${this[2]}${this[2]}${this[3]}${this[3]}"
    } else if (this.isEmpty()) {
        "#000000"
    } else {
        this
    }
}

fun String?.toDash(): String {
    if (this.isNullOrEmpty()) {
        return "-"
    }
    return this
}

fun String?.isColor(): Boolean {
    return if (this.isNullOrEmpty()) {
        false
    } else {
        """^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})${'$'}""".toRegex().matches(this)
    }
}

fun String?.firstStr(): String {
    return if (this.isNullOrEmpty()) {
        ""
    } else {
        // Returns the first UTF-16 char only.
        this.first().toString()
    }
}

fun String.formatPhoneNumber(): String {
    // Groups 11 chars as 3-4-4: "13812345678" becomes "138 1234 5678". The second insert is at 8
    // because the first space has shifted the later chars by one.
    if (this.length != 11) {
        return this
    }
    val builder = StringBuilder(this)

    // 插入第一个空格
    builder.insert(3, " ")

    // 插入第二个空格
    builder.insert(8, " ")

    return builder.toString()
}

fun String.containSpecial(): Boolean {
    // True if any char is a digit or lies outside ASCII letters, CJK unified ideographs and the
    // middle dot. So "张三" gives false, while "Li Lei" gives true because of the space.
    val pattern = "[0-9]|[^a-zA-Z\\u4e00-\\u9fff·]".toRegex()
    return pattern.containsMatchIn(this)
}

@Throws(SVGParseException::class)
fun String.svgStringToBitmap(): Bitmap? {
    // 使用 AndroidSVG 库解析 SVG 字符串
    val svg = SVG.getFromString(this)

    // 获取 SVG 图像的尺寸
    val picture = svg?.renderToPicture()
    // The picture is used only for its size. A zero width or height makes createBitmap throw
    // IllegalArgumentException.
    val svgWidth = picture?.width
    val svgHeight = picture?.height

    // 创建 Bitmap 对象
    return svgWidth?.let { width ->
        svgHeight?.let { height ->
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        }
    }?.also { bmp ->
        val canvas = Canvas(bmp)
        Log.e("-=hhhh=-", "Created Bitmap with size: ${bmp.width}x${bmp.height}")

        // 将 SVG 渲染到 Bitmap 上
        svg.renderToCanvas(canvas)
    }
}

fun String.translate(): String {
    return with(LanguageManager) { this@translate.translate() }
}

/** Call form translate("...") of String.translate(); a null text gives "". */
@JvmName("translateText")
fun translate(string: String?): String = string?.translate() ?: ""

fun String.translateReplaceBr(): String {
    // Replaces the literal two-char sequence backslash-n in the translated text with real line
    // breaks.
    return translate().replace("\\n", "\n")
}

fun Int.translate(): String {
    return LanguageManager.translate(this)
}

/** Call form translate(R.string.x) of Int.translate(). */
@JvmName("translateId")
fun translate(id: Int): String = id.translate()

fun String.imageType(): Int {
    // Matching is case-sensitive: ".GIF" or a URL with a query after the extension falls through
    // to 2.
    return if (this.endsWith(".gif")) {
        3
    } else if (this.endsWith(".svg")) {
        1
    } else {
        2
    }
}

fun createHighlightedMessage(fullText1: String, highLightText1: String, color: Int, onClickListener: View.OnClickListener): SpannedString {
    // Both texts are translated first, so the highlight must occur in the translated full text.
    // trimIndent also strips common indentation and blank first and last lines.
    val fullText = fullText1.translate().replace("\\n", "\n")
    val highlightText = highLightText1.translate().trimIndent()
    val builder = SpannableStringBuilder()

    // Only the first occurrence gets the clickable span.
    val highlightIndex = fullText.indexOf(highlightText)
    // Computed even when nothing is found, but used only inside the found branch.
    val highlightEndIndex = highlightIndex + highlightText.length

    if (highlightIndex != -1) {
        // Append text before the highlighted portion
        builder.append(fullText.substring(0, highlightIndex))
        // Append the highlighted portion with ClickableTextSpan
        val span = ClickableTextSpan(onClickListener, color)
        // Equals highlightIndex, because the prefix just appended is exactly that long.
        val spanStart = builder.length
        builder.append(fullText.substring(highlightIndex, highlightEndIndex))
        // INCLUSIVE_EXCLUSIVE lets text inserted at the span start join the span, while text
        // inserted at its end stays outside.
        builder.setSpan(
            span,
            spanStart,
            builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Append the rest of the text
        builder.append(fullText.substring(highlightEndIndex))
    } else {
        // If not found, just append the full text
        builder.append(fullText)
    }

    // Returns an immutable copy, so the builder is no longer referenced by the result.
    return SpannedString(builder)
}

/** Receiver form "full text".createHighlightedMessage(highlight, color) { ... } of the above. */
@JvmName("createHighlightedMessageOf")
fun String.createHighlightedMessage(highLightText: String, color: Int, onClickListener: View.OnClickListener): SpannedString =
    createHighlightedMessage(this, highLightText, color, onClickListener)

/** Call forms isBlankString(s), isZero(s), removeEndZero(s), getFirstPartOfCommaSeparatedString(s) of the extensions above. */
@JvmName("isBlankStringOf") fun isBlankString(s: String?) = s.isBlankString()
@JvmName("isZeroOf") fun isZero(s: String) = s.isZero()
@JvmName("removeEndZeroOf") fun removeEndZero(s: String) = s.removeEndZero()
@JvmName("firstPartOf") fun getFirstPartOfCommaSeparatedString(s: String?) = s.getFirstPartOfCommaSeparatedString()
