/*
 * Draws a funnel chart of five fixed role-and-count pairs in the chart view from the shared chart
 * layout. Construction inflates that layout into this LinearLayout. setData builds the model in
 * configFunnelChart and hands it to the chart view, so nothing is drawn before setData runs.
 */
package com.galmero.weihai.bi.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.galmero.weihai.AAChartCore.AAChartCreator.AAChartModel
import com.galmero.weihai.AAChartCore.AAChartCreator.AASeriesElement
import com.galmero.weihai.AAChartCore.AAOptionsModel.AADataLabels
import com.galmero.weihai.AAChartCore.AAOptionsModel.AAStyle
import com.galmero.weihai.AAChartCore.AATools.AAColor
import com.galmero.weihai.databinding.LayoutChartViewBinding

/**
 * 漏斗图
 */
class FunnelChartView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout as soon as the view is constructed.
     */
    private val binding = LayoutChartViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun setData() {
        val aaChartModel: AAChartModel? = configFunnelChart()
        binding.chartView.aa_drawChartWithChartModel(aaChartModel!!)
    }



    fun configFunnelChart(): AAChartModel {
        val aaChartModel = AAChartModel()
            .chartType("funnel")
            .title("漏斗图")

        // Each data entry pairs a role name with its count, so the sections are labelled by role.
        // inside(false) puts the black labels beside the sections rather than on them.
        val aaSeriesArr = arrayOf(AASeriesElement()
            .dataLabels(AADataLabels()
                .enabled(true) // 设置值是否直接显示在点(数据点)上
                .inside(false) // 是否放在内部
                .verticalAlign("middle") // 值在点上的垂直位置(top/middle/bottom)
                .color(AAColor.Black)
                .style(AAStyle()
                    .fontSize(14)
                    .textOutline("none"))) // 覆盖图例漏斗图实体黑色 style 文字黑色轮廓样式
            .data(
            arrayOf(
                arrayOf("服务员", 60),
                arrayOf("店长", 20),
                arrayOf("总经理", 19),
                arrayOf("主管", 34),
                arrayOf("人事", 22)
            )
        ))
        return aaChartModel.series(aaSeriesArr)
    }
}
