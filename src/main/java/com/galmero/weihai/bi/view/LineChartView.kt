/*
 * Draws a fixed two-series smooth line chart with hard-coded sample values in the chart view from
 * the shared chart layout. Construction inflates that layout into this LinearLayout. setData
 * builds the model in configLineChartStyle and hands it to the chart view, so nothing appears
 * until setData is called.
 */
package com.galmero.weihai.bi.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.galmero.weihai.AAChartCore.AAChartCreator.AAChartModel
import com.galmero.weihai.AAChartCore.AAChartCreator.AASeriesElement
import com.galmero.weihai.databinding.LayoutChartViewBinding

/**
 * 折线图
 */
class LineChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutChartViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun setData(){
        // The model is rebuilt on every call, so repeated calls redraw the same fixed chart.
        val aaChartModel: AAChartModel? = configLineChartStyle()
        binding.chartView.aa_drawChartWithChartModel(aaChartModel!!)
    }

    fun configLineChartStyle(): AAChartModel {
        // The y axis is fixed from 0 to 400, and the largest sample value, 400, just reaches the
        // top. A grid line width of zero hides the horizontal grid lines. Series colors follow
        // colorsTheme in series order: #4A84FF for 工号 and #44DEC5 for 岗位.
        return AAChartModel()
            .title("折线图")
            .backgroundColor("#ffffff")
            .dataLabelsEnabled(false)
            .yAxisGridLineWidth(0)
            .touchEventEnabled(true)
            .chartType("spline")
            .colorsTheme(arrayOf("#4A84FF","#44DEC5"))
            .categories(arrayOf("x轴数据", "x轴数据","x轴数据","x轴数据","x轴数据","x轴数据","x轴数据"))
            .yAxisMin(0)
            .yAxisMax(400)
            .markerSymbolStyle("normal")
            .markerRadius(1)
            .series(arrayOf(
                AASeriesElement()
                    .name("工号")
                    .lineWidth(2)
                    .allowPointSelect(false)//false可以关闭交互事件
                    .data(
                        arrayOf(50,320,230,370,230,400)
                    ),
                AASeriesElement()
                    .name("岗位")
                    .lineWidth(2)
                    .allowPointSelect(false)//false可以关闭交互事件
                    .data(
                        arrayOf(80,390,210,340,240,350)
                    )))
            .animationType("swingFromTo")
    }
}
