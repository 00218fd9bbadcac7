package com.galmero.weihai.chat.message

import android.graphics.Color
import android.util.Log
import androidx.core.graphics.toColorInt
import com.hjq.shape.config.IGetShapeDrawableBuilder
import com.hjq.shape.view.ShapeEditText
import com.hjq.shape.view.ShapeTextView
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.weihai.chat.message.model.PropSeniorConf
import com.galmero.weihai.chat.message.model.ShadowProperty
import com.galmero.weihai.ext.toFullHexColor
import com.galmero.weihai.utils.GsonUtils
import com.galmero.weihai.widget.ExcludeFontPaddingTextView
import kotlin.math.abs

class MaterialCenterParseHelper {

    val TAG = ""

    /**
     * 处理描边效果
     */
    private fun handleOutlineEffect(
        shapeTextView: ShapeTextView,
        shadows: List<String>,
        color: String,
        colorIsRgb: Boolean
    ) {
        Log.d(TAG, "processTextShadow 检测到描边效果")
        val shadowProperties = if (colorIsRgb) {
            // The split breaks only on whitespace outside parentheses, so "rgb(0, 0, 0) 1px 1px
            // 0px" gives four columns with the rgb(...) kept whole in cols[0]. This branch needs
            // all four: color, x, y and blur.
            shadows.map { s ->
                val cols = s.split(Regex("""\s+(?![^()]*\))"""))

                ShadowProperty(
                    xOffset = cols[1],
                    yOffset = cols[2],
                    blurRadius = cols[3],
                    color = rgbStringToHex(cols[0])
                )
            }
        } else {
            // Here the color comes last and the blur is optional. "1px 1px #000" gives blur "0",
            // and "1px 1px 2px #000" gives blur "2px". Fewer than three columns throws.
            shadows.map { s ->
                val cols = s.split(Regex("""\s+(?![^()]*\))"""))

                ShadowProperty(
                    xOffset = cols[0],
                    yOffset = cols[1],
                    blurRadius = if (cols.size > 3) {
                        cols[2]
                    } else {
                        "0"
                    },
                    color = cols.last()
                )

            }
        }

        val builder = shapeTextView.textColorBuilder

        // Both gradient stops use the same color, so the fill is uniform. With "transparent" only
        // the stroke stays visible.
        if (color == "transparent") {
            builder.setTextGradientColors(intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT))
        } else {
            if (color.startsWith("rgb")) {
                val colorInt = parseColor(color)
                Log.d(TAG, "processTextShadow parseColor $colorInt")
                builder.setTextGradientColors(intArrayOf(colorInt, colorInt))
            } else {
                builder.setTextGradientColors(
                    intArrayOf(
                        color.toFullHexColor().toColorInt(),
                        color.toFullHexColor().toColorInt()
                    )
                )
            }
        }

        Log.d(TAG, "processTextShadow textStrokeColor ${shadowProperties[0].color}")

        // Only the first shadow is used here. An empty list throws at this point.
        builder.textStrokeColor = shadowProperties[0].color.toColorInt()

