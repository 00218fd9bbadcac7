/*
 * Supplies per-cell background and text colours to the table engine. Backgrounds stripe the
 * columns past the fixed ones. Text colours mark drill-down and jump columns, then hand over to
 * RelativeColorApplier for threshold colours. fixedCount is read on each call, so later changes to
 * it take effect.
 */
package com.galmero.weihai.tableChart

import android.graphics.Color
import com.bin.david.form.data.CellInfo
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.Content
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import kotlin.jvm.internal.Ref

class TextColorFormat(
    private val fixedCount: Ref.IntRef,
    private val keyMapNoAgg: LinkedHashMap<String, String>,
    private val drills: List<WHBIWidgetFieldsItemModel>?,
    private val linkFields: LinkedHashMap<String, Content>?,
    private val boardItemBean: BoardItemBean
) : BaseCellBackgroundFormat<CellInfo<out Any>>() {

    override fun getBackGroundColor(info: CellInfo<out Any>?): Int {
        val col = info?.col?:0
        // Column 0 and the first fixedCount columns get 0, a transparent background; the rest
        // alternate. With fixedCount 2, col 1 gives 0, col 2 light blue and col 3 light orange.
        if (col != 0 && col > fixedCount.element - 1) {
            return if (col % 2 == 0) {
                Color.parseColor("#EDF6FF")
            } else {
                Color.parseColor("#FFF0E3")
            }
        }
        return 0
    }

    override fun getTextColor( info: CellInfo<out Any>?): Int {
        // Starts at 0, which is returned unchanged when no key maps to this column and no rule
        // applies.
        val color = Ref.IntRef()
        keyMapNoAgg.forEach { mal ->
            if (info?.column?.columnName == mal.value) {

                // 下钻
                if (drills?.any { v -> v.titleName == mal.value } == true) {
                    color.element = Color.parseColor("#3365FD")
                } else if (linkFields?.containsKey(mal.key) == true) {
                        // 跳转
                    color.element = Color.parseColor("#3365FD")

                } else if (fixedCount.element > 0) {
                    color.element = Color.BLACK // 有固定列时为黑色
                }

                // Threshold rules run after the base colour, so a matching condition overrides the
                // drill, jump or black colour.
                boardItemBean.chartConfigBean?.widgetStyle?.relativeMetricFields?.forEach(
                    RelativeColorApplier(mal.key, info, color))
            }



        }

        return color.element
    }
}
