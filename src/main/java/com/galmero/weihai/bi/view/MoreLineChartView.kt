/*
 * Draws a horizontal bar chart comparing two fixed series across department categories in the
 * chart view from the shared chart layout. Construction inflates that layout into this
 * LinearLayout. setData builds the model in configMoreLineChart and hands it to the chart view, so
 * the chart appears only after setData runs, and each call redraws the same hard-coded data.
 */
package com.galmero.weihai.bi.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.galmero.weihai.AAChartCore.AAChartCreator.AAChartModel
import com.galmero.weihai.AAChartCore.AAChartCreator.AASeriesElement
import com.galmero.weihai.databinding.LayoutChartViewBinding

class MoreLineChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * attachToParent is true, so the inflated chart layout becomes this view's child during
     * construction.
     */
    private val binding = LayoutChartViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun setData() {
        val aaChartModel: AAChartModel? = configMoreLineChart()
        binding.chartView.aa_drawChartWithChartModel(aaChartModel!!)
    }


    fun configMoreLineChart(): AAChartModel {
        // The "bar" chart type lays the bars out horizontally, with the categories on the vertical
        // axis. The legend is turned on so the two series, 工号 and 岗位, can be told apart by their
        // colorsTheme colors.
        return AAChartModel()
            .title("条形图")
            .backgroundColor("#ffffff")
            .dataLabelsEnabled(false)
            .yAxisGridLineWidth(0)
            .touchEventEnabled(true)
            .chartType("bar")
            .colorsTheme(arrayOf("#4A84FF", "#44DEC5"))
            .categories(
                arrayOf(
                    "人力资源部",
                    "财务中心",
                    "运营中心",
                    "法务中心",
                    "产研中心",
                    "人事中心",
                    "品牌中心",
                    "市场中心"
                )
            )
            .legendEnabled(true)
            .colorsTheme(arrayOf("#4A84FF", "#44DEC5"))
            .animationType("easeOutCubic")
            .animationDuration(1000)
            .series(
                arrayOf(
                    AASeriesElement()
                        .name("工号")
                        .lineWidth(2)
                        .allowPointSelect(false)//false可以关闭交互事件
                        .data(
                            arrayOf(50, 320, 230, 370, 230, 400)
                        ),
                    AASeriesElement()
                        .name("岗位")
                        .lineWidth(2)
                        .allowPointSelect(false)//false可以关闭交互事件
                        .data(
                            arrayOf(80, 390, 210, 340, 240, 350)
                        )
                )
            )
            .animationType("swingFromTo")

    }

}