        // 设置描边粗细（单位：像素）
        Log.d(
            TAG,
            "processTextShadow textStrokeSize ${
                ConvertUtils.dp2px(
                    abs(
                        shadowProperties[0].xOffset.replace("px", "").toFloat()
                    )
                )
            }"
        )
        // The stroke width is the absolute x offset converted from dp. "-2px" and "2px" therefore
        // give the same width.
        builder.textStrokeSize =
            ConvertUtils.dp2px(abs(shadowProperties[0].xOffset.replace("px", "").toFloat()))
    }


    // 提取阴影部分的函数
    private fun extractShadowParts(shadowText: String): List<String> {
        // Commas inside rgb(...) are taken by the bracketed part, so each match runs up to the
        // next comma. "rgb(0, 0, 0) 1px 1px 0px, rgb(9, 9, 9) -1px 0 0" gives two parts.
        return Regex("""rgb\([^)]+\)\s+[^,]+""")
            .findAll(shadowText)
            .map { it.value }
            .toList()
    }

    /**
     * 处理浮雕效果
     */
    private fun handleEmbossEffect(
        shapeTextView: ShapeTextView,
        shadows: List<String>,
        color: String,
        colorIsRgb: Boolean
    ) {
        Log.d(TAG, "processTextShadow 检测到浮雕效果")
        // At least three shadows are needed, read in order as highlight, main shadow and emboss
        // shadow. Fewer than three throws IndexOutOfBoundsException.
        val shadowProperties = if (colorIsRgb) {
            shadows.map { s ->
                val cols = s.split(Regex("""\s+(?![^()]*\))"""))

                ShadowProperty(
                    xOffset = cols[1],
                    yOffset = cols[2],
                    blurRadius = cols[3],
                    color = rgbStringToHex(cols[0])
                )
            }
        } else {
            shadows.map { s ->
                val cols = s.split(Regex("""\s+(?![^()]*\))"""))

                ShadowProperty(
                    xOffset = cols[0],
                    yOffset = cols[1],
                    blurRadius = if (cols.size > 3) {
                        cols[2]
                    } else {
                        "0"
                    },
                    color = cols.last()
                )

            }
        }
        Log.d(TAG, "processTextShadow shadowProperties ${GsonUtils.toJson(shadowProperties)}")
        // 高光
        val highlightBlur =
            ConvertUtils.dp2px(shadowProperties[0].blurRadius.replace("px", "").toFloat())
        val highlightOffsetX =
            ConvertUtils.dp2px(shadowProperties[0].xOffset.replace("px", "").toFloat())
        val highlightOffsetY =
            ConvertUtils.dp2px(shadowProperties[0].yOffset.replace("px", "").toFloat())
        val highlightColor = shadowProperties[0].color.toColorInt()

        // 主阴影
        val mainShadowBlur =
            ConvertUtils.dp2px(shadowProperties[1].blurRadius.replace("px", "").toFloat())
        val mainShadowOffsetX =
            ConvertUtils.dp2px(shadowProperties[1].xOffset.replace("px", "").toFloat())
        val mainShadowOffsetY =
            ConvertUtils.dp2px(shadowProperties[1].yOffset.replace("px", "").toFloat())
        val mainShadowColor = shadowProperties[1].color.toColorInt()

        // 浮雕阴影
        val embossShadowBlur =
            ConvertUtils.dp2px(shadowProperties[2].blurRadius.replace("px", "").toFloat())
        val embossShadowOffsetX =
            ConvertUtils.dp2px(shadowProperties[2].xOffset.replace("px", "").toFloat())
        val embossShadowOffsetY =
            ConvertUtils.dp2px(shadowProperties[2].yOffset.replace("px", "").toFloat())
        val embossShadowColor = shadowProperties[2].color.toColorInt()

        // Only this view type receives the shadows. Any other ShapeTextView is left unchanged.
        if (shapeTextView is ExcludeFontPaddingTextView) {
            shapeTextView.setShadowColors(
                arrayListOf<Triple<Float, Float, Int>>(
                    Triple(
                        highlightOffsetX,
                        highlightOffsetY,
                        highlightColor
                    ),
                    Triple(
                        mainShadowOffsetX,
                        mainShadowOffsetY,
                        mainShadowColor
                    ),
                    Triple(
                        embossShadowOffsetX,
                        embossShadowOffsetY,
                        embossShadowColor
                    )
                )
            )
        }

    }

    private fun setTextValue(
        textLayout: IGetShapeDrawableBuilder,
        senior: PropSeniorConf,
        sValue: String
    ) {
        Log.d(TAG, "setTextValue value:$sValue")
        // Divs become line breaks before the placeholder is extracted. When result.first is true,
        // an edit text shows the value as a hint instead of as content.
        val result = extractPlaceholderOrReturnText(processHtmlDivString(sValue))
        val editedText = replaceHtmlEntities(processNumberString(result.second))

        // The two leading spaces are added after tags are removed.
        val sValue = if (senior.isSpace) {
            "  ${removeHtmlTags(editedText)}"
        } else {
            removeHtmlTags(editedText)
        }
        if (textLayout is ExcludeFontPaddingTextView) {
            textLayout.text = sValue
            Log.d(TAG, "setTextValue TextLayout:text$sValue")
        } else if (textLayout is ShapeEditText) {
            if (result.first) {
                textLayout.setHint(sValue)
            } else {
                textLayout.setText(sValue)
            }

            Log.d(TAG, "setTextValue InputLayout:text$sValue")
        }
    }

    fun replaceHtmlEntities(input: String): String {
        // 替换 &nbsp; 为普通空格
        return input.replace("&nbsp;", " ")
    }

    /**
     * "<div>a</div><div>b</div>" first becomes "\na\n\nb\n", then "\na\nb\n", and after trimming
     * "a\nb".
     */
    fun processHtmlDivString(input: String): String {
        // 第一步：将 <div> 和 </div> 都替换为 \n
        var result = input
            .replace("<div>", "\n")   // <div> → \n
            .replace("</div>", "\n")  // </div> → \n

        // 第二步：去掉连续的多个换行符，只保留一个
        result = result.replace(Regex("\n+"), "\n") // 匹配连续的 \n，替换为单个 \n

        // 第三步：去除首尾多余的换行或空格
        result = result.trim() // 去除开头和结尾的空白字符（包括 \n、空格、制表符等）

        return result
    }

    /**
     * Only a string that is entirely a number gets trimmed. "4.50" becomes "4.5", "4.0" becomes
     * "4" and "-0.0" becomes "-0", while "x 4.0" is returned unchanged.
     */
    fun processNumberString(input: String): String {
        // 1. 使用正则表达式检查字符串是否为整数或小数。
        //    -?: 可选的负号。
        //    \d+: 一个或多个数字（小数点前）。
        //    (\.\d+)?: 可选的小数部分，包含一个小数点，后跟一个或多个数字。
        val numberRegex = Regex("""-?\d+(\.\d+)?""") // 匹配整数或带小数点的数字

        if (!numberRegex.matches(input)) {
            return input
        }

        // 如果没有小数点，直接返回
        if (!input.contains('.')) {
            // This early return keeps integers intact. Without it the zero-trimming loop would
            // turn "100" into "1".
            return input
        }

        var currentNumber = input

        // 2. 去除所有结尾的0
        while (currentNumber.endsWith('0')) {
            currentNumber = currentNumber.dropLast(1)
        }

        // 3. 如果在去除0后，小数点成为最后一个字符，则去除小数点
        //    例如，"4.0" 变成 "4."，然后变成 "4"
        if (currentNumber.endsWith('.')) {
            currentNumber = currentNumber.dropLast(1)
        }

        return currentNumber
    }

}
