package com.galmero.weihai.tableChart

import android.graphics.Color
import com.bin.david.form.data.CellInfo
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.Content
import com.galmero.weihai.bean.RelativeField
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref

class TableChartBackgroundFormat(
    private val relativeMetricFields: LinkedHashMap<String, RelativeField>?,
    private val isFirstKeyPresent: Boolean?,
    private val drills: List<WHBIWidgetFieldsItemModel>?,
    private val map: LinkedHashMap<String, String>,
    private val linkFields: LinkedHashMap<String, Content>?,
    private val fixedCount: Ref.IntRef,
    private val boardItemBean: BoardItemBean?
) : BaseCellBackgroundFormat<CellInfo<*>>() {

    /**
     * 指标卡的单元格背景颜色
     */
    override fun getBackGroundColor(info: CellInfo<*>?): Int {
        //默认透明色
        val color = Ref.IntRef()
        color.element = Color.TRANSPARENT
        //读取图表中指标卡的相对指标条件格式: the background conditions of the related metric whose
        // column index is this cell's column decide, and the last matching condition wins.
        if (!relativeMetricFields.isNullOrEmpty()) {
            relativeMetricFields.forEach(BackgroundColorCondition(info?.col ?: 0, info, color))
        }
        return color.element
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
        // index is the entry's position in insertion order and advances for every entry, matched
        // or not. Only the first map entry gets the drill rule.
        for ((key, value) in map) {
            if (t?.column?.columnName == value) {
                //第一个：如果有自定义钻取或者有配置下钻字段就是蓝色，如果都是0有default钻取就是黑色，都没有就不设置颜色
                if (index == 0) {
                    if (isFirst) {
                        if (drillFields > 0 || (!linkFields.isNullOrEmpty() && linkFields.containsKey(key))) textColor = Color.parseColor("#3365FD")
                    } else {
                        // fixedCount is read through the shared reference on each call, so a
                        // count set after construction is seen here.
                        if (fixedCount.element > 0) textColor = Color.BLACK
                    }
                } else {
                    //非第一个指标，有自定义钻取的指标是蓝色
                    if (!linkFields.isNullOrEmpty() && linkFields.containsKey(key)) textColor = Color.parseColor("#3365FD")
                }

                //相对指标条件格式中的字体颜色: applied after the link colours and override them; the
                // last matching condition wins.
                if (t != null) {
                    val conditionColor = Ref.IntRef()
                    conditionColor.element = textColor
                    boardItemBean?.chartConfigBean?.widgetStyle?.relativeMetricFields
                        ?.forEach(TextColorCondition(key, t, conditionColor))
                    textColor = conditionColor.element
                }
            }
            index++
        }
        return textColor
    }
}
