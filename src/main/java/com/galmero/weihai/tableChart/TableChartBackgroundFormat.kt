package com.galmero.weihai.tableChart

import android.graphics.Color
import com.bin.david.form.data.CellInfo
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat
import com.galmero.weihai.R
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.Content
import com.galmero.weihai.bean.RelativeField
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref

class TableChartBackgroundFormat(
    private val relativeMetricFields: LinkedHashMap<String, RelativeField>?,
    private val isFirstKeyPresent: Boolean?,
    private val drills: MutableList<WHBIWidgetFieldsItemModel>?,
    private val map: LinkedHashMap<String, String>,
    private val linkFields: LinkedHashMap<String, Content>?,
    private val fixedCount: Ref.IntRef,
    private val boardItemBean: BoardItemBean?
) : BaseCellBackgroundFormat<CellInfo<*>>() {

    /**
     * 指标卡的单元格背景颜色
     */
    override fun getBackGroundColor(info: CellInfo<*>?): Int {
        // Stays transparent unless a relative metric field with condition type 1 supplies a color.
        var color: Int = Color.TRANSPARENT //默认透明色
        //读取图表中指标卡的相对指标条件格式
        if (!relativeMetricFields.isNullOrEmpty()) {
            val thisRightCol = info?.col ?: 0
            // Every field is checked in order, so the last field with type 1 or 2 decides, and
            // type 2 resets the color to transparent. A null cell never matches.
            relativeMetricFields.forEach {
                if (info?.col == 0 || info?.col == thisRightCol) {
                    when (it.value.colorConditionType) {
                        1 -> { //根据指标字段的背景色条件格式
                            color = ChartColorConditionUtils.bgColorFormat(info, tableData = null)
                        }
                        2 -> {
                            color = Color.TRANSPARENT
                        }
                    }
                }
            }
            return color
        }
        return color
    }

    /**
     * 指标卡的单元格字体颜色
     */
    override fun getTextColor(t: CellInfo<*>?): Int {
        var textColor: Int = Color.TRANSPARENT
        var index = 0
        // A null flag counts as false.
        val isFirst = if (isFirstKeyPresent == null) false else isFirstKeyPresent
        val drillFields = drills?.size ?: 0
        val linkField = linkFields
        // This is read through the shared reference on each call, so a count set after
        // construction is seen here.
        val cardDrillFields = fixedCount
        // index is the entry's position in insertion order and advances for every entry, matched
        // or not. Only the first map entry gets the drill rule.
        for ((key, value) in map) {
            if (t?.column?.columnName == value) {
                //第一个：如果有自定义钻取或者有配置下钻字段就是蓝色，如果都是0有default钻取就是黑色，都没有就不设置颜色
                if (index == 0) {
                    if (isFirst) {
                        if (drillFields > 0 || (!linkField.isNullOrEmpty() && linkField.containsKey(key))) textColor = Color.parseColor("#3365FD")
                    } else {
                        if (cardDrillFields.element > 0) textColor = Color.BLACK
                    }
                } else {
                    //非第一个指标，有自定义钻取的指标是蓝色
                    if (!linkField.isNullOrEmpty() && linkField.containsKey(key)) textColor = Color.parseColor("#3365FD")
                }

                //相对指标条件格式中的字体颜色
                boardItemBean?.chartConfigBean?.widgetStyle?.relativeMetricFields.let { relativeMetricFields ->
                    relativeMetricFields?.forEach {
                        // Font colors from types 4 to 15 are applied after the link colors and
                        // override them. A later matching field overrides an earlier one.
                        when (it.value.colorConditionType) {
                            4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 -> {
                                val fontColor = it.value.fontColor
                                if (it.key == (t?.column?.columnName ?: "") && !fontColor.isNullOrEmpty()) {
                                    // Any other value goes to Color.parseColor, which throws
                                    // IllegalArgumentException if it is not a valid color string.
                                    textColor = when (fontColor) {
                                        ChartColorConditionUtils.C1 -> R.color.text_h0 //#222222
                                        ChartColorConditionUtils.C2 -> R.color.text_h3 //#8B8E91
                                        ChartColorConditionUtils.C3 -> R.color.c00000 //#000000
                                        else -> Color.parseColor(fontColor)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            index++
        }
        return textColor
    }
}
